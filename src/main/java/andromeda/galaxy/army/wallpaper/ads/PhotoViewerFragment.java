/*
 * One viewer page built from its arguments bundle: it shows the title and caption, opens or closes
 * the caption panel, and fetches the photo through the activity's shared ImageLoader. A cached
 * photo is shown at once; otherwise the loader calls onImageLoaded later and the photo fades in.
 * Taps and long presses go through the hosting Gallery30874_Content, whose visible flag and
 * adapter tie all the pages together.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

/**
 * One page of the viewer: a photo with its title and caption below it.
 */
public final class PhotoViewerFragment extends Fragment
    implements View.OnClickListener, View.OnLongClickListener, ImageCallback {
  ImageViewTouch photo;
  SlidingPanel panel;

  static PhotoViewerFragment newInstance(String photoFile, String title, String caption,
      boolean visible, boolean fullScreen) {
    Bundle args = new Bundle();
    args.putString("photoFile", photoFile);
    args.putString("title", title);
    args.putString("caption", caption);
    args.putBoolean("visible", visible);
    args.putBoolean("fullScreen", fullScreen);
    PhotoViewerFragment fragment = new PhotoViewerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Bundle args = getArguments();
    View page = inflater.inflate(R.layout.photo_viewer, container, false);
    ((TextView) page.findViewById(R.id.title)).setText(args.getString("title"));
    ((TextView) page.findViewById(R.id.caption)).setText(args.getString("caption"));
    panel = (SlidingPanel) page.findViewById(R.id.caption_panel);
    // Starts in the shared caption state without animating.
    panel.setOpen(args.getBoolean("visible"), false);
    photo = (ImageViewTouch) page.findViewById(R.id.photo);
    photo.setOnClickListener(this);
    photo.setOnLongClickListener(this);
    // Null means not cached yet; this fragment is then called back through onImageLoaded.
    BitmapDrawable cached = content().imageLoader.load(args.getString("photoFile"), this);
    if (cached != null) {
      // No fade for a cached photo, since it appears together with the page.
      photo.applyImage(cached.getBitmap(), null, false);
    }
    return page;
  }

  private Gallery30874_Content content() {
    // The cast ties this fragment to Gallery30874_Content; any other host activity throws
    // ClassCastException.
    return (Gallery30874_Content) getActivity();
  }

  @Override
  public void onImageLoaded(BitmapDrawable drawable) {
    photo.applyImage(drawable.getBitmap(), null, true);
  }

  /**
   * A tap shows or hides the captions on every page, and with them the action bar when full
   * screen.
   */
  @Override
  public void onClick(View view) {
    Gallery30874_Content content = content();
    content.visible = !content.visible;
    // Pages the adapter has not created, or whose views are gone, are skipped.
    for (int position = 0; position < content.adapter.getCount(); position++) {
      PhotoViewerFragment page = (PhotoViewerFragment) content.adapter.getFragment(position);
      if (page != null && page.panel != null) {
        page.panel.setOpen(content.visible, true);
      }
    }
    // This page's own argument decides whether the action bar follows the captions.
    if (getArguments().getBoolean("fullScreen")) {
      ActionBar actionBar = content.getSupportActionBar();
      if (content.visible) {
        actionBar.show();
      } else {
        actionBar.hide();
      }
    }
  }

  /**
   * A long press sets this page's photo as the wallpaper.
   */
  @Override
  public boolean onLongClick(View view) {
    Gallery30874_Content content = content();
    // The stored photoFile is opened as a full asset path, whereas the launcher adds the directory
    // itself.
    content.settingWallpaper =
        Gallery30874.applyWallpaper(content, getArguments().getString("photoFile"));
    return true;
  }
}
