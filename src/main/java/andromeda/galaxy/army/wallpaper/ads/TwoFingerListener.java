/*
 * Callback that receives a TwoFingerTracker; each implementation defines the meaning of its
 * result.
 */
package andromeda.galaxy.army.wallpaper.ads;

public interface TwoFingerListener {
  boolean onGesture(TwoFingerTracker gesture);
}
