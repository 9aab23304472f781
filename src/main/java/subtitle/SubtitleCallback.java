package subtitle;

/**
 * Asked by the caption views before each caption change: whether captions are on, and whether
 * the file's caption styles are to be drawn (otherwise the text is cleared).
 */
public interface SubtitleCallback {

    boolean isEnabled();

    boolean isStyleEnabled();
}
