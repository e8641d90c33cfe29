/*
 * One-method callback that ImageViewTouch feeds from ScaleGestureDetector; its boolean is handed
 * back to the detector.
 */
package andromeda.galaxy.army.wallpaper.ads;

/**
 * Receives pinch steps: the ratio since the last step and the focal point.
 */
interface ScaleListener {
  boolean onScale(float ratio, float centerX, float centerY);
}
