package com.talrimex.lgtdriver.utils;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The x-sign header: the request path and the current time, encrypted with the server's RSA public
 * key. getJson(link) = Base64(NO_WRAP) of RSA/ECB/PKCS1Padding over the UTF-8 JSON
 * {"path":"<link>","timestamp":<millis>}. Text longer than one RSA block (245 bytes for this
 * 2048-bit key) is encrypted block by block and the blocks are concatenated.
 */
public class RSAUtilPro {

    /** The server's public key, X.509 (SubjectPublicKeyInfo) DER in Base64. */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4xW6BIXPOXu3TkFADirlHuHQFnOB4t2KcYVv0qfFzHfzIS+tZtb35oEMxalDnXV1jfExq0J+XrizTDQdZMKP2N7qU4eFeSziIPQkKxxIGdQqsNuEL99eYRfrQLJtknaFlH1zlvbwNc4pcPbLd20OuoW7hEAmScyfhKO9/iZfw+VB+CkqSgkAfYMxjqOhO0sbddDbodXsrfe3RzrqowgVHw+JvJaGG6/KDCWmSpL5ilAGgSoP48r3nzR9vCAnz7k/FdQ4ILh0LRkIqDVAcgHUq4Z4uWOdn+Y9iuT3fddhwi6owVaizb+2ZvWeDFf4ZRnkSW5Fx6GzrYJQps1ZvPNhKwIDAQAB";

    private static PublicKey publicKey;

    /** The header value for a request to the path link; "" if encryption is unavailable. */
    public static String getJson(String link) {
        JsonObject json = new JsonObject();
        json.addProperty("path", link);
        json.addProperty("timestamp", new java.util.Date().getTime());
        try {
            return Base64.encodeToString(encrypt(json.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.LogE("RSAUtilPro", "x-sign failed: " + e);
            return "";
        }
    }

    private static synchronized PublicKey key() throws Exception {
        if (publicKey == null) {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return publicKey;
    }

    private static byte[] encrypt(byte[] plain) throws Exception {
        PublicKey key = key();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int keyBytes = (((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
        int block = keyBytes - 11;
        if (plain.length <= block) {
            return cipher.doFinal(plain);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < plain.length; off += block) {
            out.write(cipher.doFinal(plain, off, Math.min(block, plain.length - off)));
        }
        return out.toByteArray();
    }
}
