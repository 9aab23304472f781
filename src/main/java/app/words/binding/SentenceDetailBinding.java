/*
 * Abstract binding for a sentence row: a container view, a name text, an icon image and a detail
 * text are stored as public final fields by the constructor. The presenter and sentence variables
 * are protected fields read through getters and assigned by the concrete binding.
 */
package app.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.model.entity.WordsDetailSentenceEntity;

import wordbank.ui.WordsDetailViewModel;

public abstract class SentenceDetailBinding extends ViewDataBinding {
    public final View container;
    public final TextView nameText;
    public final ImageView iconImage;
    public final TextView detailText;

    protected WordsDetailViewModel presenter;

    protected WordsDetailSentenceEntity sentence;

    protected SentenceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         View container, TextView nameText,
                         ImageView iconImage, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.detailText = detailText;
    }

  public WordsDetailViewModel getPresenter() {
    return presenter;
  }

  public WordsDetailSentenceEntity getSentence() {
    return sentence;
  }
}
