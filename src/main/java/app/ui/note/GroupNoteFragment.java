/*
 * Shows the notes of one folder as a four-column grid, with a header whose share and more buttons
 * drive sharing, renaming, encrypting, favoriting and deleting. The arguments read in onCreate
 * decide what the header offers: a non-zero noteId hides both buttons, and a non-zero categoryId
 * hides the share button. onActivityCreated sets up the ViewModel, whose note-list and folder
 * LiveData feed the adapter and groupInfo. Grid clicks, title edits, toolbar actions and key
 * presses go to helper listener classes that hold this fragment. The selection moves from the
 * adapter through updateSelectionTitle into selectedIds and selectedCount, which the menu actions
 * read. As a ScreenConfig, the page supplies its header and bottom toolbar through
 * createContentView and createBottomView.
 */
package app.ui.note;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.pelvafen.benminote.BratafenNoteApp;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;

import app.notes.entity.FolderItem;
import app.notes.main.databinding.GroupBinding;
import app.notes.main.databinding.GroupNotesBinding;
import app.notes.main.databinding.PopupBinding;
import app.notes.main.databinding.RenameBinding;
import app.notes.main.databinding.ToolbarBinding;
import app.ui.AdapterListener;
import app.ui.ConfirmDialog;
import app.note.main.view.LoadingDialog;
import app.ui.NoteEditorViewModel;
import app.pen.note.ui.ScreenConfig;
import app.ui.NoteListController;
import app.notes.main.ui.SharePopup;
import app.ui.TitleResolver;
import bratafen.note.render.UserPrefs;
import app.notes.main.viewmodel.GroupViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupNoteFragment extends Fragment implements ScreenConfig {
    /**
     * Created in onActivityCreated, so it is null while the views are inflated in onCreateView.
     */
    public GroupViewModel viewModel;
    public GroupNotesBinding binding;
    public GroupBinding groupBinding;
    public ToolbarBinding toolbarBinding;
    public NoteListController adapter;
    public FolderItem groupInfo;
    public RenameBinding renameBinding;

    /**
     * Built in onActivityCreated with a 200 ms duration and 50 ms ticks; it is started only when
     * timerState is above zero and skipReload is false.
     */
    public CountDownTimer longPressTimer = null;
    /**
     * When above zero and NoteListFragment.skipReload is false, onCreateView leaves the adapter
     * off the grid and onActivityCreated starts longPressTimer instead.
     */
    public int timerState = 0;
    public PopupWindow renamePopup;
    public SharePopup sharePopup;
    public LoadingDialog loadingDialog;

    /**
     * Supplies the user id that names the per-user image folder in getNoteImageDir.
     */
    public UserPrefs appConfig;

    /**
     * A non-zero value puts the layout into add mode and hides the share and more buttons.
     */
    public int noteId;
    public int groupId;
    public String groupName;
    /**
     * 0 keeps the share button. 1 switches the encrypt label to its undo text. 1 or 2 hides rename
     * and delete.
     */
    public int categoryId;
    /**
     * Note ids, not grid positions; updateSelectionTitle rebuilds this list from the adapter's
     * selected positions.
     */
    public List<Integer> selectedIds;

    public int selectedCount;
    /**
     * Computed each time the menu opens from the selected notes' states, then passed to both the
     * encrypt and the favorite calls.
     */
    public boolean isFavorite;
    /**
     * Collects image file names for share types 1 and 4. It is cleared on every share click before
     * the popup shows, so names from one share are not reused by the next click.
     */
    public ArrayList<String> imageNames = new ArrayList<>();

    // 监听item
    public AdapterListener itemListener = new NoteSelectionListener(this);

    // 标题编辑监听
    public TextView.OnEditorActionListener editorActionListener = new NoteTitleEditorListener(this);

    // 监听工具条操作
    public NoteEditorViewModel toolbarListener = new GroupEditorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings come from the application object, so the activity must already be attached
        // here.
        appConfig = ((BratafenNoteApp) getActivity().getApplication()).getSettings();

        // 获取Bundle参数
        Bundle bundle = getArguments();
        // Without arguments the ids stay 0 (the all-notes, non-add case) and groupName stays null.
        if (bundle != null) {
            noteId = bundle.getInt("noteId", 0);
            // No default is given, so a missing groupId reads as 0.
            groupId = bundle.getInt("groupId");
            groupName = bundle.getString("groupName");
            categoryId = bundle.getInt("categoryId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.group_notes, container, false);
        binding.setListener(this);
        binding.setIsAdd(noteId != 0);

        // Four notes per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);

        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter is created on every view creation; the grid gets it here only on the path
        // below.
        adapter = new NoteListController(itemListener, editorActionListener);

        if (timerState == 0 || NoteListFragment.skipReload) {
            binding.recyclerView.setAdapter(adapter);
        }

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) getActivity()).applyPageLayout(this);
        // 创建ViewModel
        viewModel = ViewModelProviders.of(this).get(GroupViewModel.class);

        // 按键事件监听
        View view = getView();
        if (view != null) {
            // The root view must be focusable in touch mode and hold focus, or GroupKeyListener
            // receives no key events.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new GroupKeyListener(this));
        }

        ((MainActivity) getActivity()).hideBadge(false);
        // Both queries stay observed for the fragment's lifetime. refreshToolbar and the rename
        // action read groupInfo, so the folder must have loaded before they run.
        viewModel.loadNotes(groupId, categoryId).observe(this, new GroupListObserver(this));
        viewModel.loadGroupInfo(groupId).observe(this, group -> groupInfo = group);

        // Created on every activity creation, replacing any earlier timer object.
        longPressTimer = new LongPressTimer(this, 200L, 50L);
        if (timerState > 0 && !NoteListFragment.skipReload) {
            longPressTimer.start();
        } else {
            // Resetting the flag limits its effect to a single recreation of the page.
            NoteListFragment.skipReload = false;
        }
    }

    @Override
    public View createBottomView(LayoutInflater inflater, ViewGroup inflaterParent) {
        toolbarBinding = DataBindingUtil.inflate(inflater, R.layout.toolbar, inflaterParent, false);
        // Toolbar actions go to GroupEditorListener, which holds this fragment.
        toolbarBinding.setListener(toolbarListener);
        return toolbarBinding.getRoot();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup inflaterParent) {
        groupBinding = DataBindingUtil.inflate(inflater, R.layout.group, inflaterParent, false);
        // The header always starts outside select mode; refreshToolbar switches it later.
        groupBinding.setIsSelectMode(false);
        groupBinding.setListener(this);
        groupBinding.titleView.setText(groupName);
        // The share and more buttons are wired only for a plain folder view (noteId 0).
        if (noteId == 0) {
            groupBinding.addButton.setOnClickListener(v -> {
                SharePopup.isSharing = true;
                sharePopup = new SharePopup(getContext())
                    .setCancelable(true)
                    .setOnPlatformSelected((shareType) -> {
                        // The loading overlay is added straight to its window manager and hidden
                        // only by the branches below. In case 2 it is hidden once the image list
                        // arrives.
                        loadingDialog = new LoadingDialog(getContext());
                        loadingDialog.windowManager.addView(loadingDialog.view, loadingDialog.layoutParams);
                        // Types 1 and 4 share the merge path below. Type 3 only closes the
                        // overlays. Type 2 asks the ViewModel for prepared pictures.
                        switch (shareType) {
                            case 1:
                            case 4:
                                // Each adapter image name gets a .png suffix; a name n becomes the
                                // file n.png.
                                for (int i = 0; i < adapter.noteImageNames.size(); i++) {
                                    imageNames.add(adapter.noteImageNames.get(i) + ".png");
                                }

                                Context context = BratafenNoteApp.appContext;
                                ArrayList<File> listImageFile = new ArrayList<>();
                                ArrayList<Uri> listImageUri = new ArrayList<>();
                                ArrayList<Bitmap> listbitmap = new ArrayList<Bitmap>();
                                File noteImageDir = getNoteImageDir(context);
                                for (int i = 0; i < imageNames.size(); i++) {
                                    listImageFile.add(new File(noteImageDir + "/" + imageNames.get(i)));

                                    // Each file also gets a FileProvider content URI under the
                                    // app's authority. Case 4 uses the first of these URIs.
                                    listImageUri.add(
                                            FileProvider.getUriForFile(
                                                    context, "com.pelvafen.benminote", listImageFile.get(i)));
                                    noteImageDir = getNoteImageDir(context);
                                }

                                for (int i = 0; i < listImageFile.size(); i++) {
                                    // An image that does not decode is left out of the merge;
                                    // with none left there is nothing to share.
                                    Bitmap image = BitmapFactory.decodeFile(listImageFile.get(i).getPath());

                                    if (image != null) {
                                        listbitmap.add(image);
                                    }
                                }
                                // When no image decodes, both overlays close and the switch ends,
                                // so nothing is written or shared.
                                if (listbitmap.isEmpty()) {
                                    loadingDialog.hide();
                                    sharePopup.hide();
                                    break;
                                }

                                // The merged file is named from the group name, a dash and the
                                // current millisecond count, so repeated shares do not overwrite
                                // each other.
                                File imgMerge = new File(noteImageDir + "/" + groupName +"-"+ System.currentTimeMillis() + ".jpg");
                                // The stream is closed by try-with-resources. An IOException only
                                // prints its trace, and the flow goes on to share the file URI.
                                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgMerge))) {
                                    Bitmap merged = mergeBitmaps(listbitmap);
                                    // JPEG at quality 100; the merged bitmap is built by
                                    // mergeBitmaps.
                                    merged.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                    bos.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                Uri imgMergeUri = FileProvider.getUriForFile(context, "com.pelvafen.benminote", imgMerge);
                                ArrayList<Uri> mergedUris = new ArrayList<>();
                                mergedUris.add(imgMergeUri);

                                if (shareType == 1) {
                                    // 判断是否直接分享还是生成二维码
                                    if (sharePopup.getSharePlatform().equals("qr_code")) {
                                        viewModel.uploadImages(listImageFile).observe(this, response -> {
                                            loadingDialog.hide();
                                            sharePopup.hide();
                                            if (response.isSuccessful()) {
                                                String url = response.getResult();
                                                sharePopup.shareUrl(url).share();
                                            } else if (response.isTokenFail()) {
                                                Toast.makeText(getContext(), "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                                                // token无效，注销
                                                ((MainActivity) getActivity()).logout();
                                            } else {
                                                Toast.makeText(getContext(), "上传图片失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else {
                                        loadingDialog.hide();
                                        sharePopup.hide();
                                        sharePopup.shareImages(mergedUris);
                                        sharePopup.shareImages(context, mergedUris);
                                    }

                                }
                                if (shareType == 2) {
                                    loadingDialog.hide();
                                    sharePopup.hide();
                                }
                                if (shareType == 3) {
                                    loadingDialog.hide();
                                    sharePopup.hide();
                                }
                                // Type 4 uploads the original files, then shares the first image's
                                // URI together with the returned URL. The list is non-empty here,
                                // because at least one image decoded.
                                if (shareType == 4) {
                                    viewModel.uploadImages(listImageFile).observe(this, response -> {
                                        loadingDialog.hide();
                                        sharePopup.hide();
                                        if (response.isSuccessful()) {
                                            String url = response.getResult();
                                            sharePopup.shareImage(listImageUri.get(0)).shareUrl(url).share();
                                        } else if (response.isTokenFail()) {
                                            Toast.makeText(getContext(), "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                                            // token无效，注销
                                            ((MainActivity) getActivity()).logout();
                                        } else {
                                            Toast.makeText(getContext(), "上传图片失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    break;
                                }
                                break;
                            // Type 3 opens nothing; it only closes the overlays that the selection
                            // just opened.
                            case 3:
                                loadingDialog.hide();
                                sharePopup.hide();
                                break;
                            case 2:

                                // Pictures are requested for every note id in the adapter,
                                // labelled with the group name.
                                LiveData<ArrayList<Uri>> pictures = viewModel.loadNoteImages(getContext(), adapter.getNoteIds(), groupName);
                                                            pictures.observe(this, (ArrayList<Uri> imageUris) -> {
                                    // 分享图片，取得图片地址
                                    if (imageUris != null && !imageUris.isEmpty()) {
                                        loadingDialog.hide();
                                        sharePopup.hide();
                                        // The observer is removed after the first non-empty list,
                                        // so later emissions do not share again. A null emission
                                        // leaves the loading overlay up.
                                        pictures.removeObservers(this);
                                        if (shareType == 1 || shareType == 2 || shareType == 3)  {
                                            sharePopup.shareImage(imageUris.get(0));
                                            sharePopup.share();
                                        }
                                    } else if (imageUris != null) {
                                        // An empty list: no picture could be made.
                                        loadingDialog.hide();
                                        sharePopup.hide();
                                    }
                                });
                                break;
                        }
                    });
                // Runs when the button is clicked, before any platform is chosen; the callback
                // above runs later.
                imageNames.clear();
                sharePopup.show();
            });

            groupBinding.moreButton.setOnClickListener(v -> {
                // The root width is read when the button is clicked and is used to right-align the
                // menu.
                int contentWidth = binding.getRoot().getMeasuredWidth();
                int width = getResources().getDimensionPixelSize(R.dimen.menu_width);
                // Focusable and dismissed by outside touches; a new window and binding are built
                // on every click.
                PopupWindow menu = new PopupWindow(binding.getRoot(), width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                menu.setOutsideTouchable(true);
                menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                PopupBinding menuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.group_option, (ViewGroup) binding.getRoot(), false);

                if (categoryId == 1) {
                    menuBinding.encryptLabel.setText("取消加密");
                }

                if (categoryId == 1 || categoryId == 2) {
                    menuBinding.renameItem.setVisibility(View.GONE);
                    menuBinding.deleteItem.setVisibility(View.GONE);
                }

                // 重命名
                menuBinding.renameItem.setOnClickListener(view -> {
                    menu.dismiss();
                    // The rename window and its listeners are built once and reused on later
                    // opens.
                    if (renamePopup == null) {
                        renameBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.rename_group, (ViewGroup) binding.getRoot(), false);
                        renameBinding.titleView.setText("重命名");
                        renameBinding.cancelButton.setOnClickListener(view1 -> dismissRenamePopup());
                        renameBinding.confirmButton.setOnClickListener(view1 -> {
                            String newName = renameBinding.nameInput.getText().toString();
                            // Only a zero-length name is rejected; a name of spaces passes.
                            if (TextUtils.isEmpty(newName)) {
                                Toast.makeText(getContext(), "组名不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                groupBinding.titleView.setText(newName);
                                // groupInfo must already be loaded from the folder LiveData; it is
                                // renamed in place and then saved through the ViewModel.
                                groupInfo.name = newName;
                                viewModel.updateGroupName(groupInfo);
                                groupName = newName;
                                dismissRenamePopup();
                            }
                        });
                        renamePopup = new PopupWindow(renameBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        renamePopup.setOutsideTouchable(false);
                        renamePopup.setOnDismissListener(new RenamePopupDismissListener(this));
                    }
                    // The input is prefilled with the current name and the cursor placed at its
                    // end.
                    renameBinding.nameInput.setText(groupName);
                    renameBinding.nameInput.setSelection(groupName.length());
                    renamePopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);

                    viewModel.setBusy(false);
                });

                // 加密笔记
                menuBinding.encryptItem.setOnClickListener(view -> {
                    menu.dismiss();
                    // Needs a selection. categoryId 1 means the call undoes encryption, which the
                    // toast reflects.
                    if (selectedCount > 0) {
                        viewModel.encryptNotes(selectedIds, isFavorite,  categoryId);
                        if (categoryId == 0 || categoryId == 2) {
                            Toast.makeText(this.getContext(), "加密成功", Toast.LENGTH_SHORT).show();
                        } else if (categoryId == 1) {
                            Toast.makeText(this.getContext(), "取消成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.getContext(), "无笔记可加密", Toast.LENGTH_SHORT).show();
                    }
                });

                // 添加到收藏
                if (selectedCount > 0) {
                    List<Boolean> stateList = adapter.getFavoriteStates(selectedIds);
                    boolean state = true;
                    if (stateList.size() > 0) {
                        state = stateList.get(0).booleanValue();
                        for (int i = 0; i < stateList.size(); i++) {
                            if (state != stateList.get(i).booleanValue()) {
                                state = false;
                                break;
                            }
                        }
                    }
                    if (state && stateList.size() > 0) {
                        isFavorite = stateList.get(0).booleanValue();
                        if (isFavorite) {
                            menuBinding.favoriteLabel.setText("取消收藏");
                            menuBinding.favoriteIcon.setImageResource(R.drawable.favorite);
                        } else {
                            menuBinding.favoriteIcon.setImageResource(R.drawable.favorite_default);
                        }
                    } else {
                        isFavorite = false;
                        menuBinding.favoriteIcon.setImageResource(R.drawable.favorite_default);
                    }
                } else {
                    isFavorite = false;
                    menuBinding.favoriteIcon.setImageResource(R.drawable.favorite_default);
                }

                menuBinding.favoriteItem.setOnClickListener(view -> {
                    menu.dismiss();
                    if (selectedCount > 0) {
                        // The current isFavorite is passed so the ViewModel can flip it; the toast
                        // is chosen from the same value.
                        viewModel.toggleFavorite(selectedIds, isFavorite,  categoryId);
                        if (!isFavorite) {
                            Toast.makeText(this.getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this.getContext(), "取消成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.getContext(), "无笔记可收藏", Toast.LENGTH_SHORT).show();
                    }
                });

                // 删除分组
                menuBinding.deleteItem.setOnClickListener(view -> {
                    menu.dismiss();

                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setCancelable(true);
                    String message = "确认删除该组所有笔记吗？\n删除后将不能恢复";
                    confirmDialog.messageView.setText(message);
                    // The deletion itself happens in GroupDeleteFromMenuListener when the dialog
                    // is confirmed.
                    GroupDeleteFromMenuListener confirmListener = new GroupDeleteFromMenuListener(this);
                    confirmDialog.confirmListener = confirmListener;
                    String title = "删除";
                    confirmDialog.confirmButton.setText(title);
                    int textColor = 0xffe04949;
                    confirmDialog.confirmButton.setTextColor(textColor);
                    confirmDialog.show();
                });

                menu.setContentView(menuBinding.getRoot());
        int[] location = new int[2];
        groupBinding.moreButton.getLocationInWindow(location);
                // Right-aligns the menu: x is the content width minus the menu width minus the
                // right margin. For example, 1080 − 400 − 20 = 660. y is the button's top in the
                // window plus its height, so the menu opens just below it.
                int xIncrease = contentWidth - width - getResources().getDimensionPixelSize(R.dimen.menu_right);
                int yIncrease = location[1];
                menu.showAtLocation(groupBinding.moreButton, Gravity.NO_GRAVITY, xIncrease, yIncrease + groupBinding.moreButton.getHeight());
            });
        } else {
            // In add mode (noteId non-zero) the header offers neither share nor menu.
            groupBinding.moreButton.setVisibility(View.GONE);
            groupBinding.addButton.setVisibility(View.GONE);
        }
        // Any non-zero category hides the share button, even in folder mode.
        if (categoryId != 0) {
            groupBinding.addButton.setVisibility(View.GONE);
        }
        return groupBinding.getRoot();
    }

    // 将多张图片纵向拼接为一张
    public final Bitmap mergeBitmaps(ArrayList<Bitmap> imgs) {
        int w = imgs.get(0).getWidth();
        int h = imgs.get(0).getHeight();

        for (int i = 1; i < imgs.size(); i++) {
            if (w < imgs.get(i).getWidth()) {
                w = imgs.get(i).getWidth();
            }
            h += imgs.get(i).getHeight();
        }

        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(imgs.get(0), 0, 0, null);    // 绘制第一张图片
        int hh = 0;
        for (int i = 1; i < imgs.size(); i++) {
            hh += imgs.get(i - 1).getHeight();
            canvas.drawBitmap(imgs.get(i), 0, hh, null);    // 绘制第i张图片
        }

        return newBitmap;
    }

    //获取保存图片的根目录地址
    public final File getNoteImageDir(Context context) {
        // The path is the external files dir plus "/." plus the uid, a dot-prefixed per-user
        // folder; uid 42 gives ".../.42/".
        String userDir = appConfig.getUid() + "/";
        String rootDir = context.getExternalFilesDir(null) + "/." + userDir;
        File objFolder = new File(rootDir);

        // mkdir creates only the last level, and its result is not checked; the File is returned
        // either way.
        if (!objFolder.exists())
            objFolder.mkdir();
        return objFolder;
    }

    /**
     * Answers for the activity's page layout: no side view, menu or header, and a bottom toolbar.
     */
    @Override
    public View createSideView(LayoutInflater inflater, ViewGroup inflaterParent) {
        return null;
    }

    @Override
    public String getTitle() {
        return TitleResolver.getTitle(this);
    }

    @Override
    public boolean showsMenu() {
        return false;
    }

    @Override
    public boolean hasBottomView() {
        return true;
    }

    @Override
    public boolean hasSideView() {
        return false;
    }

    @Override
    public boolean showsHeader() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // sharePopup exists only after the share button has been used, hence the null check.
        if (sharePopup != null) {
            sharePopup.hide();
        }
    }

    /**
     * Closes the rename window and reloads the list; used by cancel and after a confirmed rename.
     */
    public final void dismissRenamePopup() {
        renamePopup.dismiss();
        viewModel.refresh();
    }

    public final void refreshToolbar() {
        groupBinding.setIsSelectMode(adapter.isSelectMode);
        ((MainActivity) getActivity()).hideBadge(adapter.isSelectMode && adapter.getSelectedCount() > 0);
        if (adapter.isSelectMode) {
            int selectedNoteCount = adapter.getSelectedCount();
            // Three selected notes give the title "3项已选定". Leaving select mode restores
            // groupInfo.name, so groupInfo must be loaded.
            String title = selectedNoteCount + "项已选定";
            groupBinding.titleView.setText(title);
        } else {
            groupBinding.titleView.setText(groupInfo.name);
        }
    }

    // 非选择模式删除整组笔记；选择模式下删除选中笔记，未选中则退出选择模式
    public static void confirmDelete(GroupNoteFragment fragment) {
        NoteListController adapter = fragment.adapter;
        if (!adapter.isSelectMode) {
            ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getContext());
            confirmDialog.setCancelable(true);
            confirmDialog.messageView.setText("确认删除该组所有笔记吗？\n删除后将不能恢复");
            GroupDeleteListener confirmListener = new GroupDeleteListener(fragment);
            confirmDialog.confirmButton.setText("删除");
            confirmDialog.confirmButton.setTextColor(0xffe04949);
            confirmDialog.confirmListener = confirmListener;
            confirmDialog.show();
        } else if (adapter.getSelectedCount() > 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getContext());
            confirmDialog.setCancelable(true);
            confirmDialog.messageView.setText("确认删除该笔记吗？\n笔记删除后将不能恢复");
            NoteDeleteListener confirmListener = new NoteDeleteListener(fragment);
            confirmDialog.confirmButton.setText("删除");
            confirmDialog.confirmButton.setTextColor(0xffe04949);
            confirmDialog.confirmListener = confirmListener;
            confirmDialog.show();
        } else {
            // Select mode with nothing chosen just leaves select mode and restores the header.
            fragment.adapter.setSelectMode(false);
            fragment.refreshToolbar();
        }
    }

    // 0: a long press starts select mode; other modes are not started by this page.
    public int selectionMode;
    // 0: a click opens the note's page editor; otherwise the note editor.
    public int openMode;
    /**
     * -1 means no note has been clicked yet.
     */
    public int clickedPosition = -1;

    /**
     * Static accessors expose fields to code that holds a fragment reference.
     */
    public static int getSelectionMode(GroupNoteFragment fragment) {
        return fragment.selectionMode;
    }

    public static int getOpenMode(GroupNoteFragment fragment) {
        return fragment.openMode;
    }

    public static void setClickedPosition(GroupNoteFragment fragment, int position) {
        fragment.clickedPosition = position;
    }

    public static int getGroupId(GroupNoteFragment fragment) {
        return fragment.groupId;
    }

    public static NoteListController getListController(GroupNoteFragment fragment) {
        return fragment.adapter;
    }

    public static GroupViewModel getNoteViewModel(GroupNoteFragment fragment) {
        return fragment.viewModel;
    }

    /** Copies the grid's selection into the ids the menu acts on, then refreshes the header. */
    public static void updateSelectionTitle(GroupNoteFragment fragment) {
        List<Integer> ids = new ArrayList<>();
        List<Integer> noteIds = fragment.adapter.getNoteIds();
        // selectedItems holds grid positions mapped through the adapter's note ids; positions {0,
        // 2} with ids [7, 9, 11] give [7, 11].
        for (Integer position : fragment.adapter.selectedItems) {
            ids.add(noteIds.get(position));
        }
        fragment.selectedIds = ids;
        fragment.selectedCount = ids.size();
        fragment.refreshToolbar();
    }
}
