/*
 * Caches one TagLogger per tag, created on first request, under a class-wide lock.
 */
package analytics2;

import java.util.HashMap;
import java.util.Map;

public class LoggerRegistry {
    static final Map<String, TagLogger> loggers = new HashMap<>();

    public static synchronized TagLogger getLogger(String tag) {
        // Tags that normalize alike share a single logger.
        tag = TagNormalizer.normalize(tag);
        TagLogger logger = loggers.get(tag);
        if (logger == null) {
            logger = new TagLogger(tag);
            loggers.put(tag, logger);
        }
        return logger;
    }
}
