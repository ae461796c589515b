package common

import app.ui2.EditorActionTask
import body.editor.bodyshape.perfectbody.activities.EditorActivity

/**
 * Runs after the editor's interstitial: the save hand-over of [EditorActionTask] for the given case.
 */
class ToolCallback(private val activity: EditorActivity, private val case: Int) : () -> Unit {
    override fun invoke() {
        EditorActionTask(activity, case).invoke()
    }
}
