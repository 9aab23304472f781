/*
 * Binds the word detail card: a person image, the difficulty label, a separator shown only when
 * the view model reports related books, and two included bindings for the translate and record
 * parts. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * clears the bits, updates only the views whose bits are set, passes the view model and word
 * detail to the included bindings, and then runs their pending bindings. The two included bindings
 * and the related-books LiveData fill the three observable slots, and their change callbacks mark
 * this binding dirty. Invalidation, pending checks and the lifecycle owner are passed down to both
 * included bindings.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.layout.AchievementBindAdapter;
import app.theme.BR;
import app.theme.Layout;
import app.theme.ViewIds;
import callback.ClickListenerBinder;
import com.alvetro.library.words.model.entity.PersonItemEntity;
import com.alvetro.library.words.model.entity.WordDetailEntity;
import app.binding.RoundedImageBindingAdapter;
import adapter.TextBindingAdapter;
import wordbank.ui.WordsDetailViewModel;

public class WordDetailBinding2 extends WordDetailBaseBinding implements ClickListenerBinder.ClickCallback {
  /**
   * Slot 1, the inner ConstraintLayout, contains two included layouts placed at slots 5 and 6.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
  static {
    sIncludes.setIncludes(1, new String[]{"ggr_words_detail_translate_part", "ggr_words_detail_record_part"}, new int[]{5, 6}, new int[]{Layout.wordDetailTranslatePart, Layout.wordDetailRecordPart});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The separator has no binding tag and is found by id into slot 4.
    sViewsWithIds.put(ViewIds.separator, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout2;

  @Nullable
  private final View.OnClickListener mCallbackFirst;

  // dirty flag
  private long mDirtyFlags = -1L;

  public WordDetailBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WordDetailBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 of the bindings array is the outer root, and slots 1 to 6 map to the views passed
    // here; the three observable slots are 0 for the translate part, 1 for the record part and 2
    // for the LiveData.
    super(bindingComponent, root, 3
        , (ImageView) bindings[2]
        , (View) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (WordDetailBinding4) bindings[5]
        , (TextView) bindings[3]
        , (AbstractRecordingBinding) bindings[6]
        );
    this.mImageView.setTag(null);
    this.mRootLayout.setTag(null);
    // Makes this binding the container of the included translate binding.
    setContainedBinding(this.mTranslatePart);
    this.mLabel.setTag(null);
    this.mRootLayout2 = (ConstraintLayout) bindings[0];
    this.mRootLayout2.setTag(null);
    setContainedBinding(this.mRecordPart);
    setRootTag(root);
    // listeners
    mCallbackFirst = new ClickListenerBinder(this, 1);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        return onChangeTranslatePart((WordDetailBinding4) localFieldObject, fieldId);
      case 1 :
        return onChangeRecordPart((AbstractRecordingBinding) localFieldObject, fieldId);
      case 2 :
        return onChangeLoading((MutableLiveData<Boolean>) localFieldObject, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all counts. No mask in executeBindings tests 0x1 or 0x2, so a change in an included
   * binding only makes this binding pending, and the included binding rebinds itself through
   * executeBindingsOn at the end of the pass.
   */
  private boolean onChangeTranslatePart(WordDetailBinding4 TranslatePart, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecordPart(AbstractRecordingBinding RecordPart, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Tied to slot 2, which holds the LiveData returned by getHasRelatedBooks.
   */
  private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts as pending here, because both run as
    // part of this binding's pass.
    if (mTranslatePart.hasPendingBindings()) {
        return true;
    }
    if (mRecordPart.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Bits: 0x1 translate part, 0x2 record part, 0x4 related-books LiveData, 0x8 word detail, 0x10
    // person item, 0x20 view model, 0x40 full invalidation. Assigning 0x40 alone is enough because
    // every mask in executeBindings includes it.
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    mTranslatePart.invalidateAll();
    mRecordPart.invalidateAll();
    requestRebind();
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Tapping the separator asks the view model to show the detail; nothing happens while the view
    // model is null.
    WordsDetailViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.showDetail();
    }
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings read LiveData too, so they need the same lifecycle owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.mTranslatePart.setLifecycleOwner(lifecycleOwner);
    this.mRecordPart.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.wordDetail == variableId) {
      setWordDetail((WordDetailEntity) variable);
    }
    else if (BR.personItem == variableId) {
      setPersonItem((PersonItemEntity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((WordsDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WordsDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setPersonItem(@Nullable PersonItemEntity PersonItem) {
    this.mPersonItem = PersonItem;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.personItem);
    super.requestRebind();
  }
  @Override
  public void setWordDetail(@Nullable WordDetailEntity WordDetail) {
    this.mWordDetail = WordDetail;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.wordDetail);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String wordDetailDifficultyText = null;
    String personItemImage = null;
    WordsDetailViewModel viewModel = mViewModel;
    WordDetailEntity wordDetail = mWordDetail;
    Boolean loadingValue = null;
    int loadingViewVISIBLEViewGONE = 0;
    PersonItemEntity personItem = mPersonItem;
    LiveData<Boolean> hasRelatedBooks3 = null;
    if ((dirtyFlags & 0x48) != 0) {
      if (wordDetail != null) {
        // read wordDetail.getDifficultyText()
        wordDetailDifficultyText = wordDetail.getDifficultyText();
      }
    }
    if ((dirtyFlags & 0x50) != 0) {
      if (personItem != null) {
        // read personItem.getImage()
        personItemImage = personItem.getImage();
      }
    }
    // Example: when the LiveData turns true, onChangeLoading sets 0x4. Since 0x4 & 0x64 is
    // nonzero, the value is re-read and the separator becomes VISIBLE; since 0x4 & 0x60 is zero,
    // the view model is not sent again to the included bindings.
    if ((dirtyFlags & 0x64) != 0) {

        if (viewModel != null) {
          // read viewModel.getHasRelatedBooks()
          hasRelatedBooks3 = viewModel.getHasRelatedBooks();
        }
        // Registering on each pass keeps slot 2 following the LiveData of the current view model.
        updateLiveDataRegistration(2, hasRelatedBooks3);

        if (hasRelatedBooks3 != null) {
          // read viewModel.getHasRelatedBooks().getValue()
          loadingValue = hasRelatedBooks3.getValue();
        }

        // a missing value counts as false
        boolean hasRelatedBooksValue = ViewDataBinding.safeUnbox(loadingValue);
        dirtyFlags |= hasRelatedBooksValue ? 0x100L : 0x80L;
        // A null view model, a null LiveData or a null value all end as GONE.
        loadingViewVISIBLEViewGONE = hasRelatedBooksValue ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x50) != 0) {
      AchievementBindAdapter.loadImageWithOptions(this.mImageView, personItemImage, 0, 0.0F, null, null);
    }
    // Every argument in this block is a constant, so the click listener and the rounded style are
    // applied only on full invalidation.
    if ((dirtyFlags & 0x40) != 0) {
      this.mSeparator.setOnClickListener(mCallbackFirst);
      RoundedImageBindingAdapter.setRoundedStyle(this.mRootLayout, 0, -1, 0, 0.0F, 0.0F, 0.0F, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
          null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
          null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
          null, null, null, null);
    }
    if ((dirtyFlags & 0x64) != 0) {
      this.mSeparator.setVisibility(loadingViewVISIBLEViewGONE);
    }
    // Only a new view model or full invalidation (mask 0x60) sends the view model to both included
    // bindings.
    if ((dirtyFlags & 0x60) != 0) {
      this.mTranslatePart.setViewModel(viewModel);
      this.mRecordPart.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x48) != 0) {
      this.mTranslatePart.setEntity(wordDetail);
      TextBindingAdapter.setText(this.mLabel, wordDetailDifficultyText);
    }
    // These run on every pass whatever the flags, so the included bindings apply the values set
    // above along with any changes of their own.
    ViewDataBinding.executeBindingsOn(mTranslatePart);
    ViewDataBinding.executeBindingsOn(mRecordPart);
  }
}
