/*
 * Converts between bytes and standard Base64 text using the A-Z, a-z, 0-9, '+', '/' alphabet with
 * '=' padding. A static initializer fills two lookup tables once: a 128-entry decode table mapping
 * ASCII codes to 6-bit values, and a 64-entry encode table mapping those values back to
 * characters. decode strips whitespace, checks the length and every character, then rebuilds three
 * bytes per four characters, returning null on malformed input. encode packs each three input
 * bytes into four characters and pads a short tail with '='.
 */
package crypto;

public final class Base64Codec {
  /**
   * Indexed by character code; entries left at -1 mark characters outside the alphabet, including
   * '=', so padding is never taken for data.
   */
  private static final byte[] DECODE_TABLE = new byte[128];
  private static final char[] ENCODE_TABLE = new char[64];
  
  static {
    // Every entry starts invalid so that only the alphabet ranges set below become decodable.
    for (int i = 0; i < 128; i++) {
      DECODE_TABLE[i] = -1;
    }
    // Each range maps to consecutive values: 'C' gives 2, and below 'c' gives 2+26=28 and '3'
    // gives 3+52=55.
    for (int c = 'Z'; c >= 'A'; c--) {
      DECODE_TABLE[c] = (byte) (c - 'A');
    }
    for (int c = 'z'; c >= 'a'; c--) {
      DECODE_TABLE[c] = (byte) (c - 'a' + 26);
    }
    for (int c = '9'; c >= '0'; c--) {
      DECODE_TABLE[c] = (byte) (c - '0' + 52);
    }
    DECODE_TABLE['+'] = 62;
    DECODE_TABLE['/'] = 63;
    
    // Built as the inverse of the decode table, so ENCODE_TABLE[DECODE_TABLE[c]] == c for each
    // alphabet character.
    for (int i = 0, t = 'A'; i <= 25; i++, t++) {
      ENCODE_TABLE[i] = (char) t;
    }
    for (int i = 26, t = 'a'; i <= 51; i++, t++) {
      ENCODE_TABLE[i] = (char) t;
    }
    for (int i = 52, t = '0'; i <= 61; i++, t++) {
      ENCODE_TABLE[i] = (char) t;
    }

    ENCODE_TABLE[62] = '+';
    ENCODE_TABLE[63] = '/';
  }

