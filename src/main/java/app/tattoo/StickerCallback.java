package app.tattoo;

/**
 * The owner of a sticker, told when the sticker is selected or removed. The tattoo editor is the
 * only one.
 */
public interface StickerCallback {
}
