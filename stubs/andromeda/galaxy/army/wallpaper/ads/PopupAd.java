// Stand-in for an ad network's panel: that network's SDK can't be had here, so it shows no ad.
package andromeda.galaxy.army.wallpaper.ads;

public final class PopupAd extends NoAdPanel {}
