/*
 * Caches the three image views of a media grid cell, found by id once in the constructor, plus the
 * frame load that belongs to the item bound last.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

// Holds references to views inside a single grid item.
public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows the thumbnail; MediaAdapter sets its alpha to 0.5 while the item is selected.
     */
    public final ImageView imageView;
    public final ImageView videoIcon;
    public final ImageView checkIcon;
    /** The video frame load of the item bound last, if any. */
    public VideoFrameCallback frameCallback;

    public MediaItemViewHolder(View itemView) {
        super(itemView);
        // Each lookup is checked at once, so a layout without one of the ids throws here instead
        // of on first use.
        View findViewById = itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageView)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.videoIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.videoIcon)");
        this.videoIcon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.checkIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.checkIcon)");
        this.checkIcon = (ImageView) findViewById3;
    }
}
