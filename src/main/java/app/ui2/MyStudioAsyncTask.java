/*
 * Runs the studio screen's file work, with mode choosing the branch in onPreExecute,
 * runInBackground and showResult. Modes 0 to 2 share the host MyStudioActivity's items,
 * pendingItems and selectedItems. Mode 2 fills items from the studio folder, then copies it into
 * pendingItems for a new StudioAdapter. Mode 0 removes the same positions from both lists: items
 * in the background and pendingItems afterwards. Mode 3 reports a successful save by returning its
 * "saveInGallery" argument, which showResult turns into a toast and an interstitial ad. Mode 0
 * needs an earlier mode 2 run so that pendingItems exists and matches items.
 */
package app.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.activities.StudioPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import models.MyStudioItem;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import filters.ImageFileFilter;
import text.FileNameBuilder;
import text.Strings;

// Mode 0 deletes the selected images, 1 walks the studio folder, 2 loads the studio list
// and 3 saves the preview image to the gallery.
public final class MyStudioAsyncTask extends AsyncTask {
    /**
     * Host activity, cast per mode: MyStudioActivity for modes 0 to 2 and StudioPreviewActivity
     * otherwise. A host of the wrong type throws ClassCastException on first use.
     */
    public final LocalizedActivity host;
    /**
     * Every callback reads this to choose its branch; any value above 2 takes the save path.
     */
    public int mode;

    /**
     * Creates a mode 0 (delete) task.
     */
    public MyStudioAsyncTask(MyStudioActivity myStudioActivity) {
        this((LocalizedActivity) myStudioActivity, 0);
    }

