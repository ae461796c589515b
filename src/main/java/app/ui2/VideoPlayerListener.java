/*
 * Listens to player events for the exit screen's video. Most callbacks are empty, and any
 * parameter checks only reject null. Playback errors are logged. When playback ends, the
 * listener's player is rewound to the start and the activity's player, if set, is told to play
 * when ready. When both refer to the same player, this repeats the video.
 */
package app.ui2;

import android.util.Log;

import body.editor.bodyshape.perfectbody.activities.ExitActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two player references: the one passed to the constructor, and the one the activity exposes
 * as its own field.
 */
public final class VideoPlayerListener implements K0.W_2 {
    public final androidx.media3.exoplayer.ExoPlayer player;
    public final ExitActivity activity;

    public final void A(K0.p0_2 value) {
    }

    /**
     * Errors are only logged. Playback is not retried or stopped here.
     */
    public final void onPlayerError(androidx.media3.common.PlaybackException error1) {
        Intrinsics.checkNotNullParameter(error1, "error1");
        Log.e("TAG", "Video Error: " + error1);
    }

    public final void C(int first, int second) {
    }

    public final void H(boolean flag) {
    }

    public final void G(K0.S_2 playbackParameters) {
        Intrinsics.checkNotNullParameter(playbackParameters, "playbackParameters");
    }

    public final void F(int code, K0.X_2 first, K0.X_2 second) {
    }

    public final void E(K0.L_2 value) {
    }

    public final void D(K0.m0_2 tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
    }

    public final void c(boolean flag) {
    }

    public final void b(R0.m_2 error) {
    }

    public final void a(int value) {
    }

    public final void h(K0.j0_2 value) {
    }

    public final void q(K0.m_2 value) {
    }

    public final void onRepeatModeChanged(int repeatMode) {
    }

    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public final void t(M0.c_2 value) {
    }

    public final void x(boolean flag) {
    }

    public final void y(K0.U_2 value) {
    }

    public final void z(K0.V_2 value) {
    }

    public final void j(int value) {
    }

    public final void s(K0.N_2 value) {
    }

    public final void o(K0.d0_2 timeline, int value) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
    }

    public final void p(K0.I_2 value, int code) {
    }

    public final void f(int value, boolean flag) {
    }

    public final void onCues(List list) {
    }

    public final void onRenderedFirstFrame() {
    }

    public VideoPlayerListener(androidx.media3.exoplayer.ExoPlayer player, ExitActivity exitActivity) {
        this.activity = exitActivity;
        this.player = player;
    }

    /**
     * Only the ended state acts. Every other state change is ignored.
     */
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4: playback has ended
        if (playbackState == 4) {
            ExitActivity exitActivity = this.activity;
            // Rewinds the player given at construction. Playback is then resumed through the
            // activity's player field, which is skipped if that field is null.
            this.player.seekTo(0);
            androidx.media3.exoplayer.ExoPlayer activityPlayer = exitActivity.player;
            if (activityPlayer != null) {
                activityPlayer.setPlayWhenReady(true);
            }
        }
    }
}
