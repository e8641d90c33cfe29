/*
 * A Runnable posted to the loader's handler: when it runs, it reads the request's bitmap from the
 * cache again and passes it to the callback as a BitmapDrawable.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDelivery implements Runnable
{
   final LoadRequest request;
   final ImageLoaderTask task;

   CachedDelivery(ImageLoaderTask task_cr, LoadRequest request_cr)
   {
      task = task_cr;
      request = request_cr;
   }

   @Override
   public final void run()
   {
      if (request.callback != null)
      {
         

         // A soft reference cleared since posting gives null here, and then the callback is not
         // called.
         Bitmap bmp = task.loader.cache.get(request.key);
         if(bmp != null)
         {
            request.callback.onImageLoaded(new BitmapDrawable(bmp));
         }
      }
   }
}
