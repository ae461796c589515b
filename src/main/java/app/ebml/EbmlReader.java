/*
 * Holds state and byte helpers for reading EBML elements: an 8-byte scratch buffer, a stack of
 * open master elements, the current element id, size and state, and a varint reader. Its helpers
 * read fixed-length strings and big-endian unsigned integers from the input.
 */
package app.ebml;

import P0.B_2;
import P0.F_2;
import P0.t_2;
import P0.w_2;

import j1.r_2;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public final byte[] scratch;
    public final ArrayDeque masterStack;
    public final VarintReader varintReader;

    public long elementId;
    public int state;
    public int elementSize;
    public A5.d_2 listener;

    public EbmlReader() {
        scratch = new byte[8];
        masterStack = new ArrayDeque<>();
        varintReader = new VarintReader();
    }

    // Reads a string of the given length, dropping trailing NUL bytes.
    public static String readString(r_2 in, int length)
            throws B_2, F_2, P0.a_2, P0.d_2, t_2, w_2, EOFException, InterruptedIOException {
        if (length == 0) {
            return "";
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes, 0, length);
        int trimmedEnd = length;
        // Only trailing NULs are dropped. For example, bytes 'a' 'b' 0 0 give "ab", while a NUL
        // before the last non-NUL byte stays in the string.
        while (trimmedEnd > 0 && bytes[trimmedEnd - 1] == 0) {
            trimmedEnd--;
        }
        return new String(bytes, 0, trimmedEnd);
    }

    // Reads a big-endian unsigned integer of the given byte length.
    public final long readUnsignedInt(r_2 in, int length)
            throws B_2, F_2, P0.a_2, P0.d_2, t_2, w_2, EOFException, InterruptedIOException {
        long res = 0;
        byte[] temp = scratch;
        // length must be 0 to 8 to fit scratch. For example, bytes 01 02 give 0x0102 = 258; with 8
        // bytes the result uses all 64 bits of the long, including the sign bit.
        in.readFully(temp, 0, length);
        for (int i = 0; i < length; i++) {
            res = (res << 8) | (temp[i] & 0xFF);
        }
        return res;
    }
}
