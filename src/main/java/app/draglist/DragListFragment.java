/*
 * Shows the children of a container view as a reorderable vertical list, topmost child first, with
 * an empty-state panel when the container has none. onCreateView finds the list and panels and
 * attaches a drag listener and close listeners. It also registers a broadcast receiver for the
 * UPDATE_RECYCLER_ADAPTER action, which onDestroy unregisters. refreshItems rebuilds the item list
 * and a fresh adapter each time it runs. It reads container, emptyView and contentView, so those
 * must be set first.
 */
package app.draglist;

import player.PlayerUtils;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.woxthebox.draglistview.DragListView;

import app.editor.brush.ColorPickListener;
import app.tattoo.AdjustableSticker;

import callback.DragListCallback;
import adapter.DragItemAdapter;
import body.editor.bodyshape.perfectbody.R;
import receivers.UpdateReceiver;
import util.ChildViewEntry;
import item.DragItemConfig;

import java.util.ArrayList;

public class DragListFragment extends Fragment {
    public static final int MODE_DEFAULT = 0;
    public ImageView arrowIcon;
    public RelativeLayout contentView;
    public FrameLayout container;
    public RelativeLayout emptyView;
    /**
     * One flag per container child, indexed by child position, copied from each
     * AdjustableSticker's touchEnabled; other children keep false.
     */
    public boolean[] expanded;
    public DragListView dragList;
    public FrameLayout slideFrame;
    public ColorPickListener itemAdapter;
    /**
     * Entries handed to the adapter; refreshItems clears and refills this same list rather than
     * replacing it.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Registered in onCreateView and unregistered in onDestroy, each only while an activity is
     * attached.
     */
    public final UpdateReceiver updateReceiver = new UpdateReceiver(this, 9);

    public final void refreshItems() {
        ArrayList arrayList = this.items;
        // Cleared before the empty check so an empty container leaves no stale entries.
        arrayList.clear();
        if (this.container.getChildCount() != 0) {
            this.emptyView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
            // Reallocated on every refresh so its length matches the current child count.
            this.expanded = new boolean[this.container.getChildCount()];
            int childCount = this.container.getChildCount();
            // Topmost child first
            for (int childCount2 = this.container.getChildCount() - 1; childCount2 >= 0; childCount2--) {
                // Each entry's id is its child index, so with three children the list holds ids 2,
                // 1, 0 in that order; these serve as the adapter's stable ids.
                long j = childCount2;
                arrayList.add(new ChildViewEntry(Long.valueOf(j), this.container.getChildAt(childCount2)));
                View childAt = this.container.getChildAt(childCount2);
                if (childAt instanceof AdjustableSticker) {
                    this.expanded[childCount2] = ((AdjustableSticker) childAt).touchEnabled;
                }
                boolean z = this.expanded[childCount2];
            }
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
            // The list keeps its layout space while the empty view shows.
            this.contentView.setVisibility(View.INVISIBLE);
        }
        // Without a context the item list is still rebuilt but no adapter is bound, and the
        // failure is only logged.
        if (getContext() != null) {
            DragListView dragListView = this.dragList;
            getContext();
            dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
            FragmentActivity activity = getActivity();
            // A new adapter is built on every refresh with the item layout and the drag handle id,
            // and with long-press start turned off.
            DragItemAdapter dragItemAdapter = new DragItemAdapter();
            dragItemAdapter.setHasStableIds(true);
            dragItemAdapter.layoutId = R.layout.tattoo_layer_item;
            dragItemAdapter.grabHandleId = R.id.dragHandle;
            dragItemAdapter.activity = activity;
            dragItemAdapter.dragOnLongPress = false;
            dragItemAdapter.setItemList(arrayList);
            dragItemAdapter.notifyDataSetChanged();
            dragItemAdapter.listener = this.itemAdapter;
            // The list's own setAdapter also gives the adapter its drag start callback.
            dragListView.setAdapter(dragItemAdapter, true);
            this.dragList.setCanDragHorizontally(false);
            Context context = getContext();
            // The view used while dragging is a separate inflation of the same item layout,
            // created hidden.
            DragItemConfig diConfig = new DragItemConfig(context);
            diConfig.mCanDragHorizontally = true;
            diConfig.mCanDragVertically = true;
            diConfig.mSnapToTouch = true;
            View inflate = View.inflate(context, R.layout.tattoo_layer_item, null);
            diConfig.mDragView = inflate;
            inflate.setVisibility(View.GONE);
            dragListView.setCustomDragItem(diConfig);
            return;
        }
        Log.e("childCount", "null  context  ");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tattoo_layers, viewGroup, false);
        DragListView dragListView = (DragListView) inflate.findViewById(R.id.dragListView);
        this.dragList = dragListView;
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        DragListView dragListView2 = this.dragList;
        DragListCallback dragListCallback = new DragListCallback();
        dragListCallback.fragment = this;
        dragListView2.setDragListListener(dragListCallback);
        this.emptyView = (RelativeLayout) inflate.findViewById(R.id.rlNoLayers);
        this.contentView = (RelativeLayout) inflate.findViewById(R.id.rlRecycler);
        // Both close targets slide the panel out; the mode only picks which HideFrameRunnable mode
        // runs afterwards.
        inflate.findViewById(R.id.rlLayersClose).setOnClickListener(new SlideOutClickListener(this, 0));
        inflate.findViewById(R.id.btnCloseLayers).setOnClickListener(new SlideOutClickListener(this, 1));
        // A do-nothing click listener makes the list panel clickable, so taps on it are consumed
        // rather than reaching the views beneath.
        this.contentView.setOnClickListener(new NoOpClickListener());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATE_RECYCLER_ADAPTER");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        if (getActivity() != null) {
            // From API 34 registration goes through PlayerUtils; older versions register on the
            // activity directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PlayerUtils.registerReceiverOnFragment(getActivity(), this.updateReceiver, intentFilter);
            } else {
                getActivity().registerReceiver(this.updateReceiver, intentFilter);
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(this.updateReceiver);
        }
    }
}
