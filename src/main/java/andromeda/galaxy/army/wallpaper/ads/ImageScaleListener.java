package andromeda.galaxy.army.wallpaper.ads;

/**
 * A scale listener for image pan and zoom interactions. The class works in
 * conjunction with an {@link ImageGestureListener} to provide pinch to zoom,
 * double tap to zoom and swipe to pan support.
 */
final class ImageScaleListener implements ScaleListener {
  final ImageViewTouch view;

  /**
   * Constructor
   *
   * @param imageView
   *                  The image to track touch gestures for
   */
  ImageScaleListener(ImageViewTouch imageView) {
    view = imageView;
  }

  @Override
  public final boolean onScale(float ratio, float centerX,
      float centerY) {
    // Set first so a long press during the pinch is suppressed.
    view.scaling = true;

    // The ratio applies to the stored factor: with a maximum of 4, 2.0 * 1.5 gives 3.0, and a
    // further 1.5 gives 4.5, clamped to 4.
    float scale = view.scaleFactor * ratio;
    float scaleTarget = Math.min(view.getMaxZoom(),
        Math.max(scale, 0.9f));
    view.zoomTo(scaleTarget, centerX, centerY);
    view.scaleFactor = Math.min(view.getMaxZoom(),
        Math.max(scaleTarget, 0.9f));
    view.gestureMode = 1;
    view.invalidate();
    return true;
  }
}
