package app.colorpicker2;

/**
 * What a ColorPickerDialog reports its picked colour to.
 */
public interface GeneratorSequence {
}
