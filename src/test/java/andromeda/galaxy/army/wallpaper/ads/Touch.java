/*
 * Builds finger-like MotionEvents from raw coordinates and hands them straight to a view's
 * dispatchTouchEvent, then advances Robolectric's main looper so the app's timed work runs before
 * the next event. Event times come from SystemClock, which follows the looper's clock, so each
 * afterMs gap becomes the real spacing between events in a gesture. The object keeps the time of
 * the last ACTION_DOWN, so a gesture must begin with a down sent through the same Touch. The
 * static helpers idleFor and waitFor drive the looper on their own for steps that send no event.
 */
package andromeda.galaxy.army.wallpaper.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Touches a view as a finger would, and waits for the app's background work.
 */
final class Touch {
  private final View view;
  /**
   * Set only by an ACTION_DOWN; moves or ups sent before any down carry a down time of 0.
   */
  private long downTime;

  Touch(View view) {
    this.view = view;
  }

  /**
   * Sends one event; xy holds x and y of each finger. A down starts a new gesture.
   */
  Touch send(int action, long afterMs, float... xy) {
    long now = SystemClock.uptimeMillis();
    if (action == MotionEvent.ACTION_DOWN) {
      downTime = now;
    }
    // A trailing odd value in xy is ignored; each finger's pointer id is its index, so a finger
    // keeps its id across events.
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    // One finger uses the short obtain overload; two or more need the full overload, which takes
    // the per-pointer arrays and a touchscreen source.
    MotionEvent event = count == 1
        ? MotionEvent.obtain(downTime, now, action, xy[0], xy[1], 0)
        : MotionEvent.obtain(downTime, now, action, count, properties, coords, 0, 0,
        1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    view.dispatchTouchEvent(event);
    // The view has finished with the event once dispatch returns, so it goes back to the pool at
    // once.
    event.recycle();
    idleFor(afterMs);
    return this;
  }

  /**
   * Down, 50 ms, up, then 100 ms idle, so two taps in a row put their downs 150 ms apart.
   */
  Touch tap(float x, float y) {
    return send(MotionEvent.ACTION_DOWN, 50, x, y).send(MotionEvent.ACTION_UP, 100, x, y);
  }

  static void idleFor(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Runs the main looper until the condition holds, for at most ten seconds.
   */
  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Each round sleeps 20 ms of real time so other threads can post results, then runs whatever
    // the looper holds; after 500 rounds it returns without failing, so callers decide what an
    // unmet condition means.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
