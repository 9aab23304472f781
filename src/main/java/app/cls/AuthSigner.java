/*
 * Builds a signed authorization string for an HTTP request. buildAuthorization keeps the headers
 * that filterHeaders selects and copies headers and params into sorted maps, so every list comes
 * out in key order. It then derives a time window and a key from that window, and signs a
 * canonical request text built by buildParamList; joinHeaderKeys names the signed keys.
 */
package app.cls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * AuthSigner used to build the request authorization string.
 *
 */
public class AuthSigner {

    private static Map<String, String> filterHeaders(Map<String, String> headers) {
        Map<String, String> newHeaders = new HashMap<String, String>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            String key = header.getKey();
            // Kept headers are content-type, content-md5 and host in any case, plus any key
            // starting with x or X; keys are stored lower-cased, so keys that differ only in case
            // collapse to one entry.
            if (key.equalsIgnoreCase("content-type") //
                    || key.equalsIgnoreCase("content-md5") //
                    || key.equalsIgnoreCase("host") //
                    || key.startsWith("x") || key.startsWith("X")) {
                newHeaders.put(key.toLowerCase(), header.getValue());
            }
        }
        return newHeaders;
    }

    private static String joinHeaderKeys(Map<String, String> headers) {
        StringBuilder ret = new StringBuilder();
        int i = 0;
        for (String k : headers.keySet()) {
            // The flag skips the separator before the first key: keys a and b give "a;b", and an
            // empty map gives "".
            if (i == 0)
                i = 1;
            else
                ret.append(";");
            ret.append(k.toLowerCase());// headers key list should be
                                        // lower-case.
        }
        return ret.toString();
    }

    public static String buildAuthorization(String secretId, String secretKey, String httpMethod, String httpUri,
            Map<String, String> httpParams, Map<String, String> httpHeaders, long expiration) throws UnsupportedEncodingException {
        httpHeaders = filterHeaders(httpHeaders);
        SortedMap<String, String> signHeaders = new TreeMap<>();
        SortedMap<String, String> signParams = new TreeMap<>();
        signHeaders.putAll(httpHeaders);
        signParams.putAll(httpParams);
        String headerList = joinHeaderKeys(signHeaders);
        String paramList = joinHeaderKeys(signParams);
        String signTime = signTime(expiration);
        String signKey = HmacUtil.hmacHex(signTime.getBytes(), secretKey.getBytes());

        String formatString = httpMethod.toLowerCase() + "\n" + httpUri + "\n" + buildParamList(signParams) + "\n"
                + buildParamList(signHeaders) + "\n";
        // The canonical text is SHA-1 hashed into this string, which is then signed with the
        // window-derived key; the same window fills both q-sign-time and q-key-time.
        String stringToSign = "sha1\n" + signTime + "\n" + HmacUtil.sha1Hex(formatString) + "\n";
        String signature = HmacUtil.hmacHex(stringToSign.getBytes(), signKey.getBytes());

        return "q-sign-algorithm=sha1&q-ak=" + secretId + "&q-sign-time=" + signTime + "&q-key-time=" + signTime
                + "&q-header-list=" + headerList + "&q-url-param-list=" + paramList + "&q-signature=" + signature;
    }

    /**
     * Returns "start;end" in epoch seconds, with the start set 60 seconds back; expiration is in
     * milliseconds, so at 1,000,000 s with expiration 3,600,000 the result is "999940;1003600".
     */
    private static String signTime(long expiration) {
        long current = System.currentTimeMillis() / 1000;
        long keyStart = current - 60;
        long keyEnd = (System.currentTimeMillis() + expiration) / 1000;
        return keyStart + ";" + keyEnd;
    }

    private static String buildParamList(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder ret = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The lower-cased key and the value are UTF-8 URL-encoded, then + becomes %20, *
            // becomes %2A and %7E turns back into ~, so "a b*~" gives "a%20b%2A~"; a null value
            // encodes as empty.
            String key = entry.getKey();
            String value = entry.getValue();
            // k/v need encode with utf-8
            String encodeKey = URLEncoder.encode(key.toLowerCase(), "UTF-8").replace("+", "%20").replace("*", "%2A")
                    .replace("%7E", "~");
            String encodeValue = value != null ? URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
                    : "";

            if (i == 0)
                i = 1;
            else
                ret.append("&");
            ret.append(encodeKey);
            ret.append("=");
            ret.append(encodeValue);
        }

        return ret.toString();
    }
}
