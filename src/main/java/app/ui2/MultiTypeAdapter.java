/*
 * RecyclerView adapter that serves three different lists, chosen by which constructor ran and
 * recorded in variant: 0 shows attachment image URIs with a remove button, 1 shows settings rows
 * in four layouts, and 2 shows home feature cards. Every override switches on variant first, so
 * for each variant the element type in items, the holder built in onCreateViewHolder and the cast
 * in onBindViewHolder must agree. Settings rows take their layout from position alone, so that
 * list's order and length are tied to getItemViewType. Only the feature variant stores the
 * RecyclerView, in host, between attach and detach.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapters.ActionRowHolder;
import app.adapters.ClickableRowHolder;
import app.adapters.ItemClickListener2;
import app.adapters.PrimaryBindingHolder;
import app.adapters.SecondaryBindingHolder;
import app.adapters.SwitchRowHolder;
import app.bindings.IconLabelBinding;
import app.core.ItemBinding;
import app.databinding.TextRowBinding;
import app.models.FeatureModel;
import app.models.SettingItem;
import app.support.ImageListCallback;
import app.ui.ItemClickListener;
import body.editor.bodyshape.perfectbody.R;
import body.editor.bodyshape.perfectbody.activities.CustomerSupportActivity;
import body.editor.bodyshape.perfectbody.utils.ImageChangeAnimationCustomView;
import databinding.ItemHomeFeatureBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Fixed by the constructor: 0 for attachments, 1 for settings, 2 for feature cards; no other
     * value is ever set, so each default branch serves variant 2.
     */
    public final int variant;
    /**
     * Stored as Object because each constructor takes a different listener type, so anyone reading
     * it must cast by variant.
     */
    public final Object listener;
    /**
     * Raw list of Uri (variant 0), SettingItem (variant 1) or FeatureModel (variant 2). Variants 0
     * and 1 cast it to ArrayList on every read, so replacing it with another List type breaks
     * them.
     */
    public List items;
    /**
     * The Context or activity for variants 0 and 1; for variant 2 it starts null, holds the
     * RecyclerView while attached and is cleared on detach.
     */
    public Object host;

    /**
     * Settings variant keeps the caller's ArrayList itself rather than a copy, so edits the caller
     * makes are what the adapter shows after a notify call.
     */
    public MultiTypeAdapter(Context context, ArrayList items, LanguageSettingsClickHandler listener) {
        super();

        variant = 1;

        this.host = context;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Attachment variant starts with an empty list; URIs appear only when items is changed from
     * outside this constructor.
     */
    public MultiTypeAdapter(CustomerSupportActivity activity, ImageListCallback listener) {
        super();

        variant = 0;
        this.host = activity;
        this.listener = listener;
        this.items = new ArrayList();
    }

    /**
     * Feature variant takes no context; host stays null until the adapter is attached to a
     * RecyclerView.
     */
    public MultiTypeAdapter(ItemClickListener2 listener) {
        super();

        variant = 2;

        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // All three variants count the same list; the first two only read it through an ArrayList
        // cast.
        switch (variant) {
            case 0:
                return ((ArrayList) this.items).size();

            case 1:
                return ((ArrayList) this.items).size();

            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int variant = this.variant;

        switch (variant) {
            // Attachments use one layout, so every row is type 0; the default branch does the same
            // for feature cards.
            case 0:
                return 0;
            case 1:
                // Settings types come from fixed positions: 0 is type 0 (premium row), 1 and 4 are
                // type 1 (header), 12 is type 3 (footer), and every other position is type 2
                // (option row). For example position 5 is not 0, 1 or 4, and not 12, so it ends as
                // 2. onCreateViewHolder turns type 1 into the header layout through its not-3
                // branch.
                variant = 0;
                if ((position != 0)) {
                    variant = 1;
                    if ((position != 1) && (position != 4)) {
                        variant = (position != 12) ? 2 : 3;
                    }
                }
                return variant;
            default:
                return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        int variant = this.variant;

        switch (variant) {
            // host is overwritten with the RecyclerView for feature cards only; the other variants
            // keep their context.
            case 2:
                this.host = recyclerView;
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // The list is read through the holder's adapter, which onCreateViewHolder set to
                // this adapter, so it is the same items list.
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;

                MultiTypeAdapter multiTypeAdapter = imageItemViewHolder.adapter;
                List list = multiTypeAdapter.items;

                Uri inputImage = (Uri) ((ArrayList) list).get(position);
                imageItemViewHolder.thumbnail.setImageURI(inputImage);
                // A new listener is made on every bind, holding this adapter, the bound position
                // and code 1; the position it holds stays as it was until this row is bound again.
                ItemClickListener itemClickListener = new ItemClickListener(multiTypeAdapter, position, 1);

                imageItemViewHolder.removeButton.setOnClickListener(itemClickListener);
                break;
            case 1:
                List list1 = this.items;
                // One SettingItem per position; the option row uses this value while the header
                // and footer branches look it up again by position.
                SettingItem settingItem = (SettingItem) ((ArrayList) list1).get(position);

                int itemViewType = holder.getItemViewType();
                switch (itemViewType) {
                    // Premium row (type 0) binds nothing, so it shows whatever its layout
                    // supplies.
                    case 0:

                        break;
                    case 2:
                        SwitchRowHolder sharedPreferencesHolder = (SwitchRowHolder) holder;

                        boolean isChecked = settingItem.checked;
                        ItemBinding sharedPreferencesBinding = sharedPreferencesHolder.binding;

                        Integer num = settingItem.icon;
                        // Both branches set the same icon; the checked flag only decides whether
                        // the selection view is VISIBLE or GONE. icon is an Integer, so a null
                        // icon fails at requireNonNull before unboxing. Afterwards title and
                        // subtitle are set, and the subtitle is marked selected, which a TextView
                        // needs before marquee scrolling can run.
                        if (isChecked) {
                            ImageView imageView = (ImageView) sharedPreferencesBinding.iconView;

                            Objects.requireNonNull(num);
                            imageView.setImageResource(num);
                            ((ImageView) sharedPreferencesBinding.selectionView).setVisibility(View.VISIBLE);
                        } else {
                            ImageView imageView2 = (ImageView) sharedPreferencesBinding.iconView;

                            Objects.requireNonNull(num);
                            imageView2.setImageResource(num);
                            ((ImageView) sharedPreferencesBinding.selectionView).setVisibility(View.GONE);
                        }
                        ((TextView) sharedPreferencesBinding.titleView).setText(settingItem.title);
                        ((TextView) sharedPreferencesBinding.subtitleView).setText(settingItem.subtitle);
                        ((TextView) sharedPreferencesBinding.subtitleView).setSelected(true);
                        break;
                    case 3:
                        // Footer row (type 3): only the item's title is shown, in the row's single
                        // label.
                        PrimaryBindingHolder binding = (PrimaryBindingHolder) holder;
                        TextRowBinding bindingObject = binding.binding;

                        TextView textView = bindingObject.label;
                        String bValue = ((SettingItem) ((ArrayList) this.items).get(position)).title;
                        textView.setText(bValue);
                        break;
                    default:
                        // Header rows (type 1) fall here and, like the footer, show just the
                        // title.
                        SecondaryBindingHolder binding2 = (SecondaryBindingHolder) holder;
                        TextRowBinding bindingObject2 = binding2.binding;

                        TextView textView2 = bindingObject2.label;
                        String bValue2 = ((SettingItem) ((ArrayList) this.items).get(position)).title;
                        textView2.setText(bValue2);
                        break;
                }
                break;
            default:
                // Feature card: title and subtitle, then the two drawables the animated image view
                // switches between; a null in either throws NullPointerException at requireNonNull
                // before the background image is loaded.
                ActionRowHolder actionRowHolder = (ActionRowHolder) holder;

                FeatureModel featureModel = (FeatureModel) this.items.get(position);

                ItemHomeFeatureBinding rowBinding = actionRowHolder.binding;
                ((TextView) rowBinding.cardTitle).setText(featureModel.title);
                ((TextView) rowBinding.cardText).setText(featureModel.subtitle);

                ImageChangeAnimationCustomView imageChangeAnimationCustomView = (ImageChangeAnimationCustomView) rowBinding.imageChangeView;
                Drawable crossIcon = featureModel.drawable;
                Objects.requireNonNull(crossIcon);
                imageChangeAnimationCustomView.setImageDrawable(crossIcon);

                ImageChangeAnimationCustomView imageChangeAnimationCustomView2 = (ImageChangeAnimationCustomView) rowBinding.imageChangeView;
                Drawable checkIcon = featureModel.replaceDrawable;
                Objects.requireNonNull(checkIcon);
                imageChangeAnimationCustomView2.setImageReplaceDrawable(checkIcon);

                View root;
                // Both branches read the same root; only its Context is needed, to hand to Glide.
                switch (rowBinding.variant) {
                    case 1:
                        root = (ConstraintLayout) rowBinding.root;
                        break;
                    default:
                        root = (ConstraintLayout) rowBinding.root;
                        break;
                }
                Context context = root.getContext();
                // Glide loads featureModel.image into the background view off the main thread and
                // sets it when ready; the marquee label is then marked selected so it can scroll.
                com.bumptech.glide.Glide.with(context).load(featureModel.image).into((ImageView) rowBinding.cardBackground);

                ((TextView) rowBinding.cardMarquee).setSelected(true);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (variant) {
            case 0: {
                // Inflated with attachToRoot false because RecyclerView adds the row view itself;
                // this adapter is passed in so binding can reach items.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_attachment, parent, false);

                return new ImageItemViewHolder(this, view);
            }

            case 1: {
                RecyclerView.ViewHolder sharedPreferencesHolder;

                // missingId holds the ID about to be looked up, so each throw below names the
                // first child that was not found.
                int missingId;
                // Type 0: premium row, needing an icon and a label before a ClickableRowHolder is
                // built.
                if (viewType == 0) {
                    View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_premium, parent, false);
                    missingId = R.id.settings_premium_icon;

                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.settings_premium_icon);

                    if (icon != null) {
                        missingId = R.id.settings_premium_label;
                        TextView label = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.settings_premium_label);

                        if (label != null) {
                            ConstraintLayout root = (ConstraintLayout) inflatedView;

                            IconLabelBinding binding = new IconLabelBinding(root, icon, label, 22);
                            return new ClickableRowHolder(this, binding);
                        }
                    }
                    // Reached only when a lookup returned null. For example, with the icon present
                    // and the label absent, missingId has already moved to the label ID, so the
                    // message gives the label's resource name.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(missingId)));

                } else if (viewType == 2) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_option, parent, false);
                    missingId = R.id.settings_option_icon;

                    ImageView selectBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.settings_option_icon);

                    if (selectBtn != null) {
                        missingId = R.id.settings_option_tick;
                        ImageView tick = (ImageView) ViewBindings.findChildViewById(view, R.id.settings_option_tick);

                        if (tick != null) {
                            missingId = R.id.settings_option_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.settings_option_title);

                            if (title != null) {
                                missingId = R.id.settings_option_subtitle;
                                TextView subtext = (TextView) ViewBindings.findChildViewById(view, R.id.settings_option_subtitle);

                                if (subtext != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;

                                    ItemBinding binding = new ItemBinding(root, selectBtn, tick, title, subtext, 2);
                                    return new SwitchRowHolder(this, binding);
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                } else if (viewType != 3) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_header, parent, false);
                    missingId = R.id.exitMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.exitMessage);

                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;

                        TextRowBinding binding = new TextRowBinding(root, textView, 1);
                        sharedPreferencesHolder = new SecondaryBindingHolder(binding);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                } else {
                    // Type 3, from position 12 only, gets the footer layout with a single text
                    // view.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_footer, parent, false);
                    missingId = R.id.settings_footer_text;

                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.settings_footer_text);

                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;

                        TextRowBinding binding = new TextRowBinding(root, textView, 0);
                        sharedPreferencesHolder = new PrimaryBindingHolder(binding);
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
                // Only the header and footer branches arrive here; the premium and option branches
                // return or throw inside.
                return sharedPreferencesHolder;
            }

            default: {
                // Feature card needs seven children; the chain checks them in a fixed order and
                // moves missingId forward before each lookup.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_feature, parent, false);
                int missingId = R.id.image_change_view;

                ImageChangeAnimationCustomView imgFront = (ImageChangeAnimationCustomView) ViewBindings.findChildViewById(view, R.id.image_change_view);

                if (imgFront != null) {
                    missingId = R.id.card_container;
                    ConstraintLayout rootContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_container);

                    if (rootContainer != null) {
                        missingId = R.id.card_marquee;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.card_marquee);

                        if (title != null) {
                            missingId = R.id.card_text_container;
                            ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_text_container);

                            if (textContainer != null) {
                                missingId = R.id.card_background;
                                ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.card_background);

                                if (imgBack != null) {
                                    missingId = R.id.card_text;
                                    TextView setAsPro = (TextView) ViewBindings.findChildViewById(view, R.id.card_text);

                                    if (setAsPro != null) {
                                        missingId = R.id.card_title;
                                        TextView setAsProText = (TextView) ViewBindings.findChildViewById(view, R.id.card_title);

                                        if (setAsProText != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;

                                            ItemHomeFeatureBinding binding = new ItemHomeFeatureBinding(root, imgFront, rootContainer, title, textContainer, imgBack, setAsPro, setAsProText, 2);
                                            // All seven children and the root go into the binding
                                            // that onBindViewHolder reads through ActionRowHolder.
                                            return new ActionRowHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        int variant = this.variant;

        switch (variant) {
            // Clearing host on detach for feature cards means the adapter stops referencing the
            // RecyclerView once it is removed.
            case 2:
                this.host = null;
                break;
            default:
                break;
        }
    }

}
