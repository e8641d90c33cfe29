/*
 * Base for ad panels: a subclass supplies a layout id, a show-or-not decision and a hook that
 * fills the inflated view, and createView and show combine them. show adds the view to a
 * container. For UP or DOWN, when the device is connected, it also schedules a 500 ms slide by the
 * panel's own height to start 20 seconds later. The lifecycle hooks do nothing unless overridden.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AdPanel
{
   /**
    * Set, together with shown, by AdFallbackManager.loadNextNetwork.
    */
   AdNetwork manager;
   boolean shown = false;

   protected abstract int getLayoutId();

   protected abstract boolean shouldShow();

   protected abstract boolean onViewCreated(View view);

   protected void onResume(Activity activity) { }

   protected void onPause(Activity activity) { }

   protected void onDestroy(Activity activity) { }

   public View createView(LayoutInflater layoutInflater)
   {
	   View view = null;
	   int layoutId = getLayoutId();
	   // A view is inflated only when shouldShow is true and the inflater is non-null; otherwise
	   // null is returned and show adds nothing.
	   if (shouldShow() && layoutInflater != null)
	   {
		   // With a null root, the layout_* attributes on the layout's root are not applied until
		   // the container assigns params in addView.
		   view = layoutInflater.inflate(layoutId, null);
		   if (view != null)
		   {
			   onViewCreated(view);
		   }
	   }
	   return view;
   }


   // adds the panel to the container and, if the check passes, slides it out after a delay
   public boolean show(Activity activity, ViewGroup container, Direction direction)
   {
	   boolean isShown = false;
	   if (activity != null && container != null)
	   {
		   final View view = createView(activity.getLayoutInflater());
		   if (view != null)
		   {
			   // The view is added before any animation is scheduled, and isShown becomes true
			   // even when offline and nothing slides.
			   container.addView(view);

			   switch (direction)
			   {
			   		case UP:
			   			if (ConnectionChecker.isConnected(activity))
					      {
						    // RELATIVE_TO_SELF with a y target of -1.0 moves the view up by its
						    // full height; the DOWN case uses 1.0 to move it down by the same
						    // amount.
						    TranslateAnimation animation = new TranslateAnimation(
						        	    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,TranslateAnimation.RELATIVE_TO_SELF,  0.0f,//from...to x
						        	    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,TranslateAnimation.RELATIVE_TO_SELF, -1.0f);//from...to y
						    animation.setDuration(500);

						    animation.setInterpolator(new AccelerateInterpolator(1.0f));

						    animation.setAnimationListener(new ViewAnimationListener(view));
						    // new Handler() binds to the calling thread's Looper, so show must run
						    // on a thread that has one, normally the main thread.
						    Handler handler = new Handler();
						    long timeOut = 20000;
						    // DelayedAnimationStart holds the view weakly and skips it if it has
						    // been collected or set GONE by the time the 20000 ms pass.
						    handler.postDelayed(new DelayedAnimationStart(view, animation), timeOut);
					      }
					      
			   			break;
			   		case DOWN:
			   			if (ConnectionChecker.isConnected(activity))
					      {
						    TranslateAnimation animation = new TranslateAnimation(
						        	    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,TranslateAnimation.RELATIVE_TO_SELF,  0.0f,//from...to x
						        	    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,TranslateAnimation.RELATIVE_TO_SELF,  1.0f);//from...to y
						    animation.setDuration(500);

						    animation.setInterpolator(new AccelerateInterpolator(1.0f));

						    animation.setAnimationListener(new ViewAnimationListener(view));
						    Handler handler = new Handler();
						    long timeOut = 20000;
						    handler.postDelayed(new DelayedAnimationStart(view, animation), timeOut);
					      }
			   		default:
			   			break;
			   }
			   isShown = true;
		   }
	   }
	   return isShown;
   }
}
