/*
 * One adapter class runs two unrelated lists, fixed by viewType in the constructor: mode 0 shows
 * ColorPalette swatches for the editor, and mode 1 shows an expandable FAQ list. The fields are
 * shared between the modes with different meanings. In mode 0, selectedIndex picks the palette and
 * previousIndex the highlighted swatch; in mode 1, selectedIndex is the expanded row. Every
 * overridden method branches on viewType first.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import databinding.ListItemBinding;

import faq.FaqViewHolder;

import models.FaqItem;

import palette.ColorPalette;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

import java.util.ArrayList;
import java.util.List;

public final class OptionsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * In mode 1, the list of FaqItem. In mode 0, ThumbnailViewHolder casts it to a
     * ColorPickListener, and the mode 0 constructor leaves it null.
     */
    public Object items;
    /**
     * Mode 0: position of the swatch showing the overlay, 0 at start. Mode 1: starts at -1.
     */
    public int previousIndex;
    /**
     * Mode 0: 1 selects skin tones and any other value the makeup colors; for example, 1 makes
     * getItemCount return skinTones.length. Mode 1: position of the expanded answer, with -1 for
     * none.
     */
    public int selectedIndex;
    public final int viewType;

    /**
     * The palette choice is passed in, and the first swatch starts highlighted.
     */
    public OptionsAdapter(EditorActivity context, int i) {
        this.viewType = 0;
        this.previousIndex = 0;
        this.context = context;
        selectedIndex = i;
    }

    public OptionsAdapter(Context context, ArrayList arrayList) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "mList");
        this.context = context;
        this.items = arrayList;
        this.selectedIndex = -1;
        this.previousIndex = -1;
    }

    @Override
    public final int getItemCount() {
        int i;
        switch (this.viewType) {
            case 0:
                if (this.selectedIndex == 1) {
                    i = ColorPalette.skinTones.length;
                } else {
                    i = ColorPalette.makeupColors.length;
                }
                return i;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        int i2;
        switch (this.viewType) {
            case 1:
                // In mode 1, position 4 gets view type 1 and all others 0. onCreateViewHolder
                // ignores the type in that mode and builds the same FAQ row.
                if (i == 4) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                return i2;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder s0Var, int i) {
        switch (this.viewType) {
            case 0:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) s0Var;
                if (this.selectedIndex == 1) {
                    // Paints the holder's own bitmap in place; SRC_IN keeps the thumbnail's alpha
                    // shape and replaces its color with the palette entry.
                    thumbnailViewHolder.canvas.drawColor(ColorPalette.skinTones[i], PorterDuff.Mode.SRC_IN);
                } else {
                    thumbnailViewHolder.canvas.drawColor(ColorPalette.makeupColors[i], PorterDuff.Mode.SRC_IN);
                }
                // Only the selected color shows the overlay.
                thumbnailViewHolder.overlayView.setVisibility(i != this.previousIndex ? View.INVISIBLE : View.VISIBLE);
                return;
            default:
                Intrinsics.checkNotNullParameter(s0Var, "holder");
                FaqViewHolder faqViewHolder = (FaqViewHolder) s0Var;
                FaqItem faqItem = (FaqItem) ((List) this.items).get(i);
                ListItemBinding binding = faqViewHolder.binding;
                ((TextView) binding.tvQuestion).setText(faqItem.question);
                ((TextView) binding.tvAnswer).setText(faqItem.answer);
                // Only the row at selectedIndex shows its answer and a minus icon. Every other row
                // collapses with a plus, so recycled rows are reset.
                if (i == this.selectedIndex) {
                    ((TextView) binding.tvAnswer).setVisibility(View.VISIBLE);
                    ((ImageView) binding.imgPlus).setImageResource(R.drawable.minus);
                    return;
                }
                ((TextView) binding.tvAnswer).setVisibility(View.GONE);
                ((ImageView) binding.imgPlus).setImageResource(R.drawable.plus);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Inflated with a null root, so the layout params of the item's root from XML are
                // not applied.
                return new ThumbnailViewHolder(this, View.inflate(this.context, R.layout.list_item_color, (ViewGroup) null));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
                // i2 tracks the id being checked, so the exception below names the first child
                // view that is missing.
                int i2 = R.id.imgPlus;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgPlus);
                if (imageView != null) {
                    i2 = R.id.tvAnswer;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAnswer);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i2 = R.id.tvQuestion;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvQuestion);
                        if (textView2 != null) {
                            ListItemBinding binding = new ListItemBinding(constraintLayout, imageView, textView, constraintLayout, textView2, 1);
                            return new FaqViewHolder(this, binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }
}
