/*
 * Wraps AESOperator encryption and decryption with one fixed key and IV held as constants, so both
 * directions pass the same pair. Any exception from AESOperator propagates to the caller.
 */
package com.eltavel.sys.web.mvc.utils.aes;

public class AESUtil {
    public final static String skey = "your-aes-key-16b";//自定义一个加密私钥
    private final static String ivParameter = "your-aes-iv-16by";

    /**
     * 对内容进行加密
     */
    public static String encrypt(String srcData) throws Exception {
        String enString = AESOperator.getInstance().Encrypt(srcData, skey, ivParameter);
        return enString;
    }

    /**
     * 对内容进行解密
     *
     * @param srcData 内容加密字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String srcData) throws Exception {
        String DeString = AESOperator.getInstance().Decrypt(srcData, skey, ivParameter);
        return DeString;
    }

}
