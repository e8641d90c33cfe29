package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.Bitmap;

/**
 * A keyed bitmap store; callers null-check get even after contains returns true.
 */
public interface ImageCache
{
   //return bmp
   public Bitmap get( String key );

   //set it to cache pairs: key-value
   public void put(String key, Bitmap bmp);

   public boolean contains( String key );
}
