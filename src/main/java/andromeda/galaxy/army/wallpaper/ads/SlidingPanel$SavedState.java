package andromeda.galaxy.army.wallpaper.ads;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state carrying one int, written after the base state and read back in that same
 * order.
 */
class SlidingPanel$SavedState extends View.BaseSavedState
{
   int value;

   private SlidingPanel$SavedState(Parcel in)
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

   public static final Parcelable.Creator CREATOR = new SavedStateCreator();

   SlidingPanel$SavedState(Parcel in, byte b0)
   {
	   this(in);
   }
}
