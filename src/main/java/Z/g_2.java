package Z;

import app.adapters.OnItemClickListener;
import app.callbacks.DispatchingCallback;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * The editor's tool strip listener: hands each tap to DispatchingCallback, which opens the tool.
 */
public final class g_2 implements OnItemClickListener {
    private final DispatchingCallback dispatcher;

    public g_2(EditorActivity activity, int caseId) {
        dispatcher = new DispatchingCallback(activity, caseId);
    }

    @Override
    public void onItemClick(int position) {
        dispatcher.onItemClick(position);
    }
}
