package andromeda.galaxy.army.wallpaper.ads;

import android.view.View;

/**
 * Finds a view by id under a root view.
 */
final class ViewFinder {
  static View findView(View root, int id) {
    return root.findViewById(id);
  }
}
