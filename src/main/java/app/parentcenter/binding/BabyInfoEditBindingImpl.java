/*
 * Concrete binding for the baby info edit layout. Setters and observer callbacks only set bits in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates just the views whose masks match. Bit 0x1 marks a change in the observed
 * LiveData, 0x2 a new view model or a change to its text property, 0x4 a change to its flag
 * property, and 0x8 a full invalidation that also wires the listeners. The pop-up state flows both
 * ways: the flag drives the edit view, and the view's own changes and clicks write back through
 * setFlag.
 */
package app.parentcenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.layout.AchievementBindAdapter;

import com.alvetro.library.coremodel.viewmodel.BabyinfoEditViewModel;
import com.alvetro.library.coremodel.widget.BabyInfoEditView;
import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.DrawableRes;
import com.alvetro.library.parentcenter.IdRes;
import com.makeramen.roundedimageview.RoundedImageView;

import callback.ClickListenerBinder;

public class BabyInfoEditBindingImpl extends BabyInfoEditBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only these four views are looked up by id; slots 0 to 2 (root, avatar and edit view) have
   * their tags cleared by the constructor after mapping.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(IdRes.topBar, 3);
    sViewsWithIds.put(IdRes.backImageView, 4);
    sViewsWithIds.put(IdRes.titleText, 5);
    sViewsWithIds.put(IdRes.spacer, 6);
  }

  private final ConstraintLayout rootLayout2;

  private final View.OnClickListener clickCallback;

  // Writes the pop-up state of the edit view back into the view model
  private InverseBindingListener popUpListener =
      new InverseBindingListener() {
        @Override
        public void onChange() {
          boolean flag = babyInfoEdit.getPopUpShowStatus();
          BabyinfoEditViewModel viewModel = babyInfoViewModel;
          if (viewModel != null) {
            viewModel.setFlag(flag);
          }
        }
      };
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, so the
   * first executeBindings runs every branch.
   */
  private long dirtyFlags = -1;

  public BabyInfoEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BabyInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 matches the two local field ids, 0 and 1, handled in onFieldChange.
    super(bindingComponent, root, 2
        , (BabyInfoEditView) bindings[2]
        , (ImageView) bindings[4]
        , (RoundedImageView) bindings[1]
        , (Space) bindings[6]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[3]
        );
    this.babyInfoEdit.setTag(null);
    this.avatarImage.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    this.clickCallback = new ClickListenerBinder(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x8 alone is enough because every mask tested in executeBindings
      // includes it.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModel((BabyinfoEditViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(MutableLiveData<String> Data, int fieldId) {
    if (fieldId == BR.text) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A text property change sets 0x2, the same bit as replacing the model, so both the avatar and
   * the pop-up state refresh; a flag property change sets 0x4, which refreshes only the pop-up
   * state.
   */
  private boolean onChangeViewModel(BabyinfoEditViewModel ViewModel, int fieldId) {
    if (fieldId == BR.text) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.flag) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(BabyinfoEditViewModel ViewModel) {
    // Uses local field id 1, the id onFieldChange maps to the view model.
    updateRegistration(1, ViewModel);
    this.babyInfoViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean l = true;
    if (BR.viewModel == variableId) {
      setViewModel((BabyinfoEditViewModel) variable);
    }
    else {
      l = false;
    }
    return l;
  }

  @Override
  public final void onClick(int _internalCallbackViewId, View _internalCallbackView) {
    // localize variables for thread safety
    // babyInfoViewModel
    BabyinfoEditViewModel babyInfoViewModel = this.babyInfoViewModel;
    // babyInfoViewModel != null
    boolean babyInfoViewModelJavaLangObjectNull = false;



    babyInfoViewModelJavaLangObjectNull = (babyInfoViewModel) != (null);
    if (babyInfoViewModelJavaLangObjectNull) {
      // Toggles the flag; if the view model then reports BR.flag, onChangeViewModel sets 0x4 and
      // the next pass pushes the new state to the edit view. Nothing happens while no view model
      // is set.
      babyInfoViewModel.setFlag(!(babyInfoViewModel.getFlag()));
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits and
      // schedule another pass instead of being lost.
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    BabyinfoEditViewModel babyInfoViewModel = this.babyInfoViewModel;
    // babyInfoViewModel.getFlag()
    boolean babyInfoViewModelFlag = false;
    // Mask 0xb covers bits 0x1, 0x2 and 0x8. For example, a LiveData change (0x1) gives 0x1 & 0xb
    // = 1, so the avatar reloads, while a flag change (0x4) gives 0, so it is skipped.
    long avatarDirtyFlags = dirtyFlags & 0xbL;
    // avatar_placeholder
    int avatarPlaceholder = avatarDirtyFlags != 0 ? DrawableRes.avatarPlaceholder : 0;
    // babyInfoViewModel.text.getValue()
    String babyInfoViewModelTextGetValue = null;

    if(((dirtyFlags & 0xfL) != 0)) {
      if(avatarDirtyFlags != 0) {
        LiveData babyInfoViewModelText;
        if (babyInfoViewModel != null) {
          babyInfoViewModelText = babyInfoViewModel.getFlagLiveData();
        } else {
          babyInfoViewModelText = null;
        }
        // Re-registers local field 0 on the LiveData the current view model returns, or drops the
        // registration when there is none, so later value changes reach onChangeData.
        updateLiveDataRegistration(0, babyInfoViewModelText);
        if (babyInfoViewModelText != null) {
          babyInfoViewModelTextGetValue = (String) babyInfoViewModelText.getValue();
        }
      }
      // Mask 0xe leaves out 0x1, so a LiveData value change does not re-read the flag; with no
      // view model the flag stays false and false is passed to the edit view.
      if (((dirtyFlags & 0xeL) != 0) && babyInfoViewModel != null) {
        babyInfoViewModelFlag = babyInfoViewModel.getFlag();
      }
    }

    if(((dirtyFlags & 0xeL) != 0)) {
      this.babyInfoEdit.setPopUpShowStatus(babyInfoViewModelFlag);
    }
    if(((dirtyFlags & 0x8L) != 0)) {
      // Runs only on a full invalidation, so the inverse listener and click callback are not
      // reattached on every change.
      this.babyInfoEdit.setShowPopUpAttrChangeListener(popUpListener);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.babyInfoEdit, clickCallback, true);
    }
    if(avatarDirtyFlags != 0) {
      // A null value, from a missing view model or an empty LiveData, is passed on as is together
      // with the placeholder drawable.
      AchievementBindAdapter.loadImageWithOptions(this.avatarImage, babyInfoViewModelTextGetValue, avatarPlaceholder, 0.0F, null, null);
    }
  }
}
