// Stand-in for SmartRefreshLayout's interpolator helper under the obfuscated name the code uses.
package tsch.else_.sq.sqtech.sqch;

import android.view.animation.Interpolator;

public class sqtech_2 implements Interpolator {
    /** A viscous-fluid curve: quick start, soft landing. */
    public static final int ixdevia = 0;
    /** A decelerating curve. */
    public static final int qech = 1;

    private final int type;

    public sqtech_2(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        if (type == qech) {
            return 1f - (1f - input) * (1f - input);
        }
        return viscousFluid(input * 8f) / viscousFluid(8f);
    }

    private static float viscousFluid(float x) {
        if (x < 1f) {
            return x - (1f - (float) Math.exp(-x));
        }
        float start = 0.36787944117f; // 1/e
        return start + (1f - (float) Math.exp(1f - x)) * (1f - start);
    }
}
