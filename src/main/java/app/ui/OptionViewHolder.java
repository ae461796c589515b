/*
 * Holds a text option row's label and check views, and makes the row focusable by hand when
 * N0.B_2.a is below 26.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import body.editor.bodyshape.perfectbody.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View check;

    public OptionViewHolder(View view) {
        super(view);
        // This focus setting is made once, when the holder is created, not on each bind.
        if (N0.B_2.a < 26) {
            view.setFocusable(true);
        }
        this.title = (TextView) view.findViewById(R.id.option_text);
        this.check = view.findViewById(R.id.img);
    }
}
