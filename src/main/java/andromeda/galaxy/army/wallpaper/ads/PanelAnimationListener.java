/*
 * Hands a SlidingPanel to ViewAnimationListener, so the panel is set to GONE when its animation
 * ends.
 */
package andromeda.galaxy.army.wallpaper.ads;

/**
 * Hides a sliding panel once it has slid out.
 */
final class PanelAnimationListener extends ViewAnimationListener {
  PanelAnimationListener(SlidingPanel panel) {
    super(panel);
  }
}
