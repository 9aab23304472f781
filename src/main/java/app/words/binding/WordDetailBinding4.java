/*
 * Declares the views and variables of a word detail header layout: a title, an icon and a
 * subtitle, driven by a word detail entity and a detail view model. WordDetailHeaderBindingImpl
 * implements the setters and fills these views from the view model's LiveData.
 */
package app.words.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import wordbank.ui.WordsDetailViewModel;

public abstract class WordDetailBinding4 extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView iconView;
    public final EnhanceTextView subtitleText;

    /**
     * Written by the subclass's setEntity; getEntity returns the value last stored.
     */
    protected WordDetailEntity entity;

    protected WordsDetailViewModel viewModel;

    protected WordDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , ImageView iconView
            , EnhanceTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(WordsDetailViewModel viewModel);

    public abstract void setEntity(WordDetailEntity entity);


  public WordDetailEntity getEntity() {
    return entity;
  }

  public WordsDetailViewModel getViewModel() {
    return viewModel;
  }
}
