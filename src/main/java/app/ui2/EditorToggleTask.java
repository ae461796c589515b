/*
 * Receives a Boolean and passes it to EditorActivity.setItemChecked for the item that $case
 * selects, returning Unit. The case-to-item map is 0→5, 1→8, 2→0, 3→1, 4→3, and any other value
 * →4.
 */
package app.ui2;

import body.editor.bodyshape.perfectbody.activities.EditorActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EditorToggleTask extends Lambda implements Function1 {
    public final int $case;
    public final EditorActivity activity;

    public EditorToggleTask(EditorActivity editorActivity, int i) {
        super(1);
        this.$case = i;
        this.activity = editorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before any item is changed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.$case) {
            case 0:
                EditorActivity.setItemChecked(this.activity, 5, booleanValue);
                return Unit.INSTANCE;
            case 1:
                EditorActivity.setItemChecked(this.activity, 8, booleanValue);
                return Unit.INSTANCE;
            case 2:
                EditorActivity.setItemChecked(this.activity, 0, booleanValue);
                // Only case 2 releases isBusy.
                this.activity.isBusy = false;
                return Unit.INSTANCE;
            case 3:
                EditorActivity.setItemChecked(this.activity, 1, booleanValue);
                return Unit.INSTANCE;
            case 4:
                EditorActivity.setItemChecked(this.activity, 3, booleanValue);
                return Unit.INSTANCE;
            default:
                // The default covers $case 5 and every other value not listed above.
                EditorActivity.setItemChecked(this.activity, 4, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
