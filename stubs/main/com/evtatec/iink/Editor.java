// Stand-in for the handwriting engine SDK's editor: it takes ink and exports what it was told.
package com.evtatec.iink;

import com.evtatec.iink.text.IFontMetricsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Editor extends Handle {
    final Engine engine;
    final Renderer renderer;
    IFontMetricsProvider fontMetricsProvider;
    int viewWidth;
    int viewHeight;
    ContentPart part;
    /** The stroke each pointer is drawing: only a pointer that is down has one. */
    private final Map<Integer, List<PointerEvent>> open = new HashMap<>();

    Editor(Engine engine, Renderer renderer) {
        this.engine = engine;
        this.renderer = renderer;
    }

    public void setFontMetricsProvider(IFontMetricsProvider fontMetricsProvider) {
        checkOpen();
        this.fontMetricsProvider = fontMetricsProvider;
    }

    public void setViewSize(int width, int height) {
        checkOpen();
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setPart(ContentPart part) {
        checkOpen();
        this.part = part;
        open.clear();
    }

    /**
     * Each pointer must go down, move and come up in that order: a move or up without a down, or
     * a second down, throws. A stroke joins the part when its pointer comes up.
     */
    public void pointerEvents(PointerEvent[] events, boolean processGestures) {
        checkOpen();
        if (part == null) {
            throw new IllegalStateException("no part is set");
        }
        for (PointerEvent event : events) {
            List<PointerEvent> stroke = open.get(event.pointerId);
            if ((event.eventType == PointerEvent.Type.DOWN) != (stroke == null)) {
                throw new IllegalStateException(event.eventType + " of pointer " + event.pointerId
                        + (stroke == null ? " while it is up" : " while it is down"));
            }
            if (stroke == null) {
                stroke = new ArrayList<>();
                open.put(event.pointerId, stroke);
            }
            stroke.add(event);
            if (event.eventType == PointerEvent.Type.UP) {
                open.remove(event.pointerId);
                part.strokes.add(stroke);
                engine.strokesReceived.add(stroke);
            }
        }
    }

    /** The stand-in works as the events come, so there is nothing to wait for. */
    public void waitForIdle() {
        checkOpen();
    }

    public ContentBlock getRootBlock() {
        checkOpen();
        return part == null ? null : part.rootBlock;
    }

    /**
     * Only plain text. No ink gives "", and ink gives the text set on the engine (the stand-in
     * recognises nothing itself).
     */
    public String export_(ContentBlock block, MimeType mimeType) {
        checkOpen();
        if (block == null || part == null || block.part != part) {
            throw new IllegalArgumentException("not a block of the current part");
        }
        if (mimeType != MimeType.TEXT) {
            throw new IllegalArgumentException("unsupported export type: " + mimeType);
        }
        return part.strokes.isEmpty() || engine.recognitionResult == null ? "" : engine.recognitionResult;
    }

    /** Drops the ink of the current part. */
    public void clear() {
        checkOpen();
        open.clear();
        if (part != null) {
            part.strokes.clear();
        }
    }
}
