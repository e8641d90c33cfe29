/*
 * Robolectric tests of the photo viewer, driven by real touch gestures through Touch. Before each
 * test the gallery activity is built, its second thumbnail tapped, and the intent that the tap
 * starts is used to build the viewer activity, whose page 1 photo is then awaited. The tests check
 * paging, zoom and pan limits read from the ImageViewTouch matrix, toggling of captions and action
 * bar, and setting the wallpaper by long press. Gesture coordinates are plain pixels because the
 * configured screen is 480 by 800 at mdpi, where one dp is one pixel.
 */
package andromeda.galaxy.army.wallpaper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics gives bitmaps real pixels, which the wallpaper colour check reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ViewerTest {
  private Gallery30874_Content content;
  private ViewPager pager;
  private ImageViewTouch photo;

  /**
   * Opens the viewer as a tap on the second thumbnail does, and waits for its photo.
   */
  @Before
  public void openSecondPhoto() throws Exception {
    Gallery30874 gallery = Robolectric.buildActivity(Gallery30874.class).setup().get();
    GridView grid = (GridView) gallery.findViewById(R.id.grid);
    View thumbnail = grid.getChildAt(1);
    // Taps 10 px inside the thumbnail's top-left corner, in grid coordinates.
    new Touch(grid).tap(thumbnail.getLeft() + 10, thumbnail.getTop() + 10);
    Touch.idleFor(500);
    // Robolectric records started activities instead of launching them, so the viewer is built
    // here from the recorded intent.
    Intent intent = shadowOf(gallery).getNextStartedActivity();
    assertEquals(Gallery30874_Content.class.getName(), intent.getComponent().getClassName());
    content = Robolectric.buildActivity(Gallery30874_Content.class, intent).setup().get();
    pager = (ViewPager) content.findViewById(R.id.pager);
    photo = page(1).photo;
    // The photo has no drawable right after setup, so gestures would find nothing to scale until
    // it arrives.
    Touch.waitFor(() -> photo.getDrawable() != null);
  }

  private PhotoViewerFragment page(int position) {
    return (PhotoViewerFragment) content.adapter.getFragment(position);
  }

  /**
   * Index is a Matrix constant such as MTRANS_X for horizontal translation or MSCALE_X for
   * horizontal scale.
   */
  private static float value(ImageViewTouch view, int index) {
    float[] values = new float[9];
    view.getImageMatrix().getValues(values);
    return values[index];
  }

  @Test
  public void opensTappedPhotoAndSwipesToNext() {
    assertEquals(1, pager.getCurrentItem());
    View view = page(1).getView();
    assertEquals("Red Giant", ((TextView) view.findViewById(R.id.title)).getText().toString());
    assertEquals("A red giant star burning low.",
        ((TextView) view.findViewById(R.id.caption)).getText().toString());
    assertEquals(View.VISIBLE, page(1).panel.getVisibility());
    // A 300 px leftward drag in 20 ms steps moves the pager from item 1 to item 2.
    new Touch(pager).send(MotionEvent.ACTION_DOWN, 20, 400, 300)
        .send(MotionEvent.ACTION_MOVE, 20, 300, 300).send(MotionEvent.ACTION_MOVE, 20, 100, 300)
        .send(MotionEvent.ACTION_UP, 0, 100, 300);
    assertEquals(2, pager.getCurrentItem());
  }

  @Test
  public void doubleTapZoomsByStepsAndPinchStaysInRange() {
    Touch touch = new Touch(photo);
    // Two taps with downs 150 ms apart count as a double tap; each one doubles the scale, from 1
    // to 2, then 2 to 4.
    touch.tap(240, 300).tap(240, 300);
    assertEquals(2.0f, photo.getScale(), 0.01f);
    touch.tap(240, 300).tap(240, 300);
    assertEquals(4.0f, photo.getScale(), 0.01f);

    // The fingers start 1000 px apart and close to 200 px, which would bring scale 4 down to 0.8;
    // the assertion expects 0.9, the lower limit.
    touch.send(MotionEvent.ACTION_DOWN, 20, 240, -200)
        .send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20,
            240, -200, 240, 800)
        .send(MotionEvent.ACTION_MOVE, 20, 240, -150, 240, 750)
        .send(MotionEvent.ACTION_MOVE, 20, 240, 300, 240, 500);
    assertEquals(0.9f, photo.getScale(), 0.01f);
    // Spreading back to 1000 px would pass 4, so the scale stops at the upper limit while the
    // pinch is still active.
    touch.send(MotionEvent.ACTION_MOVE, 20, 240, -200, 240, 800);
    assertEquals(4.0f, photo.getScale(), 0.01f);
    assertTrue(photo.scaling);
    touch.send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20,
        240, -200, 240, 800).send(MotionEvent.ACTION_UP, 20, 240, -200);
    assertFalse(photo.scaling);
  }

  @Test
  public void dragPansOnlyWhenZoomedAndFlingScrollsWithinImage() {
    Touch touch = new Touch(photo);
    float left = value(photo, Matrix.MTRANS_X);
    // At the starting scale the image fits the view, so a 100 px drag leaves the translation
    // unchanged.
    touch.send(MotionEvent.ACTION_DOWN, 100, 240, 300).send(MotionEvent.ACTION_MOVE, 100, 140, 300)
        .send(MotionEvent.ACTION_MOVE, 100, 140, 300).send(MotionEvent.ACTION_UP, 0, 140, 300);
    assertEquals(left, value(photo, Matrix.MTRANS_X), 0.01f);

    photo.zoomTo(4.0f, 240, 300);
    left = value(photo, Matrix.MTRANS_X);
    touch.send(MotionEvent.ACTION_DOWN, 100, 240, 300).send(MotionEvent.ACTION_MOVE, 100, 140, 300);
    // Zoomed to 4, the same drag shifts the image exactly 100 px left.
    assertEquals(left - 100, value(photo, Matrix.MTRANS_X), 0.01f);
    // The up follows a 200 ms pause at the same point, and the translation is read again
    // afterwards, so this release plays no part in the fling check below.
    touch.send(MotionEvent.ACTION_MOVE, 200, 140, 300).send(MotionEvent.ACTION_UP, 0, 140, 300);

    left = value(photo, Matrix.MTRANS_X);
    touch.send(MotionEvent.ACTION_DOWN, 10, 300, 300).send(MotionEvent.ACTION_MOVE, 10, 270, 300)
        .send(MotionEvent.ACTION_MOVE, 10, 240, 300).send(MotionEvent.ACTION_UP, 0, 240, 300);
    // A 60 px drag in 20 ms; drag alone would leave the translation 60 px lower, and 10 ms later
    // it has moved over 100 px beyond that, so a fling is running.
    float afterDrag = left - 60;
    Touch.idleFor(10);
    float scrolled = value(photo, Matrix.MTRANS_X);
    assertTrue(scrolled < afterDrag - 100);
    float width = photo.getDrawable().getIntrinsicWidth() * value(photo, Matrix.MSCALE_X);
    // The scaled image still covers the view from left edge to right edge.
    assertTrue(scrolled <= 0 && scrolled + width >= photo.getWidth());
  }

  @Test
  public void tapHidesAndShowsCaptionsAndActionBar() {
    Touch touch = new Touch(photo);
    touch.tap(240, 300);
    // The 1000 ms idle covers the double-tap wait before a single tap counts, and the hiding that
    // follows.
    Touch.idleFor(1000);
    assertFalse(content.visible);
    assertEquals(View.GONE, page(1).panel.getVisibility());
    assertFalse(content.getSupportActionBar().isShowing());
    touch.tap(240, 300);
    Touch.idleFor(1000);
    assertTrue(content.visible);
    assertEquals(View.VISIBLE, page(1).panel.getVisibility());
    // Showing again also reaches the neighbouring page's panel, not just the current one.
    assertEquals(View.VISIBLE, page(2).panel.getVisibility());
    assertTrue(content.getSupportActionBar().isShowing());
  }

  @Test
  public void longPressSetsWallpaperAndBroadcastConfirmsIt() {
    // Holding the down for 1000 ms makes the touch a long press, which starts setting the
    // wallpaper.
    new Touch(photo).send(MotionEvent.ACTION_DOWN, 1000, 240, 300)
        .send(MotionEvent.ACTION_UP, 0, 240, 300);
    assertTrue(content.settingWallpaper);
    Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(content))
        .getBitmap(WallpaperManager.FLAG_SYSTEM);
    assertNotNull(wallpaper);
    assertEquals(Color.rgb(220, 50, 40), wallpaper.getPixel(300, 450));
    // The wallpaper-changed broadcast is what makes the viewer show the success toast and clear
    // its settingWallpaper flag.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    Touch.idleFor(10);
    assertEquals(content.getString(R.string.wallpaper_set_successfully),
        ShadowToast.getTextOfLatestToast());
    assertFalse(content.settingWallpaper);
  }
}
