/*
 * Runs a note search page in two states, history and results. On creation the view model, history
 * DAO and pager with its two ResultAdapters are set up, and the saved keywords are read on the
 * disk executor and shown as chips on the main thread. A search drops the observers of the
 * previous queries, stores the keyword with the current time, and observes two LiveData queries,
 * the first feeding adapter 0 and the second adapter 1. The binding's isEmpty and isLoading flags
 * then choose between history, results and the empty page.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding2.RecyclerFrameBinding;
import app.databinding2.SearchHistoryBinding;
import app.note.main.view.TagListener;
import app.notes.db.SearchHistoryDao;
import app.notes.entity.NoteRecord;
import app.pen.note.ui.ScreenConfig;
import app.viewmodel.NoteSearchViewModel;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.ui.MainActivity;
import com.pelvafen.benminote.ui.TagsView;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page (MainActivity.openSearch). The history shows the past keywords as chips; a keyword
 * gives two result tabs (title or text, title only), or the empty page when nothing matches.
 */
public class SearchFragment extends Fragment implements ScreenConfig, TagListener {
    public SearchHistoryBinding binding;
    public NoteSearchViewModel viewModel;
    public SearchHistoryDao historyDao;
    public EditText searchInput;
    /**
     * Index 0 holds the title-or-text results and index 1 the title-only results, as search fills
     * them; the array's length is the pager's page count.
     */
    public final ResultAdapter[] adapters = {new ResultAdapter(), new ResultAdapter()};
    /**
     * The current keyword's LiveData queries, kept so the next search can remove their observers.
     */
    public final List<LiveData<List<NoteRecord>>> queries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        this.viewModel = new NoteSearchViewModel(getActivity().getApplication());
        this.binding.setViewModel(this.viewModel);
        this.historyDao = new SearchHistoryDao(this.viewModel.repository.database);
        // The empty-result layout is attached straight into tabContainer (attachToRoot true), so
        // it is added once, when the view is created.
        inflater.inflate(R.layout.search_result_empty, this.binding.tabContainer, true);
        this.binding.viewPager.setAdapter(new ResultPagerAdapter());
        this.binding.tabs.setupWithViewPager(this.binding.viewPager);
        this.binding.searchHistory.setTagListener(this);
        this.binding.getRoot().findViewById(R.id.img_delete).setOnClickListener(
                v -> this.binding.searchHistory.setDeleteMode(!this.binding.searchHistory.getDeleteMode()));
        // showHistory clears both flags so the history shows, then loadHistory fills it from disk.
        showHistory();
        loadHistory();
        return this.binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View menu = inflater.inflate(R.layout.search_top_menu, parent, false);
        this.searchInput = menu.findViewById(R.id.search_input);
        this.searchInput.setOnEditorActionListener(this::onSearchAction);
        return menu;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    public boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Both the search key and the done key start a search; returning true consumes the action,
        // and other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            search(view.getText().toString().trim());
            return true;
        }
        return false;
    }

    /** An empty keyword returns to the history; another one is kept in the history and searched. */
    public void search(String keyword) {
        // The previous keyword's observers are removed first, so its results can no longer
        // overwrite the adapters.
        for (LiveData<List<NoteRecord>> query : this.queries) {
            query.removeObservers(getViewLifecycleOwner());
        }
        this.queries.clear();
        if (keyword.isEmpty()) {
            showHistory();
            return;
        }
        // The time is taken on the calling thread and stored with the keyword; postHistory then
        // refreshes the chips after the write.
        long time = System.currentTimeMillis();
        this.viewModel.repository.executors.diskExecutor.execute(() -> {
            this.historyDao.add(keyword, time);
            postHistory();
        });
        this.queries.add(this.viewModel.queryNotes(keyword));
        this.queries.add(this.viewModel.queryNotesByName(keyword));
        for (int i = 0; i < this.queries.size(); i++) {
            ResultAdapter adapter = this.adapters[i];
            // Each adapter is emptied before its query answers, so rows from the last keyword
            // disappear at once.
            adapter.notes.clear();
            adapter.notifyDataSetChanged();
            this.queries.get(i).observe(getViewLifecycleOwner(), notes -> {
                adapter.notes.clear();
                adapter.notes.addAll(notes);
                adapter.notifyDataSetChanged();
                // Emptiness is judged over both tabs: for example, 0 title-or-text hits and 3
                // title hits still count as results, giving isEmpty false and isLoading true.
                boolean empty = this.adapters[0].notes.isEmpty() && this.adapters[1].notes.isEmpty();
                this.binding.setIsEmpty(empty);
                this.binding.setIsLoading(!empty);
            });
        }
    }

    public void showHistory() {
        this.binding.setIsEmpty(false);
        this.binding.setIsLoading(false);
    }

    public void loadHistory() {
        this.viewModel.repository.executors.diskExecutor.execute(this::postHistory);
    }

    /** Reads the keywords on the disk executor and shows them as chips on the main thread. */
    public void postHistory() {
        // Runs on the disk executor; the DAO read happens here, and only the UI update is posted
        // to the main thread.
        List<String> keywords = this.historyDao.getKeywords();
        this.viewModel.repository.executors.mainThread.execute(() -> {
            // onDestroyView nulls binding, so if the view was destroyed between the read and the
            // post, the update is skipped.
            if (this.binding == null) {
                return;
            }
            List<TagsView.TagItem> tags = new ArrayList<>();
            // The chip state follows the current delete mode, so freshly built chips match the
            // mode on screen.
            int state = this.binding.searchHistory.getDeleteMode() ? 5 : 4;
            for (String keyword : keywords) {
                tags.add(new TagsView.TagItem(keyword, state));
            }
            this.binding.searchHistory.setTags(tags);
            this.binding.setHistoryKeyword(tags.size());
        });
    }

    @Override
    public void onTagClick(int index, TagsView.TagItem tag) {
        this.searchInput.setText(tag.name);
        search(tag.name);
    }

    @Override
    public void onTagDelete(int index, TagsView.TagItem tag) {
        // The chip count is updated from the tags view right away, while the stored keyword is
        // deleted on the disk executor.
        this.binding.setHistoryKeyword(this.binding.searchHistory.getTags().size());
        this.viewModel.repository.executors.diskExecutor.execute(() -> this.historyDao.delete(tag.name));
    }

    @Override
    public void onTagAdd(String name) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets pending postHistory work see that the view is gone.
        this.binding = null;
    }

    /** One tab per query; each page is a list of results. */
    public class ResultPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adapters.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the title-or-text tab title, and any other position gets the
            // title-only one.
            return getString(position == 0 ? R.string.search_tab_all : R.string.search_tab_title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh list wired to the shared adapter for its position, so a
            // recreated page shows the same results.
            RecyclerFrameBinding page = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_search_tab, container, false);
            page.rv.setLayoutManager(new LinearLayoutManager(container.getContext()));
            page.rv.setAdapter(adapters[position]);
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** The found notes by title; a click opens the note, with the search page kept behind it. */
    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<NoteRecord> notes = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.search_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NoteRecord note = this.notes.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(note.title);
            // The note is captured when the row is bound, so the click opens that row's note.
            holder.itemView.setOnClickListener(v -> ((MainActivity) getActivity()).openNoteAndBack(note));
        }

        @Override
        public int getItemCount() {
            return this.notes.size();
        }
    }
}
