package ads;

import i7.a_2;

/**
 * Fixed pair of callbacks; neither is checked for null.
 */
public final class CallbackPair
{
    public final a_2 primary;
    public final a_2 secondary;

    public CallbackPair(final a_2 primary, final a_2 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
