/*
 * Produces identifiers: request ids from a prefix and a shared counter, and source ids by
 * MD5-hashing the local IP, the current millisecond time and a product id.
 */
package app.cls;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * IdGenerator
 *
 */
public final class IdGenerator {

    public static String buildRequestId(final String prefix, final AtomicLong uniqueId) {
        final String requestId = prefix + "-" + Long.toHexString(uniqueId.getAndIncrement());
        // The whole id is upper-cased, prefix included: prefix "req" with counter 255 yields
        // "REQ-FF".
        return requestId.toUpperCase();
    }

    public static String buildSourceId(int productId) {

        String sourceIdPrefix;
        String localHostIp;

        localHostIp = LocalAddress.getLocalIp();
        if (localHostIp == null) {
            localHostIp = "127.0.0.1";
        }

        //use timestamp
        Date dt = new Date();
        long timestamp = dt.getTime();
        sourceIdPrefix = "cls-producer" + String.valueOf(timestamp);

        String sourceId = localHostIp + "-" + sourceIdPrefix + "-" + productId;

        // hash the source id
        sourceId = Hashing.md5().hashString(sourceId, Charsets.UTF_8).toString();
        return sourceId;
    }
}
