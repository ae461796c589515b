package body.editor.bodyshape.perfectbody.utils;

/**
 * Type of the editor's seek-bar listener, SchemaHelper. It has no members: StartPointSeekBar calls
 * SchemaHelper's methods directly.
 */
public interface StartPointSeekBarListener {
}
