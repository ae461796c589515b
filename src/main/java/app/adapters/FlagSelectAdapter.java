/*
 * Shows a list of language rows, each with a flag emoji built from its country code, a name and a
 * radio button; the first row is headed as the current language and the second as the start of all
 * languages. submitList hands each new list to the differ, whose f list backs both getItemCount
 * and onBindViewHolder. onCreateViewHolder builds each row's binding by hand and records the
 * parent's context, which binding later reads for the header strings. The selection lives in
 * selectedCode: binding position 0 sets it to that row's code, and each row's radio button ends up
 * checked only when its code equals it.
 */
package app.adapters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.I_2;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.diff.ItemDiffCallback;
import app.language.LanguageItemBinding;
import app.ui2.LanguageSettingsClickHandler;
import body.editor.bodyshape.perfectbody.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class FlagSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder throws an uninitialized-property
     * error if it is still null when a header string is needed.
     */
    public Context context;
    public final androidx.recyclerview.widget.f_2 differ;
    public final Function1 source;
    /**
     * Starts as "none", so no row matches until position 0 is bound and stores its own code here.
     */
    public String selectedCode;

    public FlagSelectAdapter(LanguageSettingsClickHandler source) {
        ItemDiffCallback diffCallback = new ItemDiffCallback(0);
        I_2 listListener = new I_2(this);
        // AdapterListUpdateCallback turns the differ's insert, remove and change reports into
        // notify calls on this adapter.
        this.differ = new androidx.recyclerview.widget.f_2(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder(diffCallback).build());
        this.differ.d.add(listListener);
        this.source = source;
        this.selectedCode = "none";
    }

    public final void submitList(ArrayList list) {
        androidx.recyclerview.widget.f_2 listDiffer = this.differ;
        // The counter rises on every call, even when nothing else changes, and its new value
        // travels with the background diff task.
        int generation = ++listDiffer.g;
        List previous = listDiffer.e;
        // Passing the very same list instance changes nothing but the counter, so an edited list
        // must arrive as a new instance to be redrawn.
        if (list != previous) {
            ListUpdateCallback updateCallback = listDiffer.a;
            // A null list clears everything: all previous rows are reported removed in one range,
            // and getItemCount then reads an empty list.
            if (list == null) {
                int size = previous.size();
                listDiffer.e = null;
                listDiffer.f = Collections.emptyList();
                updateCallback.onRemoved(0, size);
                listDiffer.a(null);
                return;
            }
            // With no earlier list there is nothing to compare, so the whole new list is reported
            // inserted at once; for example, 40 languages give onInserted(0, 40).
            if (previous == null) {
                listDiffer.e = list;
                listDiffer.f = Collections.unmodifiableList(list);
                updateCallback.onInserted(0, list.size());
                listDiffer.a(null);
                return;
            }
            // Otherwise the old list, the new list and the counter value go to a task run on the
            // config's background executor.
            listDiffer.b.getBackgroundThreadExecutor().execute(new androidx.recyclerview.widget.d_2(listDiffer, previous, list, generation));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.differ.f.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LanguageModel countryItem = (LanguageModel) this.differ.f.get(i);
        Intrinsics.checkNotNullExpressionValue(countryItem, "item");
        LanguageItemBinding binding = holder.binding;
        TextView flagView = (TextView) binding.flag;
        String countryCode = countryItem.countryCode;
        Intrinsics.checkNotNullParameter(countryCode, "<this>");
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "us" becomes
        // "US". The split on an empty delimiter yields single characters plus blank pieces, and
        // the loop below drops the blank ones.
        String upperCode = countryCode.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCode, "toUpperCase(...)");
        Iterable parts = (Iterable) StringsKt.split(upperCode, new String[]{""}, false, 0);
        ArrayList letters = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                letters.add(part);
            }
        }
        // Shift each letter to its regional indicator symbol so the code renders as a flag emoji
        ArrayList codePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(letters, 10));
        for (String letter : (ArrayList<String>) letters) {
            // For "US", 'U' is 85 and 85 + 127397 = 127482, and 'S' is 83, giving 127480. The
            // offset 127397 is regional indicator A (127462) minus 'A' (65).
            codePoints.add(Integer.valueOf(letter.codePointAt(0) + 127397));
        }
        // These code points lie above the 16-bit range, so Character.toChars gives a surrogate
        // pair for each; they are joined with no separator, prefix, postfix or limit.
        flagView.setText(CollectionsKt.joinToString(codePoints, "", "", "", -1, "...",
                codePoint -> new String(Character.toChars((Integer) codePoint))));
        ((TextView) binding.languageName).setText(countryItem.languageName);
        ((RadioButton) binding.radioButton).setChecked(countryItem.isChecked);
        String languageCode = countryItem.languageCode;
        FlagSelectAdapter flagSelectAdapter = holder.adapter;
        // Position 0 is the current-language row: it shows both the header and the separator, and
        // its language code becomes selectedCode.
        if (i == 0) {
            Log.e("TAG", "position: " + i + " ");
            ((View) binding.itemLayout).setEnabled(true);
            ((TextView) binding.header).setVisibility(View.VISIBLE);
            ((View) binding.separator).setVisibility(View.VISIBLE);
            TextView headerView = (TextView) binding.header;
            Context headerContext = flagSelectAdapter.context;
            if (headerContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            headerView.setText(headerContext.getResources().getString(R.string.current_language));
            ((RadioButton) binding.radioButton).setChecked(true);
            // This runs on every bind of position 0, so any selectedCode set since then is
            // replaced whenever that row is bound again.
            flagSelectAdapter.selectedCode = languageCode;
        } else if (i == 1) {
            ((TextView) binding.header).setVisibility(View.VISIBLE);
            TextView headerView = (TextView) binding.header;
            Context headerContext = flagSelectAdapter.context;
            if (headerContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            headerView.setText(headerContext.getResources().getString(R.string.all_languages));
            ((View) binding.separator).setVisibility(View.GONE);
        } else {
            ((TextView) binding.header).setVisibility(View.GONE);
            ((View) binding.separator).setVisibility(View.GONE);
        }
        ((RadioButton) binding.radioButton).setChecked(Intrinsics.areEqual(languageCode, flagSelectAdapter.selectedCode));
        ((View) binding.itemLayout).setOnClickListener(new ItemClickListener(countryItem, flagSelectAdapter, holder, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Stored here because onBindViewHolder has no parent to ask when it loads the header
        // strings.
        this.context = context;
        // Inflating against the parent applies its layout params, and passing false leaves
        // attaching the view to RecyclerView.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception at the end
        // reports the first child that was not found.
        int missingId = R.id.language_header;
        TextView header = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.language_header);
        if (header != null) {
            missingId = R.id.language_flag;
            TextView flag = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.language_flag);
            if (flag != null) {
                missingId = R.id.language_item;
                View itemLayout = ViewBindings.findChildViewById(viewInflate, R.id.language_item);
                if (itemLayout != null) {
                    missingId = R.id.language_name;
                    TextView languageName = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.language_name);
                    if (languageName != null) {
                        missingId = R.id.language_radio;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewInflate, R.id.language_radio);
                        if (radioButton != null) {
                            missingId = R.id.language_separator;
                            View separator = ViewBindings.findChildViewById(viewInflate, R.id.language_separator);
                            if (separator != null) {
                                // The root is cast and the binding filled only after all six
                                // children have been found.
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                LanguageItemBinding binding = new LanguageItemBinding();
                                binding.root = constraintLayout;
                                binding.header = header;
                                binding.flag = flag;
                                binding.itemLayout = itemLayout;
                                binding.languageName = languageName;
                                binding.radioButton = radioButton;
                                binding.separator = separator;
                                return new LanguageViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
