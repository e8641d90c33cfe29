/*
 * Feeds the gallery grid with one cell for each entry in a photo index resource array. Each cell
 * is an inflated layout whose ImageView is sized to the gallery's thumbnail size and filled
 * through ImageLoader. Recycled cells keep a ThumbnailHolder in their tag. The ImageView's own tag
 * holds the name of the image it is waiting for, which ThumbnailLoadCallback checks before setting
 * an image that arrives late.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Gallery photo adapter
 */
public final class PhotoGridAdapter extends BaseAdapter {
  private final LayoutInflater inflater;
  private ImageLoader imageLoader = null;
  int indexFilesResId = R.array.Gallery30874_photo_index_files;
  final Gallery30874 gallery;

  String[] photoIndexFiles;
  Resources resources;
  private Context context;

  public PhotoGridAdapter(Gallery30874 newGallery, Context context) {
    gallery = newGallery;
    resources = gallery.getResources();
    photoIndexFiles = resources.getStringArray(indexFilesResId);
    this.context = context;
    inflater = LayoutInflater.from(context);
    imageLoader = ImageLoader.create(context);
  }

  @Override
  public final int getCount() {
    return photoIndexFiles.length;
  }

  @Override
  public final Object getItem(int position) {
    // No item object is exposed; the position also serves as the id.
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    View thumbnailFrame = null;
    // A negative position returns null.
    if (position >= 0) {
      thumbnailFrame = view;
      // Only newly inflated frames get a holder; recycled views keep the one they have.
      if (thumbnailFrame == null) {
        if (inflater != null) {
          thumbnailFrame =
              inflater.inflate(R.layout.index_grid_entry, parent, false);
          if (thumbnailFrame != null) {
            final ThumbnailHolder holder = new ThumbnailHolder();
            holder.thumbnail =
                (ImageView) thumbnailFrame.findViewById(R.id.thumbnail);
            holder.thumbnail.setLayoutParams(
                new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
            thumbnailFrame.setTag(holder);
          }
        }
      }
      
      if (thumbnailFrame != null) {        
        ThumbnailHolder holder = (ThumbnailHolder) thumbnailFrame.getTag();
        if (holder != null && holder.thumbnail != null) {
          // Index file names are resolved under a fixed asset folder prefix.
          String imageName = "Gallery30874/gallery_314156_271569_30874/"
              + photoIndexFiles[position];
          ThumbnailLoadCallback callback = 
              new ThumbnailLoadCallback(holder.thumbnail, imageName);
          // Tagging before the load lets a stale callback for this recycled cell see a different
          // name and skip.
          holder.thumbnail.setTag(imageName);
          BitmapDrawable cachedImage = imageLoader.load(imageName, callback);
          // A cached image is set at once and the tag is cleared, so any later callback finds no
          // String tag and leaves the view alone.
          if (cachedImage != null) {
            holder.thumbnail.setImageDrawable(cachedImage);
            holder.thumbnail.setTag(null);
          }
        }
      }
    }
    return thumbnailFrame;
  }
}
