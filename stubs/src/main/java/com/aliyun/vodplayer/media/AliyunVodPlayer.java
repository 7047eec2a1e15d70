/*
 * Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer, not on Maven Central). A renderer:
 * it draws nothing, but keeps a play clock so that the app sees the states, position and duration
 * a real player reports. prepareAsync needs a video id and a play auth (else onError), and reports
 * onPrepared on the main thread; the position runs with the clock and the play speed while
 * started, and onCompletion fires when it reaches the duration.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.util.Arrays;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    public static final int ERROR_NO_SOURCE = 4001;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SurfaceHolder surfaceHolder;
    public PlayerState state = PlayerState.Idle;
    public AliyunMediaInfo mediaInfo;
    public String currentQuality = "HD";
    public float speed = 1.0f;
    /** Position in ms when the clock was last stopped or set. */
    public long basePosition;
    /** Uptime when the clock last started; only used while started. */
    public long startedAt;

    public OnPreparedListener onPreparedListener;
    public OnCompletionListener onCompletionListener;
    public OnErrorListener onErrorListener;
    public OnSeekCompleteListener onSeekCompleteListener;

    public final Runnable completionCheck = new Runnable() {
        @Override
        public void run() {
            if (state != PlayerState.Started) {
                return;
            }
            if (getCurrentPosition() >= getDuration()) {
                basePosition = getDuration();
                state = PlayerState.Completed;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            } else {
                handler.postDelayed(this, 500);
            }
        }
    };

    public AliyunVodPlayer(Context context) {
        this.context = context;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    public void prepareAsync(final AliyunPlayAuth auth) {
        handler.removeCallbacks(completionCheck);
        basePosition = 0;
        if (auth == null || TextUtils.isEmpty(auth.vid) || TextUtils.isEmpty(auth.playAuth)) {
            state = PlayerState.Error;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(ERROR_NO_SOURCE, 0, "no video source");
                    }
                }
            });
            return;
        }
        mediaInfo = new AliyunMediaInfo();
        mediaInfo.videoId = auth.vid;
        mediaInfo.title = auth.title;
        mediaInfo.duration = auth.duration;
        // Every video gets these same four qualities here, while the real SDK lists the qualities
        // the server holds for that video.
        mediaInfo.qualities = Arrays.asList("FD", "LD", "SD", "HD");
        if (!TextUtils.isEmpty(auth.quality)) {
            currentQuality = auth.quality;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = PlayerState.Prepared;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public void start() {
        if (state == PlayerState.Prepared || state == PlayerState.Paused || state == PlayerState.Completed) {
            if (state == PlayerState.Completed) {
                basePosition = 0;
            }
            startedAt = SystemClock.uptimeMillis();
            state = PlayerState.Started;
            handler.postDelayed(completionCheck, 500);
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            basePosition = getCurrentPosition();
            state = PlayerState.Paused;
            handler.removeCallbacks(completionCheck);
        }
    }

    public void resume() {
        if (state == PlayerState.Paused) {
            start();
        }
    }

    public void stop() {
        pause();
        handler.removeCallbacks(completionCheck);
        state = PlayerState.Stopped;
    }

    public void release() {
        handler.removeCallbacks(completionCheck);
        state = PlayerState.Released;
        surfaceHolder = null;
    }

    public void seekTo(int position) {
        long clamped = Math.max(0, Math.min(position, getDuration()));
        basePosition = clamped;
        startedAt = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public long getCurrentPosition() {
        if (state == PlayerState.Started) {
            long elapsed = (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
            return Math.min(basePosition + elapsed, getDuration());
        }
        return basePosition;
    }

    public long getDuration() {
        return mediaInfo == null ? 0 : mediaInfo.duration;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setPlaySpeed(float speed) {
        if (state == PlayerState.Started) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public String getCurrentQuality() {
        return currentQuality;
    }

    /**
     * Only the stored name changes here, with no reload and no callback, while the real player
     * switches the stream to the new quality.
     */
    public void changeQuality(String quality) {
        this.currentQuality = quality;
    }
}
