/*
 * Viewer activity that pages through full-size photos, starting at the index passed in the intent.
 * It owns the state its pages share: one image loader, the pager adapter the pages use to reach
 * each other, and the visible and fullScreen flags that pages read and toggle. Its handling of the
 * wallpaper receiver, ads, menu and about dialog mirrors the launcher activity.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The photo viewer: one page a photo, opened at the photo tapped in the gallery.
 */
public class Gallery30874_Content extends SherlockFragmentActivity {
  /**
   * Whether the captions are shown; new pages take it over.
   */
  boolean visible = true;
  /**
   * Whether the action bar hides and shows with the captions.
   */
  boolean fullScreen = true;
  boolean settingWallpaper = false;
  ImageLoader imageLoader;
  PhotoPagerAdapter adapter;
  private final WallpaperSetContentReceiver wallpaperSetReceiver =
      new WallpaperSetContentReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.content);
    ActivityNavigation.setupActionBar(getSupportActionBar());
    // Created before the adapter and pager, so pages built from them always find a loader to fetch
    // their photo through.
    imageLoader = ImageLoader.create(this);
    adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
    ViewPager pager = (ViewPager) findViewById(R.id.pager);
    pager.setAdapter(adapter);
    // A missing extra falls back to the first page.
    pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    AdFallbackManager adManager = new AdFallbackManager();
    adManager.resetFallback();
    adManager.loadNextNetwork(findViewById(android.R.id.content));
  }

  void onWallpaperSet() {
    settingWallpaper = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with the unregister in onPause; unregistering a receiver that is not registered
    // throws, so neither call can move alone.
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
    return id == 0 ? AboutDialogFactory.createAboutDialog(this) : super.onCreateDialog(id);
  }
}
