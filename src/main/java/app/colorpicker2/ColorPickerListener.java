package app.colorpicker2;

/**
 * A colour dialog's target: ClickOption says which colour of which screen the pick sets.
 */
public interface ColorPickerListener extends GeneratorSequence {
}
