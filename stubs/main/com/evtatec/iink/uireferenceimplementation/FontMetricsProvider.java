// Stand-in for the handwriting engine SDK's Android font metrics provider.
package com.evtatec.iink.uireferenceimplementation;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.evtatec.iink.text.IFontMetricsProvider;

import java.util.Map;

/** Plain-text export measures no glyphs, so the metrics and typefaces are only accepted. */
public class FontMetricsProvider implements IFontMetricsProvider {
    public FontMetricsProvider(DisplayMetrics displayMetrics, Map<String, Typeface> typefaces) {
    }
}
