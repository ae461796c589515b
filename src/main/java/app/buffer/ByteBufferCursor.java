/*
 * Base for reading 16-bit values from a window of a ByteBuffer that starts at offset; a position
 * at or past limit reads as 0.
 */
package app.buffer;

import I7.x_2;

import java.nio.ByteBuffer;

public abstract class ByteBufferCursor {
    public ByteBuffer buffer;
    public int position;
    public int limit;
    public int offset;

    public ByteBufferCursor() {
        // Lazily creates the shared x_2 instance.
        if (x_2.c == null) {
            x_2.c = new x_2(0);
        }
    }

    public final int readShort(int pos) {
        if (pos >= limit) return 0;
        return buffer.getShort(offset + pos);
    }
}
