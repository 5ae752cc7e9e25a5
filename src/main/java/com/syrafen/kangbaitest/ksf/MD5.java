/*
 * Hashes a string with MD5 and returns the middle 16 characters of the 32-character lowercase hex
 * digest, or null if hashing fails.
 */
package com.syrafen.kangbaitest.ksf;

import java.security.MessageDigest;

public class MD5 {
    public static String md5_16(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());

            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            // Hex positions 8 to 23 hold digest bytes 4 to 11, so the result is always 16 hex
            // characters.
            return sb.toString().substring(8, 24);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
