package app.ui2;

import android.view.View;
import body.editor.bodyshape.perfectbody.activities.TattooTextActivity;

import kotlin.jvm.functions.Function1;

/**
 * Hides the options panel while the value is true and shows it when the value is false.
 */
public final class TattooVisibilityCallback implements Function1 {
    public final TattooTextActivity activity;

    public TattooVisibilityCallback(TattooTextActivity tattooTextActivity) {
        this.activity = tattooTextActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        TattooTextActivity tattooTextActivity = this.activity;
        tattooTextActivity.getClass();
        if (value.booleanValue()) {
            // The panel keeps its space and the layout does not shift. A null
            // value throws on unboxing.
            tattooTextActivity.optionsPanel.setVisibility(View.INVISIBLE);
        } else {
            tattooTextActivity.optionsPanel.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
