/*
 * Empty marker interface that declares no members.
 */
package andromeda.galaxy.army.wallpaper.ads;

public interface GalleryMarker {}
