package app.theme;

import com.alvetro.library.R;

/**
 * Layout ids of the word bank screens and list items.
 */
public final class Layout {
  public static final int wordHome = R.layout.ggr_words_activity_home;
  public static final int itemHomePerson = R.layout.ggr_words_item_home_person;
  public static final int itemHomeTopic = R.layout.ggr_words_item_home_topic;
  public static final int item_word_detail = R.layout.item_word_detail;
  public static final int item_word_card = R.layout.item_word_card;
  public static final int item_sentence = R.layout.item_sentence;
}
