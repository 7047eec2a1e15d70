/*
 * Stand-in for the Aliyun VOD player SDK (not on Maven Central): what the player knows about the
 * prepared video.
 */
package com.aliyun.vodplayer.media;

import java.util.List;

public class AliyunMediaInfo {
    public String videoId;
    public String title;
    public long duration;
    public List<String> qualities;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public List<String> getQualities() {
        return qualities;
    }
}
