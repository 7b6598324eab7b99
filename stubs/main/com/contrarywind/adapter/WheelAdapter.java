// Stand-in for the wheel-picker library's WheelAdapter (not served): the two members its adapters implement.
package com.contrarywind.adapter;

public interface WheelAdapter {
    int getItemCount();

    Object getItem(int index);
}
