// Stand-in for the wheel-picker library's PickerListener callback (not served): the picker options only hold one.
package app.picker.view.callback;

public interface PickerListener {
}
