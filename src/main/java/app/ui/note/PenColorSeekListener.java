/*
 * Rebuilds the pen color on each transparency slider change. It takes markerColor without its
 * alpha byte, picks a two-digit hex alpha from the step and brushType, and inserts it after '#'.
 * It then parses the result and sets it on the note view. The fragment receives the same prefix
 * through applyAlphaHex, and the step itself is stored in brushAlpha and saved.
 */
package app.ui.note;

import android.graphics.Color;
import android.widget.SeekBar;

import app.util.AppUtils;
import bratafen.note.render.UserPrefs;

// 根据透明度档位和笔型拼出颜色的 alpha 前缀，再更新画笔颜色和偏好设置
public class PenColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NoteEditFragment owner;

    public PenColorSeekListener(NoteEditFragment fragment) {
        this.owner = fragment;
    }
  @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            String info = "" + owner.brushType;


            // Masking with 0xFFFFFF drops markerColor's alpha byte, and %06X pads to six
            // upper-case digits. hexColor is therefore always "#RRGGBB"; for example, 0x80123456
            // gives "#123456".
            owner.hexColor = String.format("#%06X", (0xFFFFFF & owner.markerColor));
            StringBuffer sb = new StringBuffer(owner.hexColor);
            StringBuffer sb1 = new StringBuffer(owner.hexColor);

            String info1 = "" + sb.toString().length();

            // value becomes the alpha prefix that is applied. It stays "FF" for any brushType
            // other than 1, 2 or 3. value1 takes a per-step value that ignores brushType and
            // equals value for brushType 2 at every step.
            String value = "FF";
            String value1 = "A9";

            // Steps 9 down to 1 each have their own row. Step 0, or any step outside 1 to 9, falls
            // to the final branch, which yields "FF" for every brush type.
            if (progress == 9) {

                switch (owner.brushType) {
                    case 1:
                        value = "04";
                        break;
                    case 2:
                        value = "66";
                        break;
                    case 3:
                        value = "01";
                        break;

                }
                value1 = "66";

            } else if (progress == 8) {
                switch (owner.brushType) {
                    case 1:
                        value = "08";
                        break;
                    case 2:
                        value = "74";
                        break;
                    case 3:
                        value = "03";
                        break;

                }
                value1 = "74";

            } else if (progress == 7) {
                switch (owner.brushType) {
                    case 1:
                        value = "0C";
                        break;
                    case 2:
                        value = "82";
                        break;
                    case 3:
                        value = "05";
                        break;

                }
                value1 = "82";

            } else if (progress == 6) {
                switch (owner.brushType) {
                    case 1:
                        value = "10";
                        break;
                    case 2:
                        value = "90";
                        break;
                    case 3:
                        value = "07";
                        break;

                }
                value1 = "90";

            } else if (progress == 5) {
                switch (owner.brushType) {
                    case 1:
                        value = "14";
                        break;
                    case 2:
                        value = "96";
                        break;
                    case 3:
                        value = "09";
                        break;

                }
                value1 = "96";

            } else if (progress == 4) {
                switch (owner.brushType) {
                    case 1:
                        value = "18";
                        break;
                    case 2:
                        value = "A3";
                        break;
                    case 3:
                        value = "0E";
                        break;

                }
                value1 = "A3";

            } else if (progress == 3) {
                switch (owner.brushType) {
                    case 1:
                        value = "1C";
                        break;
                    case 2:
                        value = "A9";
                        break;
                    case 3:
                        value = "10";
                        break;

                }
                value1 = "A9";

            } else if (progress == 2) {
                switch (owner.brushType) {
                    case 1:
                        value = "20";
                        break;
                    case 2:
                        value = "BE";
                        break;
                    case 3:
                        value = "12";
                        break;

                }
                value1 = "BE";

            } else if (progress == 1) {

                switch (owner.brushType) {
                    case 1:
                        value = "24";
                        break;
                    case 2:
                        value = "DD";
                        break;
                    case 3:
                        value = "14";
                        break;

                }
                value1 = "DD";
            } else {
                switch (owner.brushType) {
                    case 1:
                        value = "FF";
                        break;
                    case 2:
                        value = "FF";
                        break;
                    case 3:
                        value = "FF";
                        break;

                }
                value1 = "FF";
            }
            if (sb.toString().length() > 7) {
                sb.toString().substring(1, 3);
            }
            if (sb1.toString().length() > 7) {
                sb1.toString().substring(1, 3);
            }


            // Inserting after '#' turns "#RRGGBB" into "#AARRGGBB", which Color.parseColor reads
            // alpha first. For example, step 9 with brushType 2 and "#123456" gives "#66123456".
            sb.insert(1, value);
            sb1.insert(1, value1);


            NoteEditFragment.applyAlphaHex(owner, value);
            // The color is always rebuilt from markerColor, so repeated slider moves never stack
            // alpha on the previous parsedColor.
            owner.parsedColor = Color.parseColor(sb.toString());
            String info3 = sb.toString();

            String info2 = "Hex: " + owner.hexColor + " / " + owner.parsedColor;

            NoteEditFragment.getBinding(owner).noteView.setPenColor(owner.parsedColor);

            // brushAlpha holds the slider step, not the alpha byte, and the step is what gets
            // saved under marker_pen_transparent.
            owner.brushAlpha = progress;

            AppUtils.putIntPref(UserPrefs.getInstance(owner.getActivity()).prefs, "marker_pen_transparent", owner.brushAlpha);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

}
