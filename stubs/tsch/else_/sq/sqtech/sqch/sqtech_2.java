// Stand-in for SmartRefreshLayout's interpolator helper (and, under the same obfuscated name, an image transformation) the code uses.
package tsch.else_.sq.sqtech.sqch;

import android.view.animation.Interpolator;

public class sqtech_2 implements Interpolator, coil.transform.Transformation {
    /** A viscous-fluid curve: quick start, soft landing. */
    public static final int ixdevia = 0;
    /** A decelerating curve. */
    public static final int qech = 1;

    private final int type;

    public sqtech_2(int type) {
        this.type = type;
    }

    /** As an image transformation (RewardIconAdapter): a plain stand-in that hands the image on unchanged. */
    public sqtech_2() {
        this(ixdevia);
    }

    @Override
    public String getCacheKey() {
        return sqtech_2.class.getName();
    }

    @Override
    public Object transform(android.graphics.Bitmap input, coil.size.Size size,
                            kotlin.coroutines.Continuation<? super android.graphics.Bitmap> continuation) {
        return input;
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
