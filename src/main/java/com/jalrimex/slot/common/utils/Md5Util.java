/*
 * MD5 helpers that hash a string's UTF-8 bytes and return the 16-byte digest as 32 hex characters.
 * getMD5 writes uppercase digits and getmd5 lowercase; apart from the digit table the two methods
 * run the same steps. Either returns null if the platform has no MD5 provider.
 */
package com.jalrimex.slot.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * Lowercase digit table, indexed by a 4-bit value; only getmd5 reads it.
     */
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Uppercase digit table, indexed by a 4-bit value; only getMD5 reads it.
     */
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String getMD5(String str) {
        byte[] bytes = null;
        try {
            bytes = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();

            char[] chars = new char[digest.length * 2];
            int k = 0;

            int i = 0;
            while (i < digest.length) {
                byte b = digest[i];
                // The byte is sign-extended to int before the shift, so the 0x0F mask is what
                // keeps the index in 0..15; for 0xA7 (-89) the high nibble gives 'A' and the low
                // one '7'.
                chars[k++] = hexDigits[(b >>> 4) & 0x0F];
                chars[k++] = hexDigits[b & 0x0F];
                ++i;
            }

            return new String(chars);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * SignatureUtil builds its signatures with this method, so a signature compared against it
     * must be lowercase hex.
     */
    public static String getmd5(String str) {
        byte[] bytes = null;

        try {
            bytes = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();

            char[] chars = new char[digest.length * 2];
            int k = 0;

            int i = 0;
            while (i < digest.length) {
                byte b = digest[i];
                chars[k++] = DIGITS[(b >>> 4) & 0x0F];
                chars[k++] = DIGITS[b & 0x0F];
                ++i;
            }

            return new String(chars);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
