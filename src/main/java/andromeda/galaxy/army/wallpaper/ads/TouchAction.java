/*
 * Enumerates five touch-related actions; no behavior is attached here.
 */
package andromeda.galaxy.army.wallpaper.ads;

public enum TouchAction {
  Center,
  Move,
  Zoom,
  Layout,
  Reset;
}
