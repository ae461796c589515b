package adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import body.editor.bodyshape.perfectbody.R;

import model.TattooItem;
import picker.CategoryAdapter;

/**
 * Brings a downloaded tattoo pack into the sheet: the page of the category at position is listed
 * again from its folder, the spinner closes and the zip is deleted. A failed download closes the
 * spinner with a message.
 */
public class DownloadCallback {
    public final File zipFile;
    public final CategoryAdapter adapter;
    public final int position;

    public DownloadCallback(File zipFile, CategoryAdapter adapter, int position) {
        this.zipFile = zipFile;
        this.adapter = adapter;
        this.position = position;
    }

    public void onDownloadStarted() {
        Log.e("DownloadCallback", "download started: " + zipFile.getName());
    }

    public void onDownloadProgress(int percent) {
        Log.e("DownloadCallback", "download progress: " + percent);
    }

    public void onDownloadCompleted(String outputDirPath) {
        dismissDialog();
        TattooItem item = (TattooItem) adapter.categories.get(position);
        File folder = outputDirPath != null ? new File(outputDirPath) : null;
        File[] files = folder != null ? folder.listFiles() : null;
        if (files != null) {
            // The same list as the sheet builds: the three bundled drawables first, then the files.
            String lower = item.name.toLowerCase(Locale.getDefault());
            ArrayList<String> paths = new ArrayList<>();
            paths.add("tattoo_" + lower + "_1");
            paths.add("tattoo_" + lower + "_2");
            paths.add("tattoo_" + lower + "_3");
            for (File file : files) {
                if (file.exists()) {
                    paths.add(file.getAbsolutePath());
                }
            }
            item.paths = paths;
        }
        adapter.notifyItemChanged(position);
        zipFile.delete();
    }

    public void onDownloadFailed() {
        dismissDialog();
        Context context = adapter.context;
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.tattoo_download_failed), Toast.LENGTH_SHORT).show();
        }
        zipFile.delete();
    }

    public final void dismissDialog() {
        Dialog dialog = adapter.getDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
