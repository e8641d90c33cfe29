/*
 * An ad panel that never shows anything. It creates no view, uses layout id 0, and returns false
 * from every check and from show, so callers can hold an ad panel that displays nothing.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A null advertising implementation
 */
public final class NullAdBanner extends AdPanel {

  @Override
  public final View createView(LayoutInflater inflater) {
    return null;
  }

  @Override
  protected final int getLayoutId() {
    return 0;
  }

  @Override
  protected final boolean onViewCreated(View view) {
    return false;
  }

  @Override
  protected final boolean shouldShow() {
    return false;
  }

  @Override
  public final boolean show(Activity activity, ViewGroup parentView,
                            Direction slideDirection) {
    return false;
  }
}
