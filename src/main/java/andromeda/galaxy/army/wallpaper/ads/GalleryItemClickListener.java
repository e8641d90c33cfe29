/*
 * Opens the full-screen content activity when a gallery thumbnail is tapped.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Photo gallery item click listener
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
  final Gallery30874 gallery;

  GalleryItemClickListener(Gallery30874 gallery) {
    this.gallery = gallery;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) { 
    try {
      // The class is looked up by name; if it is missing, the click does nothing.
      Class contentClass =
          Class.forName("andromeda.galaxy.army.wallpaper.ads.Gallery30874_Content");
      final Intent intent = new Intent(gallery, contentClass);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Passes the tapped adapter position to the content activity.
      intent.putExtra("index_position", position);
      gallery.startActivity(intent);
    } catch (ClassNotFoundException e) {}
  }
}
