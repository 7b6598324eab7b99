/*
 * Renders handwritten strokes onto Android canvases and cuts them with JTS geometry, passing
 * StrokePoints to JTS as Coordinates. clipStrokes and partitionStrokes turn each stroke into a
 * point or line string, cut it against an eraser buffer or a lasso polygon, and rebuild PageItems
 * through createStroke. drawStrokes paints finished strokes by pen type, and renderPage and
 * exportPdfPage wrap it into a 1080x1750 bitmap or a PDF page. drawSmoothCurve and smoothPoints
 * chain createBezier and sampleBezier to densify raw points. The static brush stamps and their
 * size are shared by all drawing and are rebuilt only when a stamp width changes.
 */
package bratafen.note.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import app.note.main.widget.BezierCurve;
import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.operation.overlay.OverlayOp;

public class StrokeRenderer {
    public static final String TAG = "b";

    /**
     * Picks one of the ten brush stamps for each drawn point, so repeated renders of the same
     * stroke differ in texture.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    /**
     * Ten speckle stamps, each brushSize pixels square; null until generateBrushBitmaps first
     * runs, which drawStrokes and setPencilStyle trigger but drawSmoothCurve does not.
     */
    public static List<Bitmap> brushBitmaps;
    /**
     * Set by drawStrokes to the integer width of the first point of the latest flat-square stroke.
     */
    public static int lastStrokeWidth;
    /**
     * Side length of the current stamps; compared with a stroke's first-point width to decide
     * whether to rebuild them.
     */
    public static int brushSize;

    /**
     * Returns two control points around secondNode: the midpoints of its two segments, shifted
     * together so that the point dividing them in the ratio of the segment lengths lands on
     * secondNode. Element 0 sits on the firstNode side, element 1 on the thirdNode side. Example
     * with (0,0), (10,0), (20,0): midpoints (5,0) and (15,0), ratio 0.5 gives (10,0), so there is
     * no shift and the result is [(5,0), (15,0)].
     */
    public static StrokePoint[] computeControlPoints(StrokePoint firstNode, StrokePoint secondNode, StrokePoint thirdNode) {
        float v2ax = (float) firstNode.x - (float) secondNode.x;
        float v2ay = (float) firstNode.y - (float) secondNode.y;
        float v1ax = (float) secondNode.x - (float) thirdNode.x;
        float v1ay = (float) secondNode.y - (float) thirdNode.y;

        float p2ax = ((float) firstNode.x + (float) secondNode.x) / 2.0f;
        float p2ay = ((float) firstNode.y + (float) secondNode.y) / 2.0f;
        float p1ax = ((float) secondNode.x + (float) thirdNode.x) / 2.0f;
        float p1ay = ((float) secondNode.y + (float) thirdNode.y) / 2.0f;

        float v2Length = (float) Math.sqrt(v2ax * v2ax + v2ay * v2ay);
        float v1Length = (float) Math.sqrt(v1ax * v1ax + v1ay * v1ay);

        v2ax = p2ax - p1ax;
        v2ay = p2ay - p1ay;

        // Both lengths are zero only when all three nodes coincide; 0/0 is NaN, and th = 0 then
        // keeps the control points finite.
        float th = v1Length / (v1Length + v2Length);
        if (Float.isNaN(th)) {
            th = 0;
        }
        float bmx = p1ax + th * v2ax;
        float bmy = p1ay + th * v2ay;

        v1ax = (float) secondNode.x - bmx;
        v1ay = (float) secondNode.y - bmy;

        float c1x = p1ax + v1ax;
        float c1y = p1ay + v1ay;
        float c2x = p2ax + v1ax;
        float c2y = p2ay + v1ay;

        StrokePoint[] controlPoints = new StrokePoint[2];
        controlPoints[0] = new StrokePoint(c2x, c2y);
        controlPoints[1] = new StrokePoint(c1x, c1y);

        return controlPoints;
    }


    /**
     * Draws the strokes on a cleared transparent 1080x1750 bitmap with no layers.
     */
    public static Bitmap renderToBitmap(List<PageItem> strokes) {
        return renderPage(strokes, null, false);
    }

    /**
     * Gives JTS an array of StrokePoints at the same positions as the list.
     */
    public static StrokePoint[] copyPoints(List<StrokePoint> points) {
        return offsetPoints(points, 0, 0);
    }

