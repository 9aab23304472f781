/*
 * Declares the views and bindable variables of the word detail card as an abstract binding.
 * WordDetailBinding2 extends it, fills the six view fields from its mapped slots and implements
 * the three setters. inflate builds the binding from Layout.wordDetailBase, and each getter
 * returns whatever a setter last stored, or null before that.
 */
package app.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.theme.Layout;
import com.alvetro.library.words.model.entity.PersonItemEntity;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import wordbank.ui.WordsDetailViewModel;

public abstract class WordDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final View mSeparator;

  @NonNull
  public final ConstraintLayout mRootLayout;

  /**
   * The included translate part is kept as its own binding; WordDetailBinding2 passes it the word
   * detail and the view model.
   */
  @NonNull
  public final WordDetailBinding4 mTranslatePart;

  @NonNull
  public final TextView mLabel;

  @NonNull
  public final AbstractRecordingBinding mRecordPart;

  @Bindable
  protected PersonItemEntity mPersonItem;

  @Bindable
  protected WordDetailEntity mWordDetail;

  @Bindable
  protected WordsDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; WordDetailBinding2
   * passes 3.
   */
  protected WordDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImageView, View mSeparator, ConstraintLayout mRootLayout,
      WordDetailBinding4 mTranslatePart, TextView mLabel, AbstractRecordingBinding mRecordPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
    this.mSeparator = mSeparator;
    this.mRootLayout = mRootLayout;
    this.mTranslatePart = mTranslatePart;
    this.mLabel = mLabel;
    this.mRecordPart = mRecordPart;
  }

  public abstract void setPersonItem(@Nullable PersonItemEntity personItem);

  public abstract void setWordDetail(@Nullable WordDetailEntity wordDetail);

  public abstract void setViewModel(@Nullable WordsDetailViewModel viewModel);

  @NonNull
  public static WordDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WordDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for Layout.wordDetailBase extends this class;
    // otherwise it throws ClassCastException.
    return (WordDetailBaseBinding) ViewDataBinding.inflateInternal(inflater, Layout.wordDetailBase, root, attachToRoot, component);
  }

  public PersonItemEntity getPersonItem() {
    return mPersonItem;
  }

  public WordDetailEntity getWordDetail() {
    return mWordDetail;
  }

  public WordsDetailViewModel getViewModel() {
    return mViewModel;
  }
}
