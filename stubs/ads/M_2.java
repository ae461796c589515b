// Marker type of the editor's seek-bar listeners (SchemaHelper and SeekListener); StartPointSeekBar calls their methods directly.
package ads;

public interface M_2 {
}
