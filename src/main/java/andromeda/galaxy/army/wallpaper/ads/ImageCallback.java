/*
 * A one-method callback through which the image loader's handler delivers each loaded drawable.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.drawable.BitmapDrawable;

public interface ImageCallback {
	   public void onImageLoaded(BitmapDrawable bmp);
}
