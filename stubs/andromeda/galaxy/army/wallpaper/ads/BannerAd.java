// Stand-in for an ad network's panel: that network's SDK can't be had here, so this plain panel
// shows no ad.
package andromeda.galaxy.army.wallpaper.ads;

import android.view.View;

public final class BannerAd extends AdPanel {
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
