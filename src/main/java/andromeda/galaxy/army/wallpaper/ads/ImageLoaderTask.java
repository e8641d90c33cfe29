/*
 * Worker body that drains the loader's shared request queue. A request whose bitmap is still
 * cached is served from the cache. Otherwise the bitmap is decoded from the app's assets under the
 * request key, cached and delivered. Results always go back through the loader's handler, so
 * callbacks run on the handler's thread, not on the worker.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoaderTask implements Runnable {

   final ImageLoader loader;

   ImageLoaderTask(ImageLoader loader_cr)
   {
      super();
      loader = loader_cr;
   }

   @Override
   public final void run()
   {
      // Locking the one shared task object serializes the threads that ImageLoader.load starts: a
      // later thread blocks until the earlier one leaves, then checks the size again and finds
      // only what is still queued.
      synchronized(this)
      {
         //loop while having queued item
         while (loader.pendingRequests.size() > 0)
         {
        	 // remove(0) takes requests in the order they were added.
        	 LoadRequest request = (LoadRequest) loader.pendingRequests.remove(0);

            //check cache first
            if (loader.cache.contains(request.key))
            {
               Bitmap bmp = loader.cache.get(request.key);
               if (bmp != null)
               {
                  // For a cache hit, CachedDelivery reads the bitmap again when it runs rather
                  // than carrying this one.
                  loader.handler.post(new CachedDelivery(this, request));
                  continue;
               }
            }

            //not in cache, load now
            Context ctx = null;
            // The context is held weakly; once it is collected, requests are still removed from
            // the queue but get no load and no callback.
            if (loader.contextRef != null)
            { ctx = (Context) loader.contextRef.get(); }
            if (ctx != null)
            {
               // If opening or closing the asset fails, the request is skipped silently and the
               // loop goes on to the next one.
               try
               {
            	   InputStream inputStream = ctx.getResources().getAssets().open(request.key);
                  try
                  {
                     Bitmap bmp = BitmapUtils.decodeSampled(inputStream);
                     // A null decode result leaves the cache untouched and sends no callback.
                     if(bmp != null)
                     {
                        //put in cache
                        loader.cache.put(request.key, bmp);

                        //deliver the drawable on the handler's thread
                        BitmapDrawable bmpDrawable = new BitmapDrawable(ctx.getResources(),bmp);
                        loader.handler.post(new DrawableDelivery(this, request, bmpDrawable));
                     }
                  }
                  finally
                  {
                     // The finally block closes the stream even if decoding or caching throws.
                     inputStream.close();
                  }
               }
               catch (IOException e)
               {
            	   //swallow it
               }
            }
         }
      }
   }
}
