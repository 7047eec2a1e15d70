package app.ui.effects;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A ViewPager PageTransformer implementation that does the following.
 * <p/>
 * 1. Fading the pages by their offset. The alpha will vary from 1 (position, when being selected)
 * to 0.2 (position, when completely off screen)
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page width from the centre stay at the floor alpha of 0.2.
        if (position < -1 || position > 1) {
            page.setAlpha(0.2f);
        } else if (position < 0) {
            // Linear ramp from 0.2 at position -1 to 1 at position 0; for example, -0.5 gives 0.5
            // * 0.8 + 0.2 = 0.6.
            page.setAlpha((1 + position) * (1 - 0.2f) + 0.2f);
        } else {
            page.setAlpha((1 - position) * (1 - 0.2f) + 0.2f);
        }
    }
}
