/*
 * Fills one category's grid with one cell per source string in items, plus one trailing cell. The
 * trailing cell is shown only while the category still has room for more entries. Child cells take
 * their selection mark from CategoryAdapter.selected, load their image with Glide and get an
 * ActionClickListener. The trailing cell gets a ClickDispatcher. Its visibility depends on
 * selectedPosition, which CategoryAdapter sets on every bind.
 */
package picker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import app.ui2.ClickDispatcher;
import drawables.DrawableLookup;
import model.TattooItem;
import app.ui.ActionClickListener;
import body.editor.bodyshape.perfectbody.R;

public final class ChildAdapter extends RecyclerView.Adapter {

    /**
     * Index into CategoryAdapter.categories of the category this grid shows. Only the trailing
     * cell reads it, to compare that category's data size with its limit.
     */
    public int selectedPosition;
    public final Context context;
    /**
     * Holds the source strings for the child cells and is refilled by CategoryAdapter on each
     * bind. Its size is also the trailing cell's position.
     */
    public final ArrayList items;
    public final ItemClickCallback onClick;
    public final int typeCamera;
    public final int typeChild;
    public final CategoryAdapter categoryAdapter;

    public ChildAdapter(CategoryAdapter categoryAdapter, Context context, ItemClickCallback onClick) {
        super();
        this.context = context;
        this.onClick = onClick;
        this.typeChild = 1;
        this.typeCamera = 2;
        this.items = new ArrayList();
        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public int getItemCount() {
        // one extra cell at the end for the camera item
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 are child cells and position 5 is the trailing cell.
        if (position == this.items.size()) {
            return this.typeCamera;
        } else {
            return this.typeChild;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is checked again here, so a holder is cast to ChildViewHolder only for
        // positions below items.size().
        if (getItemViewType(position) == this.typeChild) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            Object item = this.items.get(position);
            String source = (String) item;
            // Selection is matched by the source string itself, so two cells with equal strings
            // share one selection state.
            if (this.categoryAdapter.selected.contains(source)) {
                ImageView thumbnail = childViewHolder.thumbnail;
                // Both branches set the background and the icon visibility because holders are
                // recycled. Leaving either unset would show a previous item's selection state.
                if (thumbnail != null) {
                    thumbnail.setBackgroundResource(R.drawable.category_thumb_bkg_selected);
                }
                ImageView selectedIcon = childViewHolder.selectedIcon;
                if (selectedIcon != null) {
                    selectedIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView thumbnail = childViewHolder.thumbnail;
                if (thumbnail != null) {
                    thumbnail.setBackgroundResource(R.drawable.category_thumb_bkg);
                }
                ImageView selectedIcon = childViewHolder.selectedIcon;
                if (selectedIcon != null) {
                    selectedIcon.setVisibility(View.GONE);
                }
            }
            switch (position) {
                case 0:
                case 1:
                case 2:
                    // the first three items are bundled drawables looked up by name
                    try {
                        Log.e("bindChildData", "demoText: ".concat(source));
                        ImageView thumbnail = childViewHolder.thumbnail;
                        if (thumbnail != null) {
                            RequestManager glideRequests = Glide.with(childViewHolder.itemView.getContext());
                            Context context = childViewHolder.itemView.getContext();
                            // getIdentifier treats the string as a drawable name in this app's
                            // package and returns 0 when no such drawable exists. Glide receives
                            // the looked-up drawable, not the name, and any exception is logged by
                            // the catch below.
                            glideRequests.load(DrawableLookup.getDrawable(childViewHolder.itemView.getContext(), context.getResources().getIdentifier(source, "drawable", context.getPackageName()))).into(thumbnail);
                        }
                    } catch (Exception e) {
                        Log.e("bindChildData", "excp: " + e);
                    }
                    break;
                default:
                    try {
                        Log.e("bindChildData", "demoText: ".concat(source));
                        ImageView thumbnail = childViewHolder.thumbnail;
                        if (thumbnail != null) {
                            // From position 3 on, the string itself goes to Glide, which loads it
                            // as a path or URI.
                            Glide.with(childViewHolder.itemView.getContext()).load(source).into(thumbnail);
                        }
                    } catch (Exception e) {
                        // If the load throws, the same load is tried once more, and then both
                        // exceptions are logged.
                        try {
                            ImageView thumbnail = childViewHolder.thumbnail;
                            if (thumbnail != null) {
                                Glide.with(childViewHolder.itemView.getContext()).load(source).into(thumbnail);
                            }
                        } catch (Exception retryException) {
                            Log.e("bindChildData", "Exception: +" + retryException);
                        }
                        Log.e("bindChildData", "Exception: +" + e);
                    }
                    break;
            }
            ImageView thumbnail = childViewHolder.thumbnail;
            if (thumbnail != null) {
                // The listener is set on every bind, which replaces the one left by this recycled
                // holder's previous item.
                thumbnail.setOnClickListener(new ActionClickListener(this.categoryAdapter, source, childViewHolder, this, 1));
                return;
            }
            return;
        }
        if (getItemViewType(position) == this.typeCamera) {
            CameraViewHolder cameraViewHolder = (CameraViewHolder) holder;
            CategoryAdapter categoryAdapter = this.categoryAdapter;
            // Hides the trailing cell once the category's data reaches its limit. With a limit of
            // 10, nine entries leave it visible and ten hide it.
            if (((TattooItem) categoryAdapter.categories.get(this.selectedPosition)).getData().size() >= ((TattooItem) categoryAdapter.categories.get(this.selectedPosition)).getLimit()) {
                ConstraintLayout constraintLayout = cameraViewHolder.container;
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(View.GONE);
                }
            } else {
                ConstraintLayout constraintLayout = cameraViewHolder.container;
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(View.VISIBLE);
                }
            }
            ConstraintLayout constraintLayout = cameraViewHolder.container;
            if (constraintLayout != null) {
                // ClickDispatcher receives the parent adapter and this grid. The listener is set
                // even while the cell is hidden.
                constraintLayout.setOnClickListener(new ClickDispatcher(5, categoryAdapter, this));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 1 inflates an image cell and wires its two ImageViews. Any other type, which is 2
        // from getItemViewType, inflates the trailing cell.
        if (viewType == this.typeChild) {
            View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tattoo_child, parent, false);
            ChildViewHolder childViewHolder = new ChildViewHolder(viewInflate);
            viewHolder = childViewHolder;
            // findViewById returns null when the layout lacks the id, so onBindViewHolder checks
            // these fields before each use.
            childViewHolder.thumbnail = (ImageView) viewInflate.findViewById(R.id.ivTattoo);
            childViewHolder.selectedIcon = (ImageView) viewInflate.findViewById(R.id.ivSelected);
        } else {
            View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tattoo_download, parent, false);
            CameraViewHolder cameraViewHolder = new CameraViewHolder(viewInflate);
            viewHolder = cameraViewHolder;
            cameraViewHolder.container = (ConstraintLayout) viewInflate.findViewById(R.id.constDownload);
        }
        return viewHolder;
    }
}
