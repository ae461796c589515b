/*
 * Posts message 106 carrying the stored position as a Long to the player's handler. It does
 * nothing when no handler is set.
 */
package player;

public final class ProgressRunnable implements Runnable {
    public final MediaPlayerCore player;
    public final long position;

    public ProgressRunnable(MediaPlayerCore player, long position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public final void run() {
        if (MediaPlayerCore.getHandler(player) != null) {
            MediaPlayerCore.getHandler(player)
                    .obtainMessage(106, Long.valueOf(position)).sendToTarget();
        }
    }
}
