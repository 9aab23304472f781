package wordsres;

import com.alvetro.library.R;

/**
 * Layout ids of the words module, under the names its binding mapper uses.
 */
public final class Layout {
  public static final int ggr_fragment_words_list = R.layout.ggr_fragment_words_list;
  public static final int ggr_item_phrase_detail = R.layout.ggr_item_phrase_detail;
  public static final int ggr_item_words_detail_no_extra_sentence_v2 = R.layout.ggr_item_words_detail_no_extra_sentence_v2;
  public static final int ggr_item_words_detail_v2 = R.layout.ggr_item_words_detail_v2;
  public static final int ggr_phrase_book_header = R.layout.ggr_phrase_book_header;
  public static final int ggr_phrase_detail_fragment = R.layout.ggr_phrase_detail_fragment;
  public static final int ggr_words_detail_fragment = R.layout.ggr_words_detail_fragment;
  public static final int ggr_words_detail_record_part = R.layout.ggr_words_detail_record_part;
  public static final int ggr_words_detail_translate_part = R.layout.ggr_words_detail_translate_part;
  public static final int ggr_words_item_phase_book = R.layout.ggr_words_item_phase_book;
  public static final int ggr_words_item_related_book = R.layout.ggr_words_item_related_book;
  public static final int ggr_words_layout_books_info_common = R.layout.ggr_words_layout_books_info_common;
  public static final int ggr_words_layout_detail_item_header = R.layout.ggr_words_layout_detail_item_header;
  public static final int ggr_words_layout_detail_sentence_item = R.layout.ggr_words_layout_detail_sentence_item;
  public static final int ggr_words_layout_detail_word_item = R.layout.ggr_words_layout_detail_word_item;
  public static final int ggr_words_layout_home = R.layout.ggr_words_layout_home;
  public static final int ggr_words_layout_home_persion_data_item = R.layout.ggr_words_layout_home_persion_data_item;
  public static final int ggr_words_layout_home_person_item = R.layout.ggr_words_layout_home_person_item;
  public static final int ggr_words_layout_home_person_single_word = R.layout.ggr_words_layout_home_person_single_word;
  public static final int ggr_words_layout_home_topic_item = R.layout.ggr_words_layout_home_topic_item;
  public static final int ggr_words_layout_topic = R.layout.ggr_words_layout_topic;
  public static final int ggr_words_layout_topic_progress = R.layout.ggr_words_layout_topic_progress;
}
