/*
 * Finds the launcher activity the way a home screen would, through a MAIN/LAUNCHER intent limited
 * to this package, then builds it with Robolectric. It alternates short sleeps with idling the
 * main looper so background thumbnail loads can post back. It then lays out and draws the window
 * at 480 by 800 into a bitmap and writes that out as a PNG.
 */
package andromeda.galaxy.army.wallpaper.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does: the manifest's MAIN/LAUNCHER activity, with its thumbnails
 * loaded, saved as target/screen.png. Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LaunchApp {
  @Test
  public void launch() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // get(0) takes the first match and throws if the manifest declares no launcher activity.
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(intent, 0).get(0);
    // asSubclass throws ClassCastException if the resolved class is not an Activity.
    Class<? extends Activity> activityClass =
        Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
    // Sleeping lets worker threads finish decoding, and idling then runs what they posted to the
    // main thread; 50 rounds of 20 ms allow about a second.
    for (int i = 0; i < 50; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    View screen = activity.getWindow().getDecorView();
    // Exact specs force the 480 by 800 size, whatever the window measured before.
    screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // PNG is lossless, so the quality value has no effect; try-with-resources closes the file even
    // if compress fails, and the target directory must already exist.
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + activityClass.getName() + "; screen saved as target/screen.png");
  }
}
