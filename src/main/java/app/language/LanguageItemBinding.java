package app.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a language row; FlagSelectAdapter fills the fields after inflating.
 */
public final class LanguageItemBinding {
    public ConstraintLayout root;
    public TextView header;
    public TextView flag;
    public View itemLayout;
    public TextView languageName;
    public RadioButton radioButton;
    public View separator;
}
