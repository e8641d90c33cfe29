/*
 * Applies a saved DisplayState's image and matrix to an ImageViewTouchBase, optionally animated,
 * as a runnable that can be posted for later.
 */
package andromeda.galaxy.army.wallpaper.ads;

/**
 * Sets the displayed image to match a cached state
 */
final class SetImageRunnable implements Runnable {
  final DisplayState state;
  final boolean animate;
  final ImageViewTouchBase view;

  SetImageRunnable(ImageViewTouchBase imageView, DisplayState displayState,
      boolean doAnimate) {
    view = imageView;
    state = displayState;
    animate = doAnimate;
  }
  
  @Override
  public final void run() {
    view.applyImage(state.image, state.getMatrix(), animate);
  }
}
