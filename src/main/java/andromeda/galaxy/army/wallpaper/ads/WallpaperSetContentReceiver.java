/*
 * On any broadcast received while the photo pager screen's settingWallpaper flag is set, shows a
 * success toast and calls onWallpaperSet. Broadcasts that arrive at other times are ignored.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver that confirms a wallpaper set from the photo pager.
 */
final class WallpaperSetContentReceiver extends BroadcastReceiver {
  final Gallery30874_Content content;

  WallpaperSetContentReceiver(Gallery30874_Content parent) {
    content = parent;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (content.settingWallpaper) {
      Toast.makeText(context, R.string.wallpaper_set_successfully,
          Toast.LENGTH_LONG).show();
      content.onWallpaperSet();
    }
  }
}
