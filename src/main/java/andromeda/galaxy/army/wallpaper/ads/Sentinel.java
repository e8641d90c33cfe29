/*
 * An empty final class with a package-private constructor; instances carry no state.
 */
package andromeda.galaxy.army.wallpaper.ads;

public final class Sentinel {
  Sentinel() {
  }
}
