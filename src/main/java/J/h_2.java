package J;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.list_item (a FAQ row): b root, c plus/minus icon, d answer, e the row
 * layout, f question; a is the kind (1).
 */
public final class h_2 {
    public final int a;
    public final ConstraintLayout b;
    public final ImageView c;
    public final TextView d;
    public final ConstraintLayout e;
    public final TextView f;

    public h_2(ConstraintLayout root, ImageView imgPlus, TextView tvAnswer, ConstraintLayout row, TextView tvQuestion,
            int kind) {
        this.a = kind;
        this.b = root;
        this.c = imgPlus;
        this.d = tvAnswer;
        this.e = row;
        this.f = tvQuestion;
    }
}
