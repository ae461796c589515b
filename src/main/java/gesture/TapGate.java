package gesture;

/**
 * Tap detector state for a touch listener: the time of the last tap and whether the previous tap
 * was recent enough to pair with the next one.
 */
public abstract class TapGate {
    public long lastTapTime;
    public boolean armed;

    public abstract void onTap();
}
