// Stand-in for androidx.media3.common.text.CueGroup (media3-common; final there): only a parameter type of a listener callback that media3 never calls.
package M0;

public final class c_2 {
}
