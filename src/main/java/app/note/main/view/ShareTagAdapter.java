/*
 * Lists share URLs in a RecyclerView, one TextView per entry. Rows are built in code rather than
 * inflated.
 */
package app.note.main.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** One row per file URL of a share. */
public class ShareTagAdapter extends RecyclerView.Adapter<ShareTagAdapter.Holder> {
    /**
     * The adapter reads this list as it stands, so after changing it call refresh to redraw.
     */
    public List<String> urls = new ArrayList<>();

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // setPadding takes pixels, so this is 24 px on every side whatever the screen density.
        text.setPadding(24, 24, 24, 24);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(urls.get(position));
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
