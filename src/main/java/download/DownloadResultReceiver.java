/*
 * Turns the download service's result bundles into DownloadCallback calls, on the thread of the
 * Handler given to the constructor. The caller sets callback and details before reports arrive.
 * The code of each report is also recorded in a static field that every instance shares.
 */
package download;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import adapters.DownloadCallback;

/**
 * Receives FileDownloadService's reports on the handler's thread: code 100 carries
 * download_started, download_progress (percent) or download_completed, code 200 download_failed.
 */
public class DownloadResultReceiver extends ResultReceiver {
    /** The code of the last report received. */
    public static int statusCode;
    public DownloadDetails details;
    public DownloadCallback callback;

    public DownloadResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Recorded before the null checks, so even reports that are otherwise ignored update the
        // shared static code. Every instance writes the same field.
        statusCode = resultCode;
        if (callback == null || resultData == null) {
            return;
        }
        // Failure is checked first, so a bundle marked both failed and completed reports failure.
        // Code 200 counts as failure even without the flag.
        if (resultCode == 200 || resultData.getBoolean("download_failed", false)) {
            callback.onDownloadFailed();
        } else if (resultData.getBoolean("download_completed", false)) {
            // Passes details.outputDirPath, or null when no details were attached.
            callback.onDownloadCompleted(details != null ? details.outputDirPath : null);
        } else if (resultData.containsKey("download_progress")) {
            callback.onDownloadProgress(resultData.getInt("download_progress"));
        } else if (resultData.getBoolean("download_started", false)) {
            callback.onDownloadStarted();
        }
    }
}
