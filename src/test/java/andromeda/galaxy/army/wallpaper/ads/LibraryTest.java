/*
 * Robolectric unit tests for helper classes, each checked with small worked inputs: activity
 * indexing, two-finger span, store detection, SlidingPanel state parcelling, sampled decoding,
 * thumbnail callbacks, ImageLoader caching and the fitting of an image given before layout.
 */
package andromeda.galaxy.army.wallpaper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.ImageView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void activityIndexFollowsActivityClassesArray() {
    // buildActivity without setup only constructs the activity, which is enough for an index
    // lookup.
    assertEquals(0, ActivityNavigation.getActivityIndex(
        Robolectric.buildActivity(Gallery30874.class).get()));
    assertEquals(1, ActivityNavigation.getActivityIndex(
        Robolectric.buildActivity(Gallery30874_Content.class).get()));
    // A context that is not one of the listed activities gives -1.
    assertEquals(-1, ActivityNavigation.getActivityIndex(app));
  }

  @Test
  public void twoFingerSpanIsMeasuredAfterUpdate() {
    TwoFingerTracker tracker = new TwoFingerTracker(app, new DefaultTwoFingerListener());
    // The starting fingers at (0,0) and (3,4) are 5 apart; after the update to (6,8) they are 10
    // apart.
    tracker.startEvent = twoFingers(0, 0, 3, 4);
    tracker.update(twoFingers(0, 0, 6, 8));
    assertEquals(10.0f, tracker.getSpan(), 0.001f);
    assertEquals(5.0f, tracker.getStartSpan(), 0.001f);
  }

  private static MotionEvent twoFingers(float x0, float y0, float x1, float y1) {
    MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(),
        new MotionEvent.PointerProperties()};
    // Gives the pointers distinct ids; without this both would share id 0.
    properties[1].id = 1;
    MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(),
        new MotionEvent.PointerCoords()};
    coords[0].x = x0;
    coords[0].y = y0;
    coords[1].x = x1;
    coords[1].y = y1;
    long now = SystemClock.uptimeMillis();
    // One ACTION_MOVE with two pointers; the zeros are meta state, buttons, device, edge flags,
    // source and flags, and the two ones are the x and y precision.
    return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1,
        1, 0, 0, 0, 0);
  }

  @Test
  public void appStoreIsGooglePlay() {
    // In the test environment detect must return the GOOGLE_PLAY constant.
    assertEquals(AppStore.GOOGLE_PLAY, AppStore.detect());
  }

  @Test
  public void savedStateIsReadBackFromParcel() {
    Parcel parcel = Parcel.obtain();
    // The parcel is laid out the way SavedState reads it: the base view state first, then the int
    // that becomes value.
    new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
    parcel.writeInt(42);
    parcel.setDataPosition(0);
    SlidingPanel.SavedState state =
        (SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);
    assertEquals(42, state.value);
    Parcel copy = Parcel.obtain();
    // Writing the state out and reading it again must keep 42, so reading and writing agree on the
    // layout.
    state.writeToParcel(copy, 0);
    copy.setDataPosition(0);
    assertEquals(42,
        ((SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(copy)).value);
  }

  @Test
  public void decodeSampledHalvesUntilImageFits() {
    // 3000 by 2000 comes back 750 wide, a quarter size after two halvings, while 800 by 600 is
    // decoded unchanged.
    assertEquals(750, decode(3000, 2000).getWidth());
    assertEquals(800, decode(800, 600).getWidth());
  }

  private static Bitmap decode(int width, int height) {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // The PNG is encoded in memory so decodeSampled gets a real image stream to read.
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.PNG, 100, png);
    return BitmapUtils.decodeSampled(new ByteArrayInputStream(png.toByteArray()));
  }

  @Test
  public void thumbnailCallbackIgnoresViewRetaggedForAnotherImage() {
    ImageView view = new ImageView(app);
    BitmapDrawable image =
        new BitmapDrawable(app.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
    view.setTag("b.png");
    // The view's tag "b.png" does not match "a.png", so that result is dropped.
    new ThumbnailLoadCallback(view, "a.png").onImageLoaded(image);
    assertNull(view.getDrawable());
    // "B.PNG" matches despite the case, so the image is set and the tag is cleared.
    new ThumbnailLoadCallback(view, "B.PNG").onImageLoaded(image);
    assertEquals(image, view.getDrawable());
    assertNull(view.getTag());
  }

  @Test
  public void loadedImageIsServedFromCacheNextTime() throws Exception {
    ImageLoader loader = ImageLoader.create(app);
    String file = "Gallery30874/gallery_314156_271569_30874/blue.png";
    BitmapDrawable[] loaded = new BitmapDrawable[1];
    // The first load is not cached and returns null; the image comes through the callback instead.
    assertNull(loader.load(file, drawable -> loaded[0] = drawable));
    Touch.waitFor(() -> loaded[0] != null);
    assertEquals(Color.rgb(40, 110, 230), loaded[0].getBitmap().getPixel(300, 450));
    // The second load returns the cached drawable at once, even with no callback.
    assertNotNull(loader.load(file, null));
  }

  @Test
  public void imageGivenBeforeLayoutIsFittedOnLayout() {
    ImageViewTouch view = new ImageViewTouch(app, null);
    view.applyImage(Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888), null, false);
    // Nothing is shown until layout gives the view a width.
    assertNull(view.getDrawable());
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 480, 800);
    assertNotNull(view.getDrawable());
    float[] values = new float[9];
    view.getImageMatrix().getValues(values);
    // 600 by 900 into 480 by 800 fits by width: scale min(0.8, 0.889) = 0.8 gives 480 by 720,
    // centred 40 px down; values[0] is the x scale and values[5] the y translation.
    assertEquals(0.8f, values[0], 0.001f);
    assertEquals(40.0f, values[5], 0.001f);
  }
}
