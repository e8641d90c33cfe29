/*
 * One queued image load: the asset key, an optional callback and the owning loader.
 */
package andromeda.galaxy.army.wallpaper.ads;

final class LoadRequest
{
  public String key;

  public ImageCallback callback;

  final ImageLoader loader;
  LoadRequest(ImageLoader ldr)
  {
    super();
    loader = ldr;
  }
}
