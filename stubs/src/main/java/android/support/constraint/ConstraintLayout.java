/*
 * Stand-in for the support ConstraintLayout (com.android.support.constraint, served only by Google's
 * repository, not Maven Central): a container that lays its children out as a FrameLayout does. The
 * app only finds it by id and shows or hides it.
 */
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Constraint attributes do nothing here, unlike the real ConstraintLayout.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
