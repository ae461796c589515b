/*
 * Runs a gallery screen that lays out items in a two-column RecyclerView and supports a selection
 * mode. onCreate requests write-storage permission below API 33 and creates the "Body Shape"
 * directory under app or public pictures storage. It publishes that directory's path in the static
 * subFolderPath and, once permission is held, starts a MyStudioAsyncTask and wires drag and
 * long-press gestures; onRequestPermissionsResult repeats that setup when the grant arrives later.
 * The selectionMode flag, the items list and the adapter are shared by onBackPressed and onClick,
 * which in selection mode clear every item's selected flag before notifying the adapter. Leaving
 * outside selection mode starts HomeActivity and finishes this one.
 */
package body.editor.bodyshape.perfectbody.activities;

import util.AnimationMath;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

import ads.AdManager;
import ads.SeparatorItemDecoration;

import com.google.firebase.analytics.FirebaseAnalytics;

import gestures.DragListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.MyStudioItem;

import app.utils.AppUtils;

import app.ui2.StudioAdapter;
import app.ui2.StudioClickListener;
import app.ui2.MyStudioAsyncTask;
import app.ui2.LongPressListener;
import app.ui2.RecyclerTapListener;
import app.ui2.LocalizedActivity;

public class MyStudioActivity extends LocalizedActivity implements View.OnClickListener {

    /**
     * Code 2 is the one onCreate requests with; code 1 is only matched in
     * onRequestPermissionsResult, where it needs two grants.
     */
    private static final int REQUEST_WRITE_STORAGE = 1;
    private static final int REQUEST_WRITE_STORAGE_FORM_TOOL = 2;

    public FrameLayout adFrame;
    public RecyclerView recyclerView;
    public ImageView imageView;
    public TextView emptyTextView;
    public TextView createTextView;
    public RelativeLayout container;

    /**
     * Set to this in onCreate and read as the GestureDetector context and for resources in the
     * permission result, so it is null before onCreate runs.
     */
    public MyStudioActivity activity;
    /** This activity, as the delete action reads it. */
    public final Context context = this;
    public Toolbar toolbar;
    public Group actionGroup;
    public ArrayList<Integer> selectedItems;
    public Boolean selectionMode;
    public List<MyStudioItem> items;

    public StudioAdapter adapter;
    public File folder;
    /**
     * The chained assignment also sets selectionMode to false during field initialization, so
     * selectionMode starts as false rather than null; without it the unboxing in onBackPressed and
     * onClick would throw NullPointerException.
     */
    public final Boolean permission_default = selectionMode = false;
    /**
     * Starts false and becomes true in onCreate when no request is needed, or in the permission
     * result on a grant.
     */
    public Boolean permission_granted = permission_default;
    /**
     * Static, so readers see the value from the most recently created instance; it defaults to the
     * created directory's absolute path and is replaced by the "sub_folder_path" extra when that
     * is present.
     */
    public static String subFolderPath;
    public ArrayList pendingItems = null;
    /**
     * Static and reset to false in each onCreate; while it is false, both back paths log the
     * "homCreton_bakNoActn" event.
     */
    public static Boolean analyticsSent = false;


    public AdManager interstitialAd;

    @Override
    public final void onBackPressed() {
        // In selection mode, back exits the mode instead of leaving: the up arrow is hidden when
        // an action bar exists, every item is deselected and the adapter redraws all rows.
        if (selectionMode) {
            actionGroup.setVisibility(View.GONE);
            selectionMode = false;
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }

            for (int i = 0; i < items.size(); i++) {
                items.get(i).selected = false;
            }
            adapter.notifyDataSetChanged();

        } else {

            if (!analyticsSent) {
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homCreton_bakNoActn");
            }

            // HomeActivity is started before this activity finishes, so back lands on the home
            // screen rather than on whatever was below in the task.
            Intent intent = new Intent(MyStudioActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground and passes 0 where the other call sites pass
        // null; on a first launch with permission held, onCreate and onResume each start one task.
        new MyStudioAsyncTask(MyStudioActivity.this, 0)
                .execute("");
    }

    public boolean enabled = true;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public void onClick(View v) {
        // Only the selected-OK button is routed here; in selection mode it ends the mode the way
        // back does, otherwise it acts as a back press.
        if (v.getId() == R.id.bt_selected_ok) {
            if (selectionMode) {
                actionGroup.setVisibility(View.GONE);
                selectionMode = false;
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                for (int i = 0; i < items.size(); i++) {
                    items.get(i).selected = false;
                }
                adapter.notifyDataSetChanged();
            } else {
                onBackPressed();
            }
        }
    }

    public Long lastTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mystudio);
        analyticsSent = false;
        interstitialAd = new AdManager(this);
        interstitialAd.loadInterstitialAd("INTERSTITIAL_MY_STUDIO_ACTIVITY");

        // A request is made only below API 33; on API 34, for example, the SDK check fails, so
        // permission_granted is set true without asking, just as when the permission is already
        // held.
        if (ContextCompat.checkSelfPermission(MyStudioActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(MyStudioActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE_FORM_TOOL);
        } else {
            permission_granted = true;
        }

        adFrame = findViewById(R.id.ad_frame_layout_banner);

        activity = this;
        final String dirName = "/Body Shape";
        String dirPath;
        // On API 30 and later the app-specific external files directory is the base; older
        // versions use the shared Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dirPath = getExternalFilesDir(null).toString();

        } else {
            dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        }
        dirPath = AnimationMath.joinPath(dirPath, dirName);
        folder = new File(dirPath);
        boolean succ;
        // mkdirs runs only when the directory is missing, and its result is only logged, so a
        // failed creation does not stop setup.
        if (!folder.exists()) {
            succ = folder.mkdirs();
            Log.d("TAG", "Directory created: " + succ);
        } else {
            Log.d("TAG", "Directory already exists");
        }
        subFolderPath = folder.getAbsolutePath();
        Log.d("TAG", "sub_folder_path: " + subFolderPath);

