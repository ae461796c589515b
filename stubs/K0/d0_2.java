// Stand-in for androidx.media3.common.Timeline (media3-common): only a parameter type of a listener callback that media3 never calls.
package K0;

public abstract class d0_2 {
}
