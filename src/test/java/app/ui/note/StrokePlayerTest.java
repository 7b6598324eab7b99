/*
 * Loads two strokes into a StrokePlayer and checks how it flattens them into one point list: 3 + 7
 * points give 10. Points 0 and 3 start strokes, and the pen colour and brush type are looked up
 * per point index. Played back, the points arrive through the batches LiveData. The first stroke
 * fits in one batch of 3, while the second is split into 5 and 2, because a batch holds at most
 * five points and never crosses into the next stroke. A second run paused after the first batch
 * shows that pause stops the remaining batches.
 */
package app.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The replay player: batches of at most five points that never run into the next stroke. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrokePlayerTest {

    /**
     * Point i of the stroke sits at (i, i), which only fills the stroke to the wanted length.
     */
    private static PageItem stroke(int penType, int color, int points) {
        PageItem item = new PageItem();
        item.penType = penType;
        item.color = color;
        for (int i = 0; i < points; i++) {
            item.points.add(new StrokePoint(i, i));
        }
        return item;
    }

    @Test
    public void batchesFollowTheStrokes() {
        StrokePlayer player = new StrokePlayer();
        List<Integer> sizes = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every batch emitted is recorded by size.
        player.batches.observeForever(batch -> sizes.add(batch.size()));
        player.load(Arrays.asList(stroke(1, 0xFFFF0000, 3), stroke(4, 0, 7)));

        assertEquals(10, player.points.getValue().size());
        assertTrue(player.isStrokeStart(0));
        assertTrue(player.isStrokeStart(3));
        assertFalse(player.isStrokeStart(4));
        // Point 2 still belongs to the first, red stroke, and point 3 opens the second stroke with
        // brush type 4.
        assertEquals(0xFFFF0000, player.getPenColor(2));
        assertEquals(4, player.getBrushType(3));

        player.playFrom(0, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(3, 5, 2), sizes);

        // Paused after the first batch, playing on from point 3 gives the rest.
        sizes.clear();
        // idle() runs only what is due at the current clock, so just the first batch of 3 is
        // emitted before pause() halts the rest, even with a further second of idling.
        player.playFrom(0, 50);
        shadowOf(Looper.getMainLooper()).idle();
        player.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(3), sizes);
    }
}
