/*
 * Zooms an ImageViewTouchBase around a fixed focal point, reposting itself on the view's handler
 * until the duration has passed.
 */
package andromeda.galaxy.army.wallpaper.ads;

/**
 * Animates an image view's zoom level linearly over a fixed duration.
 */
final class ZoomAnimationRunnable implements Runnable {
  final ImageViewTouchBase view;
  final float duration;
  final long startTime;
  final float startScale;
  final float scaleDelta;
  final float centerX;
  final float centerY;

  ZoomAnimationRunnable(ImageViewTouchBase imageView,
      float animationDuration,
      long animationStartTime,
      float startZoom,
      float zoomDelta,
      float focalX,
      float focalY) {
    view = imageView;
    duration = animationDuration;
    startTime = animationStartTime;
    startScale = startZoom;
    scaleDelta = zoomDelta;
    centerX = focalX;
    centerY = focalY;
  }

  @Override
  public final void run() {

    long now = System.currentTimeMillis();

    // Clamping makes the last frame land exactly on startScale plus scaleDelta times duration.
    float currentMs = Math.min(duration, (now - startTime));
    // scaleDelta is a rate per millisecond: starting at 1.0 with 0.005 over 200 ms ends at 2.0.
    float newScale = startScale + scaleDelta * currentMs;
    view.zoomTo(newScale, centerX, centerY);

    if (currentMs < duration) {
      view.handler.post(this);
    }
  }
}
