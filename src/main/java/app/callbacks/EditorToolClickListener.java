package app.callbacks;

import app.adapters.OnItemClickListener;
import body.editor.bodyshape.perfectbody.activities.EditorActivity;

/**
 * The editor's tool strip listener: hands each tap to DispatchingCallback, which opens the tool.
 */
public final class EditorToolClickListener implements OnItemClickListener {
    private final DispatchingCallback dispatcher;

    public EditorToolClickListener(EditorActivity activity, int caseId) {
        dispatcher = new DispatchingCallback(activity, caseId);
    }

    @Override
    public void onItemClick(int position) {
        dispatcher.onItemClick(position);
    }
}
