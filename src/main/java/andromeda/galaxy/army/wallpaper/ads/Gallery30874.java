/*
 * Launcher activity that lays out the photo thumbnails in a three-column grid, hands taps to
 * GalleryItemClickListener and sets a photo as the wallpaper on a long press. onCreate builds the
 * grid and starts the ad chain. onResume and onPause pair the registration of a receiver for
 * wallpaper-changed broadcasts with the ad manager's lifecycle calls. The settingWallpaper flag is
 * raised when a photo was set and lowered by onWallpaperSet once the receiver reports the change.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher screen: a grid with one thumbnail a photo.
 */
public class Gallery30874 extends SherlockActivity
    implements AdapterView.OnItemLongClickListener {
  private static final int COLUMNS = 3;
  /**
   * Width and height of a thumbnail: one column of the grid.
   */
  int thumbnailSize;
  boolean settingWallpaper = false;
  private final WallpaperSetReceiver wallpaperSetReceiver =
      new WallpaperSetReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gallery);
    ActivityNavigation.setupActionBar(getSupportActionBar());
    GridView grid = (GridView) findViewById(R.id.grid);
    grid.setNumColumns(COLUMNS);
    // Screen width is split evenly by the column count; at 480 px wide each thumbnail is 160 px.
    thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
    grid.setAdapter(new PhotoGridAdapter(this, this));
    grid.setOnItemClickListener(new GalleryItemClickListener(this));
    grid.setOnItemLongClickListener(this);
    AdFallbackManager adManager = new AdFallbackManager();
    // Reset comes before the first load; the ad is given the window's content root as its view.
    adManager.resetFallback();
    adManager.loadNextNetwork(findViewById(android.R.id.content));
  }

  /**
   * A long press on a thumbnail sets its photo as the wallpaper.
   */
  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // The grid position indexes this array directly, so its order has to match the order in which
    // the adapter shows thumbnails.
    String[] photoFiles = getResources().getStringArray(R.array.Gallery30874_photo_files);
    settingWallpaper = applyWallpaper(this,
        "Gallery30874/gallery_314156_271569_30874/" + photoFiles[position]);
    // Returning true marks the long press as consumed.
    return true;
  }

  /**
   * Sets a photo from the assets as the wallpaper; false when it could not be read or set.
   */
  static boolean applyWallpaper(Context context, String photoFile) {
    // Both the asset open and setStream can throw IOException; either one becomes a logged warning
    // and a false result. Other exceptions are not caught here.
    try {
      InputStream stream = context.getAssets().open(photoFile);
      try {
        WallpaperManager.getInstance(context).setStream(stream);
      } finally {
        stream.close();
      }
      return true;
    } catch (IOException e) {
      Log.w("Gallery30874", "Setting the wallpaper failed: " + e);
      return false;
    }
  }

  void onWallpaperSet() {
    settingWallpaper = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered only while resumed and removed in onPause, so the two calls must stay paired; a
    // broadcast that arrives while paused is not seen.
    registerReceiver(wallpaperSetReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    AdFallbackManager.onResume(this);
  }

  @Override
  protected void onPause() {
    unregisterReceiver(wallpaperSetReceiver);
    AdFallbackManager.onPause(this);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    AdFallbackManager.onDestroy(this);
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getSupportMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return ActivityNavigation.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Dialog id 0 is the about dialog; any other id goes to the default handling.
    return id == 0 ? AboutDialogFactory.createAboutDialog(this) : super.onCreateDialog(id);
  }
}