        Intent intent = getIntent();
        // The extra overrides subFolderPath, but folder still points at the default directory
        // created above.
        if (intent != null && intent.hasExtra("sub_folder_path")) {
            subFolderPath = getIntent().getStringExtra("sub_folder_path");
        }

        recyclerView = findViewById(R.id.store_recycler_view);
        imageView = findViewById(R.id.select_all);
        container = findViewById(R.id.ll_mystudio_top_container);

        // Two columns per row; change animations get zero duration, and the list starts invisible.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SeparatorItemDecoration(this));
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setVisibility(View.INVISIBLE);

        emptyTextView = findViewById(R.id.empty_list);
        createTextView = findViewById(R.id.create_image);
        actionGroup = (Group) findViewById(R.id.actions_group);
        AppCompatImageView csbvOk = (AppCompatImageView) findViewById(R.id.bt_selected_ok);
        csbvOk.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.custom_toolbar_my_studio);

        // Hidden at start to match selectionMode being false.
        actionGroup.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        invalidateOptionsMenu();

        // The touch and long-press listeners are attached here, or in onRequestPermissionsResult
        // when the grant arrives later.
        if (permission_granted) {

            new MyStudioAsyncTask(MyStudioActivity.this, null)
                    .execute("");

            // One DragListCallback is shared by the tap listener and the long-press listener, and
            // the GestureDetector that feeds long presses sits inside the tap listener. The same
            // block appears in onRequestPermissionsResult, and both copies must stay alike.
            DragListCallback dragCallback = new DragListCallback(this);
            RecyclerTapListener onTouchListener = new RecyclerTapListener();
            onTouchListener.callback = dragCallback;
            LongPressListener longPressListener = new LongPressListener(recyclerView, dragCallback);
            onTouchListener.gestureDetector = new GestureDetector(activity, longPressListener);
            recyclerView.addOnItemTouchListener(onTouchListener);

        } else {
            Log.e("dirPath", "permission_granted null");
        }
        // The integer picks each StudioClickListener's action: 0 for toolbar navigation, 1 for the
        // empty-list text and 2 for the create text.
        toolbar.setNavigationOnClickListener(new StudioClickListener(this, 0));
        emptyTextView.setOnClickListener(new StudioClickListener(this, 1));
        createTextView.setOnClickListener(new StudioClickListener(this, 2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request codes are checked by separate ifs rather than an else chain, and super
        // runs last in every case; code 222 reruns the task only on RESULT_OK.
        if (requestCode == 222) {
            if (resultCode == RESULT_OK) {
                new MyStudioAsyncTask(MyStudioActivity.this, null)
                        .execute("");
            }
        }
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("GOT_RESULT");
            // Only an exact "subscribed" value in "GOT_RESULT" rebuilds the screen through
            // recreate(), which runs onCreate again.
            if (result != null && result.equals("subscribed")) {
                recreate();
            }
        }

        if (requestCode == 2021) {
            if (resultCode == RESULT_OK && data != null) {
                // For 2021 the task reruns only when the returned intent carries a "refresh"
                // extra, whatever its value.
                if (data.hasExtra("refresh")) {
                    new MyStudioAsyncTask(MyStudioActivity.this, null)
                            .execute("");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        switch (requestCode) {
            case REQUEST_WRITE_STORAGE_FORM_TOOL:

                // A grant marks the permission as held, starts the task and attaches the gesture
                // listeners that onCreate skipped. A denial, or an empty result array from a
                // cancelled request, shows a toast instead.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    permission_granted = true;
                    new MyStudioAsyncTask(MyStudioActivity.this, null)
                            .execute("");

                    DragListCallback dragCallback = new DragListCallback(this);
                    RecyclerTapListener onTouchListener = new RecyclerTapListener();
                    onTouchListener.callback = dragCallback;
                    LongPressListener longPressListener = new LongPressListener(recyclerView, dragCallback);
                    onTouchListener.gestureDetector = new GestureDetector(activity, longPressListener);
                    recyclerView.addOnItemTouchListener(onTouchListener);
                } else {
                    permission_granted = false;
                    Toast.makeText(MyStudioActivity.this, activity.getResources().getString(R.string.permission_iamge_will_not_save2), Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_WRITE_STORAGE: {
                // Both of the first two results must be granted; a single granted result gives
                // length 1, so the check fails and the toast is shown.
                if (!((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults.length > 1) && (grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    Toast.makeText(MyStudioActivity.this, activity.getResources().getString(R.string.permission_iamge_will_not_save), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here. In selection mode it defers to onBackPressed; otherwise it
        // goes home with the "fromStudioExit" extra, and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectionMode) {
                onBackPressed();
                return true;
            }
            if (!analyticsSent) {
                AppUtils.logEvent(FirebaseAnalytics.getInstance(this), "homCreton_bakNoActn");
            }
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fromStudioExit", "fromStudioExit");
            startActivity(intent);
            finish();
        }
        return false;
    }
}
