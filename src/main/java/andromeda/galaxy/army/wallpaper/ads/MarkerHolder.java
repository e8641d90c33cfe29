/*
 * Holds one shared Marker, created when the class is initialized.
 */
package andromeda.galaxy.army.wallpaper.ads;

final class MarkerHolder {
  public static final Marker instance = new Marker();
}
