/*
 * Builds data-binding objects for twenty-two layouts of this module. getDataBinder maps the
 * incoming resource id to a local key through keyByLayoutId, confirms the root view's tag for that
 * layout and constructs its binding. getLayoutId answers the opposite question, from tag to
 * resource id, through LayoutTagLookup. Each layout here has exactly one tag, so both tables hold
 * twenty-two entries. The tag literals in getDataBinder must equal those in LayoutTagLookup;
 * otherwise a layout that getLayoutId recognises would be rejected by getDataBinder. Ids of other
 * modules yield null, and unknown tags yield 0.
 */
package com.alvetro.library.words;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wordsres.Layout;

import app.words.binding.FragmentWordsListBinding;
import app.words.binding.PersonListBindingImpl;
import app.words.binding.WordDetailBinding2;
import app.words.binding.WordsDetailBinding;
import app.words.binding.WordDetailBinding3;
import app.words.binding.ControlBarBinding;
import app.words.binding.PagerControlsBinding;
import app.words.binding.WordDetailBindingImpl2;
import app.words.binding.WordDetailHeaderBindingImpl;
import app.words.binding.RelatedBookSectionBindingImpl;
import app.words.binding.RelatedBookInfoBindingImpl;
import app.words.binding.RelatedBookCoverBindingImpl;
import app.words.binding.WordDetailBindingImpl3;
import app.words.binding.SentenceDetailBindingImpl;
import app.words.binding.WordDetailBindingImpl;
import app.words.binding.SpeakingListBinding;
import app.words.binding.SimpleTextItemBinding;
import app.words.binding.WordsHomePersonBinding;
import app.words.binding.TitleTextBinding;
import app.words.binding.AlbumProgressBinding;
import app.words.binding.TopicBindingImpl;
import app.words.binding.WordsLayoutTopicProgressBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys run from 1 to 22 without 0, because SparseIntArray.get returns 0 for a resource id it
   * does not hold. That 0 is what sends foreign layouts past the switch to return null.
   */
  private static final int LAYOUT_GGRFRAGMENTWORDSLIST = 1;

  private static final int LAYOUT_GGRITEMPHRASEDETAIL = 2;

  private static final int LAYOUT_GGRITEMWORDSDETAILNOEXTRASENTENCEV2 = 3;

  private static final int LAYOUT_GGRITEMWORDSDETAILV2 = 4;

  private static final int LAYOUT_GGRPHRASEBOOKHEADER = 5;

  private static final int LAYOUT_GGRPHRASEDETAILFRAGMENT = 6;

  private static final int LAYOUT_GGRWORDSDETAILFRAGMENT = 7;

  private static final int LAYOUT_GGRWORDSDETAILRECORDPART = 8;

  private static final int LAYOUT_GGRWORDSDETAILTRANSLATEPART = 9;

  private static final int LAYOUT_GGRWORDSITEMPHASEBOOK = 10;

  private static final int LAYOUT_GGRWORDSITEMRELATEDBOOK = 11;

  private static final int LAYOUT_GGRWORDSLAYOUTBOOKSINFOCOMMON = 12;

  private static final int LAYOUT_GGRWORDSLAYOUTDETAILITEMHEADER = 13;

  private static final int LAYOUT_GGRWORDSLAYOUTDETAILSENTENCEITEM = 14;

  private static final int LAYOUT_GGRWORDSLAYOUTDETAILWORDITEM = 15;

  private static final int LAYOUT_GGRWORDSLAYOUTHOME = 16;

  /**
   * The tag literals for this key must repeat the resource name character for character, both in
   * its case and in LayoutTagLookup; any other spelling fails the equals test and throws.
   */
  private static final int LAYOUT_GGRWORDSLAYOUTHOMEPERSIONDATAITEM = 17;

  private static final int LAYOUT_GGRWORDSLAYOUTHOMEPERSONITEM = 18;

  private static final int LAYOUT_GGRWORDSLAYOUTHOMEPERSONSINGLEWORD = 19;

  private static final int LAYOUT_GGRWORDSLAYOUTHOMETOPICITEM = 20;

  private static final int LAYOUT_GGRWORDSLAYOUTTOPIC = 21;

  private static final int LAYOUT_GGRWORDSLAYOUTTOPICPROGRESS = 22;

  // Maps the module's layout resource ids to the local switch keys below.
  private static final SparseIntArray keyByLayoutId = new SparseIntArray(22);

  static {
    // Registering a layout here is one of four edits, together with its key constant, its case in
    // getDataBinder and its entry in LayoutTagLookup. A resource id put twice keeps only the last
    // key.
    keyByLayoutId.put(Layout.ggr_fragment_words_list, LAYOUT_GGRFRAGMENTWORDSLIST);
    keyByLayoutId.put(Layout.ggr_item_phrase_detail, LAYOUT_GGRITEMPHRASEDETAIL);
    keyByLayoutId.put(Layout.ggr_item_words_detail_no_extra_sentence_v2, LAYOUT_GGRITEMWORDSDETAILNOEXTRASENTENCEV2);
    keyByLayoutId.put(Layout.ggr_item_words_detail_v2, LAYOUT_GGRITEMWORDSDETAILV2);
    keyByLayoutId.put(Layout.ggr_phrase_book_header, LAYOUT_GGRPHRASEBOOKHEADER);
    keyByLayoutId.put(Layout.ggr_phrase_detail_fragment, LAYOUT_GGRPHRASEDETAILFRAGMENT);
    keyByLayoutId.put(Layout.ggr_words_detail_fragment, LAYOUT_GGRWORDSDETAILFRAGMENT);
    keyByLayoutId.put(Layout.ggr_words_detail_record_part, LAYOUT_GGRWORDSDETAILRECORDPART);
    keyByLayoutId.put(Layout.ggr_words_detail_translate_part, LAYOUT_GGRWORDSDETAILTRANSLATEPART);
    keyByLayoutId.put(Layout.ggr_words_item_phase_book, LAYOUT_GGRWORDSITEMPHASEBOOK);
    keyByLayoutId.put(Layout.ggr_words_item_related_book, LAYOUT_GGRWORDSITEMRELATEDBOOK);
    keyByLayoutId.put(Layout.ggr_words_layout_books_info_common, LAYOUT_GGRWORDSLAYOUTBOOKSINFOCOMMON);
    keyByLayoutId.put(Layout.ggr_words_layout_detail_item_header, LAYOUT_GGRWORDSLAYOUTDETAILITEMHEADER);
    keyByLayoutId.put(Layout.ggr_words_layout_detail_sentence_item, LAYOUT_GGRWORDSLAYOUTDETAILSENTENCEITEM);
    keyByLayoutId.put(Layout.ggr_words_layout_detail_word_item, LAYOUT_GGRWORDSLAYOUTDETAILWORDITEM);
    keyByLayoutId.put(Layout.ggr_words_layout_home, LAYOUT_GGRWORDSLAYOUTHOME);
    keyByLayoutId.put(Layout.ggr_words_layout_home_persion_data_item, LAYOUT_GGRWORDSLAYOUTHOMEPERSIONDATAITEM);
    keyByLayoutId.put(Layout.ggr_words_layout_home_person_item, LAYOUT_GGRWORDSLAYOUTHOMEPERSONITEM);
    keyByLayoutId.put(Layout.ggr_words_layout_home_person_single_word, LAYOUT_GGRWORDSLAYOUTHOMEPERSONSINGLEWORD);
    keyByLayoutId.put(Layout.ggr_words_layout_home_topic_item, LAYOUT_GGRWORDSLAYOUTHOMETOPICITEM);
    keyByLayoutId.put(Layout.ggr_words_layout_topic, LAYOUT_GGRWORDSLAYOUTTOPIC);
    keyByLayoutId.put(Layout.ggr_words_layout_topic_progress, LAYOUT_GGRWORDSLAYOUTTOPICPROGRESS);
  }

  /**
   * Each call returns a new three-element list of fresh instances: the base adapters mapper and
   * the common and coremodel module mappers. The data binding library consults these in addition
   * to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvetro.library.common.DataBinderMapperImpl());
    result.add(new com.alvetro.library.coremodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a new binding for a single-root layout of this module and null for any other id. It
   * throws when an own layout's root view lacks a tag or carries a different one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: Layout.ggr_words_layout_topic_progress gives key 22, the case expects
    // "layout/ggr_words_layout_topic_progress_0" and returns a WordsLayoutTopicProgressBinding.
    // Layout.ggr_fragment_words_list gives key 1 and a FragmentWordsListBinding.
    int localizedLayoutId = keyByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This check covers only the module's own layouts; a foreign id returns null even when the
      // view has no tag. view must be non-null once the key is positive, because getTag is called
      // on it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so control never falls from one case into the
      // next.
      switch(localizedLayoutId) {
        case  LAYOUT_GGRFRAGMENTWORDSLIST: {
          // equals is called on the literal, so a null-free but non-String tag, or a String for
          // another layout or index, fails the test without a cast and leads to the throw.
          if("layout/ggr_fragment_words_list_0".equals(tag)) {
            return new FragmentWordsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_words_list is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMPHRASEDETAIL: {
          if("layout/ggr_item_phrase_detail_0".equals(tag)) {
            return new PersonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_phrase_detail is invalid. Received: " + tag);
        }
        // Key 3: the "_0" index follows the full resource name, so the expected tag ends in
        // "_v2_0". A tag lacking the "_v2" part would belong to another name and be rejected here.
        case  LAYOUT_GGRITEMWORDSDETAILNOEXTRASENTENCEV2: {
          if("layout/ggr_item_words_detail_no_extra_sentence_v2_0".equals(tag)) {
            return new WordDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_words_detail_no_extra_sentence_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMWORDSDETAILV2: {
          if("layout/ggr_item_words_detail_v2_0".equals(tag)) {
            return new WordsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_words_detail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRPHRASEBOOKHEADER: {
          if("layout/ggr_phrase_book_header_0".equals(tag)) {
            return new WordDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_phrase_book_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRPHRASEDETAILFRAGMENT: {
          if("layout/ggr_phrase_detail_fragment_0".equals(tag)) {
            return new ControlBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_phrase_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSDETAILFRAGMENT: {
          if("layout/ggr_words_detail_fragment_0".equals(tag)) {
            return new PagerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSDETAILRECORDPART: {
          if("layout/ggr_words_detail_record_part_0".equals(tag)) {
            return new WordDetailBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_detail_record_part is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSDETAILTRANSLATEPART: {
          if("layout/ggr_words_detail_translate_part_0".equals(tag)) {
            return new WordDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_detail_translate_part is invalid. Received: " + tag);
        }
        // Key 10's tag must use the resource name exactly as registered,
        // "ggr_words_item_phase_book"; the similar name of key 5 maps to a different case and
        // binding.
        case  LAYOUT_GGRWORDSITEMPHASEBOOK: {
          if("layout/ggr_words_item_phase_book_0".equals(tag)) {
            return new RelatedBookSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_item_phase_book is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSITEMRELATEDBOOK: {
          if("layout/ggr_words_item_related_book_0".equals(tag)) {
            return new RelatedBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_item_related_book is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTBOOKSINFOCOMMON: {
          if("layout/ggr_words_layout_books_info_common_0".equals(tag)) {
            return new RelatedBookCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_books_info_common is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTDETAILITEMHEADER: {
          if("layout/ggr_words_layout_detail_item_header_0".equals(tag)) {
            return new WordDetailBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_detail_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTDETAILSENTENCEITEM: {
          if("layout/ggr_words_layout_detail_sentence_item_0".equals(tag)) {
            return new SentenceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_detail_sentence_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTDETAILWORDITEM: {
          if("layout/ggr_words_layout_detail_word_item_0".equals(tag)) {
            return new WordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_detail_word_item is invalid. Received: " + tag);
        }
        // Key 16 expects "layout/ggr_words_layout_home_0"; a tag from any other folder, such as a
        // qualified one, fails this test and throws, since only the plain folder is listed.
        case  LAYOUT_GGRWORDSLAYOUTHOME: {
          if("layout/ggr_words_layout_home_0".equals(tag)) {
            return new SpeakingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_home is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTHOMEPERSIONDATAITEM: {
          if("layout/ggr_words_layout_home_persion_data_item_0".equals(tag)) {
            return new SimpleTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_home_persion_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTHOMEPERSONITEM: {
          if("layout/ggr_words_layout_home_person_item_0".equals(tag)) {
            return new WordsHomePersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_home_person_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTHOMEPERSONSINGLEWORD: {
          if("layout/ggr_words_layout_home_person_single_word_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_home_person_single_word is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTHOMETOPICITEM: {
          if("layout/ggr_words_layout_home_topic_item_0".equals(tag)) {
            return new AlbumProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_home_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTTOPIC: {
          if("layout/ggr_words_layout_topic_0".equals(tag)) {
            return new TopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRWORDSLAYOUTTOPICPROGRESS: {
          if("layout/ggr_words_layout_topic_progress_0".equals(tag)) {
            return new WordsLayoutTopicProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_words_layout_topic_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from keyByLayoutId, because each of the 22 keys has a case that
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for every layout id, after
   * demanding a tag on views[0] when the id belongs to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = keyByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for any localId, so this mapper provides no variable names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse lookup from tag to resource id. For example, "layout/ggr_words_layout_topic_0" gives
   * Layout.ggr_words_layout_topic, while a null tag or one not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.keyByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Holder class whose static block runs only on the first read of keyByTag from getLayoutId, so
   * getDataBinder alone never builds this table.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> keyByTag = new HashMap<>(22);

    static {
      // Each tag here must equal the literal tested in the matching case of getDataBinder, and
      // each value must be the resource id that keyByLayoutId maps to that case's key.
      keyByTag.put("layout/ggr_fragment_words_list_0", Layout.ggr_fragment_words_list);
      keyByTag.put("layout/ggr_item_phrase_detail_0", Layout.ggr_item_phrase_detail);
      keyByTag.put("layout/ggr_item_words_detail_no_extra_sentence_v2_0", Layout.ggr_item_words_detail_no_extra_sentence_v2);
      keyByTag.put("layout/ggr_item_words_detail_v2_0", Layout.ggr_item_words_detail_v2);
      keyByTag.put("layout/ggr_phrase_book_header_0", Layout.ggr_phrase_book_header);
      keyByTag.put("layout/ggr_phrase_detail_fragment_0", Layout.ggr_phrase_detail_fragment);
      keyByTag.put("layout/ggr_words_detail_fragment_0", Layout.ggr_words_detail_fragment);
      keyByTag.put("layout/ggr_words_detail_record_part_0", Layout.ggr_words_detail_record_part);
      keyByTag.put("layout/ggr_words_detail_translate_part_0", Layout.ggr_words_detail_translate_part);
      keyByTag.put("layout/ggr_words_item_phase_book_0", Layout.ggr_words_item_phase_book);
      keyByTag.put("layout/ggr_words_item_related_book_0", Layout.ggr_words_item_related_book);
      keyByTag.put("layout/ggr_words_layout_books_info_common_0", Layout.ggr_words_layout_books_info_common);
      keyByTag.put("layout/ggr_words_layout_detail_item_header_0", Layout.ggr_words_layout_detail_item_header);
      keyByTag.put("layout/ggr_words_layout_detail_sentence_item_0", Layout.ggr_words_layout_detail_sentence_item);
      keyByTag.put("layout/ggr_words_layout_detail_word_item_0", Layout.ggr_words_layout_detail_word_item);
      keyByTag.put("layout/ggr_words_layout_home_0", Layout.ggr_words_layout_home);
      keyByTag.put("layout/ggr_words_layout_home_persion_data_item_0", Layout.ggr_words_layout_home_persion_data_item);
      keyByTag.put("layout/ggr_words_layout_home_person_item_0", Layout.ggr_words_layout_home_person_item);
      keyByTag.put("layout/ggr_words_layout_home_person_single_word_0", Layout.ggr_words_layout_home_person_single_word);
      keyByTag.put("layout/ggr_words_layout_home_topic_item_0", Layout.ggr_words_layout_home_topic_item);
      keyByTag.put("layout/ggr_words_layout_topic_0", Layout.ggr_words_layout_topic);
      keyByTag.put("layout/ggr_words_layout_topic_progress_0", Layout.ggr_words_layout_topic_progress);
    }
  }
}
