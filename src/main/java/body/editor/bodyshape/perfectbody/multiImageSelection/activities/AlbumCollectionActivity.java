/*
 * Fills the album list asynchronously. onCreate sets up an empty list, hides Done and requests a
 * native ad, then starts a loader thread that reports back through onAlbumsLoaded. Tapping a row
 * calls openAlbum, which forwards the pick limit and the album's bucket id and name to the image
 * step under REQUEST_IMAGES. onActivityResult passes only a successful result with data on to this
 * activity's caller and then closes, so the caller gets the image step's intent itself.
 */
package body.editor.bodyshape.perfectbody.multiImageSelection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.ui2.AdLoadCallback;
import app.ui2.LocalizedActivity;

import body.editor.bodyshape.perfectbody.R;

import com.bumptech.glide.Glide;

import gallery.Album;
import gallery.AlbumsCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * First step of the "My tattoo" image picker: lists the device's image albums ("All" first). A
 * tapped album opens ImagesCollectionActivity; the images picked there are handed back to the
 * caller unchanged ("intent_images", RESULT_OK). The caller sets "intent_limit".
 */
public class AlbumCollectionActivity extends LocalizedActivity implements AlbumsCallback {
    /** Request code of the image step. */
    public static final int REQUEST_IMAGES = 2001;

    public int limit;
    public final ArrayList<Album> albums = new ArrayList<>();
    public RecyclerView albumList;
    public TextView emptyView;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_picker);
        // Without intent_limit one image is allowed. The value is passed on as it is, and the
        // image step raises anything below 1 to 1.
        limit = getIntent().getIntExtra("intent_limit", 1);
        ((TextView) findViewById(R.id.picker_title)).setText(R.string.picker_albums);
        // The shared picker layout has a Done button that only the image step uses, because
        // nothing is selected at the album level.
        findViewById(R.id.picker_done).setVisibility(View.GONE);
        findViewById(R.id.picker_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.picker_empty);
        albumList = findViewById(R.id.picker_recycler);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(new AlbumAdapter());

        adManager = new AdManager(this);
        adManager.loadNativeAd(R.layout.native_ad_view_gallery_mine, (FrameLayout) findViewById(R.id.picker_ad_container), "NATIVE_GALLERY", false, new AdLoadCallback(1));

        // The album loader (the same one the gallery screen uses) runs on its own thread and holds
        // its callback weakly; this activity is the callback.
        new Thread(new runners.DispatchingRunnable(26, this, new WeakReference<AlbumsCallback>(this))).start();
    }

    @Override
    public void onAlbumsLoaded(ArrayList<Album> loaded) {
        // The loader calls back on its own thread, so the list is replaced and the adapter
        // notified on the UI thread, where the adapter also reads albums.
        runOnUiThread(() -> {
            albums.clear();
            albums.addAll(loaded);
            albumList.getAdapter().notifyDataSetChanged();
            // The empty view shows only when the loader returned no albums, and hides again on any
            // later non-empty load.
            emptyView.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The limit travels with each album, so every album starts a fresh selection bounded by the
     * caller's limit.
     */
    public void openAlbum(Album album) {
        Intent intent = new Intent(this, ImagesCollectionActivity.class);
        intent.putExtra("bucket_id", album.bucketId);
        intent.putExtra("bucket_name", album.name);
        intent.putExtra("intent_limit", limit);
        startActivityForResult(intent, REQUEST_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty image step leaves this list open, so the user can go back and
        // choose another album.
        if (requestCode == REQUEST_IMAGES && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** One row per album: cover image and name. */
    public final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_album, parent, false);
            // The album row hides the badge view, which the image grid uses to mark selected
            // photos.
            row.findViewById(R.id.gallery_item_badge).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Album album = albums.get(position);
            ((TextView) holder.itemView.findViewById(R.id.gallery_item_title)).setText(album.name);
            Glide.with(AlbumCollectionActivity.this).load(album.coverPath).centerCrop()
                    .into((ImageView) holder.itemView.findViewById(R.id.gallery_item_thumb));
            // The click listener captures the album bound at this moment, so a recycled row opens
            // its new album after rebinding.
            holder.itemView.setOnClickListener(v -> openAlbum(album));
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
