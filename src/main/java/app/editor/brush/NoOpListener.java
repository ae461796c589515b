/*
 * Event listener that ignores every event it receives.
 */
package app.editor.brush;

import app.events.Event;
import app.events.EventListener;

public final class NoOpListener implements EventListener {
    @Override
    public final void onEvent(Event event) {
    }
}
