// Stand-in for androidx.media3.common.BasePlayer (media3-common): b(command) is isCommandAvailable.
package K0;

public abstract class i_2 implements Y_2 {
    public abstract boolean b(int command);
}
