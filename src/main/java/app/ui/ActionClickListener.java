/*
 * Handles clicks for three unrelated kinds of rows, picking the behaviour from the int kind and
 * reading four untyped slots whose types depend on that kind. Kind 0 builds a new e1.j_2 from the
 * second slot's current parameters with an f0_2 for the clicked group and row, passes it to O,
 * stores the row label and closes the owner dialog. Kind 1 toggles a string in a category
 * adapter's selection list, restyles the row and shows or hides the editor's done button. Any
 * other kind runs a callback, removes a pending ticker from a Handler and dismisses a dialog.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import K0.Y_2;
import K0.e0_2;
import K0.f0_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import ads.CountdownTicker;

import app.editor.brush.TattooEditor;

import body.editor.bodyshape.perfectbody.R;

import picker.CategoryAdapter;
import picker.ChildAdapter;
import picker.ChildViewHolder;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/**
 * Each slot must hold the type its branch casts to, or the click throws ClassCastException; the
 * constructor does not check this.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select their own branches; every other value falls through to the
     * callback-and-dismiss branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                BaseListAdapter baseListAdapter = (BaseListAdapter) first;
                Y_2 player = (Y_2) second;
                e0_2 group = (e0_2) third;
                ItemRow itemRow = (ItemRow) fourth;
                K0.i_2 basePlayer = (K0.i_2) player;
                // Nothing happens when b(29) returns false: no new parameters are passed on and
                // the dialog stays open.
                if (basePlayer.b(29)) {
                    R0.F_2 playerImpl = (R0.F_2) basePlayer;
                    e1.j_2 currentParameters = playerImpl.B();
                    // The builder starts as a copy of the current parameters, so only the f0_2
                    // entry and the g value change before the rebuilt object is passed to O.
                    e1.i_2 builder = new e1.i_2(currentParameters);
                    builder.e(new f0_2(group, g5.Q_2.r(itemRow.index)));
                    builder.g(itemRow.item.b.c);
                    playerImpl.O(new e1.j_2(builder));
                    // The adapter must really be a CountryViewHolder here; only its kind 0 writes
                    // the label into subtitles[1], and other kinds just dismiss.
                    CountryViewHolder countryViewHolder = (CountryViewHolder) baseListAdapter;
                    switch (countryViewHolder.kind) {
                        case 0:
                            countryViewHolder.parentDialog.settings.subtitles[1] = itemRow.label;
                            break;
                        default:
                            break;
                    }
                    baseListAdapter.owner.dialog.dismiss();
                }
                return;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) first;
                String tempText = (String) second;
                ChildViewHolder childViewHolder = (ChildViewHolder) third;
                ChildAdapter childAdapter = (ChildAdapter) fourth;
                // These Kotlin checks throw NullPointerException naming the slot if any of the
                // four values is null.
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(tempText, "$tempText");
                Intrinsics.checkNotNullParameter(childViewHolder, "$rowHolder");
                Intrinsics.checkNotNullParameter(childAdapter, "this$1");
                ArrayList selectedItems = categoryAdapter.selected;
                // Membership decides the toggle: a present string is removed and unstyled, an
                // absent one is added and styled.
                boolean contains = selectedItems.contains(tempText);
                ImageView selectedIcon = childViewHolder.selectedIcon;
                View thumbnail = childViewHolder.thumbnail;
                if (contains) {
                    selectedItems.remove(tempText);
                    if (thumbnail != null) {
                        thumbnail.setBackgroundResource(R.drawable.category_thumb_bkg);
                    }
                    if (selectedIcon != null) {
                        selectedIcon.setVisibility(View.GONE);
                    }
                } else {
                    // With multiSelect true, adding is refused once one item is held; the toast
                    // shows and the method returns before the done button is touched. Example:
                    // selected is ["a"] and "b" is clicked, so the toast shows and the list stays
                    // ["a"].
                    if (categoryAdapter.multiSelect && selectedItems.size() == 1) {
                        Context context = childAdapter.context;
                        Toast.makeText(context, context.getString(R.string.limit_selection), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedItems.add(tempText);
                    if (thumbnail != null) {
                        thumbnail.setBackgroundResource(R.drawable.category_thumb_bkg_selected);
                    }
                    if (selectedIcon != null) {
                        selectedIcon.setVisibility(View.VISIBLE);
                    }
                }
                // The editor is reached through the child adapter's onClick field, which must be a
                // TattooEditor; its tattooAdapter and ivImagesDone must already be set, or the
                // Kotlin helper throws.
                TattooEditor tattooEditor = (TattooEditor) childAdapter.onClick;
                CategoryAdapter tattooAdapter = tattooEditor.tattooAdapter;
                if (tattooAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tattooAdapter");
                    throw null;
                }
                // The done button is shown while the editor's adapter holds at least one
                // selection; otherwise it is made INVISIBLE, so it keeps its place in the layout.
                if (tattooAdapter.selected.size() > 0) {
                    ImageView doneButton = tattooEditor.ivImagesDone;
                    if (doneButton != null) {
                        doneButton.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivImagesDone");
                        throw null;
                    }
                } else {
                    ImageView hiddenDoneButton = tattooEditor.ivImagesDone;
                    if (hiddenDoneButton != null) {
                        hiddenDoneButton.setVisibility(View.INVISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivImagesDone");
                        throw null;
                    }
                }
                return;
            default:
                Function0 function = (Function0) first;
                Handler handler = (Handler) second;
                CountdownTicker countdownTicker = (CountdownTicker) third;
                Dialog dialog = (Dialog) fourth;
                Intrinsics.checkNotNullParameter(function, "$fn");
                Intrinsics.checkNotNullParameter(handler, "$handler");
                Intrinsics.checkNotNullParameter(countdownTicker, "$runnable");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The callback runs first, then the ticker is removed from the handler so it
                // cannot fire later, and only then is the dialog closed.
                function.invoke();
                handler.removeCallbacks(countdownTicker);
                dialog.dismiss();
                return;
        }
    }
}
