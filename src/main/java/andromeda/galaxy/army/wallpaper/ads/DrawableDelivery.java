/*
 * A Runnable posted to the loader's handler that passes a drawable, built on the worker, to the
 * request's callback; a request with no callback is dropped.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.drawable.BitmapDrawable;

final class DrawableDelivery implements Runnable

{
   final ImageLoaderTask task;
   final LoadRequest request;
   final BitmapDrawable drawable;

   DrawableDelivery(ImageLoaderTask task_cr, LoadRequest request_cr, BitmapDrawable drawable_cr)
   {
      task = task_cr;
      request = request_cr;
      drawable = drawable_cr;
   }

   @Override
   public final void run()
   {
      if (request.callback != null)
      {
         

         request.callback.onImageLoaded(drawable);
      }
   }    
}
