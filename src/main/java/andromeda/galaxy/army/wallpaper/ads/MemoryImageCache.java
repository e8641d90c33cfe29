/*
 * Bitmap cache backed by a HashMap of soft references, so the collector may free a bitmap under
 * memory pressure while its key stays. That is why contains can be true while get returns null.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryImageCache implements ImageCache
{
   private final HashMap map = new HashMap();

   @Override
   public final Bitmap get(String key)
   {
      SoftReference ref = (SoftReference) map.get(key);
      return (Bitmap) ref.get();
   }

   @Override
   public final void put(String key, Bitmap bmp)
   {
      SoftReference ref = new SoftReference(bmp);
      map.put(key, ref);
   }

   @Override
   public final boolean contains(String key)
   {
      return map.containsKey(key);
   }
}
