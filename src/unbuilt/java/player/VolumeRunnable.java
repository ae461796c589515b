/*
 * Applies or records a mute flag for a MediaPlayerCore. Mode 0 changes the live player's volume,
 * and any other mode only stores the flag in PlayerState.
 */
package player;

import android.media.MediaPlayer;

public final class VolumeRunnable implements Runnable {

    public final int mode;
    public final MediaPlayerCore player;
    public final boolean muted;

    public VolumeRunnable(MediaPlayerCore player, boolean muted, int mode) {
        this.mode = mode;
        this.player = player;
        this.muted = muted;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                applyVolume();
                break;
            default:
                storeMuted();
                break;
        }
    }

    private void storeMuted() {
        if (MediaPlayerCore.getPlayerState(player) != null) {
            ((PlayerState) MediaPlayerCore.getPlayerState(player)).muted = muted;
        }
    }

    private void applyVolume() {
        // Skips a player that is released or has no state, so no volume call reaches a released
        // MediaPlayer.
        if (player.isReleased() || MediaPlayerCore.getPlayerState(player) == null) return;
        try {
            MediaPlayerCore.setMuted(player, muted);
            MediaPlayer mediaPlayer = ((PlayerState) MediaPlayerCore.getPlayerState(player)).mediaPlayer;
            // Muting sets both channels to 0, and unmuting restores full volume 1 on both.
            if (mediaPlayer != null)
                if (muted) mediaPlayer.setVolume(0.0f, 0.0f);
                else
                    mediaPlayer.setVolume(1.0f, 1.0f);
        } catch (Throwable ignored) {
        }
    }
}
