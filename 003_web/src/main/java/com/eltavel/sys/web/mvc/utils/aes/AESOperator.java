/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding through one shared
 * instance, using the UTF-8 bytes of the caller's key and IV strings. Ciphertext travels as
 * standard Base64. replace strips whitespace from it first, because the decoder rejects spaces and
 * line breaks.
 */
package com.eltavel.sys.web.mvc.utils.aes;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密，密文为 Base64
 */
public class AESOperator {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final AESOperator INSTANCE = new AESOperator();

    private AESOperator() {
    }

    public static AESOperator getInstance() {
        return INSTANCE;
    }

    public String Encrypt(String src, String key, String iv) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(src.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    public String Decrypt(String src, String key, String iv) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(src));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * 去掉密文中的空白与换行
     */
    public static String replace(String str) {
        return str == null ? null : str.replaceAll("\\s", "");
    }

    private Cipher cipher(int mode, String key, String iv) throws Exception {
        // A new Cipher is made on every call because Cipher objects hold state and are not
        // thread-safe; this is what lets the singleton be shared.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key must come to 16, 24 or 32 bytes and the IV to exactly 16, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
