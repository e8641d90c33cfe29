package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Handles full-screen interstitial advertisements
 */
public abstract class InterstitialAd {
  boolean enabled = true;

  /**
   * Subclasses return {@code true} to indicate they have been loaded and are
   * ready to be displayed
   * 
   * @return {@code true} if the ad is ready for showing, {@code false}
   *         otherwise
   */
  protected abstract boolean isReady();

  /**
   * Subclasses return {@code true} to indicate they have started the process
   * to load an interstitial ad and {@code false} otherwise
   * 
   * @return {@code true} if loading started, {@code false} otherwise
   */
  protected abstract boolean loadAd(Activity activity);

  /**
   * Indicates the interstitial has been dismissed
   */
  protected abstract void onDismissed();

  /**
   * Saves the interstitial display event count.
   *
   * @param activity
   *                 An activity object used to retrieve the shared preferences
   */
  private static void saveEventCount(Activity activity, int eventCount) {
    SharedPreferences sharedPreferences = activity.getSharedPreferences(
        "andromeda.galaxy.army.wallpaper.de.interstitial", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();

    // commit writes synchronously; the count is read back by showIfDue.
    editor.putInt("interstitialAdEventCount", eventCount);
    editor.commit();
  }

  /**
   * Resets the interstitial display event count.
   *
   * @param activity
   *                 An activity object used to retrieve the shared preferences
   */
  private static int resetEventCount(Activity activity) {
    Random random = new Random();
    // reshow every 2 to 4 qualifying events
    final int eventCount = random.nextInt(3) + 2;
    saveEventCount(activity, eventCount);
    return eventCount;
  }

  /**
   * Shows an interstitial ad if one is due.
   * 
   * @param activity
   *                 The activity in which to show the interstitial ad
   * @return {@code true} if a new interstitial was loaded, {@code false}
   *         otherwise.
   */
  public final boolean showIfDue(Activity activity) {
    boolean showAd = false;
    if (activity != null) {
      if (isReady()) {
        SharedPreferences interstitialPreferences = activity
            .getSharedPreferences("andromeda.galaxy.army.wallpaper.de.interstitial",
                Context.MODE_PRIVATE);

        // get expiration timeout
        long lastExpiration = interstitialPreferences.getLong(
            "interstitialAdExpiration", -1L);

        // With no stored expiration the default -1 passes, so the first check goes on to the event
        // count.
        showAd = System.currentTimeMillis() > lastExpiration;
        if (showAd) {
          // get the current hit count
          SharedPreferences sharedPreferences = activity
              .getSharedPreferences("andromeda.galaxy.army.wallpaper.de.interstitial",
                  Context.MODE_PRIVATE);
          int eventCount = 0;
          if (sharedPreferences != null) {
            eventCount =
                sharedPreferences.getInt("interstitialAdEventCount", -1);
            // -1 means no count yet; a fresh random count is stored.
            if (eventCount == -1) {
              eventCount = resetEventCount(activity);
            }
          }

          // show every random 2 to 4 events
          if (eventCount > 0) {
            showAd = false;
            --eventCount;
            saveEventCount(activity, eventCount);
          }

          if (showAd) {
            loadAd(activity);
            SharedPreferences.Editor editor =
                activity.getSharedPreferences("andromeda.galaxy.army.wallpaper.de.interstitial",
                    Context.MODE_PRIVATE).edit();

            // postpone future loads for 10 minutes
            editor.putLong("interstitialAdExpiration",
                System.currentTimeMillis() + 600000L);

            editor.commit();
            // After a load, the next one needs both the 10-minute wait and a new 2 to 4 count.
            resetEventCount(activity);
          }
        }
      }
    }
    return showAd;
  }
}
