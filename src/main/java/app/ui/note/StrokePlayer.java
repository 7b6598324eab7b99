/*
 * Flattens strokes into one point list plus a parallel list of owning strokes, so any index tells
 * which stroke, tool and colour a point belongs to. load publishes a copy of all points once;
 * playFrom then schedules tick on the main looper, and each emit publishes one batch and reposts
 * itself until the points run out or pause is called. Because load and emit use setValue, both
 * must run on the main thread.
 */
package app.ui.note;

import android.os.Handler;
import android.os.Looper;

import app.note.json.NoteJson;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;

/**
 * Plays a note's strokes back point by point: all points are published once (the seek range),
 * then batches of at most five points of one stroke follow each other at the given interval.
 */
public class StrokePlayer {
    public static final int BATCH = 5;
    public final MutableLiveData<List<StrokePoint>> points = new MutableLiveData<>();
    public final MutableLiveData<List<StrokePoint>> batches = new MutableLiveData<>();
    public final List<StrokePoint> all = new ArrayList<>();
    /**
     * strokeOf.get(i) is the stroke that owns all.get(i); load fills both lists together, so they
     * keep the same length.
     */
    public final List<PageItem> strokeOf = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public int position;
    public int interval;
    public final Runnable tick = this::emit;

    /** Loads the strokes of a note's stroke data (the form NoteJson.parseDrawing reads). */
    public void start(String strokeData) {
        // Loads only once: the call is ignored while points are already loaded, and also when the
        // data is null or empty.
        if (all.isEmpty() && strokeData != null && !strokeData.isEmpty()) {
            load(NoteJson.parseDrawing(strokeData, false));
        }
    }

    public void load(List<PageItem> strokes) {
        all.clear();
        strokeOf.clear();
        for (PageItem stroke : strokes) {
            for (StrokePoint p : stroke.points) {
                all.add(p);
                strokeOf.add(stroke);
            }
        }
        points.setValue(new ArrayList<>(all));
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isStrokeStart(int index) {
        // Owners are compared by identity, so a point starts a stroke when its owner differs from
        // the previous point's owner; an index past the end gives false.
        return index < strokeOf.size() && (index == 0 || strokeOf.get(index) != strokeOf.get(index - 1));
    }

    public int getBrushType(int index) {
        return strokeOf.get(index).penType;
    }

    public int getPenColor(int index) {
        return strokeOf.get(index).color;
    }

    public void playFrom(int progress, int interval) {
        this.position = progress;
        this.interval = interval;
        this.running = true;
        // Removing the pending tick first leaves at most one queued, so repeated calls never run
        // two emit chains side by side.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void emit() {
        // A tick already dequeued before pause still stops here, because pause clears running.
        if (!running || position >= all.size()) {
            return;
        }
        int end = position + 1;
        // Grows the batch while it has fewer than five points and the next point does not start a
        // new stroke: with strokes of 7 and 3 points, playing from 0 gives batches 0–4, 5–6 and
        // 7–9.
        while (end < all.size() && end - position < BATCH && !isStrokeStart(end)) {
            end++;
        }
        // Copied so that the published batch is not a view of all, which load clears.
        List<StrokePoint> batch = new ArrayList<>(all.subList(position, end));
        position = end;
        batches.setValue(batch);
        // There is no repost after the last batch, so the chain ends on its own.
        if (position < all.size()) {
            handler.postDelayed(tick, interval);
        }
    }
}
