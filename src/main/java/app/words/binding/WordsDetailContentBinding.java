/*
 * Abstract holder for a title, content and icon view plus two variables, a WordDetailEntity and a
 * PhraseDetailViewModel; subclasses implement the two setters, and the getters return whatever was
 * stored in mWordDetail and mPersonViewModel.
 */
package app.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.phrase.PhraseDetailViewModel;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.words.model.entity.WordDetailEntity;

public abstract class WordsDetailContentBinding extends ViewDataBinding {
  public final TextView titleView;
  public final EnhanceTextView contentView;
  public final ImageView iconView;
  protected WordDetailEntity mWordDetail;
  protected PhraseDetailViewModel mPersonViewModel;

  protected WordsDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, EnhanceTextView contentView, ImageView iconView) {
    // _localFieldCount sets how many observed-field slots the base class reserves for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
    this.iconView = iconView;
  }

  public abstract void setWordDetail(WordDetailEntity wordDetail);

  public abstract void setPersonViewModel(PhraseDetailViewModel personViewModel);

  public WordDetailEntity getWordDetail() {
    return mWordDetail;
  }

  public PhraseDetailViewModel getPersonViewModel() {
    return mPersonViewModel;
  }
}
