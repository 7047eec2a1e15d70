/*
 * Carries a play credential in a reply envelope: data pairs a PlayAuth string with a VideoMeta
 * object holding an id, title, cover address and duration. It is nested three deep, so reading the
 * video id goes through getData, then getVideoMeta, then getVideoId, and any step may return null.
 */
package com.cyvetix.youcaiwx.entity.course;


/**
 * The videoCredentials endpoints: the play auth of one Aliyun video and its meta data.
 */
public class GetVideoPlayAuthBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * PlayAuth and VideoMeta start with capitals in both the field and the accessor;
         * getPlayAuth returns the string exactly as set.
         */
        private String PlayAuth;
        /**
         * Null until setVideoMeta is called, even when PlayAuth is present, so check it before
         * reading any meta field.
         */
        private VideoMetaBean VideoMeta;

        public String getPlayAuth() {
            return PlayAuth;
        }

        public void setPlayAuth(String PlayAuth) {
            this.PlayAuth = PlayAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        public void setVideoMeta(VideoMetaBean VideoMeta) {
            this.VideoMeta = VideoMeta;
        }

        public static class VideoMetaBean {
            private String VideoId;
            private String Title;
            private String CoverURL;
            /**
             * Duration is a float that reads as 0.0 when unset; this class does not fix its unit.
             */
            private float Duration;

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public float getDuration() {
                return Duration;
            }

            public void setDuration(float Duration) {
                this.Duration = Duration;
            }
        }
    }
}
