/*
 * Supplies a PhotoViewerFragment for each entry in the photo file resource array to a
 * fragment-state pager. Each file is paired with the title and caption at the same index and with
 * the content activity's visible and fullScreen flags. Fragments that are currently instantiated
 * are tracked per position through weak references, so getFragment can return a live page without
 * keeping destroyed pages alive.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter for full-screen photos in an index
 */
public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Keys are autoboxed Integer positions and values are WeakReferences to fragments.
   */
  private Map fragments = new HashMap();
  final Gallery30874_Content content;

  public PhotoPagerAdapter(Gallery30874_Content newContent,
                           FragmentManager fragmentManager) {
    super(fragmentManager);
    content = newContent;
  }
  
  public final Fragment getFragment(int key) {
    Fragment result = null;
    WeakReference ref = (WeakReference) fragments.get(key);
    // Null if the position was never instantiated, was destroyed, or its fragment was collected.
    Fragment fragment = ref != null ? (Fragment) ref.get() : null;
    if (fragment != null) {
      result = fragment;
    }
    return result;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position,
                                     Object object) {
    super.destroyItem(container, position, object);
    WeakReference ref = (WeakReference) fragments.get(position);
    if (ref != null) {
      // The map entry stays in place but now yields null from get.
      ref.clear();
    }
  }

  @Override
  public final int getCount() {
    // The count is read from resources on each call, and getItem indexes titles and captions with
    // the same position, so those arrays need at least this many entries.
    return content.getResources().getStringArray(
        R.array.Gallery30874_photo_files).length;
  }

  @Override
  public final Fragment getItem(int position) {
    Fragment fragment = null;

    Resources res = content.getResources();
    // Any missing resource makes getItem return null instead of a fragment.
    if (res == null) {
      return fragment;
    }

    String[] files =
        res.getStringArray(R.array.Gallery30874_photo_files);
    if (files == null) {
      return fragment;
    }

    String[] titles =
        res.getStringArray(R.array.Gallery30874_photo_titles);
    if (titles == null) {
      return fragment;
    }
    
    String[] captions =
        res.getStringArray(R.array.Gallery30874_photo_captions);
    if (captions == null) {
      return fragment;
    }

    String photoFile = "Gallery30874/gallery_314156_271569_30874/" + files[position];
    String title = titles[position];
    String caption = captions[position];
    PhotoViewerFragment viewer =
        PhotoViewerFragment.newInstance(photoFile, title, caption, 
            content.visible, content.fullScreen);
    if (viewer != null) {
      fragment = viewer;
    }

    return fragment;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    // The superclass either restores a saved fragment or calls getItem, and the result replaces
    // any earlier reference at this position.
    Object object = super.instantiateItem(container, position);
    if (object != null) {
      // The cast holds because getItem only produces PhotoViewerFragment instances.
      PhotoViewerFragment newFragment = (PhotoViewerFragment) object;
      WeakReference ref = (WeakReference) fragments.get(position);
      if (ref != null) {
        ref.clear();
      }
      fragments.put(position, new WeakReference(newFragment));
    }
    return object;
  }
}
