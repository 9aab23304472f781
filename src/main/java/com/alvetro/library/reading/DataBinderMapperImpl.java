/*
 * Turns data-binding requests for nine layouts of this module into binding objects. A layout
 * resource id is first mapped to a small local key through keyByLayoutId. getDataBinder then
 * switches on that key, checks the root view's tag and constructs the binding class for that
 * layout. getLayoutId goes the other way, from a tag string back to the resource id, through the
 * separate LayoutTagLookup table. The tag literals in the switch and in LayoutTagLookup must stay
 * identical, or a layout resolves in one direction only. Layouts not listed here give null or 0.
 */
package com.alvetro.library.reading;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import readingres.Layout;

import app.binding.CompleteHeaderBindingImpl;
import app.binding.CompleteContentBindingImpl;
import app.binding.WordItemBindingImpl;
import app.binding.SentenceItemBindingImpl;
import app.binding.WordCardBinding;
import app.binding.CompleteShareBinding;
import app.binding.CompleteResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Switch keys run from 1 to 9 and none is 0, because SparseIntArray.get returns 0 for an absent
   * resource id; that 0 is how getDataBinder tells a layout it does not handle from one of its
   * own.
   */
  private static final int LAYOUT_GGRFRAGMENTEBOOKCOMPLETE = 1;

  private static final int LAYOUT_GGRFRAGMENTLISTENCOMPLETE = 2;

  private static final int LAYOUT_GGRFRAGMENTPRACTICECOMPLETE = 3;

  private static final int LAYOUT_GGRFRAGMENTRECORDCOMPLETE = 4;

  private static final int LAYOUT_GGRITEMLISTENPHRASE = 5;

  private static final int LAYOUT_GGRITEMLISTENSENTENCE = 6;

  private static final int LAYOUT_GGRITEMLISTENWORD = 7;

  private static final int LAYOUT_GGRPRACTICESHARE = 8;

  private static final int LAYOUT_GGRRECORDSHARE = 9;

  // Maps the module's layout resource ids to the local switch keys below.
  private static final SparseIntArray keyByLayoutId = new SparseIntArray(9);

  static {
    // Adding a layout takes four edits: a new key constant, a put here, a case in getDataBinder
    // and an entry in LayoutTagLookup. A resource id put twice would overwrite its earlier key.
    keyByLayoutId.put(Layout.ggr_fragment_ebook_complete, LAYOUT_GGRFRAGMENTEBOOKCOMPLETE);
    keyByLayoutId.put(Layout.ggr_fragment_listen_complete, LAYOUT_GGRFRAGMENTLISTENCOMPLETE);
    keyByLayoutId.put(Layout.ggr_fragment_practice_complete, LAYOUT_GGRFRAGMENTPRACTICECOMPLETE);
    keyByLayoutId.put(Layout.ggr_fragment_record_complete, LAYOUT_GGRFRAGMENTRECORDCOMPLETE);
    keyByLayoutId.put(Layout.ggr_item_listen_phrase, LAYOUT_GGRITEMLISTENPHRASE);
    keyByLayoutId.put(Layout.ggr_item_listen_sentence, LAYOUT_GGRITEMLISTENSENTENCE);
    keyByLayoutId.put(Layout.ggr_item_listen_word, LAYOUT_GGRITEMLISTENWORD);
    keyByLayoutId.put(Layout.ggr_practice_share, LAYOUT_GGRPRACTICESHARE);
    keyByLayoutId.put(Layout.ggr_record_share, LAYOUT_GGRRECORDSHARE);
  }

  /**
   * Every call builds a new list with fresh instances: the base adapters mapper plus the common
   * and coremodel module mappers, which the data binding library consults alongside this one.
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
   * Returns a new binding for a single-root layout of this module and null for any other layout
   * id. It throws when this module's root view has no tag or a tag other than the expected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: Layout.ggr_item_listen_word gives key 7, so the case expects tag
    // "layout/ggr_item_listen_word_0" and returns a WordCardBinding. An id missing from the table
    // gives 0 and falls through to return null.
    int localizedLayoutId = keyByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only for this module's layouts, and view must be non-null there because
      // getTag is called on it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GGRFRAGMENTEBOOKCOMPLETE: {
          // equals is called on the literal, so a tag that is not a String, or that names another
          // layout or index, fails the test and reaches the throw rather than a cast error.
          if("layout/ggr_fragment_ebook_complete_0".equals(tag)) {
            return new CompleteHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_ebook_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRFRAGMENTLISTENCOMPLETE: {
          if("layout/ggr_fragment_listen_complete_0".equals(tag)) {
            return new CompleteContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_listen_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRFRAGMENTPRACTICECOMPLETE: {
          if("layout/ggr_fragment_practice_complete_0".equals(tag)) {
            return new app.binding.CompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_practice_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRFRAGMENTRECORDCOMPLETE: {
          if("layout/ggr_fragment_record_complete_0".equals(tag)) {
            return new app.binding.CompleteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_fragment_record_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMLISTENPHRASE: {
          if("layout/ggr_item_listen_phrase_0".equals(tag)) {
            return new WordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_listen_phrase is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMLISTENSENTENCE: {
          if("layout/ggr_item_listen_sentence_0".equals(tag)) {
            return new SentenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_listen_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRITEMLISTENWORD: {
          if("layout/ggr_item_listen_word_0".equals(tag)) {
            return new WordCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_item_listen_word is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRPRACTICESHARE: {
          if("layout/ggr_practice_share_0".equals(tag)) {
            return new CompleteShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_practice_share is invalid. Received: " + tag);
        }
        case  LAYOUT_GGRRECORDSHARE: {
          if("layout/ggr_record_share_0".equals(tag)) {
            return new CompleteResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ggr_record_share is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for every layout id; for
   * this module's ids it first insists that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = keyByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other roots are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for every localId, so this mapper supplies no name for a variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout resource id. For example,
   * "layout/ggr_record_share_0" gives Layout.ggr_record_share, while a null or unknown tag gives
   * 0.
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
   * Holder for the tag table. Its static block runs only when getLayoutId first reads keyByTag, so
   * callers that use only getDataBinder never build the table.
   */
  private static class LayoutTagLookup {
    static final HashMap<String, Integer> keyByTag = new HashMap<>(9);

    static {
      keyByTag.put("layout/ggr_fragment_ebook_complete_0", Layout.ggr_fragment_ebook_complete);
      keyByTag.put("layout/ggr_fragment_listen_complete_0", Layout.ggr_fragment_listen_complete);
      keyByTag.put("layout/ggr_fragment_practice_complete_0", Layout.ggr_fragment_practice_complete);
      keyByTag.put("layout/ggr_fragment_record_complete_0", Layout.ggr_fragment_record_complete);
      keyByTag.put("layout/ggr_item_listen_phrase_0", Layout.ggr_item_listen_phrase);
      keyByTag.put("layout/ggr_item_listen_sentence_0", Layout.ggr_item_listen_sentence);
      keyByTag.put("layout/ggr_item_listen_word_0", Layout.ggr_item_listen_word);
      keyByTag.put("layout/ggr_practice_share_0", Layout.ggr_practice_share);
      keyByTag.put("layout/ggr_record_share_0", Layout.ggr_record_share);
    }
  }
}
