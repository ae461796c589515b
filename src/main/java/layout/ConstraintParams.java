package layout;

/**
 * ConstraintLayout parameters of the height tool's overlay.
 */
public class ConstraintParams extends app.layout.ConstraintParams {
    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
