package analytics2;

/**
 * The one form of a log tag that LoggerRegistry keeps a logger under.
 */
class TagNormalizer {

    /**
     * A null or empty tag becomes "$default_instance"; any other is lower-cased, so "Net" and
     * "net" share one logger.
     */
    static String normalize(String tag) {
        if (tag == null || tag.isEmpty()) {
            return "$default_instance";
        }
        return tag.toLowerCase();
    }
}
