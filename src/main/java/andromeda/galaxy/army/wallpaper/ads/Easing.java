package andromeda.galaxy.army.wallpaper.ads;

public final class Easing {
    /**
     * Cubic ease-out from 0 to {@code b} at time {@code t} of duration {@code d}.
     */
    public static float easeOut(float t, float b, float d) {
        // f runs from -1 at t = 0 to 0 at t = d, so the result runs from 0 to b; at t = 250, d =
        // 500 it is 0.875 * b.
        float f = (t / d) - 1.0f;
        return ((f * (f * f)) + 1.0f) * b + 0.0f;
    }
}
