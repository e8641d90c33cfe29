// Stand-in for the analytics service, which can't be had here: analytics is always off.
package andromeda.galaxy.army.wallpaper.ads;

final class AnalyticsTracker {
  static boolean isEnabled() {
    return false;
  }
}
