/*
 * Abstract holder for a word layout's four text views and the word entity bound to them, with
 * setEntity left to subclasses. The static inflate methods create a new view tree from the word
 * layout and return the binding made for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.WordResEntity;

import res.LayoutRes;

public abstract class WordBinding extends ViewDataBinding {
  public final TextView partText;

  public final EnhanceTextView textView;

  public final EnhanceTextView chineseTextView;

  public final TextView reviewText;

  protected WordResEntity mEntity;

  protected WordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView partText, EnhanceTextView textView, EnhanceTextView chineseTextView,
      TextView reviewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partText = partText;
    this.textView = textView;
    this.chineseTextView = chineseTextView;
    this.reviewText = reviewText;
  }

  public abstract void setEntity(WordResEntity entity);

  public WordResEntity getEntity() {
    return mEntity;
  }

  public static WordBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and attachToParent set to false, so the caller must add the returned
    // root view to a container itself.
    return (WordBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.word, null, false, component);
  }
}
