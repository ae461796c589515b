// Reaches the hue setter of the ambilwarna library's saturation/value square, which the library
// keeps package-private; the tattoo colour dialog (app.colorpicker2.ColorPickerDialog) sets it.
package yuku.ambilwarna;

public final class AmbilWarnaAccess {
    private AmbilWarnaAccess() {
    }

    public static void setHue(AmbilWarnaSquare square, float hue) {
        square.setHue(hue);
    }
}
