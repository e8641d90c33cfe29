package andromeda.galaxy.army.wallpaper.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Photo bitmap processing
 */
public final class BitmapUtils {

  /**
   * Maximum texture width
   */
  static int maxTextureWidth;

  /**
   * Maximum texture height
   */
  static int maxTextureHeight;

  /**
   * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object
   * when decoding bitmaps using the decode* methods from
   * {@link BitmapFactory}. This implementation calculates the smallest
   * inSampleSize that is a power of 2 and makes the final decoded bitmap fit
   * within the requested width and height, limited by the texture size.
   *
   * @param options
   *          An options object with out* params already populated (run through
   *          a decode* method with inJustDecodeBounds==true
   * @param reqWidth
   *          The requested width of the resulting bitmap
   * @param reqHeight
   *          The requested height of the resulting bitmap
   * @return The value to be used for inSampleSize
   */
  private static int calculateInSampleSize(BitmapFactory.Options options,
      int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;

    // fall back to 1024 when the texture size is unknown
    int generalMaxWidth = 1024;
    int generalMaxHeight = 1024;

    // A texture size of zero or less counts as unknown.
    int maxWidth =
        maxTextureWidth > 0 ? maxTextureWidth : generalMaxWidth;
    int maxHeight =
        maxTextureHeight > 0 ? maxTextureHeight : generalMaxHeight;

    // The request is clamped to the texture limit, so the decoded bitmap never exceeds it.
    reqWidth = reqWidth > maxWidth ? maxWidth : reqWidth;
    reqHeight = reqHeight > maxHeight ? maxHeight : reqHeight;

    // Integer division: 3000 x 2000 against 1024 x 1024 tries 1500 x 1000, then 750 x 500, and
    // returns 4.
    int inSampleSize = 1;

    // If the bounds pass failed and outWidth/outHeight are -1, the size stays 1.
    if (height > reqHeight || width > reqWidth) {
      while ((height / inSampleSize) > reqHeight
          || (width / inSampleSize) > reqWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  /**
   * Decode and sample down a bitmap from an input stream
   *
   * @param stream
   *          The stream containing the image data to decode; it is reset
   *          after reading the bounds
   * @return The decoded bitmap down sampled to fit within 1024 x 1024 and
   *         the texture size
   */
  public static Bitmap decodeSampled(InputStream stream) {

    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // Reads only the header to fill outWidth/outHeight; no pixels are allocated.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(stream, null, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;

    // The stream must support mark/reset with a mark covering the header; if reset fails, the
    // second decode reads from wherever the first left the stream.
    try {
      stream.reset();
    } catch (IOException e) {
      Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
    }
    return BitmapFactory.decodeStream(stream, null, options);
  }
}
