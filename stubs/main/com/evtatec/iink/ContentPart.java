// Stand-in for the handwriting engine SDK's content part: it keeps the ink written into it.
package com.evtatec.iink;

import java.util.ArrayList;
import java.util.List;

public class ContentPart extends Handle {
    final String id;
    final String type;
    final ContentBlock rootBlock = new ContentBlock(this);
    /** The finished strokes, each from its down to its up event. */
    final List<List<PointerEvent>> strokes = new ArrayList<>();

    ContentPart(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
