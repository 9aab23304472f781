/*
 * Abstract binding with one title text field and two variables, an OnWordClickListener held as
 * viewModel and a word detail, read through getters and assigned by the concrete binding.
 */
package app.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.model.entity.WordDetailEntity;

import common.OnWordClickListener;

public abstract class WordDetailBinding extends ViewDataBinding {
    public final TextView titleText;

    protected OnWordClickListener viewModel;

    protected WordDetailEntity wordDetail;

    protected WordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

  public OnWordClickListener getViewModel() {
    return viewModel;
  }

  public WordDetailEntity getWordDetail() {
    return wordDetail;
  }
}
