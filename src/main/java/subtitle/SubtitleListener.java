package subtitle;

/**
 * Listener a host may hand to SimpleSubtitleView.setListener (the view keeps none).
 */
public interface SubtitleListener {
}
