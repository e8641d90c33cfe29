/*
 * Robolectric tests of the launcher and viewer activities on a 480 by 800 mdpi screen, where one
 * density-independent pixel is one pixel. Each test starts the gallery and waits until the third
 * thumbnail has been decoded off the main thread. The tests cover the grid's size and content, a
 * timing case in ImageLoader's worker, setting the wallpaper and its broadcast, the about dialog
 * and Up navigation.
 */
package andromeda.galaxy.army.wallpaper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GalleryTest {
  private Gallery30874 gallery;
  private GridView grid;

  @Before
  public void start() throws Exception {
    gallery = Robolectric.buildActivity(Gallery30874.class).setup().get();
    grid = (GridView) gallery.findViewById(R.id.grid);
    // Thumbnails arrive asynchronously; without this wait the grid's images would still be empty.
    Touch.waitFor(() -> thumbnail(2).getDrawable() != null);
  }

  private ImageView thumbnail(int position) {
    return (ImageView) grid.getChildAt(position).findViewById(R.id.thumbnail);
  }

  @Test
  public void showsOneThumbnailPerPhotoUnderTitledBar() {
    assertEquals("Galaxy Wallpapers", gallery.getSupportActionBar().getTitle().toString());
    // One cell per photo: three photos give three cells, all in one row of three columns.
    assertEquals(3, grid.getChildCount());
    for (int i = 0; i < 3; i++) {
      assertNotNull(thumbnail(i).getDrawable());
      assertEquals(160, thumbnail(i).getWidth());
    }
    // The colour at pixel 60,60 of the second thumbnail shows which asset was decoded into it.
    assertEquals(Color.rgb(220, 50, 40),
        ((BitmapDrawable) thumbnail(1).getDrawable()).getBitmap().getPixel(60, 60));
  }

  @Test
  public void loadQueuedAsWorkerFinishesStillArrives() throws Exception {
    String dir = "Gallery30874/gallery_314156_271569_30874/";
    // Repeated 30 times because the timing case only occurs on some runs.
    for (int i = 0; i < 30; i++) {
      ImageLoader loader = ImageLoader.create(gallery);
      BitmapDrawable[] loaded = new BitmapDrawable[1];
      loader.load(dir + "thumb_blue.png", null);
      // the worker posts its delivery just before its last look at the queue
      long until = System.currentTimeMillis() + 10000;
      // Busy-waits, for up to 10 s, until the main looper has a message queued, which is the first
      // delivery.
      while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < until) {
      }
      // The second request arrives while the worker may be finishing and must still be delivered.
      loader.load(dir + "thumb_red.png", drawable -> loaded[0] = drawable);
      Touch.waitFor(() -> loaded[0] != null);
      assertNotNull("load " + i, loaded[0]);
    }
  }

  @Test
  public void longPressSetsFullPhotoAsWallpaperAndBroadcastConfirmsIt() {
    Intent changed = new Intent(Intent.ACTION_WALLPAPER_CHANGED);
    // A wallpaper change the app did not cause shows no toast.
    RuntimeEnvironment.getApplication().sendBroadcast(changed);
    Touch.idleFor(10);
    assertNull(ShadowToast.getTextOfLatestToast());

    View cell = grid.getChildAt(2);
    // A press on the third cell held long enough to count as a long press.
    new Touch(grid).send(MotionEvent.ACTION_DOWN, 1000, cell.getLeft() + 10, 10)
        .send(MotionEvent.ACTION_UP, 0, cell.getLeft() + 10, 10);
    assertTrue(gallery.settingWallpaper);
    Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery))
        .getBitmap(WallpaperManager.FLAG_SYSTEM);
    // A width of 600 shows that the full photo, not a 160 px thumbnail, was set.
    assertEquals(600, wallpaper.getWidth());
    assertEquals(Color.rgb(40, 190, 80), wallpaper.getPixel(300, 450));

    // This broadcast follows the app's own change, so the receiver shows its toast and lowers the
    // flag.
    RuntimeEnvironment.getApplication().sendBroadcast(changed);
    Touch.idleFor(10);
    assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    assertFalse(gallery.settingWallpaper);
  }

  @Test
  public void aboutItemShowsDialogThatOkDismisses() {
    shadowOf(gallery).clickMenuItem(R.id.about);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("About Galaxy Wallpapers", shadowOf(dialog).getTitle().toString());
    assertEquals("Version 1.0",
        ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
    assertEquals("Developed by Example Studio\u2122",
        ((TextView) dialog.findViewById(R.id.app_developer)).getText().toString());
    // The analytics notice view is expected to be hidden.
    assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The button's dismissal is posted as a message, so the looper has to run before isShowing
    // turns false.
    Touch.idleFor(10);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void upGoesToLauncherFromViewerOnly() {
    shadowOf(gallery).clickMenuItem(android.R.id.home);
    // On the launcher, Up starts nothing.
    assertNull(shadowOf(gallery).getNextStartedActivity());

    Gallery30874_Content content =
        Robolectric.buildActivity(Gallery30874_Content.class).setup().get();
    shadowOf(content).clickMenuItem(android.R.id.home);
    Intent up = shadowOf(content).getNextStartedActivity();
    assertEquals(Gallery30874.class.getName(), up.getComponent().getClassName());
    // From the viewer, Up starts the launcher with CLEAR_TOP, so activities above the launcher are
    // cleared.
    assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }
}
