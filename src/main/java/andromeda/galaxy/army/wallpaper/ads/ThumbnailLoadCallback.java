/*
 * Puts a finished thumbnail into its ImageView only if that view is still waiting for the same
 * image.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a thumbnail image when it has loaded
 */
public final class ThumbnailLoadCallback implements ImageCallback {
  /**
   * A soft reference lets the view be reclaimed; if it has been, the loaded image is dropped.
   */
  private final SoftReference viewRef;
  private final String imageKey;

  public ThumbnailLoadCallback(ImageView thumbnail, String imageName) {
    viewRef = new SoftReference(thumbnail);
    imageKey = imageName;
  }

  @Override
  public final void onImageLoaded(BitmapDrawable imageDrawable) {
    ImageView  thumbnail = (ImageView) viewRef.get();
    if (thumbnail != null) {
      Object imageViewTag = thumbnail.getTag();
      if (imageViewTag != null && (imageViewTag instanceof String)) {
        String imageKeyTag = (String) imageViewTag;
        // The comparison ignores case, and a view tagged with another name is left untouched.
        boolean imageKeyMatch =
            (imageKeyTag == null || imageKeyTag.equalsIgnoreCase(imageKey));
        if (imageKeyMatch) {
          thumbnail.setImageDrawable(imageDrawable);
          // Clearing the tag marks the view as filled.
          thumbnail.setTag(null);
        }
      }
    }
  }
}
