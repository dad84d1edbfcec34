package app.battery;

/** The hex digits Md5Hex writes a digest with. */
final class IapH5ViewModel {
    static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
