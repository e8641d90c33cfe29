package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks the distance between two fingers.
 */
public final class TwoFingerTracker {
  Context context;
  float edgeSlop;
  TwoFingerListener listener;
  boolean pending;
  boolean started;
  /**
   * Owned copy from MotionEvent.obtain; it must be recycled before being replaced or dropped.
   */
  private MotionEvent previousEvent;
  MotionEvent startEvent;
  private float startSpanX;
  private float startSpanY;
  private float spanX;
  private float spanY;
  private float spanLength;
  private float startSpanLength;
  float totalPressure;
  float startPressure;
  float focusX;
  float focusY;
  long timeDelta;
  float scale;
  float lastX;
  float lastY;

  /**
   * The edge slop is scaled for the screen density.
   */
  public TwoFingerTracker(Context context, TwoFingerListener listener) {
    ViewConfiguration config = ViewConfiguration.get(context);
    this.context = context;
    this.listener = listener;

    edgeSlop = config.getScaledEdgeSlop();
  }

  /**
   * Returns the X of the second pointer shifted by the difference between
   * the event's X and raw X.
   */
  static float getXOffset(MotionEvent event) {
    // Needs at least two pointers, or getX(1) throws.
    return event.getX() - event.getRawX() + event.getX(1);
  }

  /**
   * Returns the Y of the second pointer shifted by the difference between
   * the event's Y and raw Y.
   */
  static float getYOffset(MotionEvent event) {
    return event.getY() - event.getRawY() + event.getY(1);
  }
  
  /**
   * Resets this gesture.
   */
  final void reset() {
    // Recycles the pooled events and nulls the fields, so a second reset never recycles the same
    // event twice.
    if (startEvent != null) {
      startEvent.recycle();
      startEvent = null;
    }

    if (previousEvent != null) {
      previousEvent.recycle();
      previousEvent = null;
    }

    pending = false;
    started = false;
  }

  /**
   * Returns the span between the two points.
   */
  public final float getSpan() {
    // -1 marks a stale value; update sets it, and the square root is only computed on first read.
    // A span of (3, 4) gives 5.
    if (spanLength == -1) {
      spanLength = (float) Math.sqrt(spanX * spanX + spanY * spanY);
    }
    return spanLength;
  }

  /**
   * Returns the initial span between the two points.
   */
  public final float getStartSpan() {
    if (startSpanLength == -1) {
      startSpanLength = (float) Math.sqrt(
          startSpanX * startSpanX + startSpanY * startSpanY);
    }
    return startSpanLength;
  }

  /**
   * Requires startEvent to be set and both events to carry at least two pointers. Every derived
   * value is measured from startEvent, not from the previous event.
   */
  final void update(MotionEvent event) {
    if (previousEvent != null) {
      previousEvent.recycle();
    }

    previousEvent = MotionEvent.obtain(event);
    // Invalidates the cached lengths so the getters recompute them from the new spans.
    startSpanLength = spanLength = -1;
    scale = -1;

    MotionEvent e1 = startEvent;

    float e1x0 = e1.getX(0);
    float e1y0 = e1.getY(0);
    float e1x1 = e1.getX(1);
    float e1y1 = e1.getY(1);

    float e2x0 = event.getX(0);
    float e2y0 = event.getY(0);
    float e2x1 = event.getX(1);
    float e2y1 = event.getY(1);

    float firstFocusX = e2x0;
    float firstFocusY = e2y0;

    float secondFocusX = e2x1;
    float secondFocusY = e2y1;

    spanX = secondFocusX - firstFocusX;
    spanY = secondFocusY - firstFocusY;

    startSpanX = e1x1 - e1x0;
    startSpanY = e1y1 - e1y0;

    // Focus is the midpoint between the two current pointers.
    focusX = firstFocusX + spanX * 0.5f;
    focusY = firstFocusY + spanY * 0.5f;

    timeDelta = event.getEventTime() - e1.getEventTime();

    totalPressure = event.getPressure(0) + event.getPressure(1);
    startPressure = e1.getPressure(0) + e1.getPressure(1);
  }
}
