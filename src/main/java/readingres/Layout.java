/*
 * Gives the reading module's binding layouts names under which its mapper can look them up. Each
 * constant copies the matching R.layout id from the reading library's R class under the same name.
 * This keeps the completion pages, listen items and share layouts reachable from one place.
 */
package readingres;

import com.alvetro.library.reading.R;

/** The reading module's binding layouts, under the names its mapper uses. */
public final class Layout {
  public static final int ggr_fragment_ebook_complete = R.layout.ggr_fragment_ebook_complete;
  public static final int ggr_fragment_listen_complete = R.layout.ggr_fragment_listen_complete;
  public static final int ggr_fragment_practice_complete = R.layout.ggr_fragment_practice_complete;
  public static final int ggr_fragment_record_complete = R.layout.ggr_fragment_record_complete;
  public static final int ggr_item_listen_phrase = R.layout.ggr_item_listen_phrase;
  public static final int ggr_item_listen_sentence = R.layout.ggr_item_listen_sentence;
  public static final int ggr_item_listen_word = R.layout.ggr_item_listen_word;
  public static final int ggr_practice_share = R.layout.ggr_practice_share;
  public static final int ggr_record_share = R.layout.ggr_record_share;
}
