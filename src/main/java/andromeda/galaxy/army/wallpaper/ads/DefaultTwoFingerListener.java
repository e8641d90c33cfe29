package andromeda.galaxy.army.wallpaper.ads;

/**
 * A default gesture listener whose callback method returns {@code true}.
 */
public class DefaultTwoFingerListener implements TwoFingerListener {
  
  /**
   * Constructor. Does nothing.
   */
  public DefaultTwoFingerListener() {}

  /**
   * Always returns true, whatever the gesture state.
   */
  @Override
  public boolean onGesture(TwoFingerTracker gesture) {
    return true;
  }
}
