/*
 * Asks the platform's connectivity service for the active network and reports true only when one
 * exists and is connected.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
final class ConnectionChecker {
  static boolean isConnected(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network gives null here, which counts as offline instead of throwing.
    return info != null && info.isConnected();
  }
}
