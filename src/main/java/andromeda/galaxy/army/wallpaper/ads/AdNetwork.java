/*
 * Callers reset the fallback chain first, then ask it to load its next network into the given
 * view; both activities call the two methods in that order.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.view.View;

/**
 * An ad source that falls back through its networks, one after another.
 */
public interface AdNetwork
{
   public void resetFallback();

   public void loadNextNetwork(View view);
}
