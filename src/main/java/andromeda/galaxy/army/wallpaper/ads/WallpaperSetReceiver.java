/*
 * On any broadcast received while the gallery's settingWallpaper flag is set, shows a success
 * toast and calls onWallpaperSet. Broadcasts that arrive at other times are ignored.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver that confirms a wallpaper set from the gallery.
 */
final class WallpaperSetReceiver extends BroadcastReceiver {
  final Gallery30874 gallery;

  WallpaperSetReceiver(Gallery30874 parent) {
    gallery = parent;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (gallery.settingWallpaper) {
      Toast.makeText(context, R.string.wallpaper_set_successfully,
          Toast.LENGTH_LONG).show();
      gallery.onWallpaperSet();
    }
  }
}
