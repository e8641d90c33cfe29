/*
 * Two-valued slide direction that callers pass when showing an ad panel.
 */
package andromeda.galaxy.army.wallpaper.ads;

/**
 * Direction in which an ad panel slides out
 */
public enum Direction {
  UP,
  DOWN;
}
