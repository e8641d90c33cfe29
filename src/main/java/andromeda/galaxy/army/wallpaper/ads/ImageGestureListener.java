/*
 * Turns double taps, flings, scrolls, long presses and single taps on an ImageViewTouch into zoom,
 * pan and click actions. It reads and writes the view's scaleFactor, scaling flag and
 * scaleDetector, which the pinch scale handling also uses. Touches with more than one pointer, or
 * touches during an active pinch, are declined so panning does not fight zooming.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A gesture listener for image pan and zoom interactions. The class works in
 * conjunction with an {@link ImageScaleListener} to provide pinch to zoom,
 * double tap to zoom and swipe to pan support.
 */
final class ImageGestureListener
    extends GestureDetector.SimpleOnGestureListener {
  final ImageViewTouch view;

  /**
   * Constructor
   *
   * @param imageView
   *                  The image to track touch gestures for
   */
  ImageGestureListener(ImageViewTouch imageView) {
    view = imageView;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent event) {
    float scale = view.getScale();
    float targetScale = view.nextZoom(scale, view.getMaxZoom());

    // Clamps to [0.9, maxZoom]: with a max of 3, a next zoom of 4 becomes 3 and 0.5 becomes 0.9.
    targetScale = Math.min(view.getMaxZoom(),
        Math.max(targetScale, 0.9f));
    // Stored so that the next pinch multiplies from this level.
    view.scaleFactor = targetScale;
    view.zoomToAnimated(targetScale, event.getX(), event.getY(), 200.0f);
    view.invalidate();
    return super.onDoubleTap(event);
  }

  @Override
  public final boolean onFling(MotionEvent e1, MotionEvent e2,
      float velocityX, float velocityY) {
    boolean returnValue = false;
    if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1)) {
      returnValue = false;
    } else if (view.scaleDetector.isInProgress()) {
      returnValue = false;
    } else {
      // A third of the fling velocity is used as the scroll distance; for example, 900 px/s
      // scrolls 300.
      view.scrollBy(velocityX / 3.0f, velocityY / 3.0f);
      view.invalidate();
      returnValue = super.onFling(e1, e2, velocityX, velocityY);
    }
    return returnValue;
  }

  @Override
  public final void onLongPress(MotionEvent e) {
    super.onLongPress(e);
    // Long clicks are suppressed once a pinch has set the scaling flag.
    if (!view.scaling) {
      view.performLongClick();
      ImageViewTouch.onLongClickPerformed();
    }
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2,
      float distanceX, float distanceY) {
    boolean returnValue = false;
    if ((e1 == null || e2 == null)) {
      returnValue = false;
    } else if ((e1.getPointerCount() > 1) || (e2.getPointerCount() > 1)) {
      returnValue = false;
    } else if (view.scaleDetector.isInProgress()
        || view.getScale() == 1.0f) {
      returnValue = false;
    } else {
      // onScroll distances are the previous position minus the current one, so they are negated to
      // move the image with the finger.
      view.panBy(-distanceX, -distanceY);
      view.invalidate();
      returnValue = super.onScroll(e1, e2, distanceX, distanceY);
    }
    return returnValue;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
    boolean returnValue = false;
    // Click listeners get the first chance, and the superclass runs only if none of them handled
    // the tap.
    if (view.performClick()) {
      returnValue = true;
    } else {
      returnValue = super.onSingleTapConfirmed(motionEvent);
    }
    return returnValue;
  }
}
