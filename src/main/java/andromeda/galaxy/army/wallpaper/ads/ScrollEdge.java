package andromeda.galaxy.army.wallpaper.ads;

/**
 * Scroll edge values
 */
enum ScrollEdge {
  NONE,
  LEFT,
  RIGHT;
}
