/*
 * Reads a video URL from the "video_explain" extra and opens it in the full-screen JCVideoPlayer
 * with a fixed title. It releases playback and closes itself on pause or back.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 题库的视频解析
 */

public class AnlyVideoActivity extends BaseActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        JCVideoPlayer videoPlayer = findViewById(R.id.videoplayer);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {

            // A missing key yields an empty string, and with no extras at all nothing is launched.
            JCFullScreenActivity.toActivity(this, extras.getString("video_explain",""), JCVideoPlayerStandard.class, "知学");
        }

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Launching the full-screen player pauses this activity, so it finishes right after
        // handing off the video.
        JCVideoPlayer.releaseAllVideos();
        finish();
    }
}