    /**
     * Builds ten stamps by setting brushColor on random pixels inside the circle inscribed in a
     * brushSize square; picks outside the circle and repeated picks add nothing, so coverage stays
     * below 13 percent. For brushSize 10 there are 13 picks per stamp (j runs while j < 13.0) with
     * radius 5. brushSize must be positive, since both createBitmap and nextInt reject zero.
     */
    public static void generateBrushBitmaps(int brushSize, int brushColor) {
        StrokeRenderer.brushSize = brushSize;
        int brushRadius = brushSize / 2;
        brushBitmaps = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            Bitmap bitmap = Bitmap.createBitmap(brushSize, brushSize, Bitmap.Config.ARGB_8888);
            for (int j = 0; j < brushSize * brushSize * 0.13; j++) {
                int w = random.nextInt(brushSize);
                int h = random.nextInt(brushSize);
                if (Math.sqrt(Math.pow(w - brushRadius, 2) + Math.pow(h - brushRadius, 2)) < brushRadius) {
                    bitmap.setPixel(w, h, brushColor);
                }
            }
            brushBitmaps.add(bitmap);
        }
    }


    /**
     * Erases along a path: the eraser points are widened into a 26-unit buffer (a disc for a
     * single point), and every stroke is rebuilt whole when it misses that shape, or as the
     * separate pieces left after subtracting it. Fully covered strokes disappear, and the
     * survivors get group ids renumbered from 1 in list order. Each stroke needs at least one
     * point, since the point case reads item.points.get(0).
     */
    public static List<PageItem> clipStrokes(List<PageItem> clipStrokes, List<StrokePoint> points) {
        List<PageItem> items = new ArrayList<>();

        GeometryFactory factory = new GeometryFactory();
        Geometry clipShape;
        if (points.size() == 1) {
            clipShape = factory.createPoint(points.get(0)).buffer(26.0);
        } else {
            clipShape = factory.createLineString(copyPoints(points)).buffer(26.0);
        }

        int nextId = 1;
        Iterator<PageItem> iterator = clipStrokes.iterator();

        while (iterator.hasNext()) {
            PageItem item = iterator.next();

            Geometry geometry;
            // Uses a point geometry for one point or for two equal points, which would make a
            // zero-length line; everything else becomes a line string.
            if (item.points.size() != 1 && (item.points.size() != 2 || !item.points.get(0).equals(item.points.get(1)))) {
                geometry = factory.createLineString(copyPoints(item.points));
            } else {
                geometry = factory.createPoint(item.points.get(0));
            }

            if (!geometry.intersects(clipShape)) {
                items.add(createStroke(item.penType, nextId, item.color, geometry.getCoordinates()));
                ++nextId;
            } else {
                // One stroke crossing the eraser can split into several line strings; each
                // non-empty piece becomes its own stroke with the next id, and only coordinates
                // that are still StrokePoints reach it.
                Geometry remaining = OverlayOp.overlayOp(geometry, clipShape, OverlayOp.DIFFERENCE);
                if (!remaining.isEmpty()) {
                    for (int i = 0; i < remaining.getNumGeometries(); ++i) {
                        Geometry part = remaining.getGeometryN(i);
                        if (!part.isEmpty()) {
                            items.add(createStroke(item.penType, nextId, item.color, remaining.getGeometryN(i).getCoordinates()));
                            ++nextId;
                        }
                    }
                }
            }
        }

        return items;
    }

    /**
     * Builds the polygon from the shifted points and tests strict containment, so a point on the
     * border gives false. JTS createPolygon needs a closed ring of at least four points, first
     * equal to last, or it throws.
     */
    public static boolean isPointInPolygon(PointF point, List<StrokePoint> polygonPoints, float offsetX, float offsetY) {
        GeometryFactory factory = new GeometryFactory();
        Polygon polygon = factory.createPolygon(offsetPoints(polygonPoints, offsetX, offsetY));
        Geometry pointGeometry = factory.createPoint(new Coordinate(point.x, point.y));
        return pointGeometry.within(polygon);
    }

    // Moves strokes inside the polygon (split at its border) to the end of the list, shifted by the offset
    public static void partitionStrokes(List<PageItem> strokes, List<StrokePoint> polygonPoints, float offsetX, float offsetY) {
        // Taken before the loop because the list grows while it runs; exactly size removals from
        // the front visit each original stroke once, and strokes re-added at the tail are not
        // revisited. Strokes with no points are removed and not re-added.
        int size = strokes.size();

        // Inside strokes wait here so they can be appended after all outside strokes, in their
        // original order. Example: [A outside, B inside] ends as [A with id 1, shifted B with id
        // 2].
        Queue<PageItem> insiders = new LinkedList<>();

        int currentId = 1;
        int insiderId;

        GeometryFactory geometryFactory = new GeometryFactory();
        // The same points serve as the border line for crossing tests and as the polygon ring, so
        // they must already be closed.
        LineString polygonBorder = geometryFactory.createLineString(copyPoints(polygonPoints));
        Geometry polygon = geometryFactory.createPolygon(copyPoints(polygonPoints));

        for (int strokeIndex = 0; strokeIndex < size; ++strokeIndex) {
            PageItem pageItem = strokes.remove(0);
            if (!pageItem.points.isEmpty()) {

                Geometry geometry;
                if (pageItem.points.size() != 1 && (pageItem.points.size() != 2 || !pageItem.points.get(0).equals(pageItem.points.get(1)))) {
                    geometry = geometryFactory.createLineString(copyPoints(pageItem.points));
                } else {
                    geometry = geometryFactory.createPoint(pageItem.points.get(0));
                }

                if (geometry.within(polygon)) {
                    insiderId = 0;
                    PageItem insider = createStrokeWithOffset(pageItem.penType, insiderId, pageItem.color, geometry.getCoordinates(), offsetX, offsetY);
                    insiders.add(insider);
                } else {
                    if (!geometry.intersects(polygonBorder)) {
                        strokes.add(createStroke(pageItem.penType, currentId, pageItem.color, geometry.getCoordinates()));
                        ++currentId;
                    } else {
                        // Subtracting the border line cuts the stroke at each crossing into pieces
                        // that lie wholly on one side.
                        Geometry orientedGeometry = OverlayOp.overlayOp(geometry, polygonBorder, OverlayOp.DIFFERENCE);
                        // The polygon is widened by 0.25 so that pieces whose ends sit on the
                        // border still test as within.
                        polygon = polygon.buffer(0.25);
                        if (!orientedGeometry.isEmpty()) {
                            for (int i = 0; i < orientedGeometry.getNumGeometries(); ++i) {
                                boolean isInside = orientedGeometry.getGeometryN(i).within(polygon);
                                if (isInside) {
                                    insiderId = 0;
                                    PageItem insiderStroke = createStrokeWithOffset(pageItem.penType, insiderId, pageItem.color, orientedGeometry.getGeometryN(i).getCoordinates(), offsetX, offsetY);
                                    insiders.add(insiderStroke);
                                } else {
                                    strokes.add(createStroke(pageItem.penType, currentId, pageItem.color, orientedGeometry.getGeometryN(i).getCoordinates()));
                                    ++currentId;
                                }
                            }
                        }

                    }
                }
            }
        }

        // Insiders get ids continuing after the last outside stroke, so ids stay distinct across
        // the whole list.
        while (!insiders.isEmpty()) {
            PageItem insiderStroke = insiders.poll();
            insiderStroke.groupId = currentId;
            strokes.add(insiderStroke);
            ++currentId;
        }
    }
    
    /**
     * Draws each stroke in list order by penType; later strokes cover earlier ones, and eraser
     * strokes clear whatever is already on the canvas, including layers or backgrounds drawn
     * first. Unknown pen types are skipped, and a null or empty list draws nothing.
     */
    public static void drawStrokes(Canvas canvas, List<PageItem> pageItems) {
        if (pageItems != null && !pageItems.isEmpty()) {
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.BEVEL);

            // default paint width
            float initialWidth = 5.0f;
            paint.setStrokeWidth(initialWidth);

            Paint eraserPaint = new Paint();

            Iterator<PageItem> vals = pageItems.iterator();
            while (vals.hasNext()) {
                PageItem item = vals.next();
                paint.setColor(item.color);

                switch (item.penType) {
                    case 1: // draw curves
                        // A single point is duplicated in the item's own list so it draws as a
                        // zero-length line that the round cap turns into a dot; the stroke stays
                        // two points long afterwards.
                        if (item.points.size() == 1) {
                            item.points.add(item.points.get(0));
                        }

                        float lastX = 0.0f;
                        float lastY = 0.0f;
                        for (int index = 0; index < item.points.size(); ++index) {
                            StrokePoint point = item.points.get(index);
                            if (index > 0) {
                                paint.setStrokeCap(Paint.Cap.ROUND);
                                // Each segment takes the width of its end point, so a changing
                                // width shows as a series of joined lines.
                                paint.setStrokeWidth(point.width);
                                canvas.drawLine(lastX, lastY, (float) point.x, (float) point.y, paint);
                            }
                            lastX = (float) point.x;
                            lastY = (float) point.y;
                        }
                        break;
                    case 2: // brush bitmap
                        List<StrokePoint> brushPoints = item.points;
                        if (brushPoints.size() == 0) {
                            return;
                        }

                        // re-generate brush when brush size changes
                        if (brushBitmaps == null || brushSize != (int) brushPoints.get(0).width) {
                            generateBrushBitmaps((int) brushPoints.get(0).width, Color.BLACK);
                        }

                        // SRC_IN keeps each stamp's alpha and replaces its colour with the stroke
                        // colour.
                        paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                        Iterator i = item.points.iterator();
                        while (i.hasNext()) {
                            StrokePoint brushPoint = (StrokePoint) i.next();
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            paint.setStrokeWidth(brushPoint.width);
                            Bitmap brushBitmap = brushBitmaps.get(random.nextInt(10));
                            // The point gives the stamp's top-left corner, not its centre.
                            canvas.drawBitmap(brushBitmap, (float) brushPoint.x, (float) brushPoint.y, paint);
                        }
                        paint.setColorFilter(null);
                        break;
                    case 3: // flat square
                        List<StrokePoint> webPoints = item.points;
                        if (webPoints.size() == 0) {
                            return;
                        }

                        if (lastStrokeWidth != (int) webPoints.get(0).width) {
                            lastStrokeWidth = (int) webPoints.get(0).width;
                        }

                        paint.setStrokeCap(Paint.Cap.SQUARE);

                        float prevX = 0.0f;
                        float prevY = 0.0f;
                        // Both branches start at the first point, so the first drawLine has zero
                        // length and leaves a square dot at the start.
                        if (item.points.size() > 2) {
                            prevX = (float) item.points.get(0).x;
                            prevY = (float) item.points.get(0).y;
                        } else {
                            prevX = (float) item.points.get(0).x;
                            prevY = (float) item.points.get(0).y;
                        }

                        Iterator webIterator = item.points.iterator();

                        while (webIterator.hasNext()) {
                            StrokePoint webPoint = (StrokePoint) webIterator.next();
                            float currentX = (float) webPoint.x;
                            float currentY = (float) webPoint.y;
                            paint.setStrokeWidth(webPoint.width);
                            canvas.drawLine(prevX, prevY, currentX, currentY, paint);
                            prevX = currentX;
                            prevY = currentY;
                        }
                        break;
                    case 4: // draw eraser
                        eraserPaint.setColor(Color.BLACK);
                        // DST_OUT removes destination alpha wherever the eraser line is drawn, so
                        // its black colour never shows; it only cuts holes.
                        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        eraserPaint.setPathEffect(null);
                        eraserPaint.setStyle(Paint.Style.STROKE);
                        eraserPaint.setStrokeCap(Paint.Cap.SQUARE);
                        // Same single-point duplication as pen 1, here giving a square erased
                        // spot.
                        if (item.points.size() == 1) {
                            item.points.add(item.points.get(0));
                        }

                        float eraserX = 0.0f;
                        float eraserY = 0.0f;
                        for (int index = 0; index < item.points.size(); ++index) {
                            StrokePoint point = item.points.get(index);
                            if (index > 0) {
                                eraserPaint.setStrokeWidth(point.width);
                                canvas.drawLine(eraserX, eraserY, (float) point.x, (float) point.y, eraserPaint);
                            }
                            eraserX = (float) point.x;
                            eraserY = (float) point.y;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static void setBrushStyle(int v) {
    }

    /**
     * Makes black pencil stamps of the given width unless they exist already; drawStrokes gives
     * them the stroke's colour.
     */
    public static void setPencilStyle(int width, int color) {
        if (brushBitmaps == null || brushSize != width) {
            generateBrushBitmaps(width, Color.BLACK);
        }
    }

    /**
     * The points as text for the pathData column: "x,y,width,pressure" per point, joined by ';'.
     */
    public static String toPathData(List<StrokePoint> points) {
        // Two points give two groups joined by one ';' with no trailing separator; an empty list
        // gives an empty string.
        StringBuilder data = new StringBuilder();
        for (StrokePoint point : points) {
            if (data.length() > 0) {
                data.append(';');
            }
            data.append(point.x).append(',').append(point.y).append(',').append(point.width).append(',').append(point.pressure);
        }
        return data.toString();
    }

    /**
     * The bitmap is always 1080x1750. Thumbnails get opaque white; other pages
     * get a cleared transparent background.
     */
    public static Bitmap renderPage(List<PageItem> strokes, List<CanvasLayer> layers, boolean isThumbnail) {
        // Layers are drawn before strokes, so strokes cover them, and pen-4 strokes also erase
        // layer pixels and a thumbnail's white background.
        Bitmap result = Bitmap.createBitmap(1080, 1750, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        if (isThumbnail) {
            canvas.drawColor(Color.WHITE);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        if (layers != null && !layers.isEmpty()) {
            // The raw-list cast only satisfies the compiler; each element must really implement
            // CanvasDrawable or the loop throws ClassCastException.
            for (CanvasDrawable layer : (List<CanvasDrawable>) (List) layers) {
                layer.draw(canvas, false);
            }
        }

        drawStrokes(canvas, strokes);

        return result;
    }

    /**
     * Adds one PDF page: the page bitmap stretched to 1080x1750, then the strokes rendered on
     * their own transparent bitmap, then the layers on top. Rendering strokes separately means
     * eraser strokes cut only strokes, never the page bitmap. layers must be non-null, unlike in
     * renderPage.
     */
    public static void exportPdfPage(PdfDocument document, List<PageItem> strokes, List<CanvasLayer> layers, int orientationAngle, Bitmap pageBitmaps) {
        int pageWidth;
        int pageHeight;
        // For 90 and 270 the page is landscape, 1750 wide and 1080 high.
        if (orientationAngle % 180 == 0) {
            pageWidth = 1080;
            pageHeight = 1750;
        } else {
            pageWidth = 1750;
            pageHeight = 1080;
        }

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        int translateX = 0;
        int translateY = 0;
        // Canvas.rotate turns clockwise about the origin and pushes content off the page; the
        // translate, applied in rotated coordinates, brings it back. For 90, translate (0, -1750)
        // then rotate maps content (x, y) to page (1750 - y, x), filling 1750x1080. For 180
        // content maps to (1080 - x, 1750 - y), for 270 to (y, 1080 - x). Other angles rotate
        // without a shift.
        if (orientationAngle != 0) {
            switch (orientationAngle) {
                case 90:
                    translateX = 0;
                    translateY = -pageWidth;
                    break;
                case 180:
                    translateX = -pageWidth;
                    translateY = -pageHeight;
                    break;
                case 270:
                    translateX = -pageHeight;
                    break;
            }

            canvas.rotate(orientationAngle);
            canvas.translate(translateX, translateY);
        }

        canvas.drawBitmap(pageBitmaps, null, new RectF(0, 0, 1080, 1750), null);

        canvas.drawBitmap(renderToBitmap(strokes), null, new RectF(0, 0, 1080, 1750), null);

        for (CanvasDrawable iLayer : (List<CanvasDrawable>) (List) layers) {
            iLayer.draw(canvas, false);
        }

        // The page must be finished before the document starts another page or is written out.
        document.finishPage(page);
    }


    public static PageItem createStroke(int type, int groupId, int color, Coordinate[] coordinates) {
        return createStrokeWithOffset(type, groupId, color, coordinates, 0, 0);
    }

    /**
     * Coordinates that are not StrokePoint instances are skipped, so the stroke can have fewer
     * points than the geometry.
     */
    public static PageItem createStrokeWithOffset(int type, int groupId, int color, Coordinate[] coordinates, float offsetX, float offsetY) {
        List<StrokePoint> points = new ArrayList<>();

        for (Coordinate coordinate : coordinates) {
            if (coordinate instanceof StrokePoint) {
                StrokePoint point = (StrokePoint) ((StrokePoint) coordinate).copy();
                point.x += offsetX;
                point.y += offsetY;
                points.add(point);
            }
        }

        PageItem pageItem = new PageItem();
        pageItem.groupId = groupId;
        pageItem.penType = type;
        pageItem.points = points;
        pageItem.color = color;
        return pageItem;
    }

    /**
     * Returns an array because JTS geometry factories take Coordinate arrays; each entry is moved
     * by the offset.
     */
    public static StrokePoint[] offsetPoints(List<StrokePoint> points, float offsetX, float offsetY) {
        StrokePoint[] strokePoints = new StrokePoint[points.size()];

        for (int index = 0; index < points.size(); ++index) {
            StrokePoint point = (StrokePoint) points.get(index).copy();
            point.x += offsetX;
            point.y += offsetY;
            strokePoints[index] = point;
        }

        return strokePoints;
    }


    /**
     * Each pass draws one Bezier segment from the first four points, between points 1 and 2, then
     * removes point 0 from the caller's list. With n points it draws n - 3 segments and leaves the
     * last three points, so appending points and calling again continues the line. Pen type 2
     * needs brushBitmaps already built, and pen type 4 draws like pen 1 with the caller's paint.
     */
    public static void drawSmoothCurve(Canvas canvas, Paint paint, List<StrokePoint> points, int penType) {
        int count = points.size();
        if (count > 3) {
            for (int index = 3; index < count; ++index) {
                StrokePoint[] fourPoints = new StrokePoint[]{points.get(0), points.get(1), points.get(2), points.get(3)};
                BezierCurve bezier = createBezier(fourPoints[0], fourPoints[1], fourPoints[2], fourPoints[3]);
                List<StrokePoint> smoothPoints = sampleBezier(bezier);
                // Width is saved because the samples change it; pens 1, 3 and 4 put it back
                // afterwards.
                float prevStrokeWidth = paint.getStrokeWidth();

                // Lines start at the segment's start point, since sampleBezier's list begins after
                // it.
                float lastPointX = (float) bezier.start.x;
                float lastPointY = (float) bezier.start.y;

                switch (penType) {
                    case 2:
                        paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
                        Iterator brushIterator = smoothPoints.iterator();

                        while (brushIterator.hasNext()) {
                            StrokePoint point = (StrokePoint) brushIterator.next();
                            float brushX = (float) point.x;
                            float brushY = (float) point.y;
                            paint.setStrokeWidth(point.width);
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            Bitmap bitmap = brushBitmaps.get(random.nextInt(10));
                            canvas.drawBitmap(bitmap, brushX, brushY, paint);
                        }

                        paint.setColorFilter(null);
                        break;
                    case 3:
                        paint.setStrokeCap(Paint.Cap.SQUARE);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        Iterator squareIterator = smoothPoints.iterator();

                        while (squareIterator.hasNext()) {
                            StrokePoint point = (StrokePoint) squareIterator.next();
                            float squareX = (float) point.x;
                            float squareY = (float) point.y;
                            paint.setStrokeWidth(point.width);
                            canvas.drawLine(lastPointX, lastPointY, squareX, squareY, paint);
                            lastPointX = squareX;
                            lastPointY = squareY;
                        }

                        paint.setStrokeWidth(prevStrokeWidth);
                        break;
                    case 1:
                    case 4:
                        paint.setMaskFilter(null);
                        paint.setDither(true);
                        paint.setAntiAlias(true);
                        Iterator iterator = smoothPoints.iterator();

                        while (iterator.hasNext()) {
                            StrokePoint point = (StrokePoint) iterator.next();
                            float pointX = (float) point.x;
                            float pointY = (float) point.y;
                            float pointWidth = point.width;
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            paint.setStrokeWidth(pointWidth);
                            canvas.drawLine(lastPointX, lastPointY, pointX, pointY, paint);
                            lastPointY = pointY;
                            lastPointX = pointX;
                        }

                        paint.setStrokeWidth(prevStrokeWidth);
                        break;
                    default:
                        break;
                }

                points.remove(0);
            }

        }
    }

    // Joins the Bezier samples between consecutive points into one smoothed point list
    public static List<StrokePoint> smoothPoints(List<StrokePoint> vals) {
        List<StrokePoint> ret = new ArrayList();

        // Output starts with vals[1], then adds the samples of each segment vals[i-1] to vals[i],
        // which end on vals[i]; the first and last input points only steer the curves. Example:
        // five points p0..p4 give p1, the samples to p2, then the samples to p3. Fewer than three
        // points give an empty list.
        for (int i = 1; i < vals.size() - 1; ++i) {
            if (i == 1) {
                ret.add(vals.get(i));
            } else {
                StrokePoint[] fourPoints = new StrokePoint[]{vals.get(i - 2), vals.get(i - 1), vals.get(i), vals.get(i + 1)};
                BezierCurve bezier = createBezier(fourPoints[0], fourPoints[1], fourPoints[2], fourPoints[3]);
                List<StrokePoint> smoothPoints = sampleBezier(bezier);
                ret.addAll(smoothPoints);
            }
        }
        return ret;
    }

    /**
     * The curve runs from nodeToNext to nextNode; control 1 is the forward control of nodeToNext
     * and control 2 the backward control of nextNode, and both controls of one node lie on a line
     * through it, so neighbouring segments meet with the same tangent direction.
     */
    public static BezierCurve createBezier(StrokePoint node, StrokePoint nodeToNext, StrokePoint nextNode, StrokePoint nextToNext) {
        StrokePoint[] controlPoints = computeControlPoints(node, nodeToNext, nextNode);
        StrokePoint[] nextPoints = computeControlPoints(nodeToNext, nextNode, nextToNext);
        return new BezierCurve(nodeToNext, controlPoints[1], nextPoints[0], nextNode);
    }

    /**
     * First estimates the arc length from ten chords, then emits floor(length) - 1 points at t = i
     * / (steps + 1), about one per unit of length, followed by bezier.end itself; the start point
     * is not included. Example: length 5.7 gives steps 5, points at t = 1/6 to 4/6, then the end,
     * five points in all. Any length under 2 yields only the end.
     */
    public static List sampleBezier(BezierCurve bezier) {
        List<StrokePoint> smoothPoints = new ArrayList();

        float startWidth = bezier.start.width;
        float widthDiff = bezier.end.width - startWidth;

        float bezierLength = 0.0F;
        double last_x = 0.0;
        double last_y = 0.0;
        int samples = 10;

        for (int i = 0; i <= samples; i++) {
            float t = (float) i / (float) samples;
            double x = bezier.evaluate(t, (float) bezier.start.x, (float) bezier.control1.x, (float) bezier.control2.x, (float) bezier.end.x);
            double y = bezier.evaluate(t, (float) bezier.start.y, (float) bezier.control1.y, (float) bezier.control2.y, (float) bezier.end.y);
            if (i > 0) {
                double d_x = x - last_x;
                double d_y = y - last_y;
                double c = Math.sqrt(d_x * d_x + d_y * d_y);
                bezierLength = (float) ((double) bezierLength + c);
            }
            last_y = y;
            last_x = x;
        }

        int steps = (int) Math.floor(bezierLength);
        for (int i = 1; i < steps; ++i) {
            float t = (float) i / (float) (steps + 1);
            float t2 = t * t;
            float cubed_t = t2 * t;
            float mt = 1.0F - t;
            float pow2_mt = mt * mt;
            float cubic_mt = pow2_mt * mt;
            float pow2_mt_t_x3 = pow2_mt * 3.0F * t;
            float mt_t2_x3 = mt * 3.0F * t2;
            float new_x = cubic_mt * (float) bezier.start.x + pow2_mt_t_x3 * (float) bezier.control1.x + mt_t2_x3 * (float) bezier.control2.x + cubed_t * (float) bezier.end.x;
            float new_y = cubic_mt * (float) bezier.start.y + pow2_mt_t_x3 * (float) bezier.control1.y + mt_t2_x3 * (float) bezier.control2.y + cubed_t * (float) bezier.end.y;

            StrokePoint strokePoint = new StrokePoint((float) new_x, (float) new_y);
            // Width follows t cubed, so it stays near the start width for most of the segment and
            // changes mostly near its end.
            strokePoint.width = startWidth + widthDiff * cubed_t;
            smoothPoints.add(strokePoint);
        }

        smoothPoints.add(bezier.end);
        return smoothPoints;
    }

    /**
     * Truncated Euclidean distance: (0,0) to (3,4) gives 5, and (0,0) to (1,1) gives 1.
     */
    public static int distance(float x, float y, float vx, float vy) {
        double distance = Math.pow(Math.abs(x - vx), 2.0) + Math.pow(Math.abs(y - vy), 2.0);
        return (int) Math.sqrt(distance);
    }

    /**
     * Maps 0 to 0.8, 0.5 to 1.1 and 1 to 3.2.
     */
    public static float cubicWeight(float value) {
        return (6.0f * value * value * value + 2.0f) * 0.4f;
    }
}
