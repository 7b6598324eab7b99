// Stand-in for the wheel-picker library's TimeLayout callback (not served): the picker options only hold one.
package app.picker.view.callback;

public interface TimeLayout {
}
