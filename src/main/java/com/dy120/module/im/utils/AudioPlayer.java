package com.dy120.module.im.utils;

import android.media.MediaPlayer;

/**
 * Plays one voice clip at a time with a MediaPlayer. Starting a clip stops the one before it
 * (whose callback then gets false). Written in Java because callers use both
 * {@code AudioPlayer.instance.isPlaying()} and {@code AudioPlayer.getInstance().isPlaying}.
 */
public final class AudioPlayer {

    /** Called once per clip, on the main thread: true when it played to its end. */
    public interface Callback {
        void onCompletion(Boolean success);
    }

    public static final AudioPlayer instance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    /** True from startPlay until the clip ends, fails or is stopped. */
    public boolean isPlaying() {
        return mPlayer != null;
    }

    /**
     * Plays a local file path or a URL. A null or empty path reports false at once. Must be
     * called on a thread with a Looper (the main thread).
     */
    public void startPlay(String path, Callback callback) {
        stopPlay();
        if (path == null || path.isEmpty()) {
            if (callback != null) {
                callback.onCompletion(false);
            }
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mCallback = callback;
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> finish(mp, true));
            player.setOnErrorListener((mp, what, extra) -> {
                finish(mp, false);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            finish(player, false);
        }
    }

    /** Stops the clip playing, if any; its callback gets false. */
    public void stopPlay() {
        if (mPlayer != null) {
            finish(mPlayer, false);
        }
    }

    private void finish(MediaPlayer player, boolean success) {
        if (player != mPlayer) {
            return;
        }
        Callback callback = mCallback;
        mPlayer = null;
        mCallback = null;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // not started yet
        }
        player.release();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }
}
