/*
 * Abstract data-binding base for a layout holding a container view, a RecyclerView, a Lottie
 * animation view and an EnhanceTextView title. The constructor receives those views, already
 * located by the binding framework, and keeps them as public final fields. Three protected binding
 * variables (an item decoration, a multi-type adapter and a home view model) are only read through
 * getters here, since this class declares no setters.
 */
package app.words.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.common.widget.EnhanceTextView;

import words.WordHomeViewModel;

public abstract class AnimationDetailBinding extends ViewDataBinding {
    public final View container;
    public final RecyclerView itemList;
    public final LottieAnimationView animationView;
    public final EnhanceTextView titleText;

    protected RecyclerView.ItemDecoration adapter;

    protected MultiTypeAdapter viewModel;

    protected WordHomeViewModel contentModel;

    protected AnimationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         View container, RecyclerView itemList,
                         LottieAnimationView animationView, EnhanceTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemList = itemList;
        this.animationView = animationView;
        this.titleText = titleText;
    }

  public RecyclerView.ItemDecoration getAdapter() {
    return adapter;
  }

  public MultiTypeAdapter getViewModel() {
    return viewModel;
  }

  public WordHomeViewModel getContentModel() {
    return contentModel;
  }
}
