/*
 * Single click listener that serves two lists, chosen by kind. With kind 0 it toggles a media item
 * in a MediaAdapter's selection. With any other kind it makes a language the one checked row of a
 * FlagSelectAdapter. The three object fields are cast to different types for each kind, so the
 * constructor's arguments must match the kind given.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

import app.models.MediaItem;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Callback for clicks on a bound item view/holder.
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(Object target, Object extra, RecyclerView.ViewHolder holder, int type) {
        this.kind = type;
        this.target = target;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 is the media grid; every other value is treated as the language list.
        switch (kind) {
            case 0: {
                MediaAdapter adapter = (MediaAdapter) target;
                MediaItem media = (MediaItem) extra;
                MediaItemViewHolder mediaHolder = (MediaItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(media, "$media");
                Intrinsics.checkNotNullParameter(mediaHolder, "$holder");
                ArrayList selected = adapter.selectedMedia;
                // Tapping an item that is already selected removes it and redraws its opacity and
                // check mark.
                if (selected.contains(media)) {
                    selected.remove(media);
                    adapter.updateCheckState(mediaHolder, media);
                } else if (selected.size() < adapter.maxSelection) {
                    selected.add(media);
                    adapter.updateCheckState(mediaHolder, media);
                } else {
                    int max = adapter.maxSelection;
                    // The message shows maxSelection itself, not the number of picks left.
                    String str = "You can only select " + max + " more images.";
                    Toast.makeText(adapter.context, str, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                LanguageModel item = (LanguageModel) target;
                FlagSelectAdapter languageAdapter = (FlagSelectAdapter) extra;
                LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
                int unusedDefault = LanguageViewHolder.defaultValue;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // A tap on the language that is already selected changes nothing.
                if (!Intrinsics.areEqual(item.languageCode, languageAdapter.selectedCode)) {
                    languageAdapter.selectedCode = item.languageCode;
                    FlagSelectAdapter adapter = viewHolder.adapter;
                    // Every entry in the differ's list is reset so that only the tapped item's
                    // position is checked. If indexOf returns -1, no entry ends up checked.
                    int indexOf = adapter.differ.f.indexOf(item);
                    int i2 = 0;
                    for (Object obj : adapter.differ.f) {
                        int i4 = i2 + 1;
                        ((LanguageModel) obj).isChecked = (i2 == indexOf);
                        i2 = i4;
                    }
                    // The source callback gets the chosen item before the whole list is redrawn.
                    adapter.source.invoke(item);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
