package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * The 6 x 6 cells of the editor's colour grid: a row of greys from black to white, then five rows
 * of six hues from dark to light. Each cell carries its colour as its tag.
 */
public class ColorPaletteAdapter extends BaseAdapter {
    public final Context context;
    public final int cellSize;
    public final View.OnClickListener listener;
    public final int[] colors = new int[36];

    public ColorPaletteAdapter(Context context, int cellSize, View.OnClickListener listener) {
        this.context = context;
        this.cellSize = cellSize;
        this.listener = listener;
        for (int i = 0; i < 6; i++) {
            int grey = i * 255 / 5;
            colors[i] = Color.rgb(grey, grey, grey);
        }
        for (int row = 1; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                colors[row * 6 + col] = Color.HSVToColor(new float[]{col * 60f, 1f, row / 5f});
            }
        }
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : new View(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        cell.setBackgroundColor(colors[position]);
        cell.setTag(colors[position]);
        cell.setOnClickListener(listener);
        return cell;
    }
}
