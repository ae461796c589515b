package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widgets.LayoutWidget;

/**
 * ConstraintLayout parameters of the editor's overlays, with the solver record they belong to.
 */
public class ConstraintParams extends ConstraintLayout.LayoutParams {
    public LayoutWidget widget;

    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
