package app.codec;

/**
 * 保存标准Base64字母表。
 */
public final class Base64Alphabets {

  /**
   * 标准Base64(RFC4648)字母表: A-Z a-z 0-9 + /
   */
  public static final byte[] standardAlphabet;

  static {
    ByteSequence empty = ByteSequence.EMPTY;
    // Position i in this table is the symbol for the 6-bit value i, so the character order must
    // not change.
    standardAlphabet =
            ByteSequence.Factory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;

    /*
     * URL安全Base64字母表: A-Z a-z 0-9 - _
     * 说明：使用"-"和"_"替代"+"和"/"；此处只做编码，结果不保存。
     */
    ByteSequence.Factory.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
