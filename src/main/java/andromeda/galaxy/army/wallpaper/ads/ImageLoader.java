package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Loads bitmaps from the assets on one worker thread at a time and caches them
public class ImageLoader
{
   /**
    * Held weakly; once the context is collected, queued loads are dropped without a callback.
    */
   WeakReference contextRef = null;

   final ImageCache cache;
   final List pendingRequests;
   /**
    * Bound to the thread that builds the loader; every callback runs there.
    */
   final Handler handler = new Handler();

   // worker threads take turns on this task, one draining the queue at a time
   private final ImageLoaderTask loaderTask = new ImageLoaderTask(this);
   private Thread loaderThread = new Thread(loaderTask);


   private ImageLoader(ImageCache cache_cr, Context context_cr)
   {
      cache = cache_cr;
      pendingRequests = Collections.synchronizedList(new ArrayList());
      contextRef = new WeakReference(context_cr);
   }

   public static ImageLoader create(Context context_cr)
   {
	   // Each loader gets its own in-memory cache.
	   return new ImageLoader(new MemoryImageCache(), context_cr);
   }

   // returns the cached drawable, or queues a load and returns null
   public final BitmapDrawable load(String key, ImageCallback callback_cr)
   {
      //check cache first
      if (cache.contains(key))
      {
         // Can be null after a cache hit if the bitmap was reclaimed; the request is then queued
         // again.
         Bitmap bmp = cache.get(key);
         if (bmp != null)
         {
            return new BitmapDrawable(bmp);
         }
      }

      //not in cache then, add request
      LoadRequest request = new LoadRequest(this);
      request.key = key;
      request.callback = callback_cr;
      pendingRequests.add(request);

      //start a worker thread: one still running may be past its last look at the queue
      if (loaderThread.getState() != Thread.State.NEW)
      {
    	  loaderThread = new Thread(loaderTask);
      }
      loaderThread.start();
      // Null means the result arrives later through the callback, if the load succeeds.
      return null;
   }
}
