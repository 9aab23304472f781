package com.alvetro.library.reading;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CompleteContentBindingImpl;
import app.binding.SentenceItemBindingImpl;
import app.binding.WordCardBinding;
import app.binding.WordItemBindingImpl;
import app.constants.Layout;

/**
 * Stands in, until this module's DataBinderMapperImpl compiles (it also names the record, ebook
 * and practice result pages and their share cards, whose bindings are not in the build), for its
 * entries of the listen result page (ggr_fragment_listen_complete), its word cards
 * (ggr_item_listen_word), its word sets (ggr_item_listen_phrase) and their sentences
 * (ggr_item_listen_sentence). Built the way the module mapper builds them: the layout id picks the
 * binding, the root's tag must match.
 */
public class ReadingCompleteBinderMapper extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(4);
  static {
    layoutIds.put(Layout.completeContent, 1);
    layoutIds.put(Layout.WORD_IMAGE, 2);
    layoutIds.put(Layout.WORD_ITEM, 3);
    layoutIds.put(Layout.listenSentenceItem, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        if ("layout/ggr_fragment_listen_complete_0".equals(tag)) {
          return new CompleteContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_fragment_listen_complete is invalid. Received: " + tag);
      case 2:
        if ("layout/ggr_item_listen_word_0".equals(tag)) {
          return new WordCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_listen_word is invalid. Received: " + tag);
      case 3:
        if ("layout/ggr_item_listen_phrase_0".equals(tag)) {
          return new WordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_listen_phrase is invalid. Received: " + tag);
      case 4:
        if ("layout/ggr_item_listen_sentence_0".equals(tag)) {
          return new SentenceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ggr_item_listen_sentence is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
