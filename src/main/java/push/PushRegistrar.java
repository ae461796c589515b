package push;

/**
 * Registers the app for push messages again (after a new token); the same call the app makes at
 * start.
 */
public final class PushRegistrar {

    public static void register() {
        I7.x_2.G();
    }
}
