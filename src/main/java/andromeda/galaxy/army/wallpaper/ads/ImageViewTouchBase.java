/*
 * Displays a bitmap through three matrices: baseMatrix fits the whole image centred in the view,
 * suppMatrix holds the user's zoom and pan, and displayMatrix is their product, which is what gets
 * drawn. Every change to suppMatrix ends in panBy, which rebuilds displayMatrix and pulls the
 * image back so it is centred or fills the view along each axis. An image given before layout is
 * parked in pendingImage and applied from onLayout.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * An image view drawn through a matrix: the image is fitted to the view, and the user's zoom and
 * pan go on top of that fit.
 */
public class ImageViewTouchBase extends ImageView {
  /**
   * Runs the zoom and scroll animation frames.
   */
  final Handler handler = new Handler();
  private final Matrix baseMatrix = new Matrix();
  private final Matrix suppMatrix = new Matrix();
  private final Matrix displayMatrix = new Matrix();
  /**
   * Scratch array for reading matrix values, reused so getScale allocates nothing.
   */
  private final float[] values = new float[9];
  private Bitmap bitmap;
  /**
   * An image given before the view had its size, applied on layout.
   */
  private Runnable pendingImage;

  public ImageViewTouchBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.MATRIX);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Cleared before running so that, if the view still has no width, applyImage can park the
    // image again.
    Runnable pending = pendingImage;
    pendingImage = null;
    if (pending != null) {
      pending.run();
    } else if (changed && bitmap != null) {
      fitImage();
      panBy(0, 0);
    }
  }

  /**
   * Shows an image with the given zoom and pan matrix (null for none), fading it in when animated.
   */
  void applyImage(Bitmap image, Matrix matrix, boolean animate) {
    // No width yet means no layout; only the most recent image waits, because an earlier one is
    // overwritten.
    if (getWidth() <= 0) {
      pendingImage = new SetImageRunnable(this, new DisplayState(image, matrix), animate);
      return;
    }
    bitmap = image;
    setImageBitmap(image);
    fitImage();
    // A null matrix resets suppMatrix to identity, so the new image starts unzoomed.
    suppMatrix.set(matrix);
    // panBy(0, 0) builds displayMatrix and centres the image without moving it.
    panBy(0, 0);
    if (animate) {
      Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
      fadeIn.setDuration(200);
      startAnimation(fadeIn);
    }
  }

  private void fitImage() {
    // CENTER scales uniformly to fit and centres: a 600 by 900 image in a 480 by 800 view scales
    // by 0.8 to 480 by 720 and moves down 40.
    baseMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
        new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
  }

  /**
   * Returns the zoom on top of the fitted image, 1 when not zoomed.
   */
  float getScale() {
    suppMatrix.getValues(values);
    // The x scale is read as the zoom; zoomTo always scales both axes by the same factor.
    return values[Matrix.MSCALE_X];
  }

  void zoomTo(float scale, float centerX, float centerY) {
    // Ratio of target to current zoom: going from 2 to 4 scales the matrix by 2 about the centre
    // point.
    float delta = scale / getScale();
    suppMatrix.postScale(delta, delta, centerX, centerY);
    panBy(0, 0);
  }

  /**
   * Moves the image without keeping it in place.
   */
  void translateBy(float dx, float dy) {
    suppMatrix.postTranslate(dx, dy);
    displayMatrix.set(baseMatrix);
    displayMatrix.postConcat(suppMatrix);
    setImageMatrix(displayMatrix);
  }

  /**
   * Moves the image, then keeps it centred or its edges on the view's.
   */
  void panBy(float dx, float dy) {
    // The first move has to rebuild displayMatrix before getCenter measures the image through it;
    // the second applies the correction.
    translateBy(dx, dy);
    RectF offset = getCenter();
    translateBy(offset.left, offset.top);
  }

  /**
   * Returns in left and top the offset that centres an image smaller than the view, or that
   * closes a gap at an edge of a larger one.
   */
  RectF getCenter() {
    RectF offset = new RectF();
    if (bitmap != null) {
      RectF rect = getImageRect();
      offset.left = centerOffset(rect.left, rect.right, getWidth());
      offset.top = centerOffset(rect.top, rect.bottom, getHeight());
    }
    return offset;
  }

  private static float centerOffset(float start, float end, int size) {
    float offset = 0;
    // Smaller than the view, so it is centred: with size 480 and the image from -50 to 380, width
    // 430 gives an offset of 25 + 50 = 75, putting it at 25 to 455.
    if (end - start < size) {
      offset = (size - (end - start)) / 2 - start;
    } else if (start > 0) {
      offset = -start;
    } else if (end < size) {
      offset = size - end;
    }
    return offset;
  }

  private RectF getImageRect() {
    RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    // Bitmap bounds mapped through the drawn matrix give the image's on-screen rectangle.
    displayMatrix.mapRect(rect);
    return rect;
  }

  /**
   * A zoomed image scrolls sideways before the pager around it does.
   */
  @Override
  public boolean canScrollHorizontally(int direction) {
    if (bitmap == null) {
      return false;
    }
    RectF rect = getImageRect();
    // A negative direction asks about content hidden to the left; the one-pixel slack keeps float
    // rounding at an edge from counting as scrollable.
    return direction < 0 ? rect.left < -1 : rect.right > getWidth() + 1;
  }
}
