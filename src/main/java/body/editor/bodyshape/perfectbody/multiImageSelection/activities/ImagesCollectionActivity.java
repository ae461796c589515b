/*
 * Loads the chosen album's images from MediaStore on a background thread into images, then shows
 * them in a three-column grid. toggle changes each image's selected flag and the separate selected
 * list together, so the badge drawn in onBindViewHolder and the list returned by done agree. done
 * refuses an empty selection. Otherwise it returns the selected models as a parcelable list, so
 * ImagesCollectionModel must be Parcelable for this to compile.
 */
package body.editor.bodyshape.perfectbody.multiImageSelection.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.ui2.AdLoadCallback;
import app.ui2.LocalizedActivity;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.multiImageSelection.models.ImagesCollectionModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Second step of the "My tattoo" image picker: the images of one album ("bucket_id", "-1" for
 * all), newest first. Taps toggle up to "intent_limit" images; Done returns them as
 * "intent_images" with RESULT_OK.
 */
public class ImagesCollectionActivity extends LocalizedActivity {

    public int limit;
    public String bucketId;
    public final ArrayList<ImagesCollectionModel> images = new ArrayList<>();
    public final ArrayList<ImagesCollectionModel> selected = new ArrayList<>();
    public RecyclerView imageGrid;
    public TextView emptyView;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_picker);
        // A missing or non-positive limit becomes 1, so 0 or -3 both give 1 and at least one image
        // can always be picked.
        limit = Math.max(1, getIntent().getIntExtra("intent_limit", 1));
        bucketId = getIntent().getStringExtra("bucket_id");
        String name = getIntent().getStringExtra("bucket_name");
        ((TextView) findViewById(R.id.picker_title)).setText(name != null ? name : getString(R.string.picker_albums));
        findViewById(R.id.picker_back).setOnClickListener(v -> finish());
        findViewById(R.id.picker_done).setOnClickListener(v -> done());
        emptyView = findViewById(R.id.picker_empty);
        imageGrid = findViewById(R.id.picker_recycler);
        imageGrid.setLayoutManager(new GridLayoutManager(this, 3));
        imageGrid.setAdapter(new ImageAdapter());

        adManager = new AdManager(this);
        adManager.loadNativeAd(R.layout.native_ad_view_gallery_mine, (FrameLayout) findViewById(R.id.picker_ad_container), "NATIVE_GALLERY", false, new AdLoadCallback(2));

        new Thread(this::loadImages).start();
    }

    /** Reads the album's images on a background thread; no permission or provider gives none. */
    public void loadImages() {
        ArrayList<ImagesCollectionModel> loaded = new ArrayList<>();
        // A null or "-1" bucket id drops the selection clause and its argument, so every external
        // image is listed.
        boolean all = bucketId == null || "-1".equals(bucketId);
        // try-with-resources closes the cursor even when a column lookup throws. query can also
        // return null, which is checked below.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "_display_name"}, all ? null : "bucket_id = ?",
                all ? null : new String[]{bucketId}, "datetaken DESC")) {
            if (cursor != null) {
                // _id and _data are required, and a missing one throws before any row is read,
                // leaving an empty list. A missing display name only gives null names.
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                int nameColumn = cursor.getColumnIndex("_display_name");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    // Rows without a file path are skipped, since the path is what the grid loads
                    // and what goes back to the caller.
                    if (path != null) {
                        String fileName = nameColumn >= 0 ? cursor.getString(nameColumn) : null;
                        loaded.add(new ImagesCollectionModel(cursor.getLong(idColumn), path, fileName, false));
                    }
                }
            }
        } catch (Exception e) {
            // Any query failure, such as a SecurityException when storage access is denied, is
            // logged, and whatever rows were collected are still shown.
            Log.e("ImagesCollection", "image query failed", e);
        }
        // images is replaced on the UI thread because the adapter reads it there while binding.
        runOnUiThread(() -> {
            images.clear();
            images.addAll(loaded);
            imageGrid.getAdapter().notifyDataSetChanged();
            emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Deselecting always works; selecting works only below the limit. For example, with a limit of
     * 3 and 3 selected, a fourth tap only shows the limit toast and changes nothing.
     */
    public void toggle(int position) {
        ImagesCollectionModel image = images.get(position);
        if (image.selected) {
            image.selected = false;
            // selected.remove finds the entry by equals, so it relies on this model matching the
            // one added when it was selected.
            selected.remove(image);
        } else if (selected.size() < limit) {
            image.selected = true;
            selected.add(image);
        } else {
            Toast.makeText(this, getString(R.string.limit_selection), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the tapped cell is rebound, which redraws its badge.
        imageGrid.getAdapter().notifyItemChanged(position);
    }

    public void done() {
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.picker_select_image, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // Images are returned in the order they were tapped, because selected only ever appends.
        data.putParcelableArrayListExtra("intent_images", selected);
        setResult(RESULT_OK, data);
        finish();
    }

    /** One cell per image, with the selection badge. */
    public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_photo, parent, false);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImagesCollectionModel image = images.get(position);
            ((TextView) holder.itemView.findViewById(R.id.gallery_item_title)).setText(image.name);
            Glide.with(ImagesCollectionActivity.this).load(image.path).centerCrop()
                    .into((ImageView) holder.itemView.findViewById(R.id.gallery_item_thumb));
            ImageView badge = holder.itemView.findViewById(R.id.gallery_item_badge);
            badge.setImageResource(R.drawable.ic_gallery_selected);
            // The badge view is reused across recycled cells, so it is set visible or gone on
            // every bind rather than only when selected.
            badge.setVisibility(image.selected ? View.VISIBLE : View.GONE);
            // The position is read when the click happens, not captured at bind time, so a cell
            // that has moved since binding still toggles the right image.
            holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
