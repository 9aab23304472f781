/*
 * Holds the layout resource ids of the reading module's result pages, list items and share views
 * as int constants, each copied from that module's R.layout.
 */
package app.constants;

import com.alvetro.library.reading.R;

/** Layouts of the lesson result pages. */
public final class Layout {
  public static final int completeView = R.layout.ggr_fragment_record_complete;
  /**
   * An alias: COMPLETE_VIEW and completeView hold the same id, so either name inflates the same
   * layout.
   */
  public static final int COMPLETE_VIEW = completeView;
  public static final int completeContent = R.layout.ggr_fragment_listen_complete;
  public static final int completeHeader = R.layout.ggr_fragment_ebook_complete;
  public static final int completeAnimation = R.layout.ggr_fragment_practice_complete;
  public static final int WORD_ITEM = R.layout.ggr_item_listen_phrase;
  public static final int listenSentenceItem = R.layout.ggr_item_listen_sentence;
  public static final int WORD_IMAGE = R.layout.ggr_item_listen_word;
  /**
   * Alias of listenSentenceItem, the same id under a second name.
   */
  public static final int SENTENCE_ITEM = listenSentenceItem;
  public static final int PRACTICE_SHARE = R.layout.ggr_practice_share;
  public static final int RECORD_SHARE = R.layout.ggr_record_share;
}
