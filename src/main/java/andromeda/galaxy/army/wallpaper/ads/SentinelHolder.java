/*
 * Holds one shared Sentinel, created when the class is initialized.
 */
package andromeda.galaxy.army.wallpaper.ads;

final class SentinelHolder {
  public static final Sentinel instance = new Sentinel();
}
