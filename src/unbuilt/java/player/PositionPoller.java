/*
 * Samples the player's current position and reports the larger of it and lastPosition. Then it
 * refreshes progress and posts message 100 at once on the player's handler.
 */
package player;

import com.bytedance.sdk.openadsdk.core.GA.AlY.tN;

public final class PositionPoller implements Runnable {
    public final MediaPlayerCore player;
    public long lastPosition;
    public boolean stopped;

    public PositionPoller(MediaPlayerCore player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (MediaPlayerCore.getPlayerState(player) != null) {
            try {
                if (!stopped) {
                    PlayerState playerState = (PlayerState) MediaPlayerCore.getPlayerState(player);
                    long currentPosition = 0L;
                    try {
                        currentPosition = playerState.mediaPlayer.getCurrentPosition();
                    } catch (Throwable ignored) {
                    }
                    // Math.max keeps the reported position from falling below lastPosition. With
                    // lastPosition 5000 and a sample of 4800, 5000 is set, and a failed read gives
                    // 0, which also falls back to lastPosition.
                    MediaPlayerCore.setPosition(player, Math.max(lastPosition, currentPosition));
                }
                MediaPlayerCore.updateProgress(player);
            } catch (Throwable th) {
                String.valueOf(th);
            }
        }
        if (MediaPlayerCore.getHandler(player) != null)
            MediaPlayerCore.getHandler(player)
                    .sendEmptyMessageDelayed(100, 0);
    }
}
