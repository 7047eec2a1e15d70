package com.cyvetix.youcaiwx.entity.download;

import android.os.Bundle;

/**
 * The sticky bus event that hands a note's or video's ids (user_id, note_id, package_id, course_id,
 * video_id) to the note popups.
 */
public class DownloadListBean {
    /**
     * Stored as passed, not copied, so every receiver of the sticky event shares this one Bundle.
     */
    public Bundle bundle;

    public DownloadListBean(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
