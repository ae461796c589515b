/*
 * Reads EBML-style variable-length integers, where the position of the first set bit in the lead
 * byte gives the total length, from 1 to 8 bytes. readVarint reads the lead byte, gets the length
 * from findLengthMask, reads the remaining bytes into scratch and decodes them with decodeVarint,
 * optionally clearing the marker bit.
 */
package app.ebml;

import P0.B_2;
import P0.F_2;
import P0.t_2;
import P0.w_2;

import j1.r_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class VarintReader {
    public static final long[] VARINT_LENGTH_MASKS = {
            0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };

    public final byte[] scratch = new byte[8];

    public int pendingLength;
    public int varintLength;

    public static long decodeVarint(byte[] data, int length, boolean removeLengthMask) {
        long value = data[0] & 0xFF;
        if (removeLengthMask) {
            // Example with removeLengthMask true: lead byte 0x41 with length 2 becomes 0x41 &
            // ~0x40 = 0x01, and a second byte 0x23 then gives 0x0123.
            value &= ~VARINT_LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public static int findLengthMask(int data) {
        for (int i = 0; i < 8; i++) {
            // Scans from the high bit down, so the first set bit decides the length; a lead byte
            // of 0 has no marker and yields -1.
            if ((VARINT_LENGTH_MASKS[i] & data) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    // Returns -1 at end of input and -2 when the varint is longer than maxLengthBytes.
    public final long readVarint(r_2 in, boolean allowEndOfInput,
                                 boolean removeLengthMask, int maxLengthBytes)
            throws B_2, F_2, P0.a_2, P0.d_2, t_2, w_2, EOFException, InterruptedIOException {
        // pendingLength 1 means an earlier call already read the lead byte before the remaining
        // bytes failed, so the lead byte is not read again.
        if (pendingLength == 0) {
            if (!in.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            varintLength = findLengthMask(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            pendingLength = 1;
        }
        // A varint longer than allowed resets the state and returns -2 without reading its
        // remaining bytes.
        if (varintLength > maxLengthBytes) {
            pendingLength = 0;
            return -2L;
        }
        if (varintLength != 1) {
            in.readFully(scratch, 1, varintLength - 1);
        }
        pendingLength = 0;
        return decodeVarint(scratch, varintLength, removeLengthMask);
    }
}
