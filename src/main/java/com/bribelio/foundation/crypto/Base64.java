package com.bribelio.foundation.crypto;

import java.io.IOException;

/**
 * Base64 encoding and decoding, in the standard alphabet or, with
 * {@link #URL_SAFE}, the URL- and file-name-safe one.
 */
public final class Base64 {

    /**
     * Option flag: use the URL-safe alphabet ('-' and '_' in place of '+' and '/').
     */
    public static final int URL_SAFE = 16;

    private Base64() {
    }

    /**
     * @param source bytes to encode
     * @return the padded base64 rendition in the standard alphabet
     */
    public static String encodeBytes(byte[] source) {
        return encodeBytes(source, 0);
    }

    /**
     * @param source bytes to encode
     * @param options {@link #URL_SAFE} or 0
     * @return the padded base64 rendition
     */
    public static String encodeBytes(byte[] source, int options) {
        return ((options & URL_SAFE) != 0 ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder())
            .encodeToString(source);
    }

    /**
     * @param s base64 text in the standard alphabet
     * @return the decoded bytes
     * @throws IOException if the text is not valid base64
     */
    public static byte[] decode(String s) throws IOException {
        return decode(s, 0);
    }

    /**
     * @param s base64 text, padded or not
     * @param options {@link #URL_SAFE} or 0
     * @return the decoded bytes
     * @throws IOException if the text is not valid base64 in the chosen alphabet
     */
    public static byte[] decode(String s, int options) throws IOException {
        try {
            return ((options & URL_SAFE) != 0 ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder())
                .decode(s.replaceAll("=+$", ""));
        } catch (IllegalArgumentException x) {
            throw new IOException("invalid base64 text", x);
        }
    }
}
