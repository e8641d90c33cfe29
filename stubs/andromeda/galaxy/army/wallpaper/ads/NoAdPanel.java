// Stand-in base for the ad networks' panels, whose SDKs can't be had here: a plain panel that
// shows no ad.
package andromeda.galaxy.army.wallpaper.ads;

import android.view.View;

abstract class NoAdPanel extends AdPanel {
  @Override
  protected final int getLayoutId() {
    return 0;
  }

  @Override
  protected final boolean shouldShow() {
    return false;
  }

  @Override
  protected final boolean onViewCreated(View view) {
    return false;
  }
}
