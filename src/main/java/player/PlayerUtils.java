/*
 * Thin static wrappers over framework calls that exist only on newer Android releases: MediaPlayer
 * seek modes, notification channels, audio focus requests, receiver registration with flags, and
 * Canvas.clipOutRect. Each method passes its arguments straight through and keeps no state.
 */
package player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;

import billing.BillingReceiver;

import body.editor.bodyshape.perfectbody.utils.CustomApp;

import receivers.UpdateReceiver;

public abstract class PlayerUtils {

    /**
     * The seekTo mode values follow MediaPlayer's constants: 0 is the previous sync frame, 1 the
     * next sync frame, 2 the closest sync frame and 3 the closest frame.
     */
    public static void seekToNextSync(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 1);
    }

    public static void seekToClosestSync(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 2);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 3);
    }

    public static void registerBillingReceiver(Context context, BillingReceiver receiver, IntentFilter intentFilter, int flags) {
        // Only senders that hold this permission can deliver to the receiver. The null scheduler
        // makes onReceive run on the main thread, and the caller supplies the flags.
        context.registerReceiver(receiver, intentFilter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createChannel(String channelId) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, the same importance
        // createFallbackChannel uses.
        return new NotificationChannel(channelId, "Channel human readable title", 3);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        // Starts a builder preset with an existing request's settings.
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static void noOp() {
    }

    public static void registerReceiverWithFlags(Context context, BillingReceiver receiver, IntentFilter intentFilter, int flags) {
        // Unlike registerBillingReceiver, this requires no sender permission, and only the
        // caller's flags apply.
        context.registerReceiver(receiver, intentFilter, flags);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the canvas clip, so later drawing skips that area.
        canvas.clipOutRect(rectF);
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 0);
    }

    /**
     * RECEIVER_EXPORTED lets other apps deliver to this receiver.
     */
    public static void registerReceiverOnFragment(Context host, BroadcastReceiver updateReceiver, IntentFilter intentFilter) {
        host.registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerReceiverOnApp(CustomApp customApp, UpdateReceiver updateReceiver, IntentFilter intentFilter) {
        // Uses the same exported registration as above, on the application object.
        customApp.registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static NotificationChannel createFallbackChannel(String channelName) {
        // Creates the channel under the fixed id that getFallbackChannel queries.
        return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
    }

    public static void secondNoOp() {
    }
}
