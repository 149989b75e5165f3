/*
 * md5Digest hashes text on its own. desEncoder and desDecoder both build their cipher through
 * getCipher, so a value decodes only with the same key text it was encoded with. Encoding throws
 * IllegalStateException on any failure, while decoding catches failures and returns "", so bad
 * input and empty plain text look the same to the caller.
 */
package com.quaralix.jiajiadriver.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * MD5 digests and DES text encryption for SpHelper's stored values. DES/CBC/PKCS5Padding: the key
 * and the IV are the first 8 bytes of the key text (UTF-8); the cipher text is Base64 without line
 * breaks.
 */
public class EncryptUtil {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * The MD5 digest of the UTF-8 text as 32 lower-case hex characters.
     */
    public static String md5Digest(String src) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff keeps a negative byte from becoming a negative int; each byte gives
                // exactly two hex digits, so 16 bytes give 32.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher getCipher(int mode, String key) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // DESKeySpec uses the first 8 bytes and throws when fewer are given; bytes past the eighth
        // have no effect.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The IV is the same first 8 key bytes, so equal plain text under one key always gives
        // equal cipher text.
        cipher.init(mode, secretKey, new IvParameterSpec(keyBytes, 0, 8));
        return cipher;
    }

    /**
     * Encrypts src (null counts as ""). key needs at least 8 bytes.
     */
    public static String desEncoder(String src, String key) {
        try {
            // PKCS5 padding rounds up to whole 8-byte blocks: 5 bytes of UTF-8 give 8 bytes of
            // cipher text and 8 give 16, which Base64 turns into 12 and 24 characters.
            byte[] bytes = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(StringUtil.getString(src).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decrypts what desEncoder gave for the same key. Text that is not such cipher text gives "".
     */
    public static String desDecoder(String crypt, String key) {
        try {
            // Text that is not Base64, and a wrong key that fails the padding check, both end in
            // the catch below.
            byte[] bytes = getCipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(crypt, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
