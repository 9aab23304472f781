package subtitle;

/**
 * Told by Video2CaptionsView when the caption file's styles are known, with the style shown (a
 * CaptionStyle.getStyle value).
 */
public interface CaptionStyleListener {

    void onCaptionStyleChanged(int style);
}
