/* Stand-in platform server (see PlatformServer): the gateway's x-sign check; holds the private key. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Reads the {@code x-sign} header the way the platform's gateway does. The app
 * ({@code utils.RSAUtilPro.getJson(link)}) sends Base64 of the RSA/ECB/PKCS1Padding encryption,
 * with the app's public key, of the UTF-8 JSON {@code {"path":"<link>","timestamp":<epoch ms>}},
 * where link is the relative path (no host part, no query). The private half of that key pair
 * lives only here, in the stand-in server (stubs/); the app ships only the public half.
 */
final class XSign {

    /** How far the signed timestamp may lie from the server's clock. */
    static final long MAX_SKEW_MS = 10 * 60 * 1000L;

    /** PKCS#8 DER, Base64: the private half of the x-sign key pair (stand-in only). */
    private static final String PRIVATE_KEY_PKCS8 =
            "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDjFboEhc85e7dOQUAOKuUe"
            + "4dAWc4Hi3YpxhW/Sp8XMd/MhL61m1vfmgQzFqUOddXWN8TGrQn5euLNMNB1kwo/Y3upTh4V5"
            + "LOIg9CQrHEgZ1Cqw24Qv315hF+tAsm2SdoWUfXOW9vA1zilw9st3bQ66hbuEQCZJzJ+Eo73+"
            + "Jl/D5UH4KSpKCQB9gzGOo6E7Sxt10Nuh1eyt97dHOuqjCBUfD4m8loYbr8oMJaZKkvmKUAaB"
            + "Kg/jyvefNH28ICfPuT8V1DgguHQtGQioNUByAdSrhni5Y52f5j2K5Pd912HCLqjBVqLNv7Zm"
            + "9Z4MV/hlGeRJbkXHobOtglCmzVm882ErAgMBAAECggEAWWptMCm2MpbF03D69XkrddEJvEVo"
            + "L/n28QNPSD3as0vJ9tfMqhFcVK2c51nib2ZYTvdZjOtmUgrdQtTEfC/mL0l7MD/NLS0gr0Qi"
            + "17zPoSf7VV9iee00vvuJnRSE86Zqq9EICjoa1LzkcYAkFtbg9U4CS61sxiNl7ncBMUlP7RSj"
            + "Nh6lr9QVgrXUxlJUfWlsCt6DAq2sP1i0W3o/rlmt4ocwXm8tV9UUEEKcdZ13Q8KFXPXNi28U"
            + "VZYJCn0QhG1NTi/b5bF5icqoENSrAhcUKfdTk4fXkqehphd+ljc7mFajCaH8UkJmbq68hC8F"
            + "+TmtVXueXgQM/8ecUvyfR/roOQKBgQD6QINMkBC5LdWQZfs3k1FQhNzXAK6c2V/hubO8uUtp"
            + "NgtILrrjBDSOHXG6BHzwZeutI2uVBeIXk2NaC1mH1nieJEmCnooKcKjlkm04b+CBNcUsu4F0"
            + "IxHSl8REvVkVlUta6QnrjE2RUcQBCRGgZGSATsKHdpWfoxRsLJIuTq9DcwKBgQDoTP2RrBVm"
            + "wYGO9p5V4y5uP1VeKfQeV65pMiK4HNfYlaPivTAEV0o6gWiORWb99vGnT4lU39uYF5Qutjnf"
            + "65+olRKNfoRZ0jiiTxbJI/Fg3Ki7zPZDwHb8GOr+GZhLtp1w7jp5BdPGNB5uKib9J5Cst/tP"
            + "qx/6d7xYv4aB2JStaQKBgQCkUiIk7uAcSA1YkK5BUtls7qD4CHmfglikJkTwIhdzUUpdLloG"
            + "4OcFfi4EABht3e6/tGda5g8MffoZ0SQLvvdal+cw/psTueAdRmWzTjrzfPQoqEKbmL+GMaNt"
            + "o4tQUcS2QBkEcw8n4bG7IFJTqDgZzB2Nx3794J5zXVzrTT1mIwKBgG9ZaDpJWEDXBHk4sZDN"
            + "wtXJuevXBFL/CHUYORgziysgH1xx/vA1vzjoCuwXTFTz58WhFF0AqMvwkXEKnBc/ZFp0il4U"
            + "hPBhGhCDBJMJjYw2eRL8Hhc/zEju0MVYE25HbJRTPOgB6Q8asHNx9RpnuqtvzSDVEBEJD9ki"
            + "hSD8ZdfxAoGBAOawXYjfV2264iA1sv3ygF0sX4+YTsdC7Corhr5vIcIStE6Fn7AZuLC7SNRz"
            + "8HlimhCao/KGCltP6LbsIEpcN9rkQwYlweub1lAA3ayJtujEhS7dh+XdOyYachR3WnQRcHwB"
            + "k2KKPFFt8cuLkP3AWa43GqI/4vIpLDUS3ZlVUgej";

    private static final PrivateKey KEY = loadKey();

    private XSign() {
    }

    private static PrivateKey loadKey() {
        try {
            byte[] der = Base64.getDecoder().decode(PRIVATE_KEY_PKCS8);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException("x-sign private key unreadable", e);
        }
    }

    /**
     * Checks a header against the request's relative path.
     *
     * @return null when the signature is good, else the reason it is refused
     */
    static String check(String header, String relPath, long now) {
        if (header == null || header.trim().isEmpty()) {
            return "x-sign missing";
        }
        String json;
        try {
            json = decrypt(header.trim());
        } catch (Exception e) {
            return "x-sign cannot be decrypted (" + e.getClass().getSimpleName() + ")";
        }
        JsonObject o;
        try {
            JsonElement el = JsonParser.parseString(json);
            o = el.getAsJsonObject();
        } catch (Exception e) {
            return "x-sign is not the signed JSON";
        }
        if (!o.has("path") || o.get("path").isJsonNull() || !o.has("timestamp")) {
            return "x-sign lacks path or timestamp";
        }
        String signedPath = stripSlash(o.get("path").getAsString());
        if (!signedPath.equals(stripSlash(relPath))) {
            return "x-sign path '" + signedPath + "' does not match '" + relPath + "'";
        }
        long ts;
        try {
            ts = o.get("timestamp").getAsLong();
        } catch (Exception e) {
            return "x-sign timestamp is not a number";
        }
        if (Math.abs(now - ts) > MAX_SKEW_MS) {
            return "x-sign timestamp too far from now (" + (now - ts) / 1000 + " s)";
        }
        return null;
    }

    /** Decrypts the header; a long plain text may have been encrypted block by block. */
    static String decrypt(String base64) throws Exception {
        byte[] all = Base64.getMimeDecoder().decode(base64.replace('-', '+').replace('_', '/'));
        int block = ((RSAPrivateCrtKey) KEY).getModulus().bitLength() / 8;
        if (all.length == 0 || all.length % block != 0) {
            throw new IllegalArgumentException("length " + all.length + " is not a multiple of " + block);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        for (int off = 0; off < all.length; off += block) {
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            out.write(cipher.doFinal(all, off, block));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String stripSlash(String p) {
        String s = p.trim();
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        return s;
    }
}
