/*
 * Pushes ScLessonViewModel data into the lesson detail views. The amountLearned field is formatted
 * into the text at index 3, moreLessonButton supplies the image string for the button, and the
 * detail LiveData supplies the two title texts. Each source owns one bit of mDirtyFlags: 0x1
 * amountLearned, 0x2 moreLessonButton, 0x4 detail, 0x8 view model swap and 0x10 full invalidate.
 * Change callbacks and setViewModel set bits and request a rebind; executeBindings later consumes
 * the bits and updates only the views whose inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.disney.detail.ScLessonViewModel;
import com.alvetro.library.disney.detail.model.DisneyBookDetailModel;

import adapter.TextBindingAdapter;
import app.layout.AchievementBindAdapter;
import app.res.BR;
import app.res.Strings;
import app.res.ViewIds;

public class LessonDetailBindingImpl extends LessonDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by ID land in slots 5 to 15 of the bindings array. Slot 0 is the root, and slots
    // 1 to 4 hold the views found through binding tags, whose tags the constructor clears with
    // setTag(null).
    sViewsWithIds.put(ViewIds.bottomDivider, 5);
    sViewsWithIds.put(ViewIds.lessonListLoading, 6);
    sViewsWithIds.put(ViewIds.titleUnderline, 7);
    sViewsWithIds.put(ViewIds.backImage, 8);
    sViewsWithIds.put(ViewIds.lessonList, 9);
    sViewsWithIds.put(ViewIds.amountLearned, 10);
    sViewsWithIds.put(ViewIds.roadmapViewDownArrow, 11);
    sViewsWithIds.put(ViewIds.closeImage, 12);
    sViewsWithIds.put(ViewIds.roadmapView, 13);
    sViewsWithIds.put(ViewIds.titleEnText, 14);
    sViewsWithIds.put(ViewIds.titleIcon, 15);
  }

  private final ConstraintLayout mboundView0;

  private final TextView mboundView3;

  /**
   * Starts with every bit set, so hasPendingBindings is true before the first pass; the
   * constructor's invalidateAll then replaces this value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public LessonDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the length of the bindings array, covering indices 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LessonDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 matches the registration ids 0 to 2 used in executeBindings. Arguments must follow the
    // LessonDetailBinding constructor order, so titleView comes from index 1, titleCnText from 2
    // and moreLessonButton from 4.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (com.alvetro.library.disney.roadmap.view.SuperView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.view.View) bindings[7]
        , (com.alvetro.library.common.widget.EnhanceTextView) bindings[1]
        );
    this.moreLessonButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleCnText.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns 0x10 rather than ORing it in; since 0x10 is in every mask in executeBindings,
      // this single bit makes all three groups run.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
    // executeBindings, so cases 0, 1 and 2 must stay in step with those calls. Unknown ids return
    // false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onAmountLearnedChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onMoreLessonButtonChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onDetailChanged((androidx.lifecycle.MutableLiveData<com.alvetro.library.disney.detail.model.DisneyBookDetailModel>) object, fieldId);
    }
    return false;
  }

  private boolean onAmountLearnedChanged(ObservableField<String> AmountLearned, int fieldId) {
    // Only whole-object notifications tagged BR._all set the bit; any other fieldId returns false
    // and is ignored, as in the two handlers below.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onMoreLessonButtonChanged(ObservableField<String> MoreLessonButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onDetailChanged(MutableLiveData<DisneyBookDetailModel> Detail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this layout has no such variable; a
    // value of the wrong type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ScLessonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ScLessonViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x8 is part of all three masks, so a new view model makes every observable be read and
      // registered again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing the flags under the lock means changes that arrive while views are
      // updating set fresh bits for another pass instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<java.lang.String> viewModelAmountLearned = null;
    java.lang.String viewModelAmountLearnedGet = null;
    java.lang.String viewModelMoreLessonButtonGet = null;
    java.lang.String viewModelDetailGetTitleCn = null;
    java.lang.String viewModelAmountLearnedTextResourcesGetAmountLearnedTextAndroidStringStudiedLessonsInlineFormatViewModelAmountLearnedGet = null;
    java.lang.String viewModelDetailGetTitle = null;
    ScLessonViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelMoreLessonButton = null;
    LiveData<DisneyBookDetailModel> viewModelDetail = null;
    com.alvetro.library.disney.detail.model.DisneyBookDetailModel viewModelDetailGet = null;

    // 0x1f is the union of all five bits, and each inner mask pairs one source bit with 0x8 and
    // 0x10. Example: amountLearned.set alone gives dirtyFlags 0x1, so only the 0x19 group runs and
    // only mboundView3 changes.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.amountLearned
            viewModelAmountLearned = viewModel.getAmountLearned();
          }
          // Re-registering on every pass moves the listener to the current field object. With a
          // null view model, null is registered, which drops the earlier listener so a detached
          // field no longer triggers rebinds.
          updateRegistration(0, viewModelAmountLearned);


          if (viewModelAmountLearned != null) {
            // read viewModel.amountLearned.get()
            viewModelAmountLearnedGet = viewModelAmountLearned.get();
          }
        // read mboundView3.getResources().getString(amountLearnedFormat, viewModel.amountLearned.get())
        viewModelAmountLearnedTextResourcesGetAmountLearnedTextAndroidStringStudiedLessonsInlineFormatViewModelAmountLearnedGet = mboundView3.getResources().getString(Strings.amountLearnedFormat, viewModelAmountLearnedGet);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.moreLessonButton
            viewModelMoreLessonButton = viewModel.getMoreLessonButton();
          }
          updateRegistration(1, viewModelMoreLessonButton);


          if (viewModelMoreLessonButton != null) {
            // read viewModel.moreLessonButton.get()
            viewModelMoreLessonButtonGet = viewModelMoreLessonButton.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
            // read viewModel.detail
            viewModelDetail = viewModel.getDetail();
          }
          // LiveData changes reach onFieldChange only once a lifecycle owner has been set on this
          // binding, because the LiveData registration observes through that owner.
          updateLiveDataRegistration(2, viewModelDetail);


          if (viewModelDetail != null) {
            // read viewModel.detail.getValue()
            viewModelDetailGet = viewModelDetail.getValue();
          }


          // A null detail value leaves both titles null, and null is then passed to both setText
          // calls.
          if (viewModelDetailGet != null) {
            // read viewModel.detail.getValue().TitleCn
            viewModelDetailGetTitleCn = viewModelDetailGet.getTitleCn();
            // read viewModel.detail.getValue().Title
            viewModelDetailGetTitle = viewModelDetailGet.getTitle();
          }
      }
    }
    // The view updates reuse the masks of the reads above, so a view is touched only when its own
    // source, the view model or a full invalidate marked it.
    if ((dirtyFlags & 0x1aL) != 0) {

      // The fixed 0, 0f, null and null arguments go along with the image string to the adapter.
      AchievementBindAdapter.loadImageWithOptions(this.moreLessonButton, viewModelMoreLessonButtonGet, 0, 0f, null, null);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextBindingAdapter.setText(this.mboundView3, viewModelAmountLearnedTextResourcesGetAmountLearnedTextAndroidStringStudiedLessonsInlineFormatViewModelAmountLearnedGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      TextBindingAdapter.setText(this.titleCnText, viewModelDetailGetTitleCn);
      TextBindingAdapter.setText(this.titleView, viewModelDetailGetTitle);
    }
  }
}
