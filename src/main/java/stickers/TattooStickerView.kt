package stickers

/** The sticker view as r_2 kind 28 names it. */
typealias TattooStickerView = app.tattoo.AdjustableSticker
