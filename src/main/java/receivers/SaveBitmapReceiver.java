package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import runners.DispatchingRunnable;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * Receives "startSaveBitmap" and saves the edited picture to the gallery on a worker thread.
 */
public final class SaveBitmapReceiver extends BroadcastReceiver {
    public final EditorActivity activity;
    public final int mode;

    public SaveBitmapReceiver(EditorActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new DispatchingRunnable(22, activity, context)).start();
    }
}
