/*
 * An ad panel that never yields a view. createView and show are overridden to return null and
 * false directly, so the base inflation and animation path never runs; the 0 layout id and false
 * shouldShow keep the same result for any other caller.
 */
package andromeda.galaxy.army.wallpaper.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder ad panel that never creates or shows anything.
 */
public final class EmptyBannerAd extends AdPanel {
	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean shouldShow() {
		return false;
	}

	@Override
	protected final boolean onViewCreated(View view) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, Direction direction) {
		return false;
	}

	@Override
	public final View createView(LayoutInflater layoutInflater) {
		return null;
	}
}
