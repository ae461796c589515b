/*
 * Builds and posts one promotion notification from the values captured at construction, once
 * something runs the task. It finds the system notification service, makes sure the fallback
 * channel exists, wraps a view intent for appUrl in a PendingIntent and posts the notification
 * under id.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import body.editor.bodyshape.perfectbody.R;

import player.PlayerUtils;

/**
 * Posts the promotion notification of a push message: title and short text (the long text when
 * expanded); a tap opens the promoted app's store page.
 */
public final class NotificationTask implements Runnable {
    public final Context context;
    public final String icon;
    public final String title;
    public final String shortDesc;
    public final String longDesc;
    public final String feature;
    public final String appUrl;
    /**
     * Used as both the PendingIntent request code and the notification id, so posting again with
     * the same id replaces the notification already shown.
     */
    public final int id;

    public NotificationTask(Context context, String icon, String title, String shortDesc, String longDesc, String feature, String appUrl, int id) {
        this.context = context;
        this.icon = icon;
        this.title = title;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
        this.feature = feature;
        this.appUrl = appUrl;
        this.id = id;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the service nothing can be posted, so the task simply ends.
        if (manager == null) {
            return;
        }
        // The channel is created only when PlayerUtils finds none, so repeated runs reuse it; the
        // builder below names that channel by its id string.
        if (PlayerUtils.getFallbackChannel(manager) == null) {
            manager.createNotificationChannel(PlayerUtils.createFallbackChannel(context.getString(R.string.promotion_channel)));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        // FLAG_UPDATE_CURRENT makes an existing matching pending intent take the new intent's
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, "fcm_fallback_notification_channel")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(shortDesc)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(longDesc != null ? longDesc : shortDesc))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }
}
