package cn.renrador.pen.service;

import java.util.ArrayList;
import java.util.List;

/**
 * A bounded first-in first-out list of pen samples. When it is full, the oldest entry goes and the
 * listener hears the count that was reached.
 */
public class FIFOCache {
    public final int capacity;
    public final List<String> list = new ArrayList<>();
    public RemindListener listener;

    public FIFOCache(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(String item) {
        if (list.size() >= capacity) {
            list.remove(0);
            if (listener != null) {
                listener.remind(String.valueOf(capacity));
            }
        }
        list.add(item);
    }

    public synchronized List getList() {
        return new ArrayList<>(list);
    }

    public synchronized int size() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }

    public void remindListener(RemindListener listener) {
        this.listener = listener;
    }

    public interface RemindListener {
        void remind(String count);
    }
}
