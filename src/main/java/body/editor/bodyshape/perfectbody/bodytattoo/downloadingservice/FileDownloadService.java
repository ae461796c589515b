package body.editor.bodyshape.perfectbody.bodytattoo.downloadingservice;

import download.DownloadDetails;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File download service : downloading files, unzipping files and
 * deleting files after download is done in this class
 */
public class FileDownloadService extends IntentService {


    public static final int defaultFlags = 0;

    /** Read by the download runner before it starts this service. */
    public static int serviceState = 0;

    /**
     * A constructor is required, and must call the super IntentService(String)
     * constructor with a name for the worker thread.
     */
    public FileDownloadService() {
        super("");
    }

    /**
     * The IntentService calls this method from the default worker thread with the intent that
     * started the service. When this method returns, IntentService stops the service, as
     * appropriate.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        // Get the receiver and download details from the Intent extras
        Bundle extras = intent.getExtras();
        // Without both extras there is no receiver to report to, so the intent is dropped
        // silently.
        if (extras == null ||
                !extras.containsKey("downloader_receiver") ||
                !extras.containsKey("download_details")) {
            return;
        }

        ResultReceiver resultReceiver = extras.getParcelable("downloader_receiver");
        DownloadDetails details = extras.getParcelable("download_details");

        try {

            Log.e("FileDownloaderService", "Length of file:");
            URL url = new URL(details.url);
            Log.e("FileDownloaderService", "Length of file2:");

            URLConnection urlConnection = url.openConnection();
            Log.e("FileDownloaderService", "Length of file3:");

            urlConnection.connect();
            Log.e("FileDownloaderService", "Length of file: " + urlConnection.getConnectTimeout());

            int fileLength = urlConnection.getContentLength();
            Log.e("FileDownloaderService", "Length of file: " + fileLength);

            // Result code 100 carries start, progress and completion. Code 200 carries failure.
            if (resultReceiver != null) {
                final Bundle bundle = new Bundle();
                bundle.putBoolean("download_started", true);
                resultReceiver.send(100, bundle);
            }

            // download the file
            InputStream input = new BufferedInputStream(url.openStream());
            String targetPath = details.zipFilePath;
            OutputStream output = new FileOutputStream(targetPath);
            int count;
            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                // This is a whole-number percent. For example, 512 bytes read of 2048 gives 25.
                // Without a known length (-1 for a chunked response) no progress is sent.
                if (fileLength > 0) {
                    int progress = (int) (total * 100 / fileLength);
                    Bundle resultData = new Bundle();
                    resultData.putInt("download_progress", progress);
                    resultReceiver.send(100, resultData);
                }
                output.write(data, 0, count);
            }

            // The output is closed before unzipping so the archive is fully written before it is
            // read back.
            output.flush();
            output.close();
            input.close();
            if (details.unzip) {
                String unzipDir = details.outputDirPath;
                File archive = new File(targetPath);
                // A null unzipDir means extracting next to the archive.
                if (unzipDir == null) {
                    unzipDir = archive.getParentFile().getAbsolutePath();
                }
                final FileInputStream fis = new FileInputStream(archive);
                ZipEntry ze;
                final ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
                // unzip once an entry is found that stays inside the target folder
                while ((ze = zis.getNextEntry()) != null) {
                    File file = new File(unzipDir, ze.getName());
                    String dirs = file.getCanonicalPath();
                    if (dirs.startsWith(new File(unzipDir).getCanonicalPath())) {
                        unzip(targetPath, unzipDir);
                        break;
                    }
                    Log.e("UNZIP", "securityException: ");
                }
            }


            Bundle resultData = new Bundle();
            resultData.putBoolean("download_completed", true);
            resultReceiver.send(100, resultData);
            // Completion is reported before the archive is deleted. A failed delete is not
            // reported.
            if (details.deleteAfter) {
                File fileToDelete = new File(targetPath);
                fileToDelete.delete();
            }


        } catch (final Exception e) {
            // Any exception in download or unzip is reported as download_failed with code 200.
            e.printStackTrace();
            Log.e("onHandleIntent", "onHandleIntent: "+e.getMessage() );
            final Bundle bundle = new Bundle();
            bundle.putBoolean("download_failed", true);
            resultReceiver.send(200, bundle);
        }
    }


    /**
     * Directory entries are recreated under the target. A file is written under only the first two
     * dot-separated parts of its name, so "x.9.png" is written as "x.9"; a name without a dot is
     * kept whole. IOExceptions are printed and passed to the caller, which reports the failure.
     */
    public static void unzip(String _zipFile, String _targetLocation) throws IOException {

        try {
            FileInputStream fin = new FileInputStream(_zipFile);
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
            ZipEntry ze = null;
            byte[] buffer = new byte[1024];
            File targetDir = new File(_targetLocation);
            while ((ze = zin.getNextEntry()) != null) {
                String filename = ze.getName();
                String[] strings = filename.split("\\.");
                if (ze.isDirectory()) {
                    File fmd = new File(_targetLocation + "/" + filename);
                    if (!isInside(targetDir, fmd)) {
                        Log.e("UNZIP", "skipping entry outside target folder: " + filename);
                        continue;
                    }
                    fmd.mkdirs();
                    continue;
                } else {
                    String outName = strings.length > 1 ? strings[0] + "." + strings[1] : filename;
                    Log.e("TAG", "unzip: " + outName);
                    File outFile = new File(_targetLocation + "/" + outName);
                    if (!isInside(targetDir, outFile)) {
                        Log.e("UNZIP", "skipping entry outside target folder: " + filename);
                        // This discards the skipped entry's data before moving to the next entry.
                        zin.closeEntry();
                        continue;
                    }
                    FileOutputStream fout = new FileOutputStream(outFile);
                    int length;
                    while ((length = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, length);
                    }
                    fout.close();
                    zin.closeEntry();
                }
            }
            zin.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks first. The trailing separator stops a sibling such
     * as "/out2" from matching the base "/out".
     */
    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "onDestroy");

    }

}
