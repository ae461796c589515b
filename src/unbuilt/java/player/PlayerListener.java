/*
 * Receives every MediaPlayer callback and forwards each one to the matching listener field of a
 * PlayerState. The state is held through a WeakReference, so this object never keeps it alive.
 * Once the state is collected, or while a field is null, callbacks are dropped. Each forward
 * swallows any Throwable, so a failing listener never propagates out of the framework callback.
 */
package player;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

public final class PlayerListener
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Holds a PlayerState. get() returns null after the state is collected, and every callback
     * checks for that.
     */
    public final WeakReference playerRef;

    public PlayerListener(PlayerState playerState) {
        playerRef = new WeakReference<>(playerState);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                // Every callback follows this shape: resolve the state, read the listener field
                // fresh, and call the listener if it is set.
                CompletionListener completionListener = playerState.completionListener;
                if (completionListener != null) completionListener.onCompletion(playerState);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                PreparedListener preparedListener = playerState.preparedListener;
                if (preparedListener != null) preparedListener.onPrepared(playerState);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                VideoSizeListener videoSizeListener = playerState.videoSizeListener;
                if (videoSizeListener != null) {
                    // The forwarded call adds two fixed arguments, both 1, after width and height.
                    videoSizeListener.onVideoSizeChanged(playerState, width, height, 1, 1);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                ErrorListener errorListener = playerState.errorListener;
                // Returns true only when a listener exists and reports the error handled. On
                // false, including a missing state or a thrown exception, MediaPlayer then calls
                // its completion listener.
                if (errorListener != null && errorListener.onError(playerState, what, extra)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }


    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                SeekListener seekListener = playerState.seekListener;
                if (seekListener != null) seekListener.onSeekComplete(playerState);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                BufferingListener bufferingListener = playerState.bufferingListener;
                if (bufferingListener != null) {
                    // percent is passed on unchanged from MediaPlayer, in the range 0 to 100.
                    bufferingListener.onBufferingUpdate(playerState, percent);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            PlayerState playerState = (PlayerState) playerRef.get();
            if (playerState != null) {
                InfoListener infoListener = playerState.infoListener;
                // Follows the same rule as onError: true only when the listener claims the event,
                // otherwise the info is treated as unhandled.
                if (infoListener != null && infoListener.onInfo(playerState, what, extra)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

}
