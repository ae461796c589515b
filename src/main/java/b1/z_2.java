/*
 * Extends d0_2 with a single method, e, that takes an A_2.
 */
package b1;

public interface z_2 extends d0_2 {
    void e(A_2 source);
}
