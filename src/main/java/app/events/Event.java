package app.events;

/**
 * Something an EventListener is told about.
 */
public class Event {
}
