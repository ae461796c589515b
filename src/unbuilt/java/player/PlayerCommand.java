/*
 * Runs one of several player actions against a MediaPlayerCore, chosen by the command code given
 * at construction. It reads and writes that player's state through MediaPlayerCore's static
 * accessors. Code 0 creates the PlayerState that every other action needs, so it has to run first,
 * and code 1 also waits for the prepared flag. Code 5 polls progress and reposts itself on the
 * player's handler until the player stops. Most actions swallow any Throwable, so a failing call
 * ends the action silently.
 */
package player;

import callback.PlaybackListener;

import com.bytedance.sdk.component.qsH.YFl.YFl;
import com.bytedance.sdk.component.utils.bZ;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class PlayerCommand implements Runnable {

    public final int command;
    public final MediaPlayerCore player;

    public PlayerCommand(MediaPlayerCore player, int command) {
        this.command = command;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (command) {
            case 0:
                initPlayer();
                break;
            case 1:
                startPlayer();
                break;
            case 2:
                sendUpdateMessage();
                break;
            case 3:
                resendUpdateMessage();
                break;
            case 4:
                sendStatusMessage();
                break;
            case 5:
                pollProgress();
                break;
            case 6:
                quitHandler();
                break;
            // Any code outside 0 to 6 pauses the player.
            default:
                pausePlayer();
                break;
        }
    }

    private void pausePlayer() {
        try {
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).mediaPlayer.pause();
            // The playback state and the playing flag change only if pause() did not throw.
            MediaPlayerCore.setPlaybackState(player, 207);
            MediaPlayerCore.setPlaying(player, false);
        } catch (Throwable ignored) {
        }
    }

    private void quitHandler() {
        if (MediaPlayerCore.getHandler(player) != null && MediaPlayerCore.getHandler(player).getLooper() != null) {
            try {
                YFl.YFl().YFl(MediaPlayerCore.getHandler(player));
                // Once the handler is cleared, later commands skip their handler messages and the
                // progress poll stops reposting.
                MediaPlayerCore.setHandler(player, (bZ) null);
            } catch (Throwable ignored) {
            }
        }
    }

    private void pollProgress() {
        if (MediaPlayerCore.getPlayerState(player) == null) {
            return;
        }
        long currentPosition = player.getCurrentPosition();
        // Stall detection needs a positive position, active playback and an earlier sample.
        // Long.MIN_VALUE marks that no sample exists yet.
        if (currentPosition > 0L && player.isPlaying() && MediaPlayerCore.getLastPosition(player) != Long.MIN_VALUE) {
            try {
                if (MediaPlayerCore.getLastPosition(player) == currentPosition) {
                    // the position has not moved since the last poll
                    if (!MediaPlayerCore.isBuffering(player) && MediaPlayerCore.getBufferingTime(player) >= 400L) {
                        MediaPlayerCore.notifyInfo(player, 701, 800);
                        MediaPlayerCore.setBuffering(player, true);
                    }
                    MediaPlayerCore.setBufferingTime(player, MediaPlayerCore.getBufferingTime(player) + MediaPlayerCore.getUpdateInterval(player));
                } else {
                    // If the position moves after a reported stall, the stall time is added to the
                    // total and notice 702 is sent before the counters reset.
                    if (MediaPlayerCore.isBuffering(player)) {
                        MediaPlayerCore.setTotalBufferingTime(player, MediaPlayerCore.getTotalBufferingTime(player) + MediaPlayerCore.getBufferingTime(player));
                        MediaPlayerCore.notifyInfo(player, 702, 800);
                        MediaPlayerCore.getTotalBufferingTime(player);
                        MediaPlayerCore.resetTimers(player);
                    }
                    MediaPlayerCore.setBufferingTime(player, 0L);
                    MediaPlayerCore.setBuffering(player, false);
                }
            } catch (Throwable ignored) {
            }
        }
        if (player.getDuration() > 0L) {
            // Progress is reported only when the position has changed, but the position is stored
            // on every poll that has a known duration.
            if (MediaPlayerCore.getLastPosition(player) != currentPosition) {
                MediaPlayerCore.setProgress(player, currentPosition, player.getDuration());
            }
            MediaPlayerCore.setLastPosition(player, currentPosition);
        }
        // Reposts itself after one update interval while the player runs. Once the player is
        // stopped, it reports progress at the full duration and stops polling.
        if (!player.isStopped()) {
            if (MediaPlayerCore.getHandler(player) != null) {
                MediaPlayerCore.getHandler(player).postDelayed(this, MediaPlayerCore.getUpdateInterval(player));
            }
        } else {
            MediaPlayerCore.setProgress(player, player.getDuration(), player.getDuration());
        }
    }

    private void sendStatusMessage() {
        if (MediaPlayerCore.getHandler(player) != null) {
            MediaPlayerCore.getHandler(player).sendEmptyMessage(104);
        }
    }

    /**
     * Codes 2 and 3 send the same message.
     */
    private void resendUpdateMessage() {
        if (MediaPlayerCore.getHandler(player) != null) {
            MediaPlayerCore.getHandler(player).sendEmptyMessage(101);
        }
    }

    private void sendUpdateMessage() {
        if (MediaPlayerCore.getHandler(player) != null) {
            MediaPlayerCore.getHandler(player).sendEmptyMessage(101);
        }
    }

    private void startPlayer() {
        // Does nothing until the player is prepared and its state exists.
        if (!player.isPrepared() || MediaPlayerCore.getPlayerState(player) == null) {
            return;
        }
        try {
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).mediaPlayer.start();
            Iterator iterator = MediaPlayerCore.getListeners(player).iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                // Listeners are held weakly, so entries whose target has been collected are
                // skipped.
                if (reference != null && reference.get() != null) {
                    ((PlaybackListener) reference.get()).onPlaybackStarted(player);
                }
            }
            // State 206 is set only after start() and every listener call have succeeded.
            MediaPlayerCore.setPlaybackState(player, 206);
        } catch (Throwable ignored) {
        }
    }

    private void initPlayer() {
        // Runs at most once per player, because an existing state makes it return.
        if (MediaPlayerCore.getPlayerState(player) != null) {
            return;
        }
        try {
            MediaPlayerCore.setPlayerState(player, new PlayerState());
        } catch (Throwable ignored) {
        }
        if (MediaPlayerCore.getPlayerState(player) != null) {
            MediaPlayerCore.getPlayerState(player);
            // Then the player itself is installed as every callback listener of the new state, and
            // looping is turned off.
            MediaPlayerCore.setStatus(player, "0");
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).preparedListener = player;
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).completionListener = player;
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).errorListener = player;
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).bufferingListener = player;
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).seekListener = player;
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).infoListener = player;
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).videoSizeListener = player;
            try {
                ((PlayerState) MediaPlayerCore.getPlayerState(player)).mediaPlayer.setLooping(false);
            } catch (Throwable ignored) {
            }
            // A fresh state starts unprepared, which keeps code 1 from starting playback until the
            // prepared flag is set again.
            MediaPlayerCore.setPrepared(player, false);
        }
    }
}
