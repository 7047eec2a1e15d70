/*
 * Maps the myCollvideo reply as a three-level tree: the reply holds one DataBean, which holds a
 * list of chapters, and each chapter holds its collected videos. Code walks data, then section,
 * then video. Any level is null when its key is missing, so each step needs a null check.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Personal/myCollvideo: the collected videos of one course.
 */
public class MineCourseCollectionDirBean {
    private int code;
    private String msg;
    /**
     * A single object rather than a list, unlike the other replies in this package.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The collected videos of one course, by chapter.
     */
    public static class DataBean {
        private List<SectionBean> section;

        public List<SectionBean> getSection() {
            return section;
        }

        /**
         * A chapter with its collected videos.
         */
        public static class SectionBean {
            /**
             * Numeric, so an absent key reads as 0 rather than null.
             */
            private int section_id;
            private String section_name;
            private List<VideoBean> video;

            public int getSection_id() {
                return section_id;
            }

            public String getSection_name() {
                return section_name;
            }

            public List<VideoBean> getVideo() {
                return video;
            }

            /**
             * One collected video.
             */
            public static class VideoBean {
                private int video_id;
                /**
                 * A key distinct from video_id that differs only in case; getVideoId reads this
                 * field.
                 */
                private String VideoId;
                private String video_name;
                /**
                 * Kept as text, so any duration arithmetic needs parsing first.
                 */
                private String video_time;

                public int getVideo_id() {
                    return video_id;
                }

                public String getVideoId() {
                    return VideoId;
                }

                public String getVideo_name() {
                    return video_name;
                }

                public String getVideo_time() {
                    return video_time;
                }
            }
        }
    }
}