  /**
   * Returns null for null input, a stripped length not divisible by four, any non-alphabet
   * character, or padding other than a trailing '=' or '=='; an empty or all-whitespace string
   * yields an empty array.
   */
  public static byte[] decode(String b64) {
    byte[] decoded = null;
    if (b64 == null) {
      return null;
    }
    char[] base64Array = b64.toCharArray();
    // Whitespace is removed in place, so after this call only the first length entries of
    // base64Array are meaningful.
    int length = stripWhitespace(base64Array);
    if ((length % 4) != 0) {
      return null;
    }
    int numberQuadruple = length / 4;
    if (numberQuadruple == 0) {
      return new byte[0];
    }
    // Sized for a full final group; when the last group is padded, a shorter copy is made below.
    byte dDecodedData[] = new byte[numberQuadruple * 3];
    int i = 0;
    int nBytesDecoded = 0;
    // Every group but the last is full; four 6-bit values give three bytes split as 6+2, 4+4 and
    // 2+6 bits.
    for (int q = 0; q < (numberQuadruple - 1); q++) {
      char cBase64_1 = base64Array[i++];
      if (!isValidBase64Char(cBase64_1))
        return null;
      char cBase64_2 = base64Array[i++];
      if (!isValidBase64Char(cBase64_2))
        return null;
      char cBase64_3 = base64Array[i++];
      if (!isValidBase64Char(cBase64_3))
        return null;
      char cBase64_4 = base64Array[i++];
      if (!isValidBase64Char(cBase64_4))
        return null;
      byte ucSixBits_1 = DECODE_TABLE[cBase64_1];
      byte ucSixBits_2 = DECODE_TABLE[cBase64_2];
      byte ucSixBits_3 = DECODE_TABLE[cBase64_3];
      byte ucSixBits_4 = DECODE_TABLE[cBase64_4];
      dDecodedData[nBytesDecoded++] = (byte)((ucSixBits_1 << 2) |
        (byte)(ucSixBits_2 >> 4));
      dDecodedData[nBytesDecoded++] = (byte)(((ucSixBits_2 & 0x0f) << 4) |
        (byte)((ucSixBits_3 >> 2) & 0x0f));
      dDecodedData[nBytesDecoded++] = (byte)((ucSixBits_3 << 6) |
        ucSixBits_4);
    }
    // The last group is handled apart because its third and fourth characters may be padding.
    char cBase64_1 = base64Array[i++];
    if (!isValidBase64Char(cBase64_1)) {
      return null;
    }
    char cBase64_2 = base64Array[i++];
    if (!isValidBase64Char(cBase64_2)) {
      return null;
    }
    byte ucSixBits_1 = DECODE_TABLE[cBase64_1];
    byte ucSixBits_2 = DECODE_TABLE[cBase64_2];
    char cBase64_3 = base64Array[i++];
    char cBase64_4 = base64Array[i++];
    if (isValidBase64Char(cBase64_3) && isValidBase64Char(cBase64_4)) {
      byte ucSixBits_3 = DECODE_TABLE[cBase64_3];
      byte ucSixBits_4 = DECODE_TABLE[cBase64_4];
      dDecodedData[nBytesDecoded++] = (byte)((ucSixBits_1 << 2) |
        (byte)(ucSixBits_2 >> 4));
      dDecodedData[nBytesDecoded++] = (byte)(((ucSixBits_2 & 0x0f) << 4) |
        (byte)((ucSixBits_3 >> 2) & 0x0f));
      dDecodedData[nBytesDecoded++] = (byte)(ucSixBits_4 |
        (byte)(ucSixBits_3 << 6));
      decoded = dDecodedData;
    } else if (isPadding(cBase64_3) && isPadding(cBase64_4)) {
      if ((ucSixBits_2 & 0x0f) != 0) {
        return null;
      }
      // nBytesDecoded equals (numberQuadruple-1)*3 here, so the copy keeps the earlier groups and
      // the final byte lands right after them.
      byte dDecodedData2[] = new byte[((numberQuadruple - 1) * 3) + 1];
      System.arraycopy(dDecodedData, 0, dDecodedData2, 0, ((numberQuadruple - 1) * 3));
      dDecodedData2[nBytesDecoded++] = (byte)((ucSixBits_1 << 2) |
        (byte)(ucSixBits_2 >> 4));
      decoded =  dDecodedData2;
    } else if (isValidBase64Char(cBase64_3) && isPadding(cBase64_4)) {
      byte ucSixBits_3 = DECODE_TABLE[cBase64_3];
      if ((ucSixBits_3 & 0x03) != 0) {
        return null;
      }
      byte dDecodedData2[] = new byte[((numberQuadruple - 1) * 3) + 2];
      System.arraycopy(dDecodedData, 0, dDecodedData2, 0, ((numberQuadruple - 1) * 3));
      dDecodedData2[nBytesDecoded++] = (byte)((ucSixBits_1 << 2) |
        (byte)(ucSixBits_2 >> 4));
      dDecodedData2[nBytesDecoded++] = (byte)(((ucSixBits_2 & 0x0f) << 4) |
        ((ucSixBits_3 >> 2) & 0x0f));
      decoded = dDecodedData2;
    }
    // Stays null when the last group mixes padding and data in any other way, such as '=' followed
    // by a letter.
    return decoded;
  }

