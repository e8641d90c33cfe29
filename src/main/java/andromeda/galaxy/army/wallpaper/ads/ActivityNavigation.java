/*
 * Finds where the running activity sits in a resource list of activity class names, sets up the
 * ActionBarSherlock action bar, and handles the home and about menu items. handleMenuItem uses
 * getLauncherIntent, which reads a launcher class name from a string resource, loads it by
 * reflection and builds an intent to it. All methods are static and share no state.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Activity navigation and support routines
 */
final class ActivityNavigation {

  /**
   * Gets the navigation array position of this activity.
   */
  static int getActivityIndex(Context context) {
    // Stays -1 when no entry matches, including when the array is empty.
    int activityPosition = -1;
    final String[] activityNames =
        context.getResources().getStringArray(R.array.activity_classes);

    final String activityClassName = context.getClass().getName();
    // Entries are stored without the package, so entry "Main" in package "a.b" is compared as
    // "a.b.Main".
    final String qualifiedPrefix = context.getPackageName() + ".";
    int j = 0;
    while (j < activityNames.length) {
      if (activityClassName.equals(qualifiedPrefix + activityNames[j])) {
        activityPosition = j;
        // The first matching entry wins if a name appears more than once.
        break;
      }
      j++;
    }
    return activityPosition;
  }

  /**
   * Sets up the activity action bar.
   */
  static void setupActionBar(ActionBar actionBar) {
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayShowCustomEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setTitle(R.string.app_name);
    }
  }

  /**
   * Handles the home and about menu items.
   */
  static boolean handleMenuItem(
      Activity activity,
      MenuItem item) {
    // True tells the caller the item was consumed; false means it was not handled here.
    boolean success = true;
    switch (item.getItemId()) {
      case android.R.id.home: {
        // When no launcher is configured, or the current activity is the launcher, home is
        // reported as unhandled.
        Intent upIntent = getLauncherIntent(activity);
        if (upIntent != null) {
          activity.startActivity(upIntent);
        } else {
          success = false;
        }
        break;
      }
      case R.id.about: {
        // Opens the activity's managed dialog with id 0.
        activity.showDialog(0);
        break;
      }
      default: {
        success = false;
        break;
      }
    }
    return success;
  }

  /**
   * Returns the intent to launch this application's launcher activity, or
   * {@code null} if there is none or it is the current activity.
   */
  private static Intent getLauncherIntent(Context context) {
    Intent launcherIntent = null;
    final String packageName = context.getPackageName();
    final String currentClass = context.getClass().getName();
    final Resources resources = context.getResources();
    final String launcherClassName =
        resources.getString(R.string.activity_launcher_name);
    // An empty resource string means no launcher is configured.
    if (!launcherClassName.equals("")) {
      final String qualifiedClassName = packageName + "." + launcherClassName;
      try {
        final Class<?> launcherClass = Class.forName(qualifiedClassName);
        // Only Activity subclasses qualify, and never the current class, so pressing home inside
        // the launcher itself yields null.
        if (Activity.class.isAssignableFrom(launcherClass) &&
            !currentClass.equals(launcherClass.getName())) {
          launcherIntent = new Intent(context, launcherClass);
          // CLEAR_TOP removes activities above an existing launcher instance instead of stacking a
          // new one.
          launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
      } catch (ClassNotFoundException e) {
        // A class that cannot be found leaves the intent null, the same as having no launcher.
        e.printStackTrace();
      }
    }
    return launcherIntent;
  }
}
