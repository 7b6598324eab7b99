/*
 * Turns a layout resource id plus the inflated root view into the matching ViewDataBinding
 * subclass. getDataBinder first looks the layout id up in the static layoutIds table to get a
 * small internal id, and returns null when the table has no entry. For a listed layout it requires
 * the root view's tag to be non-null. It then picks a block by (internalId - 1) / 50: ids 1 to 100
 * are handled in two nested switches, and ids 101 to 149 are passed to createBinding. In every
 * case the tag must equal one exact string, or an IllegalArgumentException naming the layout and
 * the received tag is thrown; collectDependencies adds one more mapper from the androidx base
 * adapters package.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding2.ActivateBindingDeviceItemBinding;
import app.databinding2.ActivityForgetNotePasswordBinding;
import app.databinding2.ActivityMainBinding;
import app.databinding2.ActivityNotePasswordBinding;
import app.databinding2.ActivityQrCodeBinding;
import app.databinding2.ActivityScanBinding;
import app.databinding2.AccountVerificationBinding2;
import app.databinding2.AddItemBinding;
import app.databinding2.AddNoteTopMenuBinding;
import app.databinding2.AddnotefolderpicTopMenuBinding;
import app.databinding2.BackgroundBigPreviewBinding;
import app.databinding2.BackgroundManagementItemBinding;
import app.databinding2.BackgroundManagementSearchItemBinding;
import app.databinding2.BackgroundManagementViewItemBinding;
import app.databinding2.BackgroundManagementTopMenuBinding;
import app.databinding2.BackgroundManagementSearchTopMenuBinding;
import app.databinding2.BackgroundManagementViewTopMenuBinding;
import app.databinding2.BratafenAboutTopMenuBinding;
import app.databinding2.BratafenNoteItemBinding;
import app.databinding2.BratafenRegisterTopMenuBinding;
import app.databinding2.BoeRecognitionFragmentBinding;
import app.databinding2.TextItemBinding;
import app.databinding2.BottomMenuDeleteBinding;
import app.databinding2.ColorPickerBinding;
import app.databinding2.ColorPickerFullBinding;
import app.databinding2.CombineConfirmDialogBinding;
import app.databinding2.DeviceFragmentBinding;
import app.databinding2.DeviceInfoFragmentBinding;
import app.databinding2.DeviceInfoTopMenuBinding;
import app.databinding2.DeviceItemBinding;
import app.databinding2.DeviceTopMenuBinding;
import app.databinding2.FeedbackTopMenuBinding;
import app.databinding2.FragmentAccountBindBinding;
import app.databinding2.FragmentAddnoteBinding;
import app.databinding2.FragmentAddnotefolderpicBinding;
import app.databinding2.ListBackgroundBinding;
import app.databinding2.FragmentBackgroundmanagementsearchBinding;
import app.databinding2.FragmentBackgroundmanagementviewBinding;
import app.databinding2.FragmentBratafenAboutBinding;
import app.databinding2.FragmentBenmiforgetpasswordBinding;
import app.databinding2.FragmentBenmiprivacypolicyBinding;
import app.databinding2.RegisterFragmentBinding;
import app.databinding2.BindAccountBinding2;
import app.databinding2.FragmentFeedbackBinding;
import app.databinding2.FragmentForgetPasswordBinding;
import app.databinding2.FragmentGestureLoginBinding;
import app.databinding2.FragmentGestureManagerBinding;
import app.databinding2.LockPatternBinding;
import app.databinding2.FragmentGroupListBinding;
import app.databinding2.FragmentGroupNotesBinding;
import app.databinding2.FragmentLoginBinding;
import app.databinding2.FragmentMineBinding;
import app.databinding2.FragmentPersonalInfoBinding;
import app.databinding2.FragmentPhotoSketchBinding;
import app.databinding2.FragmentPhotoTextBinding;
import app.databinding2.FragmentPrivateZoneBinding;
import app.databinding2.FragmentRegisterBinding;
import app.databinding2.FragmentReplayBinding;
import app.databinding2.SearchHistoryBinding;
import app.databinding2.RecyclerFrameBinding;
import app.databinding2.FragmentSecurityBinding;
import app.databinding2.ScrollDetailBinding;
import app.databinding2.FragmentSystemsettingBinding;
import app.databinding2.PlayerControlBinding;
import app.databinding2.GroupItemBinding;
import app.databinding2.GroupNotesTopMenuBinding;
import app.databinding2.GroupOptionBinding;
import app.databinding2.GroupTopMenuBinding;
import app.databinding2.LinkImgShareBinding;
import app.databinding2.LoginActivityBinding;
import app.databinding2.ItemOptionsBinding;
import app.databinding2.MainTabsBinding;
import app.databinding2.MainTabs2Binding;
import app.databinding2.MainTabs3Binding;
import app.databinding2.MineTopMenuBinding;
import app.databinding2.NewGroupDialogBinding;
import app.databinding2.NewTagFragmentBinding;
import app.databinding2.NewTagTopMenuBinding;
import app.databinding2.NicknameEditDialogBinding;
import app.databinding2.NoConnectNewsBinding;
import app.databinding2.NoteBottomMenuBinding;
import app.databinding2.NoteCanvasBackgroundBinding;
import app.databinding2.NoteCanvasBackgroundEditBinding;
import app.databinding2.NoteEditFragmentBinding;
import app.databinding2.NoteFragmentBinding;
import app.databinding2.NoteGroupItemBinding;
import app.databinding2.NoteEditorBinding;
import app.databinding2.NoteItemBinding2;
import app.databinding2.NoteListBottomMenuBinding;
import app.databinding2.NoteListEmptyBinding;
import app.databinding2.ClickableItemBinding;
import app.databinding2.NoteListFragmentBinding;
import app.databinding2.NoteListFragment2Binding;
import app.databinding2.NoteListSearchBinding;
import app.databinding2.NoteListSearch2Binding;
import app.databinding2.NoteListTopMenuBinding;
import app.databinding2.NotePageFragmentBinding;
import app.databinding2.SettingsMenuBinding;
import app.databinding2.NotePageTopMenuBinding;
import app.databinding2.BackupBinding;
import app.databinding2.NotesListOptionsBinding;
import app.databinding2.OpenStartActivityBinding;
import app.databinding2.PaperSelectorBinding;
import app.databinding2.PopupMenuBinding;
import app.databinding2.PenSizeTransparentBinding;
import app.databinding2.PersonalAvatarSelectBinding;
import app.databinding2.PhotoChooseDialogBinding;
import app.databinding2.PhotoTextTopMenuBinding;
import app.databinding2.PhotoviewBinding;
import app.databinding2.PrivacypolicyTopMenuBinding;
import app.databinding2.TitleBarBinding;
import app.databinding2.PrivateZoneTopMenu2Binding;
import app.databinding2.ArcProgressBinding;
import app.databinding2.ProgressMaskBinding;
import app.databinding2.NoteFormBinding;
import app.databinding2.RecognitionTopMenuBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.ReplayTopMenuBinding;
import app.databinding2.SearchItemBinding;
import app.databinding2.SearchResultEmptyBinding;
import app.databinding2.SearchResultHeaderBinding;
import app.databinding2.SearchTopMenuBinding;
import app.databinding2.SectionItemBinding;
import app.databinding2.CheckableItemsBinding;
import app.databinding2.ShareDialogBinding;
import app.databinding2.SimpleDialogBinding;
import app.databinding2.SketchTopMenuBinding;
import app.databinding2.SplitConfirmDialogBinding;
import app.databinding2.SplitNoteFragmentBinding;
import app.databinding2.SplitNoteTopMenuBinding;
import app.databinding2.TagAddItemBinding;
import app.databinding2.TagDeletePopupBinding;
import app.databinding2.TagItemBinding;
import app.databinding2.TagNoteTopMenuBinding;
import app.databinding2.TagsFragmentBinding;
import app.databinding2.TagsManageFragmentBinding;
import app.databinding2.TagsManageTopMenuBinding;
import app.databinding2.TagsTopMenuBinding;
import app.databinding2.ImageTextItemBinding;
import app.databinding2.TeacherWriteReplayTopMenuBinding;
import app.databinding2.ButtonBarBinding;
import app.databinding2.ToolbarFunctionBottomBinding;
import app.databinding2.ImageTextBinding;
import app.databinding2.TranslationFragmentBinding;
import app.databinding2.TranslationLanguageItemBinding;
import app.databinding2.TranslationLanguageListBinding;
import app.databinding2.TranslationTopMenuBinding;
import app.databinding2.UpdateDownBinding;
import app.databinding2.ShareContentBinding;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep no fields of their own. All lookup data sits in the static layoutIds table, which
 * is filled once when the class is initialized and shared by every instance, so creating several
 * mappers costs nothing beyond the objects themselves.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 149 and none is 0. Zero is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not listed" through its
   * internalId > 0 test; an internal id of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVATEBINDINGDEVICEITEM = 1;

  /**
   * Each constant is used twice: as the value stored in layoutIds and as a case label in the
   * switches. Changing a number here moves the layout to another case. If the new number lands in
   * another range of 50, it also moves the layout to another block, so the case must move with it.
   */
  private static final int LAYOUT_ACTIVITYFORGETNOTEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNOTEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYQRCODE = 5;

  private static final int LAYOUT_ACTIVITYSCAN = 6;

  /**
   * This id's case builds a ShareContentBinding when the root tag is
   * layout/activity_share_content_0. Matching goes by the tag text only, so the constant name, the
   * tag and the binding class name need not share spelling.
   */
  private static final int LAYOUT_ACTIVITYSHARECONTENT = 7;

  private static final int LAYOUT_ADDITEM = 8;

  private static final int LAYOUT_ADDNOTETOPMENU = 9;

  private static final int LAYOUT_ADDNOTEFOLDERPICTOPMENU = 10;

  private static final int LAYOUT_BACKGROUNDBIGPREVIEW = 11;

  private static final int LAYOUT_BACKGROUNDMANAGEMENTITEM = 12;

  private static final int LAYOUT_BACKGROUNDMANAGEMENTSEARCHITEM = 13;

  private static final int LAYOUT_BACKGROUNDMANAGEMENTVIEWITEM = 14;

  private static final int LAYOUT_BACKGROUNDMANAGEMENTTOPMENU = 15;

  private static final int LAYOUT_BACKGROUNDMANAGEMENTSEARCHTOPMENU = 16;

  private static final int LAYOUT_BACKGROUNDMANAGEMENTVIEWTOPMENU = 17;

  /**
   * The tag accepted for this id is layout/bratafen_about_top_menu_0. The same holds for the next
   * two ids, whose tags also begin with bratafen; the spelling of the constant names plays no part
   * in matching.
   */
  private static final int LAYOUT_BENMIABOUTTOPMENU = 18;

  private static final int LAYOUT_BENMINOTEITEM = 19;

  private static final int LAYOUT_BENMIREGISTERTOPMENU = 20;

  private static final int LAYOUT_BOERECOGNITIONFRAGMENT = 21;

  /**
   * This id's case returns a TextItemBinding for the tag layout/boe_recognition_top_menu_0. Code
   * that casts the result for that layout must therefore cast to TextItemBinding.
   */
  private static final int LAYOUT_BOERECOGNITIONTOPMENU = 22;

  private static final int LAYOUT_BOTTOMMENUDELETE = 23;

  private static final int LAYOUT_COLORPICKER = 24;

  private static final int LAYOUT_COLORPICKERFULL = 25;

  private static final int LAYOUT_COMBINECONFIRMDIALOG = 26;

  private static final int LAYOUT_DEVICEFRAGMENT = 27;

  private static final int LAYOUT_DEVICEINFOFRAGMENT = 28;

  private static final int LAYOUT_DEVICEINFOTOPMENU = 29;

  private static final int LAYOUT_DEVICEITEM = 30;

  private static final int LAYOUT_DEVICETOPMENU = 31;

  private static final int LAYOUT_FEEDBACKTOPMENU = 32;

  private static final int LAYOUT_FRAGMENTACCOUNTBIND = 33;

  /**
   * The case for this id yields AccountVerificationBinding2 for
   * layout/fragment_account_verification_0. Id 44 likewise yields BindAccountBinding2 for
   * layout/fragment_bind_account_0, while id 33 yields FragmentAccountBindBinding for a different
   * tag.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTVERIFICATION = 34;

  private static final int LAYOUT_FRAGMENTADDNOTE = 35;

  private static final int LAYOUT_FRAGMENTADDNOTEFOLDERPIC = 36;

  private static final int LAYOUT_FRAGMENTBACKGROUNDMANAGEMENT = 37;

  private static final int LAYOUT_FRAGMENTBACKGROUNDMANAGEMENTSEARCH = 38;

  private static final int LAYOUT_FRAGMENTBACKGROUNDMANAGEMENTVIEW = 39;

  private static final int LAYOUT_FRAGMENTBENMIABOUT = 40;

  private static final int LAYOUT_FRAGMENTBENMIFORGETPASSWORD = 41;

  private static final int LAYOUT_FRAGMENTBENMIPRIVACYPOLICY = 42;

  /**
   * Id 43 accepts layout/fragment_benmiregister_0 and returns a RegisterFragmentBinding. Id 58
   * accepts layout/fragment_register_0 and returns a FragmentRegisterBinding. The two are separate
   * entries and neither tag is accepted by the other's case.
   */
  private static final int LAYOUT_FRAGMENTBENMIREGISTER = 43;

  private static final int LAYOUT_FRAGMENTBINDACCOUNT = 44;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 45;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 46;

  private static final int LAYOUT_FRAGMENTGESTURELOGIN = 47;

  private static final int LAYOUT_FRAGMENTGESTUREMANAGER = 48;

  /**
   * For the tag layout/fragment_gesture_setting_0, this id's case returns a LockPatternBinding
   * rather than a class spelled after the layout.
   */
  private static final int LAYOUT_FRAGMENTGESTURESETTING = 49;

  /**
   * Worked example: integer division gives (50 - 1) / 50 = 0. Id 50 is therefore the last id
   * served by the first nested switch in getDataBinder, and its case sits at the end of that
   * switch.
   */
  private static final int LAYOUT_FRAGMENTGROUPLIST = 50;

  /**
   * Worked example: (51 - 1) / 50 = 1. Id 51 is the first id served by the second nested switch,
   * so its case must sit there and not in the first one.
   */
  private static final int LAYOUT_FRAGMENTGROUPNOTES = 51;

  private static final int LAYOUT_FRAGMENTLOGIN = 52;

  private static final int LAYOUT_FRAGMENTMINE = 53;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 54;

  private static final int LAYOUT_FRAGMENTPHOTOSKETCH = 55;

  private static final int LAYOUT_FRAGMENTPHOTOTEXT = 56;

  private static final int LAYOUT_FRAGMENTPRIVATEZONE = 57;

  private static final int LAYOUT_FRAGMENTREGISTER = 58;

  private static final int LAYOUT_FRAGMENTREPLAY = 59;

  /**
   * Ids 60 and 61 return SearchHistoryBinding and RecyclerFrameBinding, for the tags
   * layout/fragment_search_0 and layout/fragment_search_tab_0 respectively.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 60;

  private static final int LAYOUT_FRAGMENTSEARCHTAB = 61;

  private static final int LAYOUT_FRAGMENTSECURITY = 62;

  private static final int LAYOUT_FRAGMENTSMARTCUSTOMERSERVICE = 63;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTING = 64;

  private static final int LAYOUT_FRAGMENTTEACHERWRITEREPLAY = 65;

  private static final int LAYOUT_GROUPITEM = 66;

  private static final int LAYOUT_GROUPNOTESTOPMENU = 67;

  private static final int LAYOUT_GROUPOPTION = 68;

  private static final int LAYOUT_GROUPTOPMENU = 69;

  private static final int LAYOUT_LINKIMGSHARE = 70;

  private static final int LAYOUT_LOGINACTIVITY = 71;

  /**
   * The case for this id returns an ItemOptionsBinding when the tag is
   * layout/main_background_settings_tabs_0. Ids 73, 74 and 75 are separate entries, each with its
   * own tag and its own binding class.
   */
  private static final int LAYOUT_MAINBACKGROUNDSETTINGSTABS = 72;

  private static final int LAYOUT_MAINTABS = 73;

  private static final int LAYOUT_MAINTABS2 = 74;

  private static final int LAYOUT_MAINTABS3 = 75;

  private static final int LAYOUT_MINETOPMENU = 76;

  private static final int LAYOUT_NEWGROUPDIALOG = 77;

  private static final int LAYOUT_NEWTAGFRAGMENT = 78;

  private static final int LAYOUT_NEWTAGTOPMENU = 79;

  private static final int LAYOUT_NICKNAMEEDITDIALOG = 80;

  private static final int LAYOUT_NOCONNECTNEWS = 81;

  private static final int LAYOUT_NOTEBOTTOMMENU = 82;

  private static final int LAYOUT_NOTECANVASBACKGROUND = 83;

  private static final int LAYOUT_NOTECANVASBACKGROUNDEDIT = 84;

  private static final int LAYOUT_NOTEEDITFRAGMENT = 85;

  private static final int LAYOUT_NOTEFRAGMENT = 86;

  private static final int LAYOUT_NOTEGROUPITEM = 87;

  /**
   * Id 88 returns NoteEditorBinding for layout/note_group_item2_0. Id 87 returns
   * NoteGroupItemBinding for layout/note_group_item_0. The trailing 2 in the tag is what tells
   * them apart.
   */
  private static final int LAYOUT_NOTEGROUPITEM2 = 88;

  private static final int LAYOUT_NOTEITEM = 89;

  private static final int LAYOUT_NOTELISTBOTTOMMENU = 90;

  private static final int LAYOUT_NOTELISTEMPTY = 91;

  private static final int LAYOUT_NOTELISTEMPTY2 = 92;

  private static final int LAYOUT_NOTELISTFRAGMENT = 93;

  private static final int LAYOUT_NOTELISTFRAGMENT2 = 94;

  private static final int LAYOUT_NOTELISTSEARCH = 95;

  private static final int LAYOUT_NOTELISTSEARCH2 = 96;

  private static final int LAYOUT_NOTELISTTOPMENU = 97;

  private static final int LAYOUT_NOTEPAGEFRAGMENT = 98;

  private static final int LAYOUT_NOTEPAGEOPTION = 99;

  /**
   * Worked example: (100 - 1) / 50 = 99 / 50 = 1 with integer division. Id 100 is the last id of
   * the second block and is handled in getDataBinder itself.
   */
  private static final int LAYOUT_NOTEPAGETOPMENU = 100;

  /**
   * Worked example: (101 - 1) / 50 = 2. Id 101 and every larger id up to 149 are sent on to
   * createBinding, so their cases live only in that method.
   */
  private static final int LAYOUT_NOTETOPMENU = 101;

  private static final int LAYOUT_NOTESLISTOPTIONS = 102;

  private static final int LAYOUT_OPENSTARTACTIVITY = 103;

  private static final int LAYOUT_PANSELECTOR = 104;

  private static final int LAYOUT_PAPERSELECTOR = 105;

  private static final int LAYOUT_PENSIZETRANSPARENT = 106;

  private static final int LAYOUT_PERSONALAVATARSELECT = 107;

  private static final int LAYOUT_PHOTOCHOOSEDIALOG = 108;

  private static final int LAYOUT_PHOTOTEXTTOPMENU = 109;

  private static final int LAYOUT_PHOTOVIEW = 110;

  private static final int LAYOUT_PRIVACYPOLICYTOPMENU = 111;

  private static final int LAYOUT_PRIVATEZONETOPMENU = 112;

  private static final int LAYOUT_PRIVATEZONETOPMENU2 = 113;

  private static final int LAYOUT_PROGRESSDIALOG = 114;

  private static final int LAYOUT_PROGRESSMASK = 115;

  private static final int LAYOUT_RECOGNITIONFRAGMENT = 116;

  private static final int LAYOUT_RECOGNITIONTOPMENU = 117;

  private static final int LAYOUT_REPLAYOPTION = 118;

  private static final int LAYOUT_REPLAYTOPMENU = 119;

  private static final int LAYOUT_SEARCHITEM = 120;

  private static final int LAYOUT_SEARCHRESULTEMPTY = 121;

  private static final int LAYOUT_SEARCHRESULTHEADER = 122;

  private static final int LAYOUT_SEARCHTOPMENU = 123;

  private static final int LAYOUT_SECTIONITEM = 124;

  private static final int LAYOUT_SETTINGSOPTION = 125;

  private static final int LAYOUT_SHAREDIALOG = 126;

  private static final int LAYOUT_SIMPLEDIALOG = 127;

  private static final int LAYOUT_SKETCHTOPMENU = 128;

  private static final int LAYOUT_SPLITCONFIRMDIALOG = 129;

  private static final int LAYOUT_SPLITNOTEFRAGMENT = 130;

  private static final int LAYOUT_SPLITNOTETOPMENU = 131;

  private static final int LAYOUT_TAGADDITEM = 132;

  private static final int LAYOUT_TAGDELETEPOPUP = 133;

  private static final int LAYOUT_TAGITEM = 134;

  private static final int LAYOUT_TAGNOTETOPMENU = 135;

  private static final int LAYOUT_TAGSFRAGMENT = 136;

  private static final int LAYOUT_TAGSMANAGEFRAGMENT = 137;

  private static final int LAYOUT_TAGSMANAGETOPMENU = 138;

  private static final int LAYOUT_TAGSTOPMENU = 139;

  private static final int LAYOUT_TAGVIEWITEM = 140;

  private static final int LAYOUT_TEACHERWRITEREPLAYTOPMENU = 141;

  /**
   * These two similarly spelled constants are distinct ids, 142 and 143. They accept the different
   * tags layout/toolbar_bottom_fuction_0 and layout/toolbar_function_bottom_0 and return
   * ButtonBarBinding and ToolbarFunctionBottomBinding respectively.
   */
  private static final int LAYOUT_TOOLBARBOTTOMFUCTION = 142;

  private static final int LAYOUT_TOOLBARFUNCTIONBOTTOM = 143;

  private static final int LAYOUT_TOOLBARTOP = 144;

  private static final int LAYOUT_TRANSLATIONFRAGMENT = 145;

  private static final int LAYOUT_TRANSLATIONLANGUAGEITEM = 146;

  private static final int LAYOUT_TRANSLATIONLANGUAGELIST = 147;

  private static final int LAYOUT_TRANSLATIONTOPMENU = 148;

  /**
   * Worked example: (149 - 1) / 50 = 2. A new id 150 would still give (150 - 1) / 50 = 2 and would
   * need a case in createBinding. Id 151 would give 3, which the outer switch has no case for, so
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_UPDATEDOWN = 149;

  /**
   * Keys are the layout ids that callers pass to getDataBinder, and values are the internal ids
   * above. The initial capacity of 149 equals the number of put calls in the static block below,
   * so filling the table needs no regrowth.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(149);

  static {
    // Keys are put in ascending order. SparseIntArray keeps its keys sorted and finds them by
    // binary search. A put with a key already present replaces the stored value, so each key must
    // appear once, or the earlier layout silently becomes unreachable. Worked example:
    // get(2131492892) returns 1, which getDataBinder sends to block 0 and then to the
    // ActivateBindingDeviceItemBinding case.
    layoutIds.put(2131492892, LAYOUT_ACTIVATEBINDINGDEVICEITEM);
    layoutIds.put(2131492894, LAYOUT_ACTIVITYFORGETNOTEPASSWORD);
    layoutIds.put(2131492897, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(2131492898, LAYOUT_ACTIVITYNOTEPASSWORD);
    layoutIds.put(2131492899, LAYOUT_ACTIVITYQRCODE);
    layoutIds.put(2131492900, LAYOUT_ACTIVITYSCAN);
    layoutIds.put(2131492901, LAYOUT_ACTIVITYSHARECONTENT);
    layoutIds.put(2131492903, LAYOUT_ADDITEM);
    layoutIds.put(2131492904, LAYOUT_ADDNOTETOPMENU);
    layoutIds.put(2131492906, LAYOUT_ADDNOTEFOLDERPICTOPMENU);
    layoutIds.put(2131492907, LAYOUT_BACKGROUNDBIGPREVIEW);
    layoutIds.put(2131492908, LAYOUT_BACKGROUNDMANAGEMENTITEM);
    layoutIds.put(2131492909, LAYOUT_BACKGROUNDMANAGEMENTSEARCHITEM);
    layoutIds.put(2131492910, LAYOUT_BACKGROUNDMANAGEMENTVIEWITEM);
    layoutIds.put(2131492911, LAYOUT_BACKGROUNDMANAGEMENTTOPMENU);
    layoutIds.put(2131492912, LAYOUT_BACKGROUNDMANAGEMENTSEARCHTOPMENU);
    layoutIds.put(2131492913, LAYOUT_BACKGROUNDMANAGEMENTVIEWTOPMENU);
    layoutIds.put(2131492914, LAYOUT_BENMIABOUTTOPMENU);
    layoutIds.put(2131492915, LAYOUT_BENMINOTEITEM);
    layoutIds.put(2131492916, LAYOUT_BENMIREGISTERTOPMENU);
    layoutIds.put(2131492917, LAYOUT_BOERECOGNITIONFRAGMENT);
    layoutIds.put(2131492918, LAYOUT_BOERECOGNITIONTOPMENU);
    layoutIds.put(2131492919, LAYOUT_BOTTOMMENUDELETE);
    layoutIds.put(2131492920, LAYOUT_COLORPICKER);
    layoutIds.put(2131492921, LAYOUT_COLORPICKERFULL);
    layoutIds.put(2131492922, LAYOUT_COMBINECONFIRMDIALOG);
    // Keys are not contiguous. A layout id that falls in a gap between listed keys is absent from
    // the table, so get returns 0 and getDataBinder returns null for it without reading the tag.
    layoutIds.put(2131492942, LAYOUT_DEVICEFRAGMENT);
    layoutIds.put(2131492943, LAYOUT_DEVICEINFOFRAGMENT);
    layoutIds.put(2131492944, LAYOUT_DEVICEINFOTOPMENU);
    layoutIds.put(2131492945, LAYOUT_DEVICEITEM);
    layoutIds.put(2131492946, LAYOUT_DEVICETOPMENU);
    layoutIds.put(2131492949, LAYOUT_FEEDBACKTOPMENU);
    layoutIds.put(2131492951, LAYOUT_FRAGMENTACCOUNTBIND);
    layoutIds.put(2131492952, LAYOUT_FRAGMENTACCOUNTVERIFICATION);
    layoutIds.put(2131492953, LAYOUT_FRAGMENTADDNOTE);
    layoutIds.put(2131492954, LAYOUT_FRAGMENTADDNOTEFOLDERPIC);
    layoutIds.put(2131492955, LAYOUT_FRAGMENTBACKGROUNDMANAGEMENT);
    layoutIds.put(2131492956, LAYOUT_FRAGMENTBACKGROUNDMANAGEMENTSEARCH);
    layoutIds.put(2131492957, LAYOUT_FRAGMENTBACKGROUNDMANAGEMENTVIEW);
    layoutIds.put(2131492958, LAYOUT_FRAGMENTBENMIABOUT);
    layoutIds.put(2131492959, LAYOUT_FRAGMENTBENMIFORGETPASSWORD);
    layoutIds.put(2131492960, LAYOUT_FRAGMENTBENMIPRIVACYPOLICY);
    layoutIds.put(2131492961, LAYOUT_FRAGMENTBENMIREGISTER);
    layoutIds.put(2131492962, LAYOUT_FRAGMENTBINDACCOUNT);
    layoutIds.put(2131492963, LAYOUT_FRAGMENTFEEDBACK);
    layoutIds.put(2131492964, LAYOUT_FRAGMENTFORGETPASSWORD);
    layoutIds.put(2131492965, LAYOUT_FRAGMENTGESTURELOGIN);
    layoutIds.put(2131492966, LAYOUT_FRAGMENTGESTUREMANAGER);
    layoutIds.put(2131492967, LAYOUT_FRAGMENTGESTURESETTING);
    layoutIds.put(2131492968, LAYOUT_FRAGMENTGROUPLIST);
    layoutIds.put(2131492969, LAYOUT_FRAGMENTGROUPNOTES);
    layoutIds.put(2131492970, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(2131492971, LAYOUT_FRAGMENTMINE);
    layoutIds.put(2131492972, LAYOUT_FRAGMENTPERSONALINFO);
    layoutIds.put(2131492973, LAYOUT_FRAGMENTPHOTOSKETCH);
    layoutIds.put(2131492974, LAYOUT_FRAGMENTPHOTOTEXT);
    layoutIds.put(2131492975, LAYOUT_FRAGMENTPRIVATEZONE);
    layoutIds.put(2131492976, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(2131492977, LAYOUT_FRAGMENTREPLAY);
    layoutIds.put(2131492978, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(2131492979, LAYOUT_FRAGMENTSEARCHTAB);
    layoutIds.put(2131492980, LAYOUT_FRAGMENTSECURITY);
    layoutIds.put(2131492981, LAYOUT_FRAGMENTSMARTCUSTOMERSERVICE);
    layoutIds.put(2131492982, LAYOUT_FRAGMENTSYSTEMSETTING);
    layoutIds.put(2131492983, LAYOUT_FRAGMENTTEACHERWRITEREPLAY);
    layoutIds.put(2131492984, LAYOUT_GROUPITEM);
    layoutIds.put(2131492985, LAYOUT_GROUPNOTESTOPMENU);
    layoutIds.put(2131492986, LAYOUT_GROUPOPTION);
    layoutIds.put(2131492987, LAYOUT_GROUPTOPMENU);
    layoutIds.put(2131492992, LAYOUT_LINKIMGSHARE);
    layoutIds.put(2131492993, LAYOUT_LOGINACTIVITY);
    layoutIds.put(2131492995, LAYOUT_MAINBACKGROUNDSETTINGSTABS);
    layoutIds.put(2131492996, LAYOUT_MAINTABS);
    layoutIds.put(2131492997, LAYOUT_MAINTABS2);
    layoutIds.put(2131492998, LAYOUT_MAINTABS3);
    layoutIds.put(2131492999, LAYOUT_MINETOPMENU);
    layoutIds.put(2131493030, LAYOUT_NEWGROUPDIALOG);
    layoutIds.put(2131493031, LAYOUT_NEWTAGFRAGMENT);
    layoutIds.put(2131493032, LAYOUT_NEWTAGTOPMENU);
    layoutIds.put(2131493033, LAYOUT_NICKNAMEEDITDIALOG);
    layoutIds.put(2131493034, LAYOUT_NOCONNECTNEWS);
    layoutIds.put(2131493035, LAYOUT_NOTEBOTTOMMENU);
    layoutIds.put(2131493036, LAYOUT_NOTECANVASBACKGROUND);
    layoutIds.put(2131493037, LAYOUT_NOTECANVASBACKGROUNDEDIT);
    layoutIds.put(2131493038, LAYOUT_NOTEEDITFRAGMENT);
    layoutIds.put(2131493039, LAYOUT_NOTEFRAGMENT);
    layoutIds.put(2131493040, LAYOUT_NOTEGROUPITEM);
    layoutIds.put(2131493041, LAYOUT_NOTEGROUPITEM2);
    layoutIds.put(2131493042, LAYOUT_NOTEITEM);
    layoutIds.put(2131493043, LAYOUT_NOTELISTBOTTOMMENU);
    layoutIds.put(2131493044, LAYOUT_NOTELISTEMPTY);
    layoutIds.put(2131493045, LAYOUT_NOTELISTEMPTY2);
    layoutIds.put(2131493046, LAYOUT_NOTELISTFRAGMENT);
    layoutIds.put(2131493047, LAYOUT_NOTELISTFRAGMENT2);
    layoutIds.put(2131493048, LAYOUT_NOTELISTSEARCH);
    layoutIds.put(2131493049, LAYOUT_NOTELISTSEARCH2);
    layoutIds.put(2131493050, LAYOUT_NOTELISTTOPMENU);
    layoutIds.put(2131493051, LAYOUT_NOTEPAGEFRAGMENT);
    layoutIds.put(2131493052, LAYOUT_NOTEPAGEOPTION);
    layoutIds.put(2131493053, LAYOUT_NOTEPAGETOPMENU);
    layoutIds.put(2131493054, LAYOUT_NOTETOPMENU);
    layoutIds.put(2131493055, LAYOUT_NOTESLISTOPTIONS);
    layoutIds.put(2131493071, LAYOUT_OPENSTARTACTIVITY);
    layoutIds.put(2131493072, LAYOUT_PANSELECTOR);
    layoutIds.put(2131493073, LAYOUT_PAPERSELECTOR);
    layoutIds.put(2131493074, LAYOUT_PENSIZETRANSPARENT);
    layoutIds.put(2131493075, LAYOUT_PERSONALAVATARSELECT);
    layoutIds.put(2131493076, LAYOUT_PHOTOCHOOSEDIALOG);
    layoutIds.put(2131493077, LAYOUT_PHOTOTEXTTOPMENU);
    layoutIds.put(2131493078, LAYOUT_PHOTOVIEW);
    layoutIds.put(2131493097, LAYOUT_PRIVACYPOLICYTOPMENU);
    layoutIds.put(2131493098, LAYOUT_PRIVATEZONETOPMENU);
    layoutIds.put(2131493099, LAYOUT_PRIVATEZONETOPMENU2);
    layoutIds.put(2131493100, LAYOUT_PROGRESSDIALOG);
    layoutIds.put(2131493101, LAYOUT_PROGRESSMASK);
    layoutIds.put(2131493102, LAYOUT_RECOGNITIONFRAGMENT);
    layoutIds.put(2131493103, LAYOUT_RECOGNITIONTOPMENU);
    layoutIds.put(2131493104, LAYOUT_REPLAYOPTION);
    layoutIds.put(2131493105, LAYOUT_REPLAYTOPMENU);
    layoutIds.put(2131493106, LAYOUT_SEARCHITEM);
    layoutIds.put(2131493107, LAYOUT_SEARCHRESULTEMPTY);
    layoutIds.put(2131493108, LAYOUT_SEARCHRESULTHEADER);
    layoutIds.put(2131493109, LAYOUT_SEARCHTOPMENU);
    layoutIds.put(2131493110, LAYOUT_SECTIONITEM);
    layoutIds.put(2131493114, LAYOUT_SETTINGSOPTION);
    layoutIds.put(2131493115, LAYOUT_SHAREDIALOG);
    layoutIds.put(2131493119, LAYOUT_SIMPLEDIALOG);
    layoutIds.put(2131493120, LAYOUT_SKETCHTOPMENU);
    layoutIds.put(2131493122, LAYOUT_SPLITCONFIRMDIALOG);
    layoutIds.put(2131493123, LAYOUT_SPLITNOTEFRAGMENT);
    layoutIds.put(2131493124, LAYOUT_SPLITNOTETOPMENU);
    layoutIds.put(2131493127, LAYOUT_TAGADDITEM);
    layoutIds.put(2131493128, LAYOUT_TAGDELETEPOPUP);
    layoutIds.put(2131493129, LAYOUT_TAGITEM);
    layoutIds.put(2131493130, LAYOUT_TAGNOTETOPMENU);
    layoutIds.put(2131493131, LAYOUT_TAGSFRAGMENT);
    layoutIds.put(2131493132, LAYOUT_TAGSMANAGEFRAGMENT);
    layoutIds.put(2131493133, LAYOUT_TAGSMANAGETOPMENU);
    layoutIds.put(2131493134, LAYOUT_TAGSTOPMENU);
    layoutIds.put(2131493135, LAYOUT_TAGVIEWITEM);
    layoutIds.put(2131493136, LAYOUT_TEACHERWRITEREPLAYTOPMENU);
    layoutIds.put(2131493150, LAYOUT_TOOLBARBOTTOMFUCTION);
    layoutIds.put(2131493151, LAYOUT_TOOLBARFUNCTIONBOTTOM);
    layoutIds.put(2131493152, LAYOUT_TOOLBARTOP);
    layoutIds.put(2131493153, LAYOUT_TRANSLATIONFRAGMENT);
    layoutIds.put(2131493154, LAYOUT_TRANSLATIONLANGUAGEITEM);
    layoutIds.put(2131493155, LAYOUT_TRANSLATIONLANGUAGELIST);
    layoutIds.put(2131493156, LAYOUT_TRANSLATIONTOPMENU);
    // This last put stores 149, the highest internal id. The static block makes 149 puts in all,
    // one for each constant, in the same order the constants are declared.
    layoutIds.put(2131493157, LAYOUT_UPDATEDOWN);
  }

  // Creates the bindings of the third block of layouts (internal ids 101 to 149).
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // getDataBinder reaches this switch only for ids 101 to 149, after it has already checked that
    // the tag is non-null. Called directly with a null tag, every equals test below is false, so a
    // listed id ends in IllegalArgumentException; an id outside 101 to 149 matches no case and
    // gets null.
    switch(internalId) {
      // Worked trace: internal id 101 gives block (101 - 1) / 50 = 2 and lands here. The tag
      // layout/note_top_menu_0 yields a BackupBinding, so code casting the result for this layout
      // must cast to BackupBinding.
      case  LAYOUT_NOTETOPMENU: {
        // equals is called on the literal rather than on tag, so a null tag gives false instead of
        // a NullPointerException. A tag that is not a String, or a String that differs in any
        // character, including the _0 suffix or the layout/ prefix, also gives false.
        if ("layout/note_top_menu_0".equals(tag)) {
          return new BackupBinding(component, view);
        }
        // Reached for any tag that did not match above. The message is built by
        // AppUtils.concatObject from the fixed prefix and the received tag, so a log shows which
        // tag the root view actually carried.
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_NOTESLISTOPTIONS: {
        if ("layout/notes_list_options_0".equals(tag)) {
          return new NotesListOptionsBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for notes_list_options is invalid. Received: ", tag));
      }
      case  LAYOUT_OPENSTARTACTIVITY: {
        if ("layout/open_start_activity_0".equals(tag)) {
          return new OpenStartActivityBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for open_start_activity is invalid. Received: ", tag));
      }
      // For the tag layout/pan_selector_0 this case returns a PopupMenuBinding. Casts made by
      // callers must use that class.
      case  LAYOUT_PANSELECTOR: {
        if ("layout/pan_selector_0".equals(tag)) {
          return new PopupMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for pan_selector is invalid. Received: ", tag));
      }
      case  LAYOUT_PAPERSELECTOR: {
        if ("layout/paper_selector_0".equals(tag)) {
          return new PaperSelectorBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for paper_selector is invalid. Received: ", tag));
      }
      case  LAYOUT_PENSIZETRANSPARENT: {
        if ("layout/pen_size_transparent_0".equals(tag)) {
          return new PenSizeTransparentBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for pen_size_transparent is invalid. Received: ", tag));
      }
      case  LAYOUT_PERSONALAVATARSELECT: {
        if ("layout/personal_avatar_select_0".equals(tag)) {
          return new PersonalAvatarSelectBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for personal_avatar_select is invalid. Received: ", tag));
      }
      case  LAYOUT_PHOTOCHOOSEDIALOG: {
        if ("layout/photo_choose_dialog_0".equals(tag)) {
          return new PhotoChooseDialogBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for photo_choose_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_PHOTOTEXTTOPMENU: {
        if ("layout/photo_text_top_menu_0".equals(tag)) {
          return new PhotoTextTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for photo_text_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_PHOTOVIEW: {
        if ("layout/photoview_0".equals(tag)) {
          return new PhotoviewBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for photoview is invalid. Received: ", tag));
      }
      case  LAYOUT_PRIVACYPOLICYTOPMENU: {
        if ("layout/privacypolicy_top_menu_0".equals(tag)) {
          return new PrivacypolicyTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for privacypolicy_top_menu is invalid. Received: ", tag));
      }
      // Id 112 returns TitleBarBinding for layout/private_zone_top_menu_0. Id 113 returns
      // PrivateZoneTopMenu2Binding for layout/private_zone_top_menu2_0, so the two tags differ
      // only by the 2 before _0.
      case  LAYOUT_PRIVATEZONETOPMENU: {
        if ("layout/private_zone_top_menu_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for private_zone_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_PRIVATEZONETOPMENU2: {
        if ("layout/private_zone_top_menu2_0".equals(tag)) {
          return new PrivateZoneTopMenu2Binding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for private_zone_top_menu2 is invalid. Received: ", tag));
      }
      // The tag layout/progress_dialog_0 yields an ArcProgressBinding here. The next case, id 115,
      // yields ProgressMaskBinding for its own tag.
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ArcProgressBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for progress_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_PROGRESSMASK: {
        if ("layout/progress_mask_0".equals(tag)) {
          return new ProgressMaskBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for progress_mask is invalid. Received: ", tag));
      }
      // Id 116 returns NoteFormBinding for layout/recognition_fragment_0. Id 21 returns
      // BoeRecognitionFragmentBinding for a different tag, layout/boe_recognition_fragment_0.
      case  LAYOUT_RECOGNITIONFRAGMENT: {
        if ("layout/recognition_fragment_0".equals(tag)) {
          return new NoteFormBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for recognition_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_RECOGNITIONTOPMENU: {
        if ("layout/recognition_top_menu_0".equals(tag)) {
          return new RecognitionTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for recognition_top_menu is invalid. Received: ", tag));
      }
      // For layout/replay_option_0 this case returns a SettingsBinding, while id 119 returns
      // ReplayTopMenuBinding for the replay top menu tag.
      case  LAYOUT_REPLAYOPTION: {
        if ("layout/replay_option_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for replay_option is invalid. Received: ", tag));
      }
      case  LAYOUT_REPLAYTOPMENU: {
        if ("layout/replay_top_menu_0".equals(tag)) {
          return new ReplayTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for replay_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHITEM: {
        if ("layout/search_item_0".equals(tag)) {
          return new SearchItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for search_item is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHRESULTEMPTY: {
        if ("layout/search_result_empty_0".equals(tag)) {
          return new SearchResultEmptyBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for search_result_empty is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHRESULTHEADER: {
        if ("layout/search_result_header_0".equals(tag)) {
          return new SearchResultHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for search_result_header is invalid. Received: ", tag));
      }
      case  LAYOUT_SEARCHTOPMENU: {
        if ("layout/search_top_menu_0".equals(tag)) {
          return new SearchTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for search_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_SECTIONITEM: {
        if ("layout/section_item_0".equals(tag)) {
          return new SectionItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for section_item is invalid. Received: ", tag));
      }
      // The tag layout/settings_option_0 yields a CheckableItemsBinding. A caller casting the
      // result for this layout must cast to that class.
      case  LAYOUT_SETTINGSOPTION: {
        if ("layout/settings_option_0".equals(tag)) {
          return new CheckableItemsBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for settings_option is invalid. Received: ", tag));
      }
      case  LAYOUT_SHAREDIALOG: {
        if ("layout/share_dialog_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for share_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_SIMPLEDIALOG: {
        if ("layout/simple_dialog_0".equals(tag)) {
          return new SimpleDialogBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for simple_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_SKETCHTOPMENU: {
        if ("layout/sketch_top_menu_0".equals(tag)) {
          return new SketchTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for sketch_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_SPLITCONFIRMDIALOG: {
        if ("layout/split_confirm_dialog_0".equals(tag)) {
          return new SplitConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for split_confirm_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_SPLITNOTEFRAGMENT: {
        if ("layout/split_note_fragment_0".equals(tag)) {
          return new SplitNoteFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for split_note_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_SPLITNOTETOPMENU: {
        if ("layout/split_note_top_menu_0".equals(tag)) {
          return new SplitNoteTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for split_note_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGADDITEM: {
        if ("layout/tag_add_item_0".equals(tag)) {
          return new TagAddItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tag_add_item is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGDELETEPOPUP: {
        if ("layout/tag_delete_popup_0".equals(tag)) {
          return new TagDeletePopupBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tag_delete_popup is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGITEM: {
        if ("layout/tag_item_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tag_item is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGNOTETOPMENU: {
        if ("layout/tag_note_top_menu_0".equals(tag)) {
          return new TagNoteTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tag_note_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGSFRAGMENT: {
        if ("layout/tags_fragment_0".equals(tag)) {
          return new TagsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tags_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGSMANAGEFRAGMENT: {
        if ("layout/tags_manage_fragment_0".equals(tag)) {
          return new TagsManageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tags_manage_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGSMANAGETOPMENU: {
        if ("layout/tags_manage_top_menu_0".equals(tag)) {
          return new TagsManageTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tags_manage_top_menu is invalid. Received: ", tag));
      }
      case  LAYOUT_TAGSTOPMENU: {
        if ("layout/tags_top_menu_0".equals(tag)) {
          return new TagsTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tags_top_menu is invalid. Received: ", tag));
      }
      // For layout/tagview_item_0 this case returns an ImageTextItemBinding. Id 134 returns
      // TagItemBinding for the separate tag layout/tag_item_0.
      case  LAYOUT_TAGVIEWITEM: {
        if ("layout/tagview_item_0".equals(tag)) {
          return new ImageTextItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for tagview_item is invalid. Received: ", tag));
      }
      case  LAYOUT_TEACHERWRITEREPLAYTOPMENU: {
        if ("layout/teacher_write_replay_top_menu_0".equals(tag)) {
          return new TeacherWriteReplayTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for teacher_write_replay_top_menu is invalid. Received: ", tag));
      }
      // Id 142 is matched against layout/toolbar_bottom_fuction_0, spelled exactly so. A tag
      // spelled function would not match here; it belongs to id 143 in the next case.
      case  LAYOUT_TOOLBARBOTTOMFUCTION: {
        if ("layout/toolbar_bottom_fuction_0".equals(tag)) {
          return new ButtonBarBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for toolbar_bottom_fuction is invalid. Received: ", tag));
      }
      case  LAYOUT_TOOLBARFUNCTIONBOTTOM: {
        if ("layout/toolbar_function_bottom_0".equals(tag)) {
          return new ToolbarFunctionBottomBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for toolbar_function_bottom is invalid. Received: ", tag));
      }
      // The tag layout/toolbar_top_0 yields an ImageTextBinding, the last binding in this method
      // whose class name differs from its layout tag.
      case  LAYOUT_TOOLBARTOP: {
        if ("layout/toolbar_top_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for toolbar_top is invalid. Received: ", tag));
      }
      case  LAYOUT_TRANSLATIONFRAGMENT: {
        if ("layout/translation_fragment_0".equals(tag)) {
          return new TranslationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for translation_fragment is invalid. Received: ", tag));
      }
      case  LAYOUT_TRANSLATIONLANGUAGEITEM: {
        if ("layout/translation_language_item_0".equals(tag)) {
          return new TranslationLanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for translation_language_item is invalid. Received: ", tag));
      }
      case  LAYOUT_TRANSLATIONLANGUAGELIST: {
        if ("layout/translation_language_list_0".equals(tag)) {
          return new TranslationLanguageListBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for translation_language_list is invalid. Received: ", tag));
      }
      case  LAYOUT_TRANSLATIONTOPMENU: {
        if ("layout/translation_top_menu_0".equals(tag)) {
          return new TranslationTopMenuBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for translation_top_menu is invalid. Received: ", tag));
      }
      // Id 149 is the highest internal id in the table. (149 - 1) / 50 = 2, so this case is the
      // end of the range that getDataBinder hands to this method.
      case  LAYOUT_UPDATEDOWN: {
        if ("layout/update_down_0".equals(tag)) {
          return new UpdateDownBinding(component, view);
        }
        throw new IllegalArgumentException(AppUtils.concatObject("The tag for update_down is invalid. Received: ", tag));
      }
    }
    // Reached when internalId matches none of the case labels, for example any value below 101
    // passed in by a direct caller. No exception is thrown on this path.
    return null;
  }

  /**
   * Worked trace: a layoutId that the table maps to 57 gives block (57 - 1) / 50 = 1, the second
   * nested switch. With the tag layout/fragment_private_zone_0 it returns a
   * FragmentPrivateZoneBinding. Any other non-null tag throws IllegalArgumentException, and a null
   * tag throws RuntimeException first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layoutId that is not in the table. An unlisted layout
    // therefore skips the tag check and every switch and ends at the final return null.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the root view's tag is read. The method does not look at any child view to decide
      // which binding class to build.
      Object tag = view.getTag();
      // This check runs once, before the block switch. A listed layout whose root has no tag fails
      // here with RuntimeException, whereas a non-null but wrong tag fails later with
      // IllegalArgumentException from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50: 1-50, 51-100 and 101-149.
      switch((internalId - 1) / 50) {
        // Block 0 covers ids 1 to 50. Worked example: id 1 gives (1 - 1) / 50 = 0 and id 50 gives
        // 49 / 50 = 0; id 51 already gives 1.
        case 0: {
          switch(internalId) {
            case  LAYOUT_ACTIVATEBINDINGDEVICEITEM: {
              // Each case compares the tag with one literal of the form layout/<name>_0. equals on
              // the literal keeps a non-String tag from causing an exception; such a tag simply
              // falls through to the throw.
              if ("layout/activate_binding_device_item_0".equals(tag)) {
                return new ActivateBindingDeviceItemBinding(component, view);
              }
              // The message joins the fixed prefix with the received tag through
              // AppUtils.concatObject. This lets a wrong tag be told apart from a missing one,
              // which fails earlier with a different message.
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activate_binding_device_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYFORGETNOTEPASSWORD: {
              if ("layout/activity_forget_note_password_0".equals(tag)) {
                return new ActivityForgetNotePasswordBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_forget_note_password is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYMAIN: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_main is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYNOTEPASSWORD: {
              if ("layout/activity_note_password_0".equals(tag)) {
                return new ActivityNotePasswordBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_note_password is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYQRCODE: {
              if ("layout/activity_qr_code_0".equals(tag)) {
                return new ActivityQrCodeBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_qr_code is invalid. Received: ", tag));
            }
            case  LAYOUT_ACTIVITYSCAN: {
              if ("layout/activity_scan_0".equals(tag)) {
                return new ActivityScanBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_scan is invalid. Received: ", tag));
            }
            // This case accepts layout/activity_share_content_0 and returns ShareContentBinding.
            // Callers must cast to that class, whatever the constant is called.
            case  LAYOUT_ACTIVITYSHARECONTENT: {
              if ("layout/activity_share_content_0".equals(tag)) {
                return new ShareContentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_share_content is invalid. Received: ", tag));
            }
            case  LAYOUT_ADDITEM: {
              if ("layout/add_item_0".equals(tag)) {
                return new AddItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for add_item is invalid. Received: ", tag));
            }
            case  LAYOUT_ADDNOTETOPMENU: {
              if ("layout/add_note_top_menu_0".equals(tag)) {
                return new AddNoteTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for add_note_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_ADDNOTEFOLDERPICTOPMENU: {
              if ("layout/addnotefolderpic_top_menu_0".equals(tag)) {
                return new AddnotefolderpicTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for addnotefolderpic_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_BACKGROUNDBIGPREVIEW: {
              if ("layout/background_big_preview_0".equals(tag)) {
                return new BackgroundBigPreviewBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for background_big_preview is invalid. Received: ", tag));
            }
            case  LAYOUT_BACKGROUNDMANAGEMENTITEM: {
              if ("layout/background_management_item_0".equals(tag)) {
                return new BackgroundManagementItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for background_management_item is invalid. Received: ", tag));
            }
            case  LAYOUT_BACKGROUNDMANAGEMENTSEARCHITEM: {
              if ("layout/background_management_search_item_0".equals(tag)) {
                return new BackgroundManagementSearchItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for background_management_search_item is invalid. Received: ", tag));
            }
            case  LAYOUT_BACKGROUNDMANAGEMENTVIEWITEM: {
              if ("layout/background_management_view_item_0".equals(tag)) {
                return new BackgroundManagementViewItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for background_management_view_item is invalid. Received: ", tag));
            }
            // The three top-menu tags in this stretch are written without an underscore inside
            // backgroundmanagement, unlike the item tags just above. The literal must match the
            // view tag exactly, underscores included.
            case  LAYOUT_BACKGROUNDMANAGEMENTTOPMENU: {
              if ("layout/backgroundmanagement_top_menu_0".equals(tag)) {
                return new BackgroundManagementTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for backgroundmanagement_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_BACKGROUNDMANAGEMENTSEARCHTOPMENU: {
              if ("layout/backgroundmanagementsearch_top_menu_0".equals(tag)) {
                return new BackgroundManagementSearchTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for backgroundmanagementsearch_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_BACKGROUNDMANAGEMENTVIEWTOPMENU: {
              if ("layout/backgroundmanagementview_top_menu_0".equals(tag)) {
                return new BackgroundManagementViewTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for backgroundmanagementview_top_menu is invalid. Received: ", tag));
            }
            // The constant here is named with BENMI, but the tag matched is
            // layout/bratafen_about_top_menu_0. Renaming the tag requires changing this literal,
            // not the constant.
            case  LAYOUT_BENMIABOUTTOPMENU: {
              if ("layout/bratafen_about_top_menu_0".equals(tag)) {
                return new BratafenAboutTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for bratafen_about_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_BENMINOTEITEM: {
              if ("layout/bratafen_note_item_0".equals(tag)) {
                return new BratafenNoteItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for bratafen_note_item is invalid. Received: ", tag));
            }
            case  LAYOUT_BENMIREGISTERTOPMENU: {
              if ("layout/bratafen_register_top_menu_0".equals(tag)) {
                return new BratafenRegisterTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for bratafen_register_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_BOERECOGNITIONFRAGMENT: {
              if ("layout/boe_recognition_fragment_0".equals(tag)) {
                return new BoeRecognitionFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for boe_recognition_fragment is invalid. Received: ", tag));
            }
            // For layout/boe_recognition_top_menu_0 the result is a TextItemBinding. It is
            // returned through the ViewDataBinding return type, so the caller's cast decides the
            // usable type.
            case  LAYOUT_BOERECOGNITIONTOPMENU: {
              if ("layout/boe_recognition_top_menu_0".equals(tag)) {
                return new TextItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for boe_recognition_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_BOTTOMMENUDELETE: {
              if ("layout/bottom_menu_delete_0".equals(tag)) {
                return new BottomMenuDeleteBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for bottom_menu_delete is invalid. Received: ", tag));
            }
            case  LAYOUT_COLORPICKER: {
              if ("layout/color_picker_0".equals(tag)) {
                return new ColorPickerBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for color_picker is invalid. Received: ", tag));
            }
            case  LAYOUT_COLORPICKERFULL: {
              if ("layout/color_picker_full_0".equals(tag)) {
                return new ColorPickerFullBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for color_picker_full is invalid. Received: ", tag));
            }
            case  LAYOUT_COMBINECONFIRMDIALOG: {
              if ("layout/combine_confirm_dialog_0".equals(tag)) {
                return new CombineConfirmDialogBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for combine_confirm_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_DEVICEFRAGMENT: {
              if ("layout/device_fragment_0".equals(tag)) {
                return new DeviceFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for device_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_DEVICEINFOFRAGMENT: {
              if ("layout/device_info_fragment_0".equals(tag)) {
                return new DeviceInfoFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for device_info_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_DEVICEINFOTOPMENU: {
              if ("layout/device_info_top_menu_0".equals(tag)) {
                return new DeviceInfoTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for device_info_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_DEVICEITEM: {
              if ("layout/device_item_0".equals(tag)) {
                return new DeviceItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for device_item is invalid. Received: ", tag));
            }
            case  LAYOUT_DEVICETOPMENU: {
              if ("layout/device_top_menu_0".equals(tag)) {
                return new DeviceTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for device_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_FEEDBACKTOPMENU: {
              if ("layout/feedback_top_menu_0".equals(tag)) {
                return new FeedbackTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for feedback_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTACCOUNTBIND: {
              if ("layout/fragment_account_bind_0".equals(tag)) {
                return new FragmentAccountBindBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_account_bind is invalid. Received: ", tag));
            }
            // The tag layout/fragment_account_verification_0 yields AccountVerificationBinding2, a
            // class name that ends in 2 although the tag does not.
            case  LAYOUT_FRAGMENTACCOUNTVERIFICATION: {
              if ("layout/fragment_account_verification_0".equals(tag)) {
                return new AccountVerificationBinding2(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_account_verification is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTADDNOTE: {
              if ("layout/fragment_addnote_0".equals(tag)) {
                return new FragmentAddnoteBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_addnote is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTADDNOTEFOLDERPIC: {
              if ("layout/fragment_addnotefolderpic_0".equals(tag)) {
                return new FragmentAddnotefolderpicBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_addnotefolderpic is invalid. Received: ", tag));
            }
            // For layout/fragment_backgroundmanagement_0 this case returns a
            // ListBackgroundBinding. The search and view variants that follow return classes named
            // after their tags.
            case  LAYOUT_FRAGMENTBACKGROUNDMANAGEMENT: {
              if ("layout/fragment_backgroundmanagement_0".equals(tag)) {
                return new ListBackgroundBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_backgroundmanagement is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBACKGROUNDMANAGEMENTSEARCH: {
              if ("layout/fragment_backgroundmanagementsearch_0".equals(tag)) {
                return new FragmentBackgroundmanagementsearchBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_backgroundmanagementsearch is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBACKGROUNDMANAGEMENTVIEW: {
              if ("layout/fragment_backgroundmanagementview_0".equals(tag)) {
                return new FragmentBackgroundmanagementviewBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_backgroundmanagementview is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBENMIABOUT: {
              if ("layout/fragment_bratafen_about_0".equals(tag)) {
                return new FragmentBratafenAboutBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_bratafen_about is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBENMIFORGETPASSWORD: {
              if ("layout/fragment_benmiforgetpassword_0".equals(tag)) {
                return new FragmentBenmiforgetpasswordBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_benmiforgetpassword is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTBENMIPRIVACYPOLICY: {
              if ("layout/fragment_benmiprivacypolicy_0".equals(tag)) {
                return new FragmentBenmiprivacypolicyBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_benmiprivacypolicy is invalid. Received: ", tag));
            }
            // Id 43 returns RegisterFragmentBinding for the benmiregister tag. It is distinct from
            // id 58 in the second block, which returns FragmentRegisterBinding for
            // layout/fragment_register_0.
            case  LAYOUT_FRAGMENTBENMIREGISTER: {
              if ("layout/fragment_benmiregister_0".equals(tag)) {
                return new RegisterFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_benmiregister is invalid. Received: ", tag));
            }
            // The tag layout/fragment_bind_account_0 yields BindAccountBinding2. Id 33 above
            // yields FragmentAccountBindBinding for layout/fragment_account_bind_0; the two tags
            // differ only in word order.
            case  LAYOUT_FRAGMENTBINDACCOUNT: {
              if ("layout/fragment_bind_account_0".equals(tag)) {
                return new BindAccountBinding2(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_bind_account is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTFEEDBACK: {
              if ("layout/fragment_feedback_0".equals(tag)) {
                return new FragmentFeedbackBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_feedback is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTFORGETPASSWORD: {
              if ("layout/fragment_forget_password_0".equals(tag)) {
                return new FragmentForgetPasswordBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_forget_password is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTGESTURELOGIN: {
              if ("layout/fragment_gesture_login_0".equals(tag)) {
                return new FragmentGestureLoginBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_gesture_login is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTGESTUREMANAGER: {
              if ("layout/fragment_gesture_manager_0".equals(tag)) {
                return new FragmentGestureManagerBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_gesture_manager is invalid. Received: ", tag));
            }
            // The gesture setting tag yields a LockPatternBinding. The gesture login and gesture
            // manager cases above return classes named after their own tags.
            case  LAYOUT_FRAGMENTGESTURESETTING: {
              if ("layout/fragment_gesture_setting_0".equals(tag)) {
                return new LockPatternBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_gesture_setting is invalid. Received: ", tag));
            }
            // Id 50 is the last case of block 0, since (50 - 1) / 50 = 0. Moving it to another
            // number would require moving this case as well.
            case  LAYOUT_FRAGMENTGROUPLIST: {
              if ("layout/fragment_group_list_0".equals(tag)) {
                return new FragmentGroupListBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_group_list is invalid. Received: ", tag));
            }
          }
          // Reached only when an id computed to block 0 matches none of its cases. Nothing is
          // thrown, so the caller receives null.
          return null;
        }
        // Block 1 covers ids 51 to 100. Worked example: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1;
        // id 101 gives 2 and is routed away.
        case 1: {
          switch(internalId) {
            case  LAYOUT_FRAGMENTGROUPNOTES: {
              if ("layout/fragment_group_notes_0".equals(tag)) {
                return new FragmentGroupNotesBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_group_notes is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTLOGIN: {
              if ("layout/fragment_login_0".equals(tag)) {
                return new FragmentLoginBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_login is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTMINE: {
              if ("layout/fragment_mine_0".equals(tag)) {
                return new FragmentMineBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_mine is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTPERSONALINFO: {
              if ("layout/fragment_personal_info_0".equals(tag)) {
                return new FragmentPersonalInfoBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_personal_info is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTPHOTOSKETCH: {
              if ("layout/fragment_photo_sketch_0".equals(tag)) {
                return new FragmentPhotoSketchBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_photo_sketch is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTPHOTOTEXT: {
              if ("layout/fragment_photo_text_0".equals(tag)) {
                return new FragmentPhotoTextBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_photo_text is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTPRIVATEZONE: {
              if ("layout/fragment_private_zone_0".equals(tag)) {
                return new FragmentPrivateZoneBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_private_zone is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTREGISTER: {
              if ("layout/fragment_register_0".equals(tag)) {
                return new FragmentRegisterBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_register is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTREPLAY: {
              if ("layout/fragment_replay_0".equals(tag)) {
                return new FragmentReplayBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_replay is invalid. Received: ", tag));
            }
            // The tag layout/fragment_search_0 yields a SearchHistoryBinding. The following search
            // tab case returns RecyclerFrameBinding.
            case  LAYOUT_FRAGMENTSEARCH: {
              if ("layout/fragment_search_0".equals(tag)) {
                return new SearchHistoryBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_search is invalid. Received: ", tag));
            }
            // For layout/fragment_search_tab_0 the result is a RecyclerFrameBinding. It is reached
            // only with internal id 61.
            case  LAYOUT_FRAGMENTSEARCHTAB: {
              if ("layout/fragment_search_tab_0".equals(tag)) {
                return new RecyclerFrameBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_search_tab is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTSECURITY: {
              if ("layout/fragment_security_0".equals(tag)) {
                return new FragmentSecurityBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_security is invalid. Received: ", tag));
            }
            // For layout/fragment_smartcustomerservice_0 this case returns a ScrollDetailBinding,
            // a class name unrelated in spelling to the tag.
            case  LAYOUT_FRAGMENTSMARTCUSTOMERSERVICE: {
              if ("layout/fragment_smartcustomerservice_0".equals(tag)) {
                return new ScrollDetailBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_smartcustomerservice is invalid. Received: ", tag));
            }
            case  LAYOUT_FRAGMENTSYSTEMSETTING: {
              if ("layout/fragment_systemsetting_0".equals(tag)) {
                return new FragmentSystemsettingBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_systemsetting is invalid. Received: ", tag));
            }
            // The tag layout/fragment_teacher_write_replay_0 yields a PlayerControlBinding. Id 141
            // in createBinding handles the separate teacher write replay top menu tag.
            case  LAYOUT_FRAGMENTTEACHERWRITEREPLAY: {
              if ("layout/fragment_teacher_write_replay_0".equals(tag)) {
                return new PlayerControlBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_teacher_write_replay is invalid. Received: ", tag));
            }
            case  LAYOUT_GROUPITEM: {
              if ("layout/group_item_0".equals(tag)) {
                return new GroupItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for group_item is invalid. Received: ", tag));
            }
            case  LAYOUT_GROUPNOTESTOPMENU: {
              if ("layout/group_notes_top_menu_0".equals(tag)) {
                return new GroupNotesTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for group_notes_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_GROUPOPTION: {
              if ("layout/group_option_0".equals(tag)) {
                return new GroupOptionBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for group_option is invalid. Received: ", tag));
            }
            case  LAYOUT_GROUPTOPMENU: {
              if ("layout/group_top_menu_0".equals(tag)) {
                return new GroupTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for group_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_LINKIMGSHARE: {
              if ("layout/link_img_share_0".equals(tag)) {
                return new LinkImgShareBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for link_img_share is invalid. Received: ", tag));
            }
            case  LAYOUT_LOGINACTIVITY: {
              if ("layout/login_activity_0".equals(tag)) {
                return new LoginActivityBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for login_activity is invalid. Received: ", tag));
            }
            // For layout/main_background_settings_tabs_0 this case returns an ItemOptionsBinding.
            // The three main_tabs cases that follow each have their own tag and class.
            case  LAYOUT_MAINBACKGROUNDSETTINGSTABS: {
              if ("layout/main_background_settings_tabs_0".equals(tag)) {
                return new ItemOptionsBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for main_background_settings_tabs is invalid. Received: ", tag));
            }
            // The tags main_tabs, main_tabs2 and main_tabs3 map to ids 73, 74 and 75. A view
            // tagged layout/main_tabs2_0 matches only the second of these.
            case  LAYOUT_MAINTABS: {
              if ("layout/main_tabs_0".equals(tag)) {
                return new MainTabsBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for main_tabs is invalid. Received: ", tag));
            }
            case  LAYOUT_MAINTABS2: {
              if ("layout/main_tabs2_0".equals(tag)) {
                return new MainTabs2Binding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for main_tabs2 is invalid. Received: ", tag));
            }
            case  LAYOUT_MAINTABS3: {
              if ("layout/main_tabs3_0".equals(tag)) {
                return new MainTabs3Binding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for main_tabs3 is invalid. Received: ", tag));
            }
            case  LAYOUT_MINETOPMENU: {
              if ("layout/mine_top_menu_0".equals(tag)) {
                return new MineTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for mine_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_NEWGROUPDIALOG: {
              if ("layout/new_group_dialog_0".equals(tag)) {
                return new NewGroupDialogBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for new_group_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_NEWTAGFRAGMENT: {
              if ("layout/new_tag_fragment_0".equals(tag)) {
                return new NewTagFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for new_tag_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_NEWTAGTOPMENU: {
              if ("layout/new_tag_top_menu_0".equals(tag)) {
                return new NewTagTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for new_tag_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_NICKNAMEEDITDIALOG: {
              if ("layout/nickname_edit_dialog_0".equals(tag)) {
                return new NicknameEditDialogBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for nickname_edit_dialog is invalid. Received: ", tag));
            }
            case  LAYOUT_NOCONNECTNEWS: {
              if ("layout/no_connect_news_0".equals(tag)) {
                return new NoConnectNewsBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for no_connect_news is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTEBOTTOMMENU: {
              if ("layout/note_bottom_menu_0".equals(tag)) {
                return new NoteBottomMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_bottom_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTECANVASBACKGROUND: {
              if ("layout/note_canvas_background_0".equals(tag)) {
                return new NoteCanvasBackgroundBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_canvas_background is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTECANVASBACKGROUNDEDIT: {
              if ("layout/note_canvas_background_edit_0".equals(tag)) {
                return new NoteCanvasBackgroundEditBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_canvas_background_edit is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTEEDITFRAGMENT: {
              if ("layout/note_edit_fragment_0".equals(tag)) {
                return new NoteEditFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_edit_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTEFRAGMENT: {
              if ("layout/note_fragment_0".equals(tag)) {
                return new NoteFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTEGROUPITEM: {
              if ("layout/note_group_item_0".equals(tag)) {
                return new NoteGroupItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_group_item is invalid. Received: ", tag));
            }
            // The tag layout/note_group_item2_0 yields a NoteEditorBinding. The preceding case, id
            // 87, returns NoteGroupItemBinding for the tag without the 2.
            case  LAYOUT_NOTEGROUPITEM2: {
              if ("layout/note_group_item2_0".equals(tag)) {
                return new NoteEditorBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_group_item2 is invalid. Received: ", tag));
            }
            // For layout/note_item_0 the result is NoteItemBinding2. The class name carries a 2
            // that the tag lacks.
            case  LAYOUT_NOTEITEM: {
              if ("layout/note_item_0".equals(tag)) {
                return new NoteItemBinding2(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_item is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTBOTTOMMENU: {
              if ("layout/note_list_bottom_menu_0".equals(tag)) {
                return new NoteListBottomMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_bottom_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTEMPTY: {
              if ("layout/note_list_empty_0".equals(tag)) {
                return new NoteListEmptyBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_empty is invalid. Received: ", tag));
            }
            // The tag layout/note_list_empty2_0 yields a ClickableItemBinding. Id 91 returns
            // NoteListEmptyBinding for layout/note_list_empty_0.
            case  LAYOUT_NOTELISTEMPTY2: {
              if ("layout/note_list_empty2_0".equals(tag)) {
                return new ClickableItemBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_empty2 is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTFRAGMENT: {
              if ("layout/note_list_fragment_0".equals(tag)) {
                return new NoteListFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_fragment is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTFRAGMENT2: {
              if ("layout/note_list_fragment2_0".equals(tag)) {
                return new NoteListFragment2Binding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_fragment2 is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTSEARCH: {
              if ("layout/note_list_search_0".equals(tag)) {
                return new NoteListSearchBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_search is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTSEARCH2: {
              if ("layout/note_list_search2_0".equals(tag)) {
                return new NoteListSearch2Binding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_search2 is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTELISTTOPMENU: {
              if ("layout/note_list_top_menu_0".equals(tag)) {
                return new NoteListTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_list_top_menu is invalid. Received: ", tag));
            }
            case  LAYOUT_NOTEPAGEFRAGMENT: {
              if ("layout/note_page_fragment_0".equals(tag)) {
                return new NotePageFragmentBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_page_fragment is invalid. Received: ", tag));
            }
            // For layout/note_page_option_0 this case returns a SettingsMenuBinding. Callers
            // casting the result must use that class.
            case  LAYOUT_NOTEPAGEOPTION: {
              if ("layout/note_page_option_0".equals(tag)) {
                return new SettingsMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_page_option is invalid. Received: ", tag));
            }
            // Id 100 is the last case of block 1, since (100 - 1) / 50 = 1. Id 101 onward is
            // handled only in createBinding.
            case  LAYOUT_NOTEPAGETOPMENU: {
              if ("layout/note_page_top_menu_0".equals(tag)) {
                return new NotePageTopMenuBinding(component, view);
              }
              throw new IllegalArgumentException(AppUtils.concatObject("The tag for note_page_top_menu is invalid. Received: ", tag));
            }
          }
          // Reached only when an id computed to block 1 matches none of its cases. No exception is
          // thrown, and the caller gets null.
          return null;
        }
        // Block 2 holds ids 101 to 149: (101 - 1) / 50 = 2 and (149 - 1) / 50 = 2. The tag passed
        // on has already passed the non-null check above.
        case 2: {
          // Whatever createBinding returns or throws passes straight to the caller. That includes
          // null for an id it has no case for.
          return createBinding(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is not in the table, and for any computed block other than 0, 1
    // or 2. Both end without an exception.
    return null;
  }

  /**
   * This overload is the array form of getDataBinder, for a layout that inflates to several root
   * views. A null or empty array returns null before any lookup. For a listed layout, only
   * views[0]'s tag is checked, and a missing tag throws RuntimeException. Every path that does not
   * throw ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views == null is tested first, so views.length is never read on a null array. The length
    // test comes before views[0], so an empty array never raises ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload. A result of 0 means the layout is
    // not in layoutIds, and the tag is then not read.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined by this
      // method.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that neither returned early nor threw on a missing tag.
    return null;
  }

  /**
   * The list holds one mapper, DataBinderMapperImpl from the androidx baseAdapters package. The
   * data binding library consults the returned mappers alongside this one, so layouts absent from
   * layoutIds are left to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. Each call builds a fresh list and a fresh
    // mapper, so callers do not share the returned list.
    ArrayList<DataBinderMapper> dataBinders = new ArrayList<DataBinderMapper>(1);
    dataBinders.add(new DataBinderMapperImpl());
    return dataBinders;
  }
}