    /**
     * Runs on the background thread. Every mode except 3 returns an empty string, and mode 3
     * returns its first argument, or an empty string when the save fails.
     */
    public final String runInBackground(String... strings) {
        int currentMode = this.mode;
        LocalizedActivity localizedActivity = this.host;
        int index = 0;
        switch (currentMode) {
            case 0:
                MyStudioActivity myStudioActivity = (MyStudioActivity) localizedActivity;
                // A fresh list on each run, filled with item positions in ascending order;
                // showResult reads it after this method returns.
                myStudioActivity.selectedItems = new ArrayList();
                while (index < myStudioActivity.items.size()) {
                    if (((MyStudioItem) myStudioActivity.items.get(index)).selected) {
                        myStudioActivity.selectedItems.add(Integer.valueOf(index));
                        String filePathToDelete = ((MyStudioItem) myStudioActivity.items.get(index)).filePath;
                        File fileToDelete = new File(filePathToDelete);
                        // A file that no longer exists is not deleted, but its position is still
                        // recorded and removed from both lists.
                        if (fileToDelete.exists()) {
                            fileToDelete.delete();
                        }
                        // Asks the media scanner to rescan the path so the media store notices the
                        // deletion; the broadcast is sent whether or not the file existed.
                        myStudioActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(fileToDelete)));
                    }
                    index++;
                }
                // Removing from the highest position down keeps the lower positions valid: with 1
                // and 3 selected, 3 goes before 1. pendingItems must line up index for index with
                // items, which holds while it is the copy made in mode 2. The same positions are
                // removed from pendingItems on the main thread in showResult.
                Collections.sort(myStudioActivity.selectedItems, Collections.reverseOrder());
                Iterator it = myStudioActivity.selectedItems.iterator();
                while (it.hasNext()) {
                    int intValue = ((Integer) it.next()).intValue();
                    myStudioActivity.items.remove(intValue);
                }
                // Mode 0's showResult ignores this empty result.
                return "";
            case 1:
                // Mode 1 reads entries only when subFolderPath exists as a directory; null or
                // empty listings are skipped. The name test passes regular files other than ".PDF
                // Folder" and ".Text Folder", and other than names containing .SRC or .ID_CARD_.
                File file = new File(MyStudioActivity.subFolderPath);
                if (file.exists() && file.isDirectory()) {
                    File file2 = new File(MyStudioActivity.subFolderPath);
                    File[] listFiles = new File(file2.getAbsolutePath()).listFiles();
                    if (listFiles != null && listFiles.length != 0) {
                        int length = listFiles.length;
                        while (index < length) {
                            File file3 = listFiles[index];
                            if (!file3.isDirectory() && !file3.getName().equals(".PDF Folder") && !file3.getName().equals(".Text Folder") && !file3.getName().contains(".SRC") && !file3.getName().contains(".ID_CARD_")) {
                                ((MyStudioActivity) localizedActivity).getClass();
                            }
                            index++;
                        }
                    }
                }
                return "";
            case 2:
                MyStudioActivity myStudioActivity2 = (MyStudioActivity) localizedActivity;
                String path = MyStudioActivity.subFolderPath;
                // The activity's own preferences; RanBefore marks that the sample images have
                // already been copied.
                SharedPreferences preferences = myStudioActivity2.getPreferences(0);
                boolean ranBefore = preferences.getBoolean("RanBefore", false);
                // The flag is saved before the copy below, so a copy that fails is not retried on
                // a later run.
                if (!ranBefore) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("RanBefore", true);
                    edit.apply();
                }
                if (!ranBefore) {
                    File folder = myStudioActivity2.folder;
                    // Four bundled sample drawables, written once as PNG at quality 100 into the
                    // host's folder.
                    int[] iArr = { R.drawable.studio_sample_1, R.drawable.studio_sample_2, R.drawable.studio_sample_3, R.drawable.studio_sample_4 };
                    Resources resources = myStudioActivity2.getResources();
                    for (int j = 0; j < 4; j++) {
                        int resId = iArr[j];
                        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
                        // The name is built from "image", the resource id and ".png", so each
                        // drawable gets its own file name.
                        String fileName = FileNameBuilder.build("image", resId, ".png");
                        File file4 = new File(folder, fileName);
                        Log.d("TAG", "Writing file: " + file4.getAbsolutePath());
                        // try-with-resources closes the stream; a write error is logged and the
                        // next drawable is still tried.
                        try (OutputStream fileOutputStream = new FileOutputStream(file4)) {
                            Log.d("TAG", "Image written: " + bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream));
                        } catch (IOException e) {
                            Log.e("TAG", "Error writing image", e);
                        }
                    }
                }
                // items is replaced, not cleared, so a list taken from it earlier keeps its old
                // contents.
                myStudioActivity2.items = new ArrayList();
                File dir = new File(MyStudioActivity.subFolderPath);
                Log.e("dirPath", "onPreExecute dir: " + dir.getAbsolutePath());
                Log.e("dirPath", "isDirectory: " + dir.isDirectory());
                if (dir.isDirectory()) {
                    // Only entries accepted by ImageFileFilter in mode 2 become items.
                    // File.listFiles gives no order guarantee, so the list follows the file
                    // system's order.
                    File[] listFiles2 = dir.listFiles(new ImageFileFilter(this, 2));
                    Log.e("dirPath", "listFiles size: " + dir.listFiles().length);
                    for (File file5 : listFiles2) {
                        try {
                            Log.e("dirPath", "listFiles file: " + file5.getAbsolutePath());
                            new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                            new Date(file5.lastModified());
                            // Each item shows and opens the same file, since filePath and
                            // thumbPath are both the absolute path. It starts selectable but
                            // unselected.
                            MyStudioItem myStudioItem = new MyStudioItem();
                            myStudioItem.filePath = file5.getAbsolutePath();
                            myStudioItem.thumbPath = file5.getAbsolutePath();
                            myStudioItem.fileName = file5.getName();
                            Boolean bool = Boolean.FALSE;
                            myStudioItem.isSelectable = Boolean.TRUE;
                            myStudioItem.selected = bool;
                            Log.e("dirPath", file5.getAbsolutePath());
                            ((MyStudioActivity) localizedActivity).items.add(myStudioItem);
                        } catch (Exception exception) {
                            // An exception on one file lands here; that file is left out and the
                            // loop goes on with the rest.
                            Log.e("dirPath", "Exception: " + exception.getMessage());
                        }
                    }
                    Log.e("dirPath", "modelImagesList size: " + myStudioActivity2.items.size());
                }
                return "";
            default:
                // Mode 3 needs at least one argument. Any value other than "saveInGallery" skips
                // saving and is returned unchanged.
                if (strings[0].equals("saveInGallery")) {
                    // From API 30, copyFileAndScan copies the saved image into the app's external
                    // files directory under Body Shape. On any exception nothing is saved and an
                    // empty string is returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            if (((StudioPreviewActivity) localizedActivity).savedImageUri != null) {
                                // The name is "Image-" plus the current epoch milliseconds, e.g.
                                // Image-1700000000000.jpg, so saves made in different milliseconds
                                // do not collide.
                                StringBuilder nameBuilder = new StringBuilder("Image-");
                                nameBuilder.append(System.currentTimeMillis());
                                nameBuilder.append(".jpg");
                                String fileName = nameBuilder.toString();
                                String savedImageUri = ((StudioPreviewActivity) localizedActivity).savedImageUri;
                                String savePath = ((StudioPreviewActivity) localizedActivity).activity.getExternalFilesDir(null).toString() + "/Body Shape/";
                                ((StudioPreviewActivity) localizedActivity).copyFileAndScan(savedImageUri, fileName, savePath);
                            }
                        } catch (Exception ignored) {
                            // An empty result makes showResult skip the toast and the ad.
                            return "";
                        }
                    } else {
                        // Below API 30, the bitmap is written as JPEG at quality 100 to the public
                        // Pictures/Body Shape folder. The file is then passed to the media
                        // scanner if the write succeeded.
                        StudioPreviewActivity studioPreviewActivity = (StudioPreviewActivity) localizedActivity;
                        Bitmap bitmap = studioPreviewActivity.savedBitmap;
                        Log.e("saveImageToExternal", "yess");
                        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                        File file7 = new File(Strings.join(picturesPath, "/Body Shape"));
                        // mkdirs returns false when the folder already exists. Its result is not
                        // needed, because FileOutputStream fails if the folder is still absent and
                        // the catch below handles that.
                        file7.mkdirs();
                        StringBuilder nameBuilder = new StringBuilder("Image-");
                        nameBuilder.append(System.currentTimeMillis());
                        nameBuilder.append(".jpg");
                        File handleFile = new File(file7, nameBuilder.toString());
                        // Clears any leftover file with the same millisecond name before writing.
                        if (handleFile.exists()) {
                            handleFile.delete();
                        }
                        try (FileOutputStream fileOutputStream2 = new FileOutputStream(handleFile)) {
                            // Writes at the highest JPEG quality; flush runs before
                            // try-with-resources closes the stream.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                            fileOutputStream2.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returning empty here skips the scan and the success toast.
                            return "";
                        }
                        // The scan makes the new file visible to gallery apps; MediaScanCallback
                        // receives the scan's result.
                        MediaScannerConnection.scanFile(studioPreviewActivity, new String[]{handleFile.toString()}, null, new MediaScanCallback());
                    }
                }
                // Returning the argument is the success signal that showResult checks.
                return strings[0];
        }
    }

    public final void showResult(String result) {
        int currentMode = this.mode;
        LocalizedActivity localizedActivity = this.host;
        switch (currentMode) {
            case 0:
                MyStudioActivity myStudioActivity = (MyStudioActivity) localizedActivity;
                StudioAdapter studioAdapter = myStudioActivity.adapter;
                // The same positions removed from items are removed here from pendingItems,
                // which the adapter shows.
                for (Object position : myStudioActivity.selectedItems) {
                    myStudioActivity.pendingItems.remove(((Integer) position).intValue());
                }
                // After the removals the adapter's list is set to pendingItems again, then redrawn
                // in full.
                studioAdapter.itemList = myStudioActivity.pendingItems;
                studioAdapter.notifyDataSetChanged();
                // size is the count of deleted positions and drives both leaving selection mode
                // and the toast. 0 shows the nothing-selected text, 1 gives "1 " plus the singular
                // text and 3 gives "3 " plus the plural text.
                int size = myStudioActivity.selectedItems.size();
                if (myStudioActivity.selectionMode && size != 0) {
                    myStudioActivity.actionGroup.setVisibility(View.GONE);
                    myStudioActivity.selectionMode = Boolean.FALSE;
                    ActionBar supportActionBar = myStudioActivity.getSupportActionBar();
                    // Throws NullPointerException if the activity has no support action bar.
                    Objects.requireNonNull(supportActionBar);
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                }
                if (size == 0) {
                    AppCompatActivity baseActivity = myStudioActivity.activity;
                    Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.studio_nothing_selected), Toast.LENGTH_SHORT).show();
                } else if (size == 1) {
                    Toast.makeText(myStudioActivity.activity, size + " " + myStudioActivity.activity.getResources().getString(R.string.studio_image_deleted), Toast.LENGTH_SHORT).show();
                } else if (size > 1) {
                    Toast.makeText(myStudioActivity.activity, size + " " + myStudioActivity.activity.getResources().getString(R.string.studio_images_deleted), Toast.LENGTH_SHORT).show();
                }
                // Hides the container that onPreExecute showed for this mode.
                myStudioActivity.container.setVisibility(View.GONE);
                return;
            case 1:
                // Mode 1 redraws the current adapter if one exists; before any mode 2 load it is
                // null and nothing happens.
                RecyclerView.Adapter adapter = ((MyStudioActivity) localizedActivity).adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                MyStudioActivity myStudioActivity2 = (MyStudioActivity) localizedActivity;
                if (myStudioActivity2.items.size() > 0) {
                    myStudioActivity2.imageView.setVisibility(View.GONE);
                    myStudioActivity2.recyclerView.setVisibility(View.VISIBLE);
                    // pendingItems is a separate list, so mode 0's background removals from items
                    // do not reach the list the adapter holds until showResult applies them.
                    myStudioActivity2.pendingItems = new ArrayList(myStudioActivity2.items);
                    if (myStudioActivity2.enabled) {
                        myStudioActivity2.enabled = false;
                    }
                    StudioAdapter studioAdapter2 = new StudioAdapter(myStudioActivity2, myStudioActivity2.pendingItems);
                    myStudioActivity2.adapter = studioAdapter2;
                    myStudioActivity2.recyclerView.setAdapter(studioAdapter2);
                    // Loads the studio native ad into adFrame, with an AdLoadCallback(0) as its
                    // result handler.
                    myStudioActivity2.interstitialAd.loadNativeAd(R.layout.native_ad_my_studio, myStudioActivity2.adFrame, "NATIVE_MY_STUDIO", false, new AdLoadCallback(0));
                } else {
                    // With no items, the placeholder image takes the list's place and the ad frame
                    // is hidden.
                    myStudioActivity2.recyclerView.setVisibility(View.INVISIBLE);
                    myStudioActivity2.imageView.setVisibility(View.VISIBLE);
                    myStudioActivity2.adFrame.setVisibility(View.GONE);
                }
                myStudioActivity2.container.setVisibility(View.GONE);
                return;
            default:
                // Only a successful save, which returns "saveInGallery", shows the saved toast and
                // the interstitial with an ActivityInvokeAction(2) callback.
                if (result.equals("saveInGallery")) {
                    StudioPreviewActivity studioPreviewActivity = (StudioPreviewActivity) localizedActivity;
                    Toast.makeText(studioPreviewActivity.activity, R.string.studio_image_saved, Toast.LENGTH_LONG).show();
                    studioPreviewActivity.adHelper.showInterstitialAd(studioPreviewActivity, "INTERSTITIAL_STUDIO_PREVIEW_ACTIVITY", new ActivityInvokeAction(studioPreviewActivity, 2));
                    return;
                }
                return;
        }
    }

    /**
     * Creates a mode 1 task; the int argument only selects this overload.
     */
    public MyStudioAsyncTask(MyStudioActivity myStudioActivity, int mode) {
        this((LocalizedActivity) myStudioActivity, 1);
    }

    /**
     * Creates a mode 2 task; the Object argument only selects this overload.
     */
    public MyStudioAsyncTask(MyStudioActivity myStudioActivity, Object obj) {
        this((LocalizedActivity) myStudioActivity, 2);
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // execute("...") on the raw type passes an Object[]; copy it into the String[] the cases cast to.
        objArr = java.util.Arrays.copyOf(objArr, objArr.length, String[].class);
        // All four branches make the same call, and runInBackground does the mode dispatch.
        switch (this.mode) {
            case 0:
                return runInBackground((String[]) objArr);
            case 1:
                return runInBackground((String[]) objArr);
            case 2:
                return runInBackground((String[]) objArr);
            default:
                return runInBackground((String[]) objArr);
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // Runs on the main thread, where showResult may touch views. The cast holds because
        // runInBackground returns a String in every mode.
        switch (this.mode) {
            case 0:
                showResult((String) obj);
                return;
            case 1:
                showResult((String) obj);
                return;
            case 2:
                showResult((String) obj);
                return;
            default:
                showResult((String) obj);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        int currentMode = this.mode;
        LocalizedActivity localizedActivity = this.host;
        switch (currentMode) {
            // Modes 0 and 2 show the container while they work; their showResult branches hide it
            // again.
            case 0:
                ((MyStudioActivity) localizedActivity).container.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((MyStudioActivity) localizedActivity).getClass();
                return;
            case 2:
                Log.e("dirPath", "onPreExecute onPreExecute");
                ((MyStudioActivity) localizedActivity).container.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] objArr) {
        switch (this.mode) {
            // Mode 3 shows nothing for progress; other modes defer to AsyncTask.
            case 3:
                Void[] voidArr = (Void[]) objArr;
                return;
            default:
                super.onProgressUpdate(objArr);
                return;
        }
    }

    /**
     * Creates a mode 3 (save) task for the preview screen.
     */
    public MyStudioAsyncTask(StudioPreviewActivity studioPreviewActivity) {
        this(studioPreviewActivity, 3);
    }

    /**
     * Every other constructor delegates here, and host and mode are set here.
     */
    public MyStudioAsyncTask(LocalizedActivity localizedActivity, int mode) {
        super();
        this.mode = mode;
        this.host = localizedActivity;
    }
}
