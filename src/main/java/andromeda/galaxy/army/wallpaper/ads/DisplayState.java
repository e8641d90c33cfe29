/*
 * Pairs a bitmap with its zoom-and-pan matrix so both can be held together until the view has a
 * size and can apply them.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * An image and the matrix it is to be shown with.
 */
final class DisplayState {
  final Bitmap image;
  /**
   * May be null, which applyImage treats as no zoom or pan.
   */
  private final Matrix matrix;

  DisplayState(Bitmap image, Matrix matrix) {
    this.image = image;
    this.matrix = matrix;
  }

  Matrix getMatrix() {
    return matrix;
  }
}
