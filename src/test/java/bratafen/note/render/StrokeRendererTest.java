/*
 * Tests three jobs of StrokeRenderer on PageItem strokes built by the helpers below. It renders
 * strokes to a bitmap and samples pixels where they run, with native graphics mode so the colours
 * are real. It cuts strokes with one eraser point. It splits strokes along a lasso polygon with an
 * offset. The assertions fix the order of the resulting strokes and the group ids 1, 2, 3 given to
 * them.
 */
package bratafen.note.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeRendererTest {

    /**
     * Reads xy as flat pairs, so xy[0], xy[1] is the first point, and gives every point the same
     * width; an odd-length xy throws at xy[i + 1].
     */
    private static PageItem stroke(int penType, int color, float width, double... xy) {
        PageItem item = new PageItem();
        item.penType = penType;
        item.color = color;
        item.points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            StrokePoint point = new StrokePoint(xy[i], xy[i + 1]);
            point.width = width;
            item.points.add(point);
        }
        return item;
    }

    /**
     * Spaces n points evenly from x0 to x1 at height y, as a black width-5 stroke of pen type 1. n
     * must be at least 2: with n = 1 the step is 0/0 and x becomes NaN. Example: line(0, 1000,
     * 500, 101) puts points 10 apart at x = 0, 10, ..., 1000.
     */
    private static PageItem line(double x0, double x1, double y, int n) {
        double[] xy = new double[2 * n];
        for (int i = 0; i < n; i++) {
            xy[2 * i] = x0 + (x1 - x0) * i / (n - 1);
            xy[2 * i + 1] = y;
        }
        return stroke(1, Color.BLACK, 5, xy);
    }

    @Test
    public void penMarkerPencilAndEraserStrokesDrawWhereTheyRun() {
        // The green stroke has both points at (400, 400), so it has no length, and the loop below
        // only counts green pixels in the 20 by 20 square after it.
        List<PageItem> strokes = new ArrayList<>(Arrays.asList(
                stroke(1, Color.RED, 5, 0, 0, 100, 100),
                stroke(3, Color.BLUE, 10, 200, 200, 300, 200),
                stroke(2, Color.GREEN, 20, 400, 400, 400, 400)));
        Bitmap page = StrokeRenderer.renderToBitmap(strokes);
        assertEquals(Color.RED, page.getPixel(50, 50));
        assertEquals(Color.BLUE, page.getPixel(250, 200));
        // A pixel no stroke reaches must stay 0, fully transparent, so the bitmap starts empty
        // rather than filled with a colour.
        assertEquals(0, page.getPixel(500, 500));
        int stamped = 0;
        for (int x = 400; x < 420; x++) {
            for (int y = 400; y < 420; y++) {
                stamped += page.getPixel(x, y) == Color.GREEN ? 1 : 0;
            }
        }
        assertTrue(stamped > 0);

        // The type-4 stroke, added after the red one and running across x 40..60 at y 50, must
        // leave (50, 50) transparent, so it clears what lies under it instead of painting.
        strokes.add(stroke(4, Color.BLACK, 20, 40, 50, 60, 50));
        assertEquals(0, StrokeRenderer.renderToBitmap(strokes).getPixel(50, 50));
    }

    @Test
    public void theEraserCutsAStrokeInTwo() {
        PageItem far = line(0, 100, 1500, 10);
        // Cuts the line at y 500 with one eraser point at (500, 500); the short line at y 1500 is
        // out of reach and must come back third with its points unchanged.
        List<PageItem> result = StrokeRenderer.clipStrokes(Arrays.asList(line(0, 1000, 500, 101), far),
                Arrays.asList(new StrokePoint(500, 500)));
        assertEquals(3, result.size());
        List<StrokePoint> left = result.get(0).points;
        // With points every 10, the left piece may end at most at 470 (< 474) and the right one
        // begin at least at 530 (> 526), so the cut removes the points from 480 to 520 around the
        // eraser.
        assertTrue(left.get(left.size() - 1).x < 474);
        assertTrue(result.get(1).points.get(0).x > 526);
        assertEquals(1, result.get(0).penType);
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(result.get(0).groupId, result.get(1).groupId, result.get(2).groupId));
        assertEquals(far.points, result.get(2).points);
    }

    @Test
    public void theLassoMovesTheInkInsideIt() {
        List<StrokePoint> lasso = Arrays.asList(new StrokePoint(0, 0), new StrokePoint(100, 0),
                new StrokePoint(100, 100), new StrokePoint(0, 100), new StrokePoint(0, 0));
        PageItem a = stroke(1, Color.RED, 5, 20, 20, 40, 40, 60, 60);
        PageItem b = stroke(1, Color.BLUE, 5, 50, 50, 80, 50, 120, 50, 150, 50);
        List<PageItem> strokes = new ArrayList<>(Arrays.asList(a, b));
        // The lasso is the square 0..100 closed by repeating its first point. Ink inside it is
        // expected to move 50 in x and 0 in y.
        StrokeRenderer.partitionStrokes(strokes, lasso, 50, 0);
        assertEquals(3, strokes.size());
        assertEquals(Color.BLUE, strokes.get(0).color);
        // The part of b beyond x 100 stays in place, so the first stroke still ends at x 150.
        assertEquals(150, strokes.get(0).points.get(strokes.get(0).points.size() - 1).x, 0);
        // Stroke a lies wholly inside the square, so it is moved whole: its first point 20 becomes
        // 20 + 50 = 70.
        assertEquals(70, strokes.get(1).points.get(0).x, 0);
        assertEquals(Color.BLUE, strokes.get(2).color);
        // The inside part of b spans x 50..100; moved by 50, its kept points begin at 80 + 50 =
        // 130.
        assertEquals(130, strokes.get(2).points.get(0).x, 0); // the piece's first vertex is a new Coordinate, dropped
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(strokes.get(0).groupId, strokes.get(1).groupId, strokes.get(2).groupId));
        // isPointInPolygon is also checked on its own with zero offsets: the square's centre is
        // inside, and a point 50 beyond its right edge is not.
        assertTrue(StrokeRenderer.isPointInPolygon(new PointF(50, 50), lasso, 0, 0));
        assertTrue(!StrokeRenderer.isPointInPolygon(new PointF(150, 50), lasso, 0, 0));
    }
}
