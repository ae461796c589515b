/*
 * Dispatches a row click to one of several adapters, chosen by kind and captured together with the
 * row position when the listener is built. Most branches move the adapter's selected index, then
 * notify both the old and the new row so RecyclerView rebinds them. Some branches also update an
 * owning dialog, activity or shared path, or forward the position to a callback. The adapter must
 * be the type its branch casts to.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ImageItemViewHolder;
import app.ui2.MultiTypeAdapter;
import app.ui2.StudioAdapter;
import app.ui2.StudioPreviewLauncher;

import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.MyStudioActivity;
import body.editor.bodyshape.perfectbody.newGalleryModule.CGalleryActivity;
import body.editor.bodyshape.perfectbody.utils.CustomApp;

import gallery.ui.GalleryAdapter;
import gallery.ui.MediaEntry;

import holder.LayoutHolder;

import selection.SelectionAdapter;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which adapter type this click belongs to.
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is created at bind time; it is not updated if the row later moves.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                OptionAdapter optionAdapter = (OptionAdapter) adapter;
                int previousPosition = optionAdapter.selectedPosition;
                OptionsDialog optionsDialog = (OptionsDialog) optionAdapter.owner;
                // A value is applied only when the clicked row differs from the current selection,
                // but the dialog is dismissed either way. Example: with selectedPosition 2,
                // clicking row 2 just closes the dialog.
                if (position != previousPosition) {
                    // values must be a float[] with an entry at this position.
                    OptionsDialog.applyValue(optionsDialog, ((float[]) optionAdapter.values)[position]);
                }
                optionsDialog.dialog.dismiss();
                return;
            case 1:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
                Intrinsics.checkNotNullParameter(multiTypeAdapter, "this$0");
                ((Function1) multiTypeAdapter.listener).invoke(Integer.valueOf(position));
                return;
            case 2:
                StudioAdapter studioAdapter = (StudioAdapter) adapter;
                MyStudioActivity myStudioActivity = studioAdapter.studioActivity;
                // In selection mode this click does nothing. Otherwise the interstitial call is
                // given a StudioPreviewLauncher for this position.
                if (!myStudioActivity.selectionMode) {
                    myStudioActivity.interstitialAd.showInterstitialAd(myStudioActivity, "INTERSTITIAL_MY_STUDIO_ACTIVITY", new StudioPreviewLauncher(studioAdapter, position));
                    return;
                }
                return;
            case 3:
                OptionAdapter imageAdapter = (OptionAdapter) adapter;
                int previousImage = imageAdapter.selectedPosition;
                // The new index is stored before both notifications, so rebinding the old row
                // draws it unselected and the new row draws it selected.
                imageAdapter.selectedPosition = position;
                imageAdapter.notifyItemChanged(previousImage);
                imageAdapter.notifyItemChanged(position);
                LayoutHolder layoutHolder = (LayoutHolder) imageAdapter.owner;
                // The layout holder's paths list must line up with this adapter's positions.
                CustomApp.selectedImagePath = (String) ((List) layoutHolder.paths).get(position);
                ((CGalleryActivity) layoutHolder.activity).findViewById(R.id.layAdjustment).setVisibility(View.VISIBLE);
                GalleryAdapter galleryAdapter = ((CGalleryActivity) layoutHolder.activity).callbackHelper;
                // The gallery's selection is set to -1 and its old row refreshed, so the gallery
                // no longer marks a selected row.
                if (galleryAdapter != null) {
                    int previousGallery = galleryAdapter.selected;
                    galleryAdapter.selected = -1;
                    galleryAdapter.notifyItemChanged(previousGallery);
                }
                ((CGalleryActivity) layoutHolder.activity).hasSelection = true;
                return;
            case 4:
                SelectionAdapter selectionAdapter = (SelectionAdapter) adapter;
                // The old row is notified before the index changes; the rebind happens later, so
                // it still sees the new index and draws unselected.
                selectionAdapter.notifyItemChanged(selectionAdapter.selected);
                selectionAdapter.selected = position;
                selectionAdapter.notifyItemChanged(position);
                return;
            case 5:
                SelectionAdapter otherSelectionAdapter = (SelectionAdapter) adapter;
                otherSelectionAdapter.notifyItemChanged(otherSelectionAdapter.selected);
                otherSelectionAdapter.selected = position;
                otherSelectionAdapter.notifyItemChanged(position);
                return;
            default:
                GalleryAdapter clickedGalleryAdapter = (GalleryAdapter) adapter;
                int previousSelected = clickedGalleryAdapter.selected;
                clickedGalleryAdapter.selected = position;
                clickedGalleryAdapter.notifyItemChanged(previousSelected);
                clickedGalleryAdapter.notifyItemChanged(position);
                // The shared path is set before clickListener runs, so the listener can read the
                // new path.
                CustomApp.selectedImagePath = ((MediaEntry) clickedGalleryAdapter.items.get(position)).path;
                clickedGalleryAdapter.clickListener.onItemClick(position, v);
                return;
        }
    }
}
