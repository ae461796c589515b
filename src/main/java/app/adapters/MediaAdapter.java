/*
 * Fills a grid of photo and video thumbnails and tracks which items the user picked, up to
 * maxSelection. On bind, an mp4 item has a frame fetched on a coroutine and handed back through a
 * VideoFrameCallback that is also kept on the holder. Other items load through Glide with a center
 * crop. The selection lives in selectedMedia: ItemClickListener edits it, and updateCheckState
 * renders it as a dimmed image with a check mark.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.models.MediaItem;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import body.editor.bodyshape.perfectbody.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import s7.H;
import kotlinx.coroutines.GlobalScope;

// RecyclerView adapter for the multimedia thumbnail grid.
public final class MediaAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List mediaList;
    /**
     * Cap on the size of selectedMedia, compared with < before each add.
     */
    public final int maxSelection;
    /**
     * Items the user has picked, in pick order; starts empty, and ItemClickListener adds to it and
     * removes from it.
     */
    public final ArrayList selectedMedia;

    public MediaAdapter(Context context2, ArrayList arrayList, int i) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "mediaList");
        this.context = context2;
        this.mediaList = arrayList;
        this.maxSelection = i;
        this.selectedMedia = new ArrayList();
    }

    /**
     * A selected item shows at half opacity with the check icon. Otherwise full opacity is
     * restored and the icon hidden, so a recycled holder drops an earlier item's mark.
     */
    public final void updateCheckState(MediaItemViewHolder mediaItemViewHolder, MediaItem mediaItem) {
        if (this.selectedMedia.contains(mediaItem)) {
            mediaItemViewHolder.imageView.setAlpha(0.5f);
            mediaItemViewHolder.checkIcon.setVisibility(View.VISIBLE);
            return;
        }
        mediaItemViewHolder.imageView.setAlpha(1.0f);
        mediaItemViewHolder.checkIcon.setVisibility(View.GONE);
    }

    @Override
    public final int getItemCount() {
        return this.mediaList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder s0Var, int i) {
        MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) s0Var;
        Intrinsics.checkNotNullParameter(mediaItemViewHolder, "holder");
        MediaItem mediaItem = (MediaItem) this.mediaList.get(i);
        // Only the exact type video/mp4 counts as video; any other type takes the Glide image
        // path.
        boolean f = Intrinsics.areEqual(mediaItem.mimeType, "video/mp4");
        PackageInfo packageInfo = null;
        Uri uri = mediaItem.uri;
        // A frame still loading for the item this holder showed before is not shown.
        mediaItemViewHolder.frameCallback = null;
        if (f) {
            mediaItemViewHolder.videoIcon.setVisibility(View.VISIBLE);
            // The earlier item's image, or its pending load, is cleared. A video with a null uri
            // loads no image into the holder.
            Glide.with(this.context).clear(mediaItemViewHolder.imageView);
            mediaItemViewHolder.imageView.setImageDrawable(null);
            if (uri != null) {
                // The frame load is launched in GlobalScope, so it is not tied to the view's
                // lifecycle. The callback that receives the result is kept on the holder as well.
                VideoFrameCallback onFrameLoaded = new VideoFrameCallback(3, this, mediaItemViewHolder);
                mediaItemViewHolder.frameCallback = onFrameLoaded;
                BuildersKt.launch(GlobalScope.INSTANCE, H.b, CoroutineStart.DEFAULT, new VideoFrameSuspendLambda(uri, onFrameLoaded, null));
            }
        } else {
            mediaItemViewHolder.videoIcon.setVisibility(View.GONE);
            RequestBuilder requestBuilder = Glide.with(this.context).as(Drawable.class);
            BaseRequestOptions request = requestBuilder.load(uri);
            // For android.resource uris the request also takes the context theme and a signature
            // built from the night-mode bits and a per-package version key. Cached images
            // therefore differ by app version and ui mode.
            if (uri != null && "android.resource".equals(uri.getScheme())) {
                Context context2 = this.context;
                BaseRequestOptions themed = (RequestBuilder) request.theme(context2.getTheme());
                ConcurrentHashMap concurrentHashMap = x3.b_2.a;
                String packageName = context2.getPackageName();
                ConcurrentHashMap concurrentHashMap2 = x3.b_2.a;
                // The version key is cached per package name in x3.b_2.a, so the package info is
                // read only when no key is stored yet.
                Key signature = (Key) concurrentHashMap2.get(packageName);
                if (signature == null) {
                    try {
                        packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + context2.getPackageName(), e);
                    }
                    // If the package info cannot be read, a random UUID string becomes the key,
                    // which no earlier cache entry can match.
                    String valueOf = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                    signature = new ObjectKey(valueOf);
                    // When two threads race here, putIfAbsent keeps the first key stored, and both
                    // threads use that one.
                    Key existing = (Key) concurrentHashMap2.putIfAbsent(packageName, signature);
                    if (existing != null) {
                        signature = existing;
                    }
                }
                // uiMode & 48 keeps only the night-mode bits of the configuration
                // (UI_MODE_NIGHT_MASK).
                request = (RequestBuilder) themed.signature(new x3.a_2(context2.getResources().getConfiguration().uiMode & 48, signature));
            }
            request.getClass();
            DownsampleStrategy strategy = DownsampleStrategy.CENTER_OUTSIDE;
            ((RequestBuilder) request.transform(new CenterCrop())).into(mediaItemViewHolder.imageView);
        }
        updateCheckState(mediaItemViewHolder, mediaItem);
        // Each bind sets a new listener tied to this item, replacing the one left from the
        // holder's earlier item.
        mediaItemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, mediaItem, mediaItemViewHolder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MediaItemViewHolder(inflate);
    }
}
