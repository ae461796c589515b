package callbacks

import app.ui2.EditorActionTask
import body.editor.bodyshape.perfectbody.activities.EditorActivity

/**
 * Runs after the rewarded ad that the editor shows on resume: opens the tool the user picked
 * ([EditorActionTask]'s default case, chosen by selectedIndex).
 */
class EditorCallback(private val activity: EditorActivity, private val case: Int) : () -> Unit {
    override fun invoke() {
        EditorActionTask(activity, case).invoke()
    }
}
