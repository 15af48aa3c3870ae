// Stand-in for Glide Util's hex tables (private): HEX_CHAR_ARRAY and the SHA-256 char buffer.
package cacheutil;

public final class Constants {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_BUFFER = new char[64];
}
