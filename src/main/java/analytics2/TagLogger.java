package analytics2;

/**
 * The logger LoggerRegistry hands out for one tag.
 */
public class TagLogger {

    private final String tag;

    TagLogger(String tag) {
        this.tag = tag;
    }
}
