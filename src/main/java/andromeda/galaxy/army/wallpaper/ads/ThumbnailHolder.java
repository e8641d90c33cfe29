package andromeda.galaxy.army.wallpaper.ads;

import android.widget.ImageView;

/**
 * Thumbnail load holder for asynchronous operations.
 */
final class ThumbnailHolder {
  /**
   * Stored as the cell's tag so the thumbnail lookup runs once per inflated cell.
   */
  ImageView thumbnail = null;

  ThumbnailHolder() {}
}
