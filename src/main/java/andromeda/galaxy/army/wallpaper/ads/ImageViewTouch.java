/*
 * Touch layer over ImageViewTouchBase: each touch event goes to a pinch detector, whose steps
 * reach ImageScaleListener, and to a gesture detector driven by ImageGestureListener. Zoom and
 * scroll changes are posted to the base class's handler as animation runnables, while nextZoom and
 * getMaxZoom give the double-tap steps and their limit.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view that zooms by double tap and pinch, pans by drag and scrolls by fling.
 */
public class ImageViewTouch extends ImageViewTouchBase {
  /**
   * The zoom that a pinch scales from.
   */
  float scaleFactor = 1.0f;
  /**
   * True from the first pinch step until the fingers lift.
   */
  boolean scaling = false;
  int gestureMode = 0;
  final ScaleGestureDetector scaleDetector;
  private final GestureDetector gestureDetector;

  public ImageViewTouch(Context context, AttributeSet attrs) {
    super(context, attrs);
    final ScaleListener scaleListener = new ImageScaleListener(this);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            // The boolean goes back to ScaleGestureDetector; when it is false the detector keeps
            // accumulating movement, so the next ratio is measured from the last accepted step.
            return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(),
                detector.getFocusY());
          }
        });
    gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Both detectors see every event, the pinch detector first.
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      // Clearing the flag here ends the pinch state when the fingers lift, even if no detector
      // callback does.
      scaling = false;
    }
    // Always true, so the view keeps receiving the rest of each gesture.
    return true;
  }

  float getMaxZoom() {
    return 4.0f;
  }

  /**
   * Double-tap steps: twice the zoom each time, back to 1 from the maximum.
   */
  float nextZoom(float scale, float maxZoom) {
    // With a maximum of 4, 1 goes to 2, 2 to 4 and 4 back to 1; the 0.01 margin lets a scale that
    // drifted to 3.995 also return to 1 instead of doubling to 7.99.
    return scale + 0.01f >= maxZoom ? 1.0f : scale * 2.0f;
  }

  void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
    float startScale = getScale();
    // The rate argument is the change in zoom per millisecond: from 1 to 2 over 300 ms it is about
    // 0.0033.
    handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(),
        startScale, (scale - startScale) / durationMs, centerX, centerY));
  }

  void scrollBy(float distanceX, float distanceY) {
    handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), distanceX,
        distanceY));
  }

  /**
   * Called after a long press has performed the view's long click; nothing more is done here.
   */
  static void onLongClickPerformed() {}
}
