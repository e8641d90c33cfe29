/*
 * An ad panel that never yields a view. Overriding createView and show to return null and false
 * skips the base class inflation and animation entirely, while the 0 layout id and false
 * shouldShow keep every other query negative.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder ad panel that never creates or shows anything.
 */
public final class EmptyOfferAd extends AdPanel
{
   @Override
   protected final int getLayoutId()
   {
   	return 0;
   }

   @Override
   public final View createView(LayoutInflater layoutInflater)
   {
   	return null;
   }

   @Override
   protected final boolean shouldShow()
   {
   	return false;
   }

   @Override
   protected final boolean onViewCreated(View view)
   {
   	return false;
   }

   @Override
   public final boolean show(Activity activity, ViewGroup container, Direction direction)
   {
   	return false;
   }
}
