/*
 * Converts byte and short arrays to two-digit lowercase hex strings, computes XOR checksums over
 * byte arrays, and widens signed primitives to their unsigned values. The overloads without a
 * separator delegate to the separator versions with an empty separator.
 */
package com.syrafen.kangbaitest.util;

public class ByteUtils {


    /**
     * byte转换为十六进制字符串，无分隔
     */
    public static String byteToHex(byte[] bytes) {
        return byteToHex(bytes, "");
    }

    /**
     * byte转换为十六进制字符串，按指定分隔符分隔
     */
    public static String byteToHex(byte[] bytes, String separator) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString gives
            // "ff" instead of "ffffffff".
            String hex = Integer.toHexString(bytes[i] & 0xff);
            // Values below 16 produce one digit and are padded so every byte takes two characters,
            // e.g. 11 gives "b", then "0b".
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            stringBuilder.append(hex);
            stringBuilder.append(separator);
        }
        // The separator is also appended after the last element, and trim removes it only when it
        // is whitespace. For {1, 3} with " ", the builder holds "01 03 " and the method returns
        // "01 03".
        return stringBuilder.toString().trim();
    }


    /**
     * short转换为十六进制字符串（仅低8位），无分隔
     */
    public static String shortToHex(short[] shorts) {
        return shortToHex(shorts, "");
    }

    /**
     * short转换为十六进制字符串（仅低8位），按指定分隔符分隔
     */
    public static String shortToHex(short[] shorts, String separator) {
        if (shorts == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < shorts.length; i++) {
            // Only the low 8 bits are kept, so 0x1234 is printed as "34".
            String hex = Integer.toHexString(shorts[i] & 0xff);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            stringBuilder.append(hex);
            stringBuilder.append(separator);
        }
        return stringBuilder.toString().trim();
    }

    public static void main(String[] args) {
        // Prints "01 03 0b 0f 17 37".
        byte[] bytes = {1, 3, 11, 15, 23, 55};
        System.out.println(byteToHex(bytes, " "));
    }

    /**
     * 获取异或校验值
     *
     * @throws Exception data为null时
     */
    public static byte getXor(byte[] data) throws Exception {
        if (data == null) {
            throw new Exception("data error");
        }

        if (data.length == 1) {
            return data[0];
        }

        // An empty array fails here with an index exception. For {1, 3, 11}: 1^3 = 2, then 2^11 =
        // 9.
        byte xor = data[0];
        for (int i = 1; i < data.length; i++) {
            xor = (byte) (xor ^ data[i]);
        }
        return xor;
    }

    /**
     * 获取异或校验值，除最后一个
     *
     * @throws Exception data为null时
     */
    public static byte getXorExceptLastOne(byte[] data) throws Exception {
        if (data == null) {
            throw new Exception("data error");
        }

        if (data.length == 1) {
            return data[0];
        }

        byte xor = data[0];
        // The last element is excluded, so {1, 3, 11} yields 1^3 = 2. A one-element array returns
        // that element instead.
        for (int i = 1; i < data.length - 1; i++) {
            xor = (byte) (xor ^ data[i]);
        }
        return xor;
    }


    /**
     * byte转unsigned byte
     */
    public static int getUnsignedByte(byte b) {
        return b & 0xFF;
    }

    /**
     * int转unsigned int
     */
    public static long getUnsignedInt(int value) {
        // The long mask keeps all 32 bits positive, so -1 becomes 4294967295.
        return value & 0xFFFFFFFFL;
    }

    /**
     * short 转 unsigned short
     */
    public static int getUnsignedShort(short value) {
        return value & 0xFFFF;
    }
}