  /**
   * Returns null for null and "" for an empty array; output is four characters per started
   * three-byte group, e.g. 4 bytes is 32 bits, one full group plus 8 left over, so 8 characters.
   */
  public static String encode(byte input[]) {
    if (input == null)
      return null;
    int numberOfBits = input.length * 8;
    if (numberOfBits == 0)
      return "";
    // Input bit counts are multiples of 8, so the remainder is always 0, 8 or 16.
    int remainingBits = numberOfBits % 24;
    int base64Length = numberOfBits / 24;
    if (remainingBits != 0)
      base64Length++;
    char output[] = new char[base64Length * 4];
    int i = 0;
    int iBase64 = 0;
    int iOutput = 0;
    for (; i < (numberOfBits / 24); i++) {
      byte byte1 = input[iBase64++];
      byte byte2 = input[iBase64++];
      byte byte3 = input[iBase64++];
      int $2FByte2 =
        byte2 & 0x0f;
      int $031 = byte1 & 0x03;
      // Masking with 0xff before the shift keeps a negative byte from sign-extending, so the table
      // index stays within 0..63.
      byte byteA =  (byte)((byte1 & 0xff) >> 2);  
      byte byteA2 = (byteA & 0xc0) != 0 ? (byte)(byteA ^ 0xc0) : byteA;
      byte byteB =  (byte)((byte2 & 0xff) >> 4);
      byte byteB2 = (byteB & 0xf0) != 0 ? (byte)(byteB ^ 0xf0) : byteB;
      byte byteC =  (byte)((byte3 & 0xff) >> 6);
      byte byteC2 = (byteC & 0xfc) != 0 ? (byte)(byteC ^ 0xfc) : byteC;
      output[iOutput++] = ENCODE_TABLE[byteA2];
      output[iOutput++] = ENCODE_TABLE[
        ($031 << 4) | byteB2];
      output[iOutput++] = ENCODE_TABLE[
        ($2FByte2 << 2) | byteC2];
      // The fourth character takes the low six bits of the third byte.
      output[iOutput++] = ENCODE_TABLE[byte3 & 0x3f];
    }
    // One leftover byte gives two characters and "=="; 'M' (77) gives 77>>2=19 'T' and
    // (77&3)<<4=16 'Q', so "TQ==".
    if (remainingBits == 8) {
      byte byte1 = input[iBase64];
      int $031 = byte1 & 0x03;
      byte bSixBit =  (byte)((byte1 & 0xff) >> 2);
      byte bSixBit2 = (bSixBit & 0xc0) != 0 ? (byte)(bSixBit ^ 0xc0) : bSixBit;
      output[iOutput++] = ENCODE_TABLE[bSixBit2];
      output[iOutput++] = ENCODE_TABLE[$031 << 4];
      output[iOutput++] = '=';
      output[iOutput++] = '=';
    } else {
      // Two leftover bytes give three characters and one '='; the third holds byte2's low four
      // bits shifted up, leaving its two low bits zero.
      if (remainingBits == 16) {
        byte byte1 = input[iBase64++];
        byte byte2 = input[iBase64++];
        int $031 = byte1 & 0x03;
        int $2FByte2 = byte2 & 0x0f;
        byte bSixBitA =  (byte)((byte1 & 0xff) >> 2);
        byte bSixBitA2 = (bSixBitA & 0xc0) != 0 ? (byte)(bSixBitA ^ 0xc0) : bSixBitA;
        byte bSixBitB =  (byte)((byte2 & 0xff) >> 4);
        byte bSixBitB2 = (bSixBitB & 0xf0) != 0 ? (byte)(bSixBitB ^ 0xf0) : bSixBitB;
        output[iOutput++] = ENCODE_TABLE[bSixBitA2];
        output[iOutput++] = ENCODE_TABLE[bSixBitB2 | ($031 << 4)];
        output[iOutput++] = ENCODE_TABLE[$2FByte2 << 2];
        output[iOutput++] = '=';
      }
    }
    return new String(output);
  }
   
  private static boolean isValidBase64Char(char c) {
    return (c < 128) && (DECODE_TABLE[c] != -1);
  }

  private static boolean isPadding(char c) {
    return c == '=';
  }

  private static boolean isWhitespace(char c) {
    return c == ' ' || c == '\r' || c == '\n' || c == '\t';
  }

  /**
   * Compacts the non-whitespace characters to the front of the array and returns their count;
   * slots past that count keep stale characters. Only space, CR, LF and tab are removed.
   */
  private static int stripWhitespace(char cArray[]) {
    if (cArray == null) {
      return 0;
    }
    int nUniqChars = 0;
    char nCheckChar;
    for (int idx = 0, c = cArray.length; idx < c; idx++) {
      nCheckChar = cArray[idx];
      if (isWhitespace(nCheckChar))
        continue;
      cArray[nUniqChars++] = nCheckChar;
    }
    return nUniqChars;
  }

}
