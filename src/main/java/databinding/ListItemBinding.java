package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.list_item (a FAQ row): root, the plus/minus icon, the answer, the row
 * layout (the root again) and the question; kind is the merged class's kind (1).
 */
public final class ListItemBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final ImageView imgPlus;
    public final TextView tvAnswer;
    public final ConstraintLayout rowLayout;
    public final TextView tvQuestion;

    public ListItemBinding(ConstraintLayout root, ImageView imgPlus, TextView tvAnswer, ConstraintLayout rowLayout,
            TextView tvQuestion, int kind) {
        this.kind = kind;
        this.root = root;
        this.imgPlus = imgPlus;
        this.tvAnswer = tvAnswer;
        this.rowLayout = rowLayout;
        this.tvQuestion = tvQuestion;
    }
}
