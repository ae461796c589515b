// Compile stub: the sticker list adapter of another version of the tattoo screen. Only
// ClickDispatcher kind 6 names it, and nothing builds that kind.
package stickers;

import android.content.Context;

public class StickerAdapter {
    public Context context;
}
