/*
 * Scrolls an ImageViewTouchBase by (targetX, targetY) over 500 ms with a cubic ease-out. It
 * reposts itself on the view's handler each frame and, once time is up, pans by the view's
 * centering offset if that offset is not zero.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.RectF;

/**
 * Scroll an image view.
 */
final class ScrollAnimationRunnable implements Runnable {
  final float targetX;
  final float targetY;
  final float duration;
  final long startTime;
  float lastX;
  float lastY;
  final ImageViewTouchBase view;

  ScrollAnimationRunnable(ImageViewTouchBase imageView, long animationStartTime,
      float scrollTargetX, float scrollTargetY) {
    view = imageView;
    duration = 500.0f;
    startTime = animationStartTime;
    targetX = scrollTargetX;
    targetY = scrollTargetY;
    lastX = 0;
    lastY = 0;
  }
  
  @Override
  public final void run() {
    long now = System.currentTimeMillis();
    // At 250 ms of 500, easeOut returns 0.875 of the target, so a target of 100 gives 87.5.
    float deltaTime = Math.min(duration, (now - startTime));
    float scrollX = Easing.easeOut(deltaTime, targetX, duration);
    float scrollY = Easing.easeOut(deltaTime, targetY, duration);

    // Only the change since the last frame is applied, so the steps add up to the target.
    view.translateBy(scrollX - lastX, scrollY - lastY);

    lastX = scrollX;
    lastY = scrollY;

    if (deltaTime < duration) {
      view.handler.post(this);
    } else {
      RectF centered = view.getCenter();
      if (centered.left != 0 || centered.top != 0) {
        view.panBy(centered.left, centered.top);
      }
    }
  }
}
