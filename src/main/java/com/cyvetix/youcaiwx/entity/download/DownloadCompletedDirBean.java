/*
 * Builds a two-level view: a list of chapter entries, each owning a list of SonBean wrappers
 * around stored video rows. Both lists start empty and have no setters, so callers fill them by
 * adding to the lists that getData and getSon return.
 */
package com.cyvetix.youcaiwx.entity.download;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished videos of one downloaded course, by chapter, as DownloadDirAdapter shows them.
 */
public class DownloadCompletedDirBean {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A chapter and its finished videos.
     */
    public static class DataBean {
        private String sectionId;
        private String sectionName;
        private List<SonBean> son = new ArrayList<>();

        public DataBean(String sectionId, String sectionName) {
            this.sectionId = sectionId;
            this.sectionName = sectionName;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public List<SonBean> getSon() {
            return son;
        }

        /**
         * A finished video: its row and the edit-mode check.
         */
        public static class SonBean {
            private DataBaseVideoListBean video;
            /**
             * Starts false and lives only on this wrapper, not on the stored row.
             */
            private boolean checked;

            /**
             * video should not be null, because getVideoName and getVideoDuration read through it
             * without a check.
             */
            public SonBean(DataBaseVideoListBean video) {
                this.video = video;
            }

            public DataBaseVideoListBean getVideo() {
                return video;
            }

            /**
             * Reads from the wrapped row on each call, so a later change to that row shows here.
             */
            public String getVideoName() {
                return video.getVideoName();
            }

            public String getVideoDuration() {
                return video.getVideoDuration();
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
