/*
 * Declares one callback that takes three floats and an int type.
 */
package ads;

public interface TransformCallback {
    void onTransform(float first, float second, float third, int type);
}
