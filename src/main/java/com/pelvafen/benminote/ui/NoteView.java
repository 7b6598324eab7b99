/*
 * Turns touch input into ink, erasing, lasso moves or image drags on a fixed 1080 by 1750 page
 * raster, with the integer mode choosing which. Touch coordinates are divided by zoom and, outside
 * brush mode, mapped into page space by rotatePoint. Samples collect in points (pen, eraser,
 * lasso) or brushPoints (brush), and pen and brush strokes are painted live onto noteBitmap
 * through noteCanvas. On finger lift the samples go to the listener or to its fragment's view
 * model, and the live lists are cleared. A lasso selection is shown as two masked copies of the
 * page, drawn apart by offsetX/offsetY until commitMove paints them back into the page.
 */
package com.pelvafen.benminote.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings.Secure;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvafen.benminote.R;

import app.util.AppUtils;
import app.notes.entity.ImageData;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;
import bratafen.note.render.AppUtil;
import bratafen.note.render.StrokeRenderer;
import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;
import app.note.core.view.NoteChangeListener;
import app.ui.note.NoteChangeAdapter;
import app.ui.note.NoteEditFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.util.AffineTransformation;

/**
 * Drawing surface of a note page: pen, brush, eraser and lasso strokes
 * plus images that can be selected and dragged.
 */
public class NoteView extends View {
   private static final String TAG = NoteView.class.getSimpleName();

   /**
    * Paint for live strokes; updatePaint rewrites its width, colour, dash and transfer mode to
    * suit the mode, and setMode calls it on every mode change.
    */
   public Paint strokePaint = new Paint();

   /**
    * Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint draws the page and the two lasso halves, with
    * bitmap filtering turned on in init.
    */
   public Paint bitmapPaint = new Paint(1);

   /**
    * Page raster that strokes are painted into; ensureBitmap creates it at 1080 x 1750 when it is
    * null, and setNoteBitmap can swap in another.
    */
   public Bitmap noteBitmap = null;

   /**
    * Canvas bound to noteBitmap; ensureBitmap and setNoteBitmap replace it together with the
    * bitmap.
    */
   public Canvas noteCanvas = null;

   /**
    * Smoothed path of the current gesture; in lasso mode it is also the outline drawn by onDraw
    * and the shape that maskBitmap cuts with.
    */
   public Path strokePath;

   /**
    * 0 swallows touches, 1 pen, 2 eraser, 3 lasso, 4 brush, 5 image dragging, as the checks in
    * onTouchEvent and updatePaint treat them.
    */
   public int mode = 1;

   /**
    * Page-to-view scale set in onSizeChanged; touch coordinates are divided by it, and onDraw
    * scales the canvas by it.
    */
   public float zoom = 1.0F;

   /**
    * True while a drag that began inside the lasso polygon is under way; it is worked out again on
    * each DOWN in lasso mode.
    */
   public boolean movingSelection = false;

   /**
    * Movement of the latest MOVE step of a lasso drag, used by onDraw to shift the lasso outline
    * along with the content.
    */
   public float deltaX = 0.0F;

   public float deltaY = 0.0F;

   /**
    * Total lasso drag since the selection was made; any nonzero value means a move is pending for
    * commitMove.
    */
   public float offsetX = 0.0F;

   public float offsetY = 0.0F;

   /**
    * Previous sample in page coordinates; it is the control point for the quadTo smoothing and the
    * origin of drag deltas.
    */
   public float lastX;

   public float lastY;

   /**
    * First point of a pen, eraser or lasso stroke; a lasso closes its outline back to it on lift.
    */
   public float startX;

   public float startY;

   /**
    * Opaque black as an ARGB int, 0xFF000000.
    */
   public int penColor = -16777216;

   /**
    * Upper bound of the speed-based width in addTimedPoint, reached at zero speed; the mean with
    * minWidth, 6 by default, starts each stroke.
    */
   public float maxWidth = 8.0F;

   /**
    * Lower bound of the speed-based width, reached when the finger moves fast.
    */
   public float minWidth = 4.0F;

   /**
    * Event time in milliseconds of the last accepted timed point, the base for the next velocity.
    */
   public long lastEventTime;

   public float lastStrokeWidth;

   /**
    * Smoothed velocity in page units per millisecond, reset to 0 when a stroke starts.
    */
   public float speed;

   /**
    * Samples of the current pen, eraser or lasso stroke; in lasso mode they stay after lift as the
    * selection polygon.
    */
   public List<StrokePoint> points;

   /**
    * Brush samples with pressure, handed to the listener on lift.
    */
   public List<StrokePoint> brushPoints;

   /**
    * Brush points drawn live during MOVE; in brush mode each point added to brushPoints is added
    * here too.
    */
   public List<StrokePoint> markerPoints;

   /**
    * Pen points drawn live during MOVE, kept in step with points by addTimedPoint.
    */
   public List<StrokePoint> pencilPoints;

   /**
    * Degrees, handled as 0, 90, 180 or 270; rotatePoint maps any other value through unchanged.
    */
   public int rotation = 0;

   /**
    * Multiplier for brush 1; it stays negative until setPaintSizeLevel sets a level.
    */
   public float paintSize = -2.0F;

   /**
    * Last level passed to setPaintSizeLevel; paintSize only follows it for levels 0 to 19.
    */
   public int paintSizeLevel = 2;

   /**
    * Fixed width for brush 2 in brushWidth, regardless of speed or pressure.
    */
   public int pencilSize = 2;

   /**
    * Fixed width for brush 3 in brushWidth.
    */
   public int markerSize = 40;

   /**
    * Fixed width for brush 4 in brushWidth and the stroke width of the eraser paint.
    */
   public int eraserSize = 40;

   /**
    * Brush kind: it picks the width rule in brushWidth and is passed to StrokeRenderer; value 2
    * also makes brush bitmaps.
    */
   public int brush = 1;

   /**
    * Images drawn under the ink in list order, so the last is on top; hit-testing in image mode
    * walks the list backwards so the top one wins.
    */
   public List<CanvasLayer> noteImages;

