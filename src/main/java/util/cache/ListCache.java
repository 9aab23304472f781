/*
 * Keeps subtitle lists in memory, keyed by the hex MD5 of a uri string. get and put are
 * synchronized on the instance and share one map. A null uri or a digest failure makes get return
 * null and put do nothing.
 */
package util.cache;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

import app.subtitle.Subtitle;

public class ListCache {

    private HashMap<String, List<Subtitle>> cache = new HashMap<String, List<Subtitle>>();

    private static String md5Key(String key) {

        if (key == null) {
            return null;
        }
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            m.update(key.getBytes());
            BigInteger bi = new BigInteger(1, m.digest());
            // Leading zero digits are dropped, so keys can be shorter than 32 characters; equal
            // inputs still give equal keys.
            return bi.toString(16);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public synchronized List<Subtitle> get(String uri) {
        String md5Uri = md5Key(uri);
        if (md5Uri == null) {
            return null;
        }
        return cache.get(md5Uri);
    }

    public synchronized void put(String uri, List<Subtitle> list) {
        String md5Uri = md5Key(uri);
        if (md5Uri == null) {
            return;
        }
        cache.put(md5Uri, list);
    }
}
