/*
 * Robolectric tests for the ad classes, run against a launched gallery activity. One test drives
 * AdPanel through a stub that controls shouldShow, and checks that a shown panel is hidden about
 * twenty seconds later only while online. The other counts how many calls an always-ready
 * interstitial needs before it shows, then checks that it stays quiet.
 */
package andromeda.galaxy.army.wallpaper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdTest {
  private Activity activity;

  @Before
  public void start() {
    // setup runs the activity through create, start and resume, so its content view exists.
    activity = Robolectric.buildActivity(Gallery30874.class).setup().get();
  }

  /**
   * A panel that a caller hands in, showing a plain view.
   */
  static final class Panel extends AdPanel {
    boolean show = true;

    @Override
    protected int getLayoutId() {
      return android.R.layout.simple_list_item_1;
    }

    @Override
    protected boolean shouldShow() {
      return show;
    }

    @Override
    protected boolean onViewCreated(View view) {
      return true;
    }
  }

  /**
   * An interstitial that is always ready and counts its loads.
   */
  static final class Interstitial extends InterstitialAd {
    int loads;

    @Override
    protected boolean isReady() {
      return true;
    }

    @Override
    protected boolean loadAd(Activity activity) {
      loads++;
      return true;
    }

    @Override
    protected void onDismissed() {}
  }

  @Test
  public void panelSlidesOutAfterTwentySecondsOnlyWhenConnected() {
    ViewGroup container = (ViewGroup) activity.findViewById(android.R.id.content);
    Panel panel = new Panel();
    // The new panel is taken to be the last child added to the content view.
    assertTrue(panel.show(activity, container, Direction.UP));
    View view = container.getChildAt(container.getChildCount() - 1);
    // Still visible at 19 s and gone by 21 s, so the slide-out falls in between.
    Touch.idleFor(19000);
    assertEquals(View.VISIBLE, view.getVisibility());
    Touch.idleFor(2000);
    assertEquals(View.GONE, view.getVisibility());

    // A null active network makes ConnectionChecker report offline; the panel then stays visible
    // past the same 21 s.
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    assertTrue(panel.show(activity, container, Direction.DOWN));
    view = container.getChildAt(container.getChildCount() - 1);
    Touch.idleFor(21000);
    assertEquals(View.VISIBLE, view.getVisibility());

    panel.show = false;
    int children = container.getChildCount();
    // With shouldShow false, show returns false and adds no view.
    assertFalse(panel.show(activity, container, Direction.UP));
    assertEquals(children, container.getChildCount());
  }

  @Test
  public void interstitialLoadsEveryTwoToFourEventsThenWaitsTenMinutes() {
    Interstitial ad = new Interstitial();
    int events = 1;
    // Counts calls until the first show, which must come on the third to fifth call after exactly
    // one load.
    while (!ad.showIfDue(activity)) {
      events++;
    }
    assertTrue(events >= 3 && events <= 5);
    assertEquals(1, ad.loads);
    for (int i = 0; i < 10; i++) {
      // Ten more calls straight after a show all return false and load nothing.
      assertFalse(ad.showIfDue(activity));
    }
    assertEquals(1, ad.loads);
  }
}
