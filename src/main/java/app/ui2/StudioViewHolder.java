package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds one studio row's views; onCreateViewHolder sets the three fields right after inflation.
 */
public final class StudioViewHolder extends androidx.recyclerview.widget.s0_2 {

    public RelativeLayout overlay;

    public ImageView imageView;

    public AppCompatImageView selectedIcon;

    public StudioViewHolder(View view) {
        super(view);
    }
}
