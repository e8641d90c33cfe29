package andromeda.galaxy.army.wallpaper.ads;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

// Starts an animation on a view, unless the view is gone or has been collected
final class DelayedAnimationStart implements Runnable {
  /**
   * The view is held weakly, so a pending delayed post does not keep it alive.
   */
  public DelayedAnimationStart(View view, Animation animation) {
    viewRef = new WeakReference<>(view);
    this.animation = animation;
  }

  @Override
  public final void run()
  {
    View view = viewRef.get();
    // Also skipped when no animation was given.
    if ((view != null) && (animation != null) && (view.getVisibility() != View.GONE)) {
      view.startAnimation(animation);
    }
  }

  private final WeakReference<View> viewRef;

  private final Animation animation;
}
