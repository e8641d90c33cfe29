/*
 * Animation listener that ignores start and repeat and sets its view to GONE when the animation
 * ends, so the view also stops taking layout space in its parent. PanelAnimationListener reuses it
 * for sliding panels.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a view once its slide-out animation has ended.
 */
class ViewAnimationListener implements Animation.AnimationListener {
  final View view;

  ViewAnimationListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    view.setVisibility(View.GONE);
  }
}
