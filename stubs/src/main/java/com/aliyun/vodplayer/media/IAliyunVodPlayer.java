/*
 * Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer, not on Maven Central): the player
 * interface with the listener types and states that the app uses. Renderer only: see AliyunVodPlayer.
 */
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    enum PlayerState {
        Idle, Prepared, Started, Paused, Stopped, Completed, Released, Error
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String msg);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }
}
