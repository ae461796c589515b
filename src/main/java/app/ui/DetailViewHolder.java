/*
 * Holds one detail row's title, subtitle and icon views and sends row clicks to a ClickListener of
 * kind 1 built from this holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final OptionsDialog owner;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public DetailViewHolder(OptionsDialog optionsDialog, View view) {
        super(view);
        this.owner = optionsDialog;
        // The row is made focusable by hand only when N0.B_2.a is below 26.
        if (N0.B_2.a < 26) {
            view.setFocusable(true);
        }
        this.title = (TextView) view.findViewById(R.id.title);
        this.subtitle = (TextView) view.findViewById(R.id.subtitle);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        view.setOnClickListener(new ClickListener(this, 1));
    }
}
