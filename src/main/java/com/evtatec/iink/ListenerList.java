/*
 * Keeps an ordered list of listeners that can be changed from several threads. add, remove and
 * toArray lock on the instance. forEach walks a snapshot array taken under that lock and calls the
 * consumer outside it, so a listener may add or remove listeners during dispatch without
 * disturbing the loop.
 */
package com.evtatec.iink;

import java.util.ArrayList;

public class ListenerList<T> {

    interface Consumer<T> {
        void accept(T listener);
    }

    public ArrayList<T> listeners = new ArrayList<>();

    public final synchronized void add(T listener) {
        if (listener == null) throw new IllegalArgumentException("`listener` is null");
        this.listeners.add(listener);
    }

    public final void forEach(Consumer<T> consumer) {
        for (Object l : this.toArray()) consumer.accept((T) l);
    }

    public final synchronized void remove(T listener) {
        if (listener == null) throw new IllegalArgumentException("`listener` is null");
        final int size = this.listeners.size();
        for (int i = 0; i < size; ++i) {
            // Compares by identity rather than equals and removes only the first match; removing
            // an absent listener does nothing.
            if (this.listeners.get(i) == listener) {
                this.listeners.remove(i);
                break;
            }
        }
    }

    public final synchronized Object[] toArray() {
        return this.listeners.toArray();
    }

}
