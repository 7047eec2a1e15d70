/*
 * Stand-in for the Aliyun VOD player SDK (not on Maven Central): the play source built from a video
 * id and its play auth. The stand-in also takes the duration the server reported for the video, as
 * it has no media to read it from.
 */
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    public String vid;
    public String playAuth;
    public String title;
    public String quality;
    public long duration;

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public static class AliyunPlayAuthBuilder {
        public final AliyunPlayAuth auth = new AliyunPlayAuth();

        public AliyunPlayAuthBuilder setVid(String vid) {
            auth.vid = vid;
            return this;
        }

        public AliyunPlayAuthBuilder setPlayAuth(String playAuth) {
            auth.playAuth = playAuth;
            return this;
        }

        public AliyunPlayAuthBuilder setTitle(String title) {
            auth.title = title;
            return this;
        }

        public AliyunPlayAuthBuilder setQuality(String quality) {
            auth.quality = quality;
            return this;
        }

        /** Duration in ms. */
        public AliyunPlayAuthBuilder setDuration(long duration) {
            auth.duration = duration;
            return this;
        }

        public AliyunPlayAuth build() {
            return auth;
        }
    }
}
