package com.cyvetix.youcaiwx.course;

import android.view.View;

/** Lays a whole screen out, for the course tests. */
final class CourseTestSupport {
    private CourseTestSupport() {
    }

    /** Lays a whole screen out, so pagers create their pages. */
    static void layout(View root) {
        // A phone-sized 1080×1920 exact size. Laying the screen out makes ViewPagers create their
        // pages.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

}
