package app.crypto.codec;

/**
 * Base64 encoding and decoding without line breaks.
 */
public final class Base64Codec {

    /**
     * Translates between Base64 values and ASCII chars.
     */
    static public final char[] ENCODE_TABLE = new char[64];

    /**
     * Translates ASCII values to Base64 values.
     */
    static public final byte[] DECODE_TABLE = new byte[128];

    static {
        int i;
        int j;
        for (i = 0; i < 128; i++) {
            DECODE_TABLE[i] = (byte) 0xff;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Encodes a byte array to a Base64 string without any line break.
     *
     * @param data A byte array to be encoded.
     * @return A Base64 string.
     */
    static public String encodeToString(byte[] data) {

        if (data == null) return null;
        int numberBits = data.length * 8;
        //each byte is 8bit long
        if (numberBits == 0) {
            return "";
        }
        int fullChunks = numberBits / 24;
        // four chars per full 24-bit chunk, plus four for a padded tail
        int dataLength = fullChunks * 4 + ((numberBits % 24 != 0) ? 4 : 0);
        char[] encodedChars = new char[dataLength];

        byte k, l, b1, b2, b3;

        for (int i = 0, j = 0; i < fullChunks * 4; i += 4, j += 3) {
            // each 3bytes to be represented by four characters.
            b1 = data[j];
            b2 = data[j + 1];
            b3 = data[j + 2];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            byte val1 =
                    ((b1 & 0xff80) != 0) ? (byte) ((b1 >> 2) ^ 0xc0) : (byte) (b1 >> 2);
            byte val2 =
                    ((b2 & 0xff80) != 0) ? (byte) ((b2 >> 4) ^ 0xf0) : (byte) (b2 >> 4);
            byte val3 =
                    ((b3 & 0xff80) != 0) ? (byte) ((b3 >> 6) ^ 0xfc) : (byte) (b3 >> 6);

            encodedChars[i] = ENCODE_TABLE[val1];
            encodedChars[i + 1] = ENCODE_TABLE[val2 | (k << 4)];
            encodedChars[i + 2] = ENCODE_TABLE[(l << 2) | val3];
            encodedChars[i + 3] = ENCODE_TABLE[b3 & 0x003f];
        }

        // encode the remaining one or two bytes, padded with '='
        int index = fullChunks * 4;
        int dataIndex = fullChunks * 3;
        if (numberBits % 24 == 8) {
            b1 = data[dataIndex];
            k = (byte) (b1 & 0x03);
            byte val1 =
                    ((b1 & 0xff80) != 0) ? (byte) ((b1 >> 2) ^ 0xc0) : (byte) (b1 >> 2);
            encodedChars[index] = ENCODE_TABLE[val1];
            encodedChars[index + 1] = ENCODE_TABLE[k << 4];
            encodedChars[index + 2] = '=';
            encodedChars[index + 3] = '=';
        } else if (numberBits % 24 == 16) {
            b1 = data[dataIndex];
            b2 = data[dataIndex + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);
            byte val1 =
                    ((b1 & 0xff80) != 0) ? (byte) ((b1 >> 2) ^ 0xc0) : (byte) (b1 >> 2);
            byte val2 =
                    ((b2 & 0xff80) != 0) ? (byte) ((b2 >> 4) ^ 0xf0) : (byte) (b2 >> 4);
            encodedChars[index] = ENCODE_TABLE[val1];
            encodedChars[index + 1] = ENCODE_TABLE[val2 | (k << 4)];
            encodedChars[index + 2] = ENCODE_TABLE[l << 2];
            encodedChars[index + 3] = '=';
        }
        return new String(encodedChars);
    }

    /**
     * Decodes a base64 encoded.
     *
     * @param codeString :base64 encoded
     * @return byte array decoded from the Base64 string; <code>null</code> if the chars are not a
     *         valid base64 string.
     */
    static public byte[] decode(String codeString) {

        if (codeString == null) return null;
        char[] chars = codeString.toCharArray();
        int validChars = Base64Codec.removeWhitespace(chars);
        if (validChars % 4 != 0)   // smallest unit is 4-char word
            return null;   // not encoded in Base64

        int words = validChars / 4;
        if (words == 0)
            return new byte[0];
        byte[] data = new byte[words * 3]; // allocate maximum bytes

        //divide into blocks, all but the last
        for (int bytes = 0, chi = 0; bytes < data.length - 3; bytes += 3, chi += 4) {

            // get four characters
            char b1 = chars[chi];
            char b2 = chars[chi + 1];
            char b3 = chars[chi + 2];
            char b4 = chars[chi + 3];

            if (!isValidChar(b1) || !isValidChar(b2) || !isValidChar(b3) || !isValidChar(b4))
                return null;

            // we have 4 characters, decode...

            byte v1 = DECODE_TABLE[b1];
            byte v2 = DECODE_TABLE[b2];
            byte v3 = DECODE_TABLE[b3];
            byte v4 = DECODE_TABLE[b4];

            // cast safe output byte
            data[bytes] = (byte) (v1 << 2 | v2 >> 4);
            data[bytes + 1] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
            data[bytes + 2] = (byte) (v3 << 6 | v4);
        }

        // the last word may carry padding
        int last = (words - 1) * 4;
        int lastBytes = (words - 1) * 3;
        char b1 = chars[last];
        char b2 = chars[last + 1];
        // At least the first two must be valid. Otherwise, invalid.
        if (!isValidChar(b1) || !isValidChar(b2))
            return null;
        byte v1 = DECODE_TABLE[b1];
        byte v2 = DECODE_TABLE[b2];
        char b3 = chars[last + 2];
        char b4 = chars[last + 3];
        if (isValidChar(b3) && isValidChar(b4)) {
            // no padding
            byte v3 = DECODE_TABLE[b3];
            byte v4 = DECODE_TABLE[b4];
            data[lastBytes] = (byte) (v1 << 2 | v2 >> 4);
            data[lastBytes + 1] = (byte) ((v2 & 0xf) << 4 | v3 >> 2 & 0xf);
            data[lastBytes + 2] = (byte) (v4 | v3 << 6);
            return data;
        }
        if (isPadding(b3) && isPadding(b4)) { // "XX=="
            if ((v2 & 0xf) != 0)    // last 4 bits must be '0000'
                return null;
            byte[] newData = new byte[lastBytes + 1];
            System.arraycopy(data, 0, newData, 0, lastBytes);
            newData[lastBytes] = (byte) (v1 << 2 | v2 >> 4);
            return newData;
        }
        if (!isPadding(b3) && isPadding(b4)) { // "XXX="
            byte v3 = DECODE_TABLE[b3];
            if ((v3 & 3) != 0)    // last 2 bits must be '00'
                return null;
            byte[] newData = new byte[lastBytes + 2];
            System.arraycopy(data, 0, newData, 0, lastBytes);
            newData[lastBytes] = (byte) (v1 << 2 | v2 >> 4);
            newData[lastBytes + 1] = (byte) (v3 >> 2 & 0xf | (v2 & 0xf) << 4);
            return newData;
        }
        return null;
    }

    /**
     * Returns whether the specified character is a valid Base 64 character.
     *
     * @param c character to check
     * @return true if the character is valid; false otherwise.
     */
    static public boolean isValidChar(char c) {
        if (c >= 128) return false;
        return (DECODE_TABLE[c] != (byte) 0xff);
    }

    /**
     * Returns whether the given character is a whitespace character.
     *
     * @param c the character to be checked
     * @return true if the character is a whitespace character; false otherwise.
     */
    static public boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    /**
     * Moves all non-whitespace characters to the front of the array.
     *
     * @return the number of characters excluding whitespace characters.
     */
    static public int removeWhitespace(char[] data) {
        if (data == null) return 0;
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }

    static public boolean isPadding(char c) {
        return c == '=';
    }

}
