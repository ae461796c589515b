package adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import runners.DispatchingRunnable;
import androidx.fragment.app.FragmentActivity;

import app.editor.brush.ColorPickListener;
import app.tattoo.AdjustableSticker;

import body.editor.bodyshape.perfectbody.R;

import util.ChildViewEntry;

/**
 * The rows of the tattoo layers panel, one per sticker, topmost first: a grab handle to reorder,
 * a thumbnail of the sticker, and a lock that stops the sticker from being dragged on the canvas.
 * Tapping a row selects that sticker in the editor.
 */
public final class DragItemAdapter extends com.woxthebox.draglistview.DragItemAdapter<ChildViewEntry, DragItemAdapter.LayerHolder> {
    public int layoutId;
    public int grabHandleId;
    public FragmentActivity activity;
    public boolean dragOnLongPress;
    /** The editor's listener, through which a tapped row reaches the editor. */
    public ColorPickListener listener;

    @Override
    public long getUniqueItemId(int position) {
        return mItemList.get(position).id;
    }

    @Override
    public LayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new LayerHolder(view);
    }

    @Override
    public void onBindViewHolder(LayerHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChildViewEntry entry = mItemList.get(position);
        holder.entry = entry;
        View sticker = entry.item;
        holder.thumbnail.setImageBitmap(snapshot(sticker));
        boolean unlocked = !(sticker instanceof AdjustableSticker) || ((AdjustableSticker) sticker).touchEnabled;
        holder.lock.setImageResource(unlocked ? R.drawable.ic_layer_unlocked : R.drawable.ic_layer_locked);
        holder.lock.setOnClickListener(v -> {
            if (sticker instanceof AdjustableSticker) {
                AdjustableSticker adjustable = (AdjustableSticker) sticker;
                adjustable.touchEnabled = adjustable.setLockMode(!adjustable.touchEnabled);
                Intent intent = new Intent("UPDATE_RECYCLER_ADAPTER");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The panel lists the stickers again when this broadcast arrives.
                v.getContext().sendBroadcast(intent.setPackage(v.getContext().getPackageName()));
            }
        });
    }

    /** The view drawn into a bitmap of its own size; null while it has no size. */
    public static Bitmap snapshot(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public final class LayerHolder extends com.woxthebox.draglistview.DragItemAdapter.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView lock;
        public ChildViewEntry entry;

        public LayerHolder(View itemView) {
            super(itemView, grabHandleId, dragOnLongPress);
            thumbnail = itemView.findViewById(R.id.layer_thumbnail);
            lock = itemView.findViewById(R.id.layer_lock);
        }

        @Override
        public void onItemClicked(View view) {
            if (listener != null && entry != null) {
                new DispatchingRunnable(28, listener.owner, entry).run();
            }
        }
    }
}
