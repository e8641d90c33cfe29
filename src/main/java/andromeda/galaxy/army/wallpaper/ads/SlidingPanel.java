/*
 * A LinearLayout that slides in from, or out toward, the bottom when setOpen changes its state,
 * timed by the slideDuration attribute. Opening pins it to the parent's bottom with RelativeLayout
 * params, makes it visible and can slide it up by its height. Closing slides it down with a fade
 * when animated and on screen; otherwise it goes GONE at once. The hide slide's listener is a
 * PanelAnimationListener holding this panel.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {
   private int duration = 300;//default duration in milliseconds
   private boolean open = false;
   private Animation fadeAnimation = null;

   public SlidingPanel(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
      // The duration comes from the slideDuration attribute, in milliseconds, and falls back to 300
      // when it is not set.
      duration = a.getInt(R.styleable.SlidingPanel_slideDuration, 300);//the second argument is the default value 
      a.recycle();
      // The fade is loaded once here and reused by each animated hide.
      fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
   }

   public final void setOpen(boolean open_arg, final boolean animate)
   {
      // A call that asks for the current state returns at once, so repeating setOpen(true) does
      // not restart the slide.
      if (open_arg != open)
      {
         Rect rect = new Rect();
         // getLocalVisibleRect is false when no part of the panel is on screen; a hide then skips
         // the animation and goes straight to GONE.
         boolean visible = getLocalVisibleRect(rect);
         Animation a = null;
         // AnimationSet(true) shares its interpolator with its children, and the duration set on
         // the set is pushed to both the fade and the slide.
         AnimationSet animationSet = new AnimationSet(true);
         open = open_arg;
         if (open)//Display
         {
            // These params replace any earlier ones and only take effect if the parent is a
            // RelativeLayout: full width, content height, bottom-aligned.
            RelativeLayout.LayoutParams bglayoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            bglayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setLayoutParams(bglayoutParams);
            setVisibility(View.VISIBLE);
         
            // The height is read at call time. For example, at 120 px the panel slides from y=120
            // to 0; a panel not yet laid out has height 0 and does not visibly move.
            if (animate) a = new TranslateAnimation(0,0, getHeight(), 0); //slide in from below
         }
         else //Hide
         {
            // On an animated hide the panel stays VISIBLE during the slide, and the listener is
            // attached so it is notified as the slide runs.
            if (animate && visible)
            {
               a = new TranslateAnimation(0,0,0, getHeight());//slide out downwards

               a.setAnimationListener(animationListener);
               animationSet.addAnimation(fadeAnimation);
            }
            else setVisibility(View.GONE);
         }
         // a is null when animate is false, so no set is started; an open without animation shows
         // the panel at once.
         if (animate && a != null)
         {
            animationSet.addAnimation(a);
            animationSet.setDuration(duration);
            animationSet.setInterpolator(new AccelerateInterpolator(1.0f));
            startAnimation(animationSet);
         }         
      }
   }


   /**
    * Field initializers run before the constructor body, so each panel gets its own listener bound
    * to it.
    */
   Animation.AnimationListener animationListener = new PanelAnimationListener(this);

   /**
    * Saved state stores one int after the base View state; writeToParcel and the Parcel
    * constructor must keep the same read and write order.
    */
   static class SavedState extends View.BaseSavedState
   {
      int value;

      SavedState(Parcel in)
      {
         super(in);
         this.value = in.readInt();
      }

      @Override
      public void writeToParcel(Parcel out, int flags)
      {
         super.writeToParcel(out, flags);
         out.writeInt(this.value);
      }

      /**
       * Android unparcels saved state through this static CREATOR field.
       */
      public static final Parcelable.Creator CREATOR = new SavedStateCreator();
   }
}
