package andromeda.galaxy.army.wallpaper.ads;

/**
 * Supported application store types
 */
public enum AppStore {
  GOOGLE_PLAY(0),
  AMAZON_APP_STORE(1),
  SAMSUNG_APP_STORE(2);

  /**
   * Store code; the store with code 0 is the active one
   */
  private final int storeCode;

  private AppStore(int storeModifier) {
    storeCode = storeModifier;
  }

  /**
   * Currently, only Google Play is supported
   */
  public static AppStore detect() {
    // GOOGLE_PLAY's code is 0, so this always returns GOOGLE_PLAY; moving code 0 to another store
    // switches it.
    AppStore detectedStore = GOOGLE_PLAY; // default to Google Play
    if (GOOGLE_PLAY.storeCode == 0) {
      detectedStore = GOOGLE_PLAY;
    } else if (AMAZON_APP_STORE.storeCode == 0) {
      detectedStore = AMAZON_APP_STORE;
    } else if (SAMSUNG_APP_STORE.storeCode == 0) {
      detectedStore = SAMSUNG_APP_STORE;
    }
    return detectedStore;
  }
}
