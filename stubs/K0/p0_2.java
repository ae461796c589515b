// Stand-in for androidx.media3.common.VideoSize (media3-common; final there): only a parameter type of a listener callback that media3 never calls.
package K0;

public final class p0_2 {
}
