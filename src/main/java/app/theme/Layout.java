/*
 * Maps the word bank's screens and list items to layout ids of the shared library's R class, each
 * constant holding that id unchanged. Several names point to the same layout, so inflating either
 * name gives the same view tree.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * Layout ids of the word bank screens and list items.
 */
public final class Layout {
  public static final int wordHome = R.layout.ggr_words_layout_home;
  public static final int itemHomePerson = R.layout.ggr_words_layout_home_person_item;
  public static final int itemHomeTopic = R.layout.ggr_words_layout_home_topic_item;
  /**
   * The name "persion" is the layout's own resource name, as it stands.
   */
  public static final int homePersonItem = R.layout.ggr_words_layout_home_persion_data_item;
  /**
   * The same layout as headerItem below.
   */
  public static final int item_word_detail = R.layout.ggr_words_layout_detail_item_header;
  public static final int item_word_card = R.layout.ggr_words_layout_detail_word_item;
  public static final int item_sentence = R.layout.ggr_words_layout_detail_sentence_item;
  /**
   * Same id as item_word_detail.
   */
  public static final int headerItem = R.layout.ggr_words_layout_detail_item_header;
  public static final int activity_topic_list = R.layout.ggr_words_layout_topic;
  public static final int ggr_words_layout_topic_progress = R.layout.ggr_words_layout_topic_progress;
  public static final int list = R.layout.ggr_fragment_words_list;
  public static final int personList = R.layout.ggr_item_phrase_detail;
  public static final int header = R.layout.ggr_phrase_book_header;
  public static final int wordDetailBase = R.layout.ggr_item_words_detail_no_extra_sentence_v2;
  public static final int pageListBase = R.layout.ggr_item_words_detail_v2;
  /**
   * The same layouts as recordPart and translatePart below.
   */
  public static final int wordDetailRecordPart = R.layout.ggr_words_detail_record_part;
  public static final int wordDetailTranslatePart = R.layout.ggr_words_detail_translate_part;
  /**
   * Same id as wordDetailRecordPart.
   */
  public static final int recordPart = R.layout.ggr_words_detail_record_part;
  /**
   * Same id as wordDetailTranslatePart.
   */
  public static final int translatePart = R.layout.ggr_words_detail_translate_part;
  public static final int phraseDetail = R.layout.ggr_phrase_detail_fragment;
  public static final int wordsDetail = R.layout.ggr_words_detail_fragment;
  /**
   * related_book and ggr_words_item_related_book are two different layouts, despite their similar
   * names.
   */
  public static final int related_book = R.layout.ggr_words_item_phase_book;
  public static final int ggr_words_item_related_book = R.layout.ggr_words_item_related_book;
  public static final int ggr_words_layout_books_info_common = R.layout.ggr_words_layout_books_info_common;
  public static final int TOPIC_CARD = R.layout.ggr_words_item_topic_card;
  public static final int itemWord = R.layout.ggr_words_item_word;
  public static final int personItem = R.layout.ggr_words_item_person;
  public static final int itemGameMask = R.layout.ggr_words_item_game_mask;
  public static final int viewGameMask = R.layout.ggr_words_view_game_mask;
  public static final int relatedBookItem = R.layout.ggr_words_item_related_book_cover;
  public static final int relatedBooksFragment = R.layout.ggr_words_related_books_fragment;
  public static final int wordsList = R.layout.ggr_words_activity_list;
}
