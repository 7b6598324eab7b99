/*
 * Adapts a list for a wheel view: the count is the list size, and an index outside the list yields
 * an empty string instead of an exception.
 */
package app.picker.adapter;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    public List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }
}
