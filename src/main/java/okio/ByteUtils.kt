/*
 * Byte-level helpers for the buffer code: byte-order reversal, hex formatting, bounds checks and
 * byte range comparison. Two sentinels mark default arguments: EMPTY_CURSOR for cursors and notSet
 * for end indices. resolveCursor replaces the first with a fresh cursor, and resolveEnd replaces
 * the second with the actual size.
 */
package okio

private val HEX_DIGIT_CHARS = "0123456789abcdef".toCharArray()

private val EMPTY_CURSOR = Buffer.UnsafeCursor()

/**
 * Infix calls evaluate left to right, so each byte is masked before it is shifted; 0x1234 becomes
 * 0x3412.
 */
internal fun Short.reverseBytes(): Short = (toInt() and 0xff00 ushr 8 or (toInt() and 0xff shl 8)).toShort()

internal fun ByteArray.resolveEnd(sizeParam: Int) = if (sizeParam != notSet) sizeParam else size

internal fun Byte.toHexPair(): String {
    // The high nibble comes first, and the 0x0f masks drop the sign bits that toInt extends, so
    // byte 0xA7 gives the digits for 10 and then 7.
    return charArrayOf(HEX_DIGIT_CHARS[toInt() shr 4 and 0x0f], HEX_DIGIT_CHARS[toInt() and 0x0f]).concatToString()
}

internal fun resolveCursor(unsafeCursor: Buffer.UnsafeCursor): Buffer.UnsafeCursor =
    if (unsafeCursor !== EMPTY_CURSOR) unsafeCursor else Buffer.UnsafeCursor()

internal fun Int.toHexDigits(): String {
    // Without this early return, the leading-zero strip below would consume all eight digits and
    // return an empty string.
    if (this == 0) return "0"
    val result = CharArray(8)
    result[0] = HEX_DIGIT_CHARS[this shr 28 and 0x0f]
    result[1] = HEX_DIGIT_CHARS[this shr 24 and 0x0f]
    result[2] = HEX_DIGIT_CHARS[this shr 20 and 0x0f]
    result[3] = HEX_DIGIT_CHARS[this shr 16 and 0x0f]
    result[4] = HEX_DIGIT_CHARS[this shr 12 and 0x0f]
    result[5] = HEX_DIGIT_CHARS[this shr 8 and 0x0f]
    result[6] = HEX_DIGIT_CHARS[this shr 4 and 0x0f]
    result[7] = HEX_DIGIT_CHARS[this and 0x0f]
    var begin = 0
    // Skips leading zero digits: 0x15 fills 00000015, begin stops at 6 and 15 remains; a negative
    // value keeps all eight digits.
    for (i in 0..7) {
        if (!(result[i] == '0')) break
        begin++
    }
    return result.concatToString(begin, 8)
}

internal fun Int.reverseBytes(): Int {
    return (this and -0x1000000 ushr 24
            or (this and 0x00ff0000 ushr 8)
            or (this and 0x0000ff00 shl 8)
            or (this and 0x000000ff shl 24))
}

internal fun emptyCursor() = EMPTY_CURSOR

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is negative if either one is, and comparing size - offset with byteCount
    // avoids overflowing offset + byteCount.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException(
            "size=" + size
                    + " offset=" + offset + " byteCount=" + byteCount
        )
    }
}

internal fun Long.reverseBytes(): Long {
    return ((this and -0x100000000000000L ushr 56
            or (this and 0x00ff000000000000L ushr 40)
            or (this and 0x0000ff0000000000L ushr 24)
            or (this and 0x000000ff00000000L ushr 8)
            or (this and 0x00000000ff000000L shl 8)
            or (this and 0x0000000000ff0000L shl 24)
            or (this and 0x000000000000ff00L shl 40)
            or (this and 0x00000000000000ffL shl 56)))
}

internal fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        // There is no bounds check, so both ranges must fit inside their arrays.
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

internal val notSet = -1234567890

internal fun ByteString.resolveEnd(position: Int): Int {
    return if (position != notSet) position else size
}
