/*
 * Keeps one static set of ad panels and forwards the hosting activity's resume, pause and destroy
 * calls to whichever panels exist. It also steps a fallback index each time it is asked to load
 * the next network into a view. Because every field is static, all instances and activities share
 * the same panels and the same index. Each panel field stays null until a panel is created, and
 * every forwarder null-checks it, so lifecycle calls before that do nothing.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements AdNetwork
{
   static private final boolean testMode = false;
   static private final boolean verbose = false;
   private static int slotC = -1;
   private static int slotD = -1;
   private static int slotE = -1;
   private static int slotF = -1;
   private static int slotG = 0;
   private static int slotH = -1;
   private static int slotI = -1;
   private static int slotJ = -1;
   private static int slotK = -1;
   private static int slotL = -1;
   private static int slotM = -1;
   private static int slotN = -1;
   private static int slotO = -1;
   private static int slotP = -1;
   private static int slotQ = -1;
   private static int slotR = -1;
   private static int slotS = -1;
   private static int slotT = -1;
   private static int slotU = -1;
   private static int slotV = -1;
   private static boolean ready = false;

   /**
    * Shared by all instances; it starts at the default 0, and resetFallback puts it back to 0.
    */
   static private int currentFallbackIndex;
   /**
    * With testMode false this is Math.max(0, 7) = 7; with testMode true it is Math.max(1, 7), also
    * 7, so 7 is the highest index tried.
    */
   private static final int maxFallbackIndex = Math.max(testMode ? 1 : 0, 7);

   private static InterstitialAd2 bannerPanel;
   private static PopupAd interstitialPanel;
   private static BannerAd nativePanel;
   private static EmptyBannerAd emptyBannerAd;
   private static NullAdBanner leadBoltAd;
   private static VideoAd videoAd;
   private static EmptyInterstitialAd emptyInterstitialAd;
   private static NativeAd nativeAd;
   private static EmptyOfferAd emptyOfferAd;
   private static OfferWall offerWall;


   /**
    * The three forwarders visit the panels in the same fixed order, so a panel's resume, pause and
    * destroy arrive in step with the others.
    */
   static void onResume(Activity activity)
   {
      if (bannerPanel != null) bannerPanel.onResume(activity);
      if (interstitialPanel != null) interstitialPanel.onResume(activity);
      if (nativePanel != null) nativePanel.onResume(activity);
      if (emptyBannerAd != null) emptyBannerAd.onResume(activity);
      if (leadBoltAd != null) leadBoltAd.onResume(activity);
      if (videoAd != null) videoAd.onResume(activity);
      if (emptyInterstitialAd != null) emptyInterstitialAd.onResume(activity);
      if (nativeAd != null) nativeAd.onResume(activity);
      if (emptyOfferAd != null) emptyOfferAd.onResume(activity);
      if (offerWall != null) offerWall.onResume(activity);
   }

   static void checkLoaded()
   {
	   if (bannerPanel != null) {
			InterstitialAd2 panel = bannerPanel;
		}
		if (interstitialPanel != null) {
			PopupAd panel = interstitialPanel;
		}
		if (nativePanel != null) {
			BannerAd panel = nativePanel;
		}
		if (emptyBannerAd != null) {
			EmptyBannerAd panel = emptyBannerAd;
		}
		if (leadBoltAd != null) {
			NullAdBanner panel = leadBoltAd;
		}
		if (videoAd != null) {
			VideoAd panel = videoAd;
		}
		if (emptyInterstitialAd != null) {
			EmptyInterstitialAd panel = emptyInterstitialAd;
		}
		if (nativeAd != null) {
			NativeAd panel = nativeAd;
		}
		if (emptyOfferAd != null) {
			EmptyOfferAd panel = emptyOfferAd;
		}
		if (offerWall != null) {
			OfferWall panel = offerWall;
		}
   }

   static void onPause(Activity activity)
   {
      if (bannerPanel != null) bannerPanel.onPause(activity);
      if (interstitialPanel != null) interstitialPanel.onPause(activity);
      if (nativePanel != null) nativePanel.onPause(activity);
      if (emptyBannerAd != null) emptyBannerAd.onPause(activity);
      if (leadBoltAd != null) leadBoltAd.onPause(activity);
      if (videoAd != null) videoAd.onPause(activity);
      if (emptyInterstitialAd != null) emptyInterstitialAd.onPause(activity);
      if (nativeAd != null) nativeAd.onPause(activity);
      if (emptyOfferAd != null) emptyOfferAd.onPause(activity);
      if (offerWall != null) offerWall.onPause(activity);
   }

   /**
    * The fields are not cleared here, so the same panel objects still get later resume or pause
    * calls if the forwarders run again.
    */
   static void onDestroy(Activity activity)
   {
	   if (bannerPanel != null) bannerPanel.onDestroy(activity);
	   if (interstitialPanel != null) interstitialPanel.onDestroy(activity);
	   if (nativePanel != null) nativePanel.onDestroy(activity);
	   if (emptyBannerAd != null) emptyBannerAd.onDestroy(activity);
	   if (leadBoltAd != null) leadBoltAd.onDestroy(activity);
	   if (videoAd != null) videoAd.onDestroy(activity);
	   if (emptyInterstitialAd != null) emptyInterstitialAd.onDestroy(activity);
	   if (nativeAd != null) nativeAd.onDestroy(activity);
	   if (emptyOfferAd != null) emptyOfferAd.onDestroy(activity);
	   if (offerWall != null) offerWall.onDestroy(activity);
   }

   @Override
   public final void resetFallback()
   {
	   // Since loadNextNetwork pre-increments, the first call after a reset starts its scan at
	   // index 1.
	   currentFallbackIndex = 0;
   }

   @Override
   public final void loadNextNetwork(View view)
   {
	   if (view != null) {
			AdPanel panel = null;
			// The pre-increment is stored back in the shared field, so each call starts one step
			// past the previous one. For example, after a reset the first call scans 1 to 7 and
			// the second scans 2 to 7; once the stored index passes 7, the loop body does not run.
			for (int index = ++currentFallbackIndex; index <= maxFallbackIndex; ++index) {
				if (testMode && index == -1) {
					if (leadBoltAd == null) {
						leadBoltAd = new NullAdBanner();
					}
					panel = leadBoltAd;
					break;
				}
			}
			
			// The chosen panel gets a back-reference to this manager and is marked shown before
			// its view is wired up.
			if (panel != null) {
				panel.manager = this;
				panel.shown = true;
			}
			if (panel != null) {
				// The panel's view is found inside the given view by its layout id, not inflated,
				// so the given view must already hold it; if it is missing, onViewCreated is
				// skipped.
				View adView = view.findViewById(panel.getLayoutId());
				if (adView != null) {
					panel.onViewCreated(adView);
				}
			}
	   }
  }
}
