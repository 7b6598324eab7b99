/*
 * Asks a download view model, created with a 0 argument, for the server's background list. It
 * keeps the full result in backgrounds and copies the name matches into shown, which the inner
 * adapter reads by position. The search field lives in the header built by createContentView, so
 * search guards against its absence. Each arrival of the list and each search key press reruns the
 * filter and redraws all rows. A tapped row becomes a record passed to the activity's view page.
 */
package app.ui.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.entity.NoteRecord;
import app.pen.note.ui.ScreenConfig;
import app.viewmodel.BackgroundDownloadViewModel;
import com.pelvafen.benminote.R;
import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModelProviders;

/**
 * The search page of the background management (MainActivity.openBackgroundSearch): the server's
 * backgrounds whose names hold the searched text; a row opens that background's view page, where
 * it is downloaded.
 */
public class BackgroundSearchFragment extends Fragment implements ScreenConfig {
    public EditText searchInput;
    public RecyclerView list;
    /**
     * backgrounds is the last server result and shown is the filtered subset that the adapter
     * indexes, so shown must be refilled before notifyDataSetChanged.
     */
    public final List<BackgroundDownloadResponse> backgrounds = new ArrayList<>();
    public final List<BackgroundDownloadResponse> shown = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backgroundmanagementsearch, container, false);
        list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RowAdapter());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).applyPageLayout(this);
        // The view model is scoped to this fragment, so it and its list live as long as this page.
        BackgroundDownloadViewModel viewModel = ViewModelProviders.of(this, new BackgroundDownloadViewModel.BackgroundDownloadViewModelFactory(getActivity().getApplication(), 0)).get(BackgroundDownloadViewModel.class);
        // A failed response or a null result empties the list instead of keeping old rows. The
        // list is observed with the view's lifecycle, so updates stop when the view goes.
        viewModel.getDownloadList().observe(getViewLifecycleOwner(), body -> {
            backgrounds.clear();
            if (body.isSuccessful() && body.getResult() != null) {
                backgrounds.addAll(body.getResult());
            }
            search();
        });
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View header = inflater.inflate(R.layout.backgroundmanagementsearch_top_menu, parent, false);
        searchInput = header.findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener((TextView view, int actionId, android.view.KeyEvent event) -> {
            // Other editor actions return false, so the field handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            ((MainActivity) getActivity()).hideSoftKeyboardView(view);
            search();
            return true;
        });
        return header;
    }

    @Override
    public boolean showsHeader() {
        return true;
    }

    /** Shows the backgrounds whose names hold the text of the search field. */
    public void search() {
        // A blank or missing query keeps every background that has a name.
        String text = searchInput == null ? "" : searchInput.getText().toString().trim();
        shown.clear();
        for (BackgroundDownloadResponse background : backgrounds) {
            // The match is a case-sensitive substring test, and entries without a name are never
            // shown.
            if (background.getName() != null && background.getName().contains(text)) {
                shown.add(background);
            }
        }
        list.getAdapter().notifyDataSetChanged();
    }

    /** Opens a background's view page; its pictures come with its download there. */
    public void openBackground(BackgroundDownloadResponse background) {
        NoteRecord note = new NoteRecord();
        // No picture paths exist yet, so the record carries no cover or resource count.
        note.cloundId = background.getId();
        note.title = background.getName();
        note.isGlobal = true;
        note.cover = "";
        ((MainActivity) getActivity()).openBackgroundView(note);
    }

    /**
     * An inner class, so it reads shown directly. Its holder is an anonymous subclass because
     * RecyclerView.ViewHolder is abstract.
     */
    class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_management_search_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BackgroundDownloadResponse background = shown.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(background.getName());
            // The listener captures this row's response, so a rebind replaces it with the new
            // row's.
            holder.itemView.setOnClickListener(v -> openBackground(background));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
