/*
 * Wraps one download-manager media object together with a boolean check flag, so a list row can
 * carry selection state without changing the wrapped object.
 */
package com.cyvetix.youcaiwx.entity.download;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

/**
 * A row of the downloading list: the download manager's media and its edit-mode check.
 */
public class AlivcDownloadMediaInfo {
    /**
     * Set only by the constructor, with no setter; the getter returns this same object, not a
     * copy.
     */
    private AliyunDownloadMediaInfo aliyunDownloadMediaInfo;
    private boolean checkedState;

    public AlivcDownloadMediaInfo(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        this.aliyunDownloadMediaInfo = aliyunDownloadMediaInfo;
    }

    public AliyunDownloadMediaInfo getAliyunDownloadMediaInfo() {
        return aliyunDownloadMediaInfo;
    }

    public boolean isCheckedState() {
        return checkedState;
    }

    public void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
    }
}
