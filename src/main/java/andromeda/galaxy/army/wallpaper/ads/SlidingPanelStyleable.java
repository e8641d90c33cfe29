package andromeda.galaxy.army.wallpaper.ads;

/**
 * Styled attributes of SlidingPanel; index 0 is the slide duration in milliseconds.
 */
final class SlidingPanelStyleable {
  static final int[] SlidingPanel = R.styleable.SlidingPanel;
}
