/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV
 * supplied by the caller. encrypt returns the ciphertext as Base64 bytes, and decrypt takes that
 * Base64 text back, so the two round-trip when both get the same key and IV.
 */
package com.syrafen.kangbaitest.ksf;

import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AESCrypto {
    static {
        // Adds the Bouncy Castle provider once, when the class loads. The cipher lookups below ask
        // for the transformation by name only, not by provider.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * 加密
     *
     * @param data 待加密字符串
     * @return 加密后字符串
     */
    public static byte[] encrypt(String data,byte[] tsKey,byte[] tsIvBytes) {
        try {

            // The key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws; the catch
            // then makes the method return null.
            SecretKeySpec skeySpec = new SecretKeySpec(tsKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(tsIvBytes);//IV向量
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // The result is Base64 text as bytes, with no line breaks, not the raw ciphertext.
            return Base64.encode(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     *
     * @param data 加密后的字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String data,byte[] tsKey,byte[] tsIvBytes) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(tsKey, "AES");

            IvParameterSpec iv = new IvParameterSpec(tsIvBytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Input must be Base64 without line breaks, as encrypt produces; bad Base64 or a wrong
            // key or IV ends in the catch and returns null.
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            Logger.d(new String(encrypted));

            byte[] original = cipher.doFinal(encrypted);
            return new String(original, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
