// Stand-in for the applet SDK's licence service interface (outside, unserved SDK): the members the runtime calls.
package com.syvonix.finochat.sdkcore.client;

import java.util.Map;

public interface IFinoLicenseService {

    String decodeKeyBySMx(String sdkKey, int length);

    String decodeKey(String sdkKey, int length);

    String messageDigest(String content);

    String messageDigestSha256(String content);

    Map<String, String> getSM2Key();

    String decodeBySM2(String data, String base64PrivateKey);

    String decodeSMContent(String content, int length);

    String encodeSMContent(String content, int length);
}
