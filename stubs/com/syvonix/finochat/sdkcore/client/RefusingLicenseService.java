// Stand-in for the applet SDK's licence service (outside, unserved SDK): it refuses every key and decodes nothing.
package com.syvonix.finochat.sdkcore.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;

final class RefusingLicenseService implements IFinoLicenseService {

    @Override
    public String decodeKeyBySMx(String sdkKey, int length) {
        return null;
    }

    @Override
    public String decodeKey(String sdkKey, int length) {
        return null;
    }

    @Override
    public String messageDigest(String content) {
        return sha256(content);
    }

    @Override
    public String messageDigestSha256(String content) {
        return sha256(content);
    }

    @Override
    public Map<String, String> getSM2Key() {
        return Collections.emptyMap();
    }

    @Override
    public String decodeBySM2(String data, String base64PrivateKey) {
        return null;
    }

    @Override
    public String decodeSMContent(String content, int length) {
        return null;
    }

    @Override
    public String encodeSMContent(String content, int length) {
        return null;
    }

    private static String sha256(String content) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
