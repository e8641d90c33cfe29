/*
 * Parcelable creator for SlidingPanel.SavedState: createFromParcel leaves all reading to the
 * SavedState parcel constructor, and newArray gives a typed array.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SlidingPanel.SavedState back from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel in) {
    return new SlidingPanel.SavedState(in);
  }

  @Override
  public Object[] newArray(int size) {
    return new SlidingPanel.SavedState[size];
  }
}