   /**
    * Page pixels outside the lasso path, made with SRC_OUT when a lasso is closed; drawn
    * unshifted.
    */
   public Bitmap clipOutBitmap;

   /**
    * Page pixels inside the lasso path, made with SRC_IN; drawn shifted by offsetX/offsetY.
    */
   public Bitmap clipInBitmap;

   /**
    * Text cursor position in page coordinates; null hides the cursor.
    */
   public StrokePoint cursorPosition;

   public Drawable cursorDrawable;

   /**
    * Side of the square the cursor drawable is drawn into, the outer minus the inner dimension.
    */
   public int cursorSize;

   /**
    * Image picked on DOWN in mode 5; onDraw draws it with its selected look.
    */
   public CanvasLayer selectedImage;

   /**
    * Image left minus touch x at grab time, so the grab point stays under the finger while
    * dragging.
    */
   public int dragOffsetX;

   public int dragOffsetY;

   /**
    * Must be a NoteChangeAdapter, because commitMove and onTouchEvent cast it to reach its
    * fragment and view model.
    */
   public NoteChangeListener listener;

   /**
    * All three constructors finish with init, so every instance gets its lists, paints, cursor and
    * page bitmap.
    */
   public NoteView(Context context) {
      super(context);
      this.init();
   }

   public NoteView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public NoteView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init();
   }

   /**
    * The lists must exist before clear(), which empties them; clear() also creates strokePath and
    * the page bitmap, so touch and draw code can use them at once.
    */
   public final void init() {
      this.points = new ArrayList();
      this.brushPoints = new ArrayList();
      this.pencilPoints = new ArrayList();
      this.markerPoints = new ArrayList();
      this.bitmapPaint.setFilterBitmap(true);
      this.strokePaint.setDither(true);
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setFilterBitmap(true);
      this.strokePaint.setStyle(Style.STROKE);
      this.strokePaint.setStrokeCap(Cap.ROUND);
      this.strokePaint.setColor(-16777216);
      this.cursorDrawable = this.getResources().getDrawable(R.drawable.ic_text_cursor);
      // Cursor square side, from two dimension resources in pixels.
      this.cursorSize = this.getResources().getDimensionPixelSize(R.dimen.note_cursor_outer) - this.getResources().getDimensionPixelSize(R.dimen.note_cursor_inner);
      // Applies the pen paint, since mode starts at 1.
      this.updatePaint();
      this.clear();
   }

   public boolean isLassoMode() {
      return this.mode == 3;
   }

   /**
    * True while a lasso drag has moved the selection and commitMove has not yet applied it.
    */
   public boolean hasOffset() {
      return this.offsetX != 0.0F || this.offsetY != 0.0F;
   }

   public boolean isBrushMode() {
      return this.mode == 4;
   }

   public boolean isPenMode() {
      return this.mode == 1;
   }

   /**
    * Null when no image is selected; the cast means every selected layer must be a CanvasDrawable.
    */
   public ImageData getActiveImage() {
      return this.selectedImage == null ? null : ((CanvasDrawable)this.selectedImage).imageData;
   }

   public Bitmap getBitmap() {
      return this.noteBitmap;
   }

   /**
    * Applies a pending lasso drag: it tells the view model to shift the selected strokes, then
    * rebuilds the page from the two masked halves. It returns false and changes nothing when there
    * is no offset.
    */
   public final boolean commitMove() {
      if (this.hasOffset()) {
         // A copy is passed because clear() below empties points.
         NoteEditFragment.getNoteViewModel(((NoteChangeAdapter)this.listener).fragment).offsetStrokes(new ArrayList(this.points), this.offsetX, this.offsetY);
         // clear() wipes the page and the stroke lists; the halves are then painted back, the
         // inside one at its offset, so the page shows the moved ink without rendering the strokes
         // again.
         this.clear();
         this.noteCanvas.drawBitmap(this.clipOutBitmap, 0.0F, 0.0F, this.bitmapPaint);
         this.noteCanvas.drawBitmap(this.clipInBitmap, this.offsetX, this.offsetY, this.bitmapPaint);
         // With zero offsets onDraw goes back to drawing noteBitmap instead of the two halves.
         this.resetOffsets();
         this.invalidate();
         return true;
      } else {
         return false;
      }
   }

   public void resetOffsets() {
      this.deltaX = 0.0F;
      this.deltaY = 0.0F;
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
   }

   /**
    * Modes 1 and 4 share the pen paint; modes 0 and 5 leave the paint as it was.
    */
   public final void updatePaint() {
      switch (this.mode) {
         case 1:
         case 4:
            this.setupPen();
            break;
         case 2:
            this.setupEraser();
            break;
         case 3:
            this.strokePaint.setStrokeWidth(5.0F);
            this.strokePaint.setColor(-16777216);
            // Dashes 50 px long with 60 px gaps at width 5 mark the lasso outline.
            this.strokePaint.setPathEffect(new DashPathEffect(new float[]{50.0F, 60.0F}, 0.0F));
            this.strokePaint.setXfermode(null);
            this.strokePaint.setStyle(Style.STROKE);
            break;
         default:
            break;
      }
   }

   /**
    * Eraser paint: CLEAR turns any pixel it covers transparent, and FILL with a width of
    * eraserSize sets how much it covers.
    */
   public void setupEraser() {
      this.strokePaint.setColor(-16777216);
      this.strokePaint.setStrokeWidth((float)this.eraserSize);
      // The width is read back and truncated to an int, so eraserSize matches what the paint
      // holds, for example 40.0 gives 40.
      this.eraserSize = (int)this.strokePaint.getStrokeWidth();
      this.strokePaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
      this.strokePaint.setPathEffect(null);
      this.strokePaint.setStyle(Style.FILL);
   }

   /**
    * Pen paint with a fixed width of 5 in penColor, with no dash and no transfer mode.
    */
   public void setupPen() {
      this.strokePaint.setStrokeWidth(5.0F);
      this.strokePaint.setColor(this.penColor);
      this.strokePaint.setPathEffect(null);
      this.strokePaint.setXfermode(null);
      this.strokePaint.setStyle(Style.STROKE);
   }

   @Override
   public void onDraw(Canvas canvas) {
      // Nothing is drawn when the rotation is a quarter turn and the view is taller than wide.
      if (this.rotation % 180 == 0 || this.getWidth() >= this.getHeight()) {
         if (this.rotation != 0) {
            int dx;
            int dy;
            // The canvas is rotated, then shifted in the rotated frame so the turned page lands
            // back in the visible area.
            switch (this.rotation) {
               case 90:
                  dx = 0;
                  dy = -this.getWidth();
                  break;
               case 180:
                  dx = -this.getWidth();
                  dy = -this.getHeight();
                  break;
               case 270:
                  dx = -this.getHeight();
                  dy = 0;
                  break;
               default:
                  dy = 0;
                  dx = 0;
            }

            canvas.rotate((float)this.rotation);
            canvas.translate((float)dx, (float)dy);
         }

         // save lets restore at the end undo the zoom scale, leaving the rotation in place for the
         // rest of the view.
         canvas.save();
         canvas.scale(this.zoom, this.zoom);
         if (this.noteImages != null) {
            Iterator<CanvasLayer> iterator = this.noteImages.iterator();

            while(iterator.hasNext()) {
               CanvasLayer image = (CanvasLayer)iterator.next();
               int width = this.getWidth();
               int height = this.getHeight();
               // For a quarter turn the view's width and height swap roles in page space.
               if (this.rotation % 180 != 0) {
                  width = this.getHeight();
                  height = this.getWidth();
               }

               // Page-space bounds of the visible area; for example a width of 1000 at zoom 0.5
               // gives maxX 2000.
               int maxX = (int)((float)width / this.zoom);
               int maxY = (int)((float)height / this.zoom);
               Rect rect = ((CanvasDrawable)image).getRect();
               // Each image is pushed back until its centre lies inside 0..maxX and 0..maxY; a
               // centre at x 2100 with maxX 2000 moves the rect 100 left, and the clamped rect is
               // stored back.
               if (rect.centerX() < 0) {
                  rect.offset(0 - rect.centerX(), 0);
               }

               if (rect.centerY() < 0) {
                  rect.offset(0, 0 - rect.centerY());
               }

               if (rect.centerX() > maxX) {
                  rect.offset(maxX - rect.centerX(), 0);
               }

               if (rect.centerY() > maxY) {
                  rect.offset(0, maxY - rect.centerY());
               }

               ((CanvasDrawable)image).setRect(rect);
               // The selected image is drawn with its selected look.
               boolean isSelected = image.equals(this.selectedImage);
               ((CanvasDrawable)image).draw(canvas, isSelected);
            }
         }

         // During a lasso drag the two halves stand in for noteBitmap, the inside half shifted by
         // the drag.
         if (this.hasOffset() && this.clipOutBitmap != null && this.clipInBitmap != null) {
            canvas.drawBitmap(this.clipOutBitmap, 0.0F, 0.0F, this.bitmapPaint);
            canvas.drawBitmap(this.clipInBitmap, this.offsetX, this.offsetY, this.bitmapPaint);
         } else if (this.noteBitmap != null) {
            canvas.drawBitmap(this.noteBitmap, 0.0F, 0.0F, this.bitmapPaint);
         }

         if (this.isLassoMode()) {
            // Path.offset changes the path itself, so each draw shifts the outline by the latest
            // deltaX/deltaY.
            this.strokePath.offset(this.deltaX, this.deltaY);
            canvas.drawPath(this.strokePath, this.strokePaint);
         }

         // The cursor drawable fills a square of side cursorSize whose bottom-left corner sits at
         // the cursor position.
         if (this.cursorDrawable != null && this.cursorPosition != null) {
            int cx = (int)(float)this.cursorPosition.x;
            int cy = (int)(float)this.cursorPosition.y;
            this.cursorDrawable.setBounds(cx, cy - this.cursorSize, cx + this.cursorSize, cy - this.cursorSize + this.cursorSize);
            this.cursorDrawable.draw(canvas);
         }

         canvas.restore();
      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   /**
    * Recomputes zoom so the page fits the new size, then makes sure the page bitmap exists.
    */
   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      if (this.rotation != 0 && this.rotation != 180) {
         // Zoom fits the page, turned to lie 1750 wide and 1080 high, inside the view without
         // distortion. Example: a 1000 x 540 view gives min(0.571, 0.5) = 0.5.
         this.zoom = Math.min((float)w / 1750.0F, (float)h / 1080.0F);
      } else {
         // Example: a 540 x 875 view gives min(0.5, 0.5) = 0.5; a 1080 x 2000 view gives min(1.0,
         // 1.143) = 1.0.
         this.zoom = Math.min((float)w / 1080.0F, (float)h / 1750.0F);
      }

      // The page bitmap keeps its own size; only zoom follows the view.
      this.ensureBitmap();
      this.invalidate();
   }

   /**
    * Actions 0, 1 and 2 are DOWN, UP and MOVE. Image mode is handled first and returns; the other
    * modes share the sampling code and then act on lift by mode.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (!this.isEnabled()) {
         return false;
      } else if (this.mode == 0) {
         return true;
      } else {
         // A meta state of exactly 1 switches pen to brush for that event, and any other value
         // switches back; both modes use the same pen paint, so no paint change is needed.
         if (this.mode == 4 && event.getMetaState() != 1) {
            this.mode = 1;
         }

         if (this.mode == 1 && event.getMetaState() == 1) {
            this.mode = 4;
         }

         boolean isImageEditing = false;
         if (this.mode == 5) {
            if (this.noteImages != null && !this.noteImages.isEmpty()) {
               // The touch is scaled to page units and turned by rotatePoint, then rounded to ints
               // for Rect checks.
               int sx = Math.round(event.getX() / this.zoom);
               int sy = Math.round(event.getY() / this.zoom);
               StrokePoint scaledPoint = new StrokePoint((float)sx, (float)sy);
               scaledPoint = this.rotatePoint(scaledPoint);
               int x = (int)(float)scaledPoint.x;
               int y = (int)(float)scaledPoint.y;
               switch (event.getAction()) {
                  // On DOWN the image list is searched from the end, so the topmost image under
                  // the finger is picked; a miss leaves nothing selected.
                  case 0:
                     this.selectedImage = null;

                     for(int i = this.noteImages.size() - 1; i >= 0; --i) {
                        CanvasDrawable image = (CanvasDrawable)this.noteImages.get(i);
                        if (image.getRect().contains(x, y)) {
                           this.selectedImage = image;
                           // Example: a rect with left 100 touched at x 130 gives -30; a later
                           // move to x 200 puts left at 170.
                           this.dragOffsetX = image.getRect().left - x;
                           this.dragOffsetY = image.getRect().top - y;
                           break;
                        }
                     }
                     break;
                  // MOVE keeps the image size and moves its rect so the grab point follows the
                  // finger.
                  case 2:
                     if (this.selectedImage != null) {
                        Rect rect = ((CanvasDrawable)this.selectedImage).getRect();
                        int left = x + this.dragOffsetX;
                        int top = y + this.dragOffsetY;
                        int width = rect.width();
                        int height = rect.height();
                        Rect newRect = new Rect(left, top, left + width, top + height);
                        ((CanvasDrawable)this.selectedImage).setRect(newRect);
                     }
                     break;
                  // UP asks the view model to commit the move only when an image was being
                  // dragged.
                  case 1:
                     if (this.selectedImage != null) {
                        NoteEditFragment.getNoteViewModel(((NoteChangeAdapter)this.listener).fragment).commitImageMove();
                     }
               }

               this.invalidate();
            } else {
               // With no images, any touch in mode 5 just clears the selection.
               this.selectedImage = null;
               this.invalidate();
            }

            isImageEditing = true;
         }

         if (isImageEditing) {
            return true;
         } else {
            // Brush samples stay in raw view pixels: no zoom division and no rotation. Every other
            // mode works in page coordinates.
            float scale = this.isBrushMode() ? 1.0F : this.zoom;
            float cx = event.getX() / scale;
            float cy = event.getY() / scale;
            if (!this.isBrushMode()) {
               StrokePoint scaledPoint = new StrokePoint(cx, cy);
               scaledPoint = this.rotatePoint(scaledPoint);
               cx = (float)scaledPoint.x;
               cy = (float)scaledPoint.y;
            }

            long time = event.getEventTime();
            switch (event.getAction()) {
               case 0:
                  // In lasso mode, a DOWN inside the current polygon, shifted by the drag so far,
                  // starts dragging the selection instead of a new lasso.
                  if (this.isLassoMode()) {
                     this.movingSelection = StrokeRenderer.isPointInPolygon(new PointF(cx, cy), this.points, this.offsetX, this.offsetY);
                     if (this.movingSelection) {
                        this.lastX = cx;
                        this.lastY = cy;
                        break;
                     }

                     // A DOWN outside applies any pending drag; that touch only commits and starts
                     // nothing, since commitMove has cleared the lists and later MOVE and UP
                     // events then stop at the empty-list check.
                     boolean moved = this.commitMove();
                     if (moved) {
                        return true;
                     }

                     this.resetOffsets();
                  }

                  this.speed = 0.0F;
                  // With the defaults the first width is (8 + 4) / 2 = 6.
                  this.lastStrokeWidth = (this.maxWidth + this.minWidth) / 2.0F;
                  this.lastX = cx;
                  this.lastY = cy;
                  // A brush stroke moves to the new start without resetting strokePath, so earlier
                  // subpaths stay until lift resets it.
                  if (this.isBrushMode()) {
                     this.brushPoints.clear();
                     this.markerPoints.clear();
                     this.strokePath.moveTo(cx, cy);
                     this.addPoint(cx, cy, event.getPressure());
                  } else {
                     this.points.clear();
                     this.pencilPoints.clear();
                     this.strokePath.reset();
                     this.strokePath.moveTo(cx, cy);
                     this.startX = cx;
                     this.startY = cy;
                     this.addTimedPoint(cx, cy, time);
                  }
                  break;
               // MOVE and UP share this code; UP then also delivers the stroke below.
               case 1:
               case 2:
                  if (this.isBrushMode()) {
                     // Empty lists mean this gesture started no stroke, for example after
                     // commitMove, so the event is consumed with nothing else done.
                     if (this.brushPoints.isEmpty()) {
                        return true;
                     }
                  } else if (this.points.isEmpty()) {
                     return true;
                  }

                  // Example: lastX 100 and cx 110 give deltaX 10 and add 10 to offsetX.
                  if (this.movingSelection) {
                     this.deltaX = cx - this.lastX;
                     this.deltaY = cy - this.lastY;
                     this.offsetX += this.deltaX;
                     this.offsetY += this.deltaY;
                     this.lastX = cx;
                     this.lastY = cy;
                  } else {
                     // Batched samples between events are fed in order, so fast strokes keep their
                     // shape.
                     int historySize = event.getHistorySize();

                     for(int h = 0; h < historySize; ++h) {
                        float hx = event.getHistoricalX(h) / scale;
                        float hy = event.getHistoricalY(h) / scale;
                        if (!this.isBrushMode()) {
                           StrokePoint scaledPoint = new StrokePoint(hx, hy);
                           scaledPoint = this.rotatePoint(scaledPoint);
                           hx = (float)scaledPoint.x;
                           hy = (float)scaledPoint.y;
                        }

                        long historicalTime = event.getHistoricalEventTime(h);
                        // Each sample bends the path through the previous one to the midpoint
                        // between them; last (10, 10) and new (20, 30) end the curve at (15, 20).
                        if (!AppUtil.skipPathSmoothing) {
                           this.strokePath.quadTo(this.lastX, this.lastY, (hx + this.lastX) / 2.0F, (hy + this.lastY) / 2.0F);
                        }

                        this.lastX = hx;
                        this.lastY = hy;

                        // Historical samples become points for brush, eraser and lasso; pen mode
                        // takes only the current sample of each event.
                        if (this.isBrushMode()) {
                           float pressure = event.getHistoricalPressure(h);
                           this.addPoint(hx, hy, pressure);
                        } else if (!this.isPenMode()) {
                           this.addTimedPoint(hx, hy, historicalTime);
                        }
                     }

                     if (!AppUtil.skipPathSmoothing) {
                        this.strokePath.quadTo(this.lastX, this.lastY, (cx + this.lastX) / 2.0F, (cy + this.lastY) / 2.0F);
                     }

                     this.lastX = cx;
                     this.lastY = cy;

                     if (this.isBrushMode()) {
                        this.addPoint(cx, cy, event.getPressure());
                        // Pressure debug marker, only on one specific device
                        String device_id = Secure.getString(this.getContext().getContentResolver(), "android_id");
                        if (device_id.equals("168fa81e2ca08db2")) {
                           Paint mPen = new Paint(this.bitmapPaint);
                           mPen.setStrokeWidth(5.0F);
                           if (event.getPressure() > 0.0F) {
                              mPen.setColor(-65536);
                           } else {
                              mPen.setColor(-16776961);
                           }

                           this.noteCanvas.drawPoint(cx, cy, mPen);
                        }
                     } else {
                        this.addTimedPoint(cx, cy, time);
                     }

                     // Live drawing: pen renders pencilPoints and brush renders markerPoints onto
                     // the page; eraser only restarts its path at the current point; lasso is
                     // drawn by onDraw.
                     switch (this.mode) {
                        case 1:
                           StrokeRenderer.drawSmoothCurve(this.noteCanvas, this.strokePaint, this.pencilPoints, this.brush);
                           break;
                        case 2:
                           this.strokePath.reset();
                           this.strokePath.moveTo(cx, cy);
                           break;
                        case 3:
                        default:
                           break;
                        case 4:
                           StrokeRenderer.drawSmoothCurve(this.noteCanvas, this.strokePaint, this.markerPoints, this.brush);
                     }
                  }
                  break;
               default:
                  // Any other action is not handled and returns false.
                  return false;
            }

            // On lift with a listener, the stroke is delivered by mode and the live state is
            // cleared.
            if (event.getAction() == 1 && this.listener != null) {
               switch (this.mode) {
                  // A copy is passed because points is cleared right after.
                  case 1:
                     ((NoteChangeAdapter)this.listener).addStrokes(new ArrayList(this.points), this.penColor, this.brush);
                     this.points.clear();
                     this.strokePath.reset();
                     break;
                  case 2:
                     // The eraser trail goes to the view model's removeStrokes; the eraser draws
                     // nothing live.
                     NoteEditFragment.getNoteViewModel(((NoteChangeAdapter)this.listener).fragment).removeStrokes(new ArrayList(this.points));
                     this.points.clear();
                     this.strokePath.reset();
                     break;
                  case 3:
                     // A lift that ends a selection drag keeps the lasso and its halves for
                     // further drags.
                     if (!this.movingSelection) {
                        this.strokePath.lineTo(this.startX, this.startY);
                        // The first point is appended so the polygon used for hit-testing is
                        // closed.
                        this.points.add(this.points.get(0));
                        // The closing duplicate counts, so a lasso of three or fewer samples is
                        // dropped.
                        if (this.points.size() < 4) {
                           this.points.clear();
                           this.strokePath.reset();
                        } else {
                           // The page is split into the part outside the lasso and the part inside
                           // it, both at full page size.
                           this.clipOutBitmap = this.maskBitmap(this.noteBitmap, this.strokePath, Mode.SRC_OUT);
                           this.clipInBitmap = this.maskBitmap(this.noteBitmap, this.strokePath, Mode.SRC_IN);
                        }
                     }
                     break;
                  case 4:
                     ((NoteChangeAdapter)this.listener).addStrokes(new ArrayList(this.brushPoints), this.penColor, this.brush);
                     this.brushPoints.clear();
                     this.strokePath.reset();
                     break;
                  default:
                     break;
               }
            }

            this.invalidate();
            return true;
         }
      }
   }

   // Maps a view point into page coordinates for the current rotation.
   public final StrokePoint rotatePoint(StrokePoint sp) {
      // Rotation 0 returns the same object unchanged.
      if (this.rotation == 0) {
         return sp;
      } else {
         double angle = 0.0;
         double tx = 0.0;
         double ty = 0.0;
         // Results: 90 maps (x, y) to (y, 1750 - x), 180 to (1080 - x, 1750 - y), 270 to (1080 -
         // y, x); for example (100, 200) at 90 gives (200, 1550).
         switch (this.rotation) {
            case 90:
               angle = 4.71238898038469;
               tx = 0.0;
               ty = 1750.0;
               break;
            case 180:
               angle = 3.141592653589793;
               tx = 1080.0;
               ty = 1750.0;
               break;
            case 270:
               tx = 1080.0;
               angle = 1.5707963267948966;
         }

         // The rotation is applied first and the translation after it; transform writes the result
         // into sp itself and returns it.
         AffineTransformation trans = AffineTransformation.rotationInstance(angle);
         trans.translate(tx, ty);
         return (StrokePoint)trans.transform(sp, sp);
      }
   }

   /**
    * Appends a pen, eraser or lasso sample with a width that depends on speed. The first point of
    * a stroke takes lastStrokeWidth and starts the clock. A later point is dropped unless it moved
    * at least 2 units on either axis.
    */
   public final void addTimedPoint(float x, float y, long time) {
      // The point is built first but only added if it passes the movement check.
      StrokePoint point = new StrokePoint(x, y);
      float width = 0.0F;
      // The first point of a stroke gets lastStrokeWidth and sets the clock.
      if (this.points.isEmpty()) {
         width = this.lastStrokeWidth;
         point.width = width;
         this.lastEventTime = time;
      } else {
         StrokePoint lastPoint = this.points.get(this.points.size() - 1);
         float dx = (float)lastPoint.x - (float)point.x;
         float dy = (float)lastPoint.y - (float)point.y;
         // Moves under 2 units on both axes return without adding, so jitter does not crowd the
         // stroke.
         if (Math.abs(dx) >= 2.0F || Math.abs(dy) >= 2.0F) {
            long t = time - this.lastEventTime;
            // A non-positive time step is treated as 1 ms so the velocity stays finite.
            if (t <= 0L) {
               t = 1L;
            }

            float velocity = (float)Math.sqrt((double)(dx * dx + dy * dy)) / (float)t;
            if (Float.isInfinite(velocity) || Float.isNaN(velocity)) {
               velocity = 0.0F;
            }

            // Example: a move of (3, 4) over 10 ms gives velocity 0.5; from speed 0 that makes
            // newSpeed 0.45 and width max(8 / 1.45, 4) = 5.52.
            float newSpeed = 0.9F * velocity + 0.100000024F * this.speed;
            width = Math.max(this.maxWidth / (newSpeed + 1.0F), this.minWidth);
            // The brush rule then applies; with brush 1 and paintSize 0.7 the 5.52 becomes 3.86.
            width = this.brushWidth(width);
            // A non-positive width, such as from the initial negative paintSize, is stored on the
            // point as 1, while lastStrokeWidth keeps the raw value.
            if (width > 0.0F) {
               point.width = width;
            } else {
               point.width = 1.0F;
            }

            this.speed = newSpeed;
            this.lastStrokeWidth = width;
            this.lastEventTime = time;
         } else {
            return;
         }
      }

      this.points.add(point);
      // In pen mode pencilPoints follows points: the first add copies all of points, later adds
      // append only the new point.
      if (this.isPenMode()) {
         if (this.pencilPoints.isEmpty()) {
            this.pencilPoints.addAll(this.points);
         } else {
            this.pencilPoints.add(point);
         }

      }
   }

   /**
    * Adds one brush sample with a width from its pressure, and may insert smoothing points before
    * it when the jump is large.
    */
   public final void addPoint(float x, float y, float pressure) {
      // A sample at exactly the last point's position is dropped.
      if (!this.brushPoints.isEmpty()) {
         StrokePoint p0 = this.brushPoints.get(this.brushPoints.size() - 1);
         if ((float)p0.x == x && (float)p0.y == y) {
            return;
         }
      }

      if (this.brushPoints.isEmpty()) {
         StrokePoint point = new StrokePoint(x, y);
         point.pressure = pressure;
         // The width comes from cubicWeight of the pressure, then from the brush rule.
         float scale = StrokeRenderer.cubicWeight(pressure);
         float width = this.brushWidth(scale);
         point.width = width;
         this.brushPoints.add(point);
         if (this.isBrushMode()) {
            this.markerPoints.add(point);
         }

      } else {
         StrokePoint p0 = this.brushPoints.get(this.brushPoints.size() - 1);
         int dist = StrokeRenderer.distance((float)p0.x, (float)p0.y, x, y);
         // The minimum spacing is 0, so every non-duplicate sample is kept, unless path smoothing
         // is skipped, which raises it to 4.
         int th = 0;
         if (AppUtil.skipPathSmoothing) {
            th = 4;
         }

         // Smoothing points are inserted only after 10 points, for jumps over 30, and for pressure
         // strictly between 0 and 1.
         if (this.markerPoints.size() > 10 && dist > 30 && pressure < 1.0F && pressure > 0.0F) {
            this.addSmoothPoints(x, y, pressure);
         }

         if (dist >= th) {
            StrokePoint point = new StrokePoint(x, y);
            point.pressure = pressure;
            float scale = StrokeRenderer.cubicWeight(pressure);
            float width = this.brushWidth(scale);
            point.width = width;
            this.brushPoints.add(point);
            if (this.isBrushMode()) {
               this.markerPoints.add(point);
            }

         }
      }
   }

   /**
    * Returns the width for a base value: brush 1 scales it by paintSize, brushes 2 to 4 use their
    * fixed sizes, and any other brush returns it unchanged. Example: level 4 gives paintSize 1.3,
    * so a base of 2 becomes 2.6.
    */
   public final float brushWidth(float scale) {
      float width = scale;
      switch (this.brush) {
         case 1:
            width = scale * this.paintSize;
            break;
         case 2:
            width = (float)this.pencilSize;
            break;
         case 3:
            width = (float)this.markerSize;
            break;
         case 4:
            width = (float)this.eraserSize;
            break;
         default:
            break;
      }

      return width;
   }

   /**
    * A null argument is ignored; otherwise later drawing goes into the given bitmap through a new
    * canvas.
    */
   public void setNoteBitmap(Bitmap noteBitmap) {
      if (noteBitmap != null) {
         this.noteBitmap = noteBitmap;
         this.noteCanvas = new Canvas(this.noteBitmap);
      }
   }

   /**
    * Creates a transparent 1080 x 1750 page only when none exists, so an existing page is never
    * replaced here.
    */
   public final void ensureBitmap() {
      if (this.noteBitmap == null) {
         this.noteBitmap = Bitmap.createBitmap(1080, 1750, Config.ARGB_8888);
         this.noteCanvas = new Canvas(this.noteBitmap);
         this.noteCanvas.drawColor(0, Mode.CLEAR);
      }
   }

   public void clear() {
      this.clearNote(true);
   }

   /**
    * Wipes the page to transparent and resets the stroke state; pencilPoints and markerPoints are
    * left as they are. Passing false skips the redraw request.
    */
   public void clearNote(boolean invalid) {
      // A new Path object replaces the old one instead of resetting it.
      this.strokePath = new Path();
      this.ensureBitmap();
      this.noteCanvas.drawColor(0, Mode.CLEAR);
      this.points.clear();
      this.brushPoints.clear();
      this.movingSelection = false;
      this.speed = 0.0F;
      this.lastStrokeWidth = (this.maxWidth + this.minWidth) / 2.0F;
      if (invalid) {
         this.invalidate();
      }

   }

   /**
    * Draws a list of points onto the page with the current brush; the list must not be empty,
    * because its last point is read.
    */
   public void drawPoints(List<StrokePoint> strokePoints) {
      this.ensureBitmap();
      if (this.brush == 2) {
         StrokePoint lastPoint = strokePoints.get(strokePoints.size() - 1);
         // For brush 2 the brush bitmaps are regenerated at the last point's width, truncated to
         // an int.
         int baseSize = (int)lastPoint.width;
         StrokeRenderer.generateBrushBitmaps(baseSize, -1);
      }

      StrokeRenderer.drawSmoothCurve(this.noteCanvas, this.strokePaint, strokePoints, this.brush);
      this.invalidate();
   }

   public void drawStrokes(List<PageItem> strokes) {
      this.drawStrokes(strokes, true);
   }

   /**
    * Renders saved strokes onto the page through StrokeRenderer; invalid chooses whether to
    * request a redraw.
    */
   public void drawStrokes(List<PageItem> strokes, boolean invalid) {
      this.ensureBitmap();
      StrokeRenderer.drawStrokes(this.noteCanvas, strokes);
      if (invalid) {
         this.invalidate();
      }

   }

   /**
    * Returns a new bitmap the size of the source: the path is filled black, then the source is
    * drawn through the given mode, so SRC_IN keeps pixels inside the path and SRC_OUT keeps those
    * outside.
    */
   public final Bitmap maskBitmap(Bitmap bitmap, Path path, Mode mode) {
      Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
      Canvas maskCanvas = new Canvas(outputBitmap);
      maskCanvas.drawColor(0, Mode.CLEAR);
      Paint tmpPaint = new Paint(1);
      tmpPaint.setColor(-16777216);
      tmpPaint.setFilterBitmap(true);
      maskCanvas.drawPath(path, tmpPaint);
      tmpPaint.setXfermode(new PorterDuffXfermode(mode));
      maskCanvas.drawBitmap(bitmap, 0.0F, 0.0F, tmpPaint);
      return outputBitmap;
   }

   /**
    * Choosing brush 2 builds its brush bitmaps at size 20 in black.
    */
   public void setBrush(int brush) {
      this.brush = brush;
      if (this.brush == 2) {
         StrokeRenderer.generateBrushBitmaps(20, -16777216);
      }

   }

   public void setCursor(StrokePoint position) {
      this.cursorPosition = position;
      this.invalidate();
   }

   public void setNoteImages(List<CanvasLayer> noteImages) {
      this.noteImages = noteImages;
      this.invalidate();
   }

   /**
    * A pending lasso drag is applied before switching; then the live stroke, the lasso and the
    * image selection are dropped and the paint is set for the new mode.
    */
   public void setMode(int mode) {
      this.commitMove();
      this.points.clear();
      this.brushPoints.clear();
      this.strokePath.reset();
      this.mode = mode;
      this.selectedImage = null;
      this.updatePaint();
      this.invalidate();
   }

   /**
    * The new colour reaches strokePaint only through updatePaint, that is in pen or brush mode.
    */
   public void setPenColor(int color) {
      this.penColor = color;
      this.bitmapPaint.setStrokeWidth(100.0F);
      this.updatePaint();
   }

   /**
    * Strings under 20 characters are looked up as drawable names in the app's package; longer ones
    * are decoded as image file paths.
    */
   public void setPaper(String paper) {
      if (paper.length() < 20) {
         String pack = this.getContext().getPackageName();
         Resources res = this.getContext().getResources();
         this.setBackgroundResource(res.getIdentifier(paper, "drawable", pack));
      } else {
         Bitmap bitmap = BitmapFactory.decodeFile(paper);
         this.setBackground(new BitmapDrawable(this.getResources(), bitmap));
      }

   }

   public void setOnNoteViewChangedListener(NoteChangeListener listener) {
      this.listener = listener;
   }

   /**
    * Only stores the value; zoom follows it on the next onSizeChanged.
    */
   public void setRotation(int rotation) {
      this.rotation = rotation;
   }

   public void setPaintPenSize(int penSize) {
   }

   /**
    * These size setters only store the value; the eraser paint picks up eraserSize at the next
    * updatePaint in eraser mode.
    */
   public void setPaintPencilSize(int penSize) {
      this.pencilSize = penSize;
   }

   public void setPaintMarkerSize(int penSize) {
      this.markerSize = penSize;
   }

   public void setPaintEraserSize(int penSize) {
      this.eraserSize = penSize;
   }

   /**
    * Maps levels 0 to 19 to brush 1 multipliers, for example level 7 gives 2.5; other levels leave
    * paintSize as it was.
    */
   public void setPaintSizeLevel(int penSize) {
      this.paintSizeLevel = penSize;
      if (this.paintSizeLevel == 0) {
         this.paintSize = 0.3F;
      } else if (this.paintSizeLevel == 1) {
         this.paintSize = 0.5F;
      } else if (this.paintSizeLevel == 2) {
         this.paintSize = 0.7F;
      } else if (this.paintSizeLevel == 3) {
         this.paintSize = 1.0F;
      } else if (this.paintSizeLevel == 4) {
         this.paintSize = 1.3F;
      } else if (this.paintSizeLevel == 5) {
         this.paintSize = 1.6F;
      } else if (this.paintSizeLevel == 6) {
         this.paintSize = 1.9F;
      } else if (this.paintSizeLevel == 7) {
         this.paintSize = 2.5F;
      } else if (this.paintSizeLevel == 8) {
         this.paintSize = 3.0F;
      } else if (this.paintSizeLevel == 9) {
         this.paintSize = 3.6F;
      } else if (this.paintSizeLevel == 10) {
         this.paintSize = 4.1F;
      } else if (this.paintSizeLevel == 11) {
         this.paintSize = 4.5F;
      } else if (this.paintSizeLevel == 12) {
         this.paintSize = 5.0F;
      } else if (this.paintSizeLevel == 13) {
         this.paintSize = 5.5F;
      } else if (this.paintSizeLevel == 14) {
         this.paintSize = 6.0F;
      } else if (this.paintSizeLevel == 15) {
         this.paintSize = 6.5F;
      } else if (this.paintSizeLevel == 16) {
         this.paintSize = 7.0F;
      } else if (this.paintSizeLevel == 17) {
         this.paintSize = 7.5F;
      } else if (this.paintSizeLevel == 18) {
         this.paintSize = 8.0F;
      } else if (this.paintSizeLevel == 19) {
         this.paintSize = 9.0F;
      }

   }

   public void setStylusMode(boolean triggerActive) {
   }

   // Drops a half-drawn stroke and keeps the page bitmap, unlike clear().
   public void reset() {
      this.points.clear();
      this.brushPoints.clear();
      this.pencilPoints.clear();
      this.markerPoints.clear();
      this.strokePath.reset();
   }

   // The pixel-eraser brush: live drawing removes ink while it is on.
   public void setEraserEnabled(boolean enabled) {
      // Only the transfer mode changes, so width and colour stay as they were; turning it off
      // restores the full pen paint whatever the mode.
      if (enabled) {
         this.strokePaint.setXfermode(new PorterDuffXfermode(Mode.CLEAR));
      } else {
         this.setupPen();
      }
   }

   // Replaces the page with the given strokes.
   public void setStrokes(List<PageItem> strokes) {
      // false avoids a second redraw request, since drawStrokes makes one.
      this.clearNote(false);
      this.drawStrokes(strokes);
   }

   public boolean hasSelection() {
      // After a lift with too few points the lasso is cleared, so this becomes false.
      return this.isLassoMode() && !this.points.isEmpty();
   }

   // Commits a dragged lasso and drops the lasso.
   public void clearSelection() {
      // Re-entering the current mode runs commitMove and clears points and the path; the mode and
      // paint stay the same.
      this.setMode(this.mode);
   }

   // Inserts interpolated points between the last brush point and the new one.
   public void addSmoothPoints(float x, float y, float pressure) {
      // Builds seven points between the last brush point and the new sample, each coordinate and
      // pressure coming from normalizeSum of two earlier values, and adds them to brushPoints.
      StrokePoint point = this.brushPoints.get(this.brushPoints.size() - 1);
      float x0 = AppUtils.normalizeSum(x, (float)point.x, 2.0F);
      float y0 = AppUtils.normalizeSum(y, (float)point.y, 2.0F);
      float press0 = AppUtils.normalizeSum(pressure, (float)point.pressure, 2.0F);
      float x1 = AppUtils.normalizeSum(x, x0, 2.0F);
      float y1 = AppUtils.normalizeSum(y, y0, 2.0F);
      float press1 = AppUtils.normalizeSum(pressure, press0, 2.0F);
      float x2 = AppUtils.normalizeSum((float)point.x, x0, 2.0F);
      float y2 = AppUtils.normalizeSum((float)point.y, y0, 2.0F);
      float press2 = AppUtils.normalizeSum((float)point.pressure, press0, 2.0F);
      float x3 = AppUtils.normalizeSum(x, x1, 2.0F);
      float y3 = AppUtils.normalizeSum(y, y1, 2.0F);
      float press3 = AppUtils.normalizeSum(pressure, press1, 2.0F);
      float x4 = AppUtils.normalizeSum(x1, x0, 2.0F);
      float y4 = AppUtils.normalizeSum(y1, y0, 2.0F);
      float press4 = AppUtils.normalizeSum(press1, press0, 2.0F);
      float x5 = AppUtils.normalizeSum(x2, x0, 2.0F);
      float y5 = AppUtils.normalizeSum(y2, y0, 2.0F);
      float press5 = AppUtils.normalizeSum(press2, press0, 2.0F);
      float x6 = AppUtils.normalizeSum((float)point.x, x2, 2.0F);
      float y6 = AppUtils.normalizeSum((float)point.y, y2, 2.0F);
      float press6 = AppUtils.normalizeSum((float)point.pressure, press2, 2.0F);
      StrokePoint point0 = new StrokePoint(x3, y3);
      StrokePoint point1 = new StrokePoint(x1, y1);
      StrokePoint point2 = new StrokePoint(x4, y4);
      // point3 comes from the two end values; point1 and point5 come from each end with point3,
      // and the rest refine between those.
      StrokePoint point3 = new StrokePoint(x0, y0);
      StrokePoint point4 = new StrokePoint(x5, y5);
      StrokePoint point5 = new StrokePoint(x2, y2);
      StrokePoint point6 = new StrokePoint(x6, y6);
      point0.pressure = press3;
      // Each inserted point gets its width from its own derived pressure, by the same rule as
      // addPoint.
      point0.width = this.brushWidth(StrokeRenderer.cubicWeight(point0.pressure));
      point1.pressure = press1;
      point1.width = this.brushWidth(StrokeRenderer.cubicWeight(point1.pressure));
      point2.pressure = press4;
      point2.width = this.brushWidth(StrokeRenderer.cubicWeight(point2.pressure));
      point3.pressure = press0;
      point3.width = this.brushWidth(StrokeRenderer.cubicWeight(point3.pressure));
      point4.pressure = press5;
      point4.width = this.brushWidth(StrokeRenderer.cubicWeight(point4.pressure));
      point5.pressure = press2;
      point5.width = this.brushWidth(StrokeRenderer.cubicWeight(point5.pressure));
      point6.pressure = press6;
      point6.width = this.brushWidth(StrokeRenderer.cubicWeight(point6.pressure));
      // The sign of press1 - press0 sets the order: positive adds point0 through point6, otherwise
      // point6 through point0.
      float dif = press1 - press0;
      if (dif > 0.0F) {
         this.brushPoints.add(point0);
         // Outside brush mode the method returns after the first added point, so only one point
         // reaches brushPoints.
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point0);

         this.brushPoints.add(point1);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point1);

         this.brushPoints.add(point2);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point2);

         this.brushPoints.add(point3);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point3);

         this.brushPoints.add(point4);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point4);

         this.brushPoints.add(point5);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point5);

         this.brushPoints.add(point6);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point6);
      } else {
         // The reverse order starts with point6, which is nearest the last brush point.
         this.brushPoints.add(point6);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point6);

         this.brushPoints.add(point5);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point5);

         this.brushPoints.add(point4);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point4);

         this.brushPoints.add(point3);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point3);

         this.brushPoints.add(point2);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point2);

         this.brushPoints.add(point1);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point1);

         this.brushPoints.add(point0);
         if (!this.isBrushMode()) {
            return;
         }
         this.markerPoints.add(point0);
      }

   }
}
