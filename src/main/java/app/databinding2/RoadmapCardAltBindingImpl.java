/*
 * Binds an AlbumViewModel into the views declared by RoadmapCardBinding, using the same layout
 * mapping and logic as RoadmapCardBindingImpl. The icon field feeds the brandplateView image,
 * showBuyEntrance sets brandlogoRightView visibility, progressText fills topItem, and title fills
 * topItemSubtitle2. Bits in mDirtyFlags are 0x1 icon, 0x2 showBuyEntrance, 0x4 title, 0x8
 * progressText, 0x10 view model swap and 0x20 full invalidate. Observers and setViewModel set bits
 * and request a rebind, and executeBindings consumes them and updates only the affected views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapter.TextBindingAdapter;
import app.album.AlbumViewModel;
import app.layout.AchievementBindAdapter;
import app.res.BR;
import app.res.ViewIds;

public class RoadmapCardAltBindingImpl extends RoadmapCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // IDs map to bindings slots 5 to 11. Slots 1 to 4 are the tagged views whose tags the
    // constructor clears, and slot 0 is the root layout.
    sViewsWithIds.put(ViewIds.boarder, 5);
    sViewsWithIds.put(ViewIds.backImage, 6);
    sViewsWithIds.put(ViewIds.currentRoadmapCardBg, 7);
    sViewsWithIds.put(ViewIds.topItemSubtitleText2, 8);
    sViewsWithIds.put(ViewIds.currentRoadmapRecycler, 9);
    sViewsWithIds.put(ViewIds.roadmapView, 10);
    sViewsWithIds.put(ViewIds.result, 11);
  }

  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at start, so hasPendingBindings reports work before the first pass; the
   * constructor's invalidateAll replaces this value with 0x20.
   */
  private long mDirtyFlags = -1L;

  public RoadmapCardAltBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the bindings array length, indices 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private RoadmapCardAltBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 matches the registration ids 0 to 3. Arguments follow the RoadmapCardBinding constructor
    // order, so brandlogoLeftView receives the view under ViewIds.backImage and currentRoadmapView
    // the view under ViewIds.roadmapView.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.alvetro.library.disney.roadmap.view.SuperView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.alvetro.library.disney.roadmap.view.TopArcTransparentView) bindings[8]
        );
    this.brandlogoRightView.setTag(null);
    this.brandplateView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.topItem.setTag(null);
    this.topItemSubtitle2.setTag(null);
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
      // 0x20 is in every mask of executeBindings, so this bit alone makes all four groups run.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the updateRegistration ids: 0 is icon, 1 is showBuyEntrance, 2 is title and
    // 3 is progressText. Handlers are matched to fields by id only.
    switch (localFieldId) {
      case 0 :
        return onImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onCaptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onImageUrlChanged(ObservableField<String> ImageUrl, int fieldId) {
    // Only BR._all notifications mark the bit; other field ids return false and schedule nothing.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onVisibilityChanged(ObservableField<Boolean> Visibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onCaptionChanged(ObservableField<String> Caption, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns false for any other id; a value that is not an AlbumViewModel fails the cast with
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((AlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlbumViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x10 sits in all four masks, so swapping the model re-reads and re-registers every field.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock lets notifications that arrive mid-bind set new bits
      // for a later pass instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelProgressTextGet = null;
    java.lang.String viewModelIconGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowBuyEntrance = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelProgressText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelIcon = null;
    java.lang.String viewModelTitleGet = null;
    java.lang.Boolean viewModelShowBuyEntranceGet = null;
    int viewModelShowBuyEntranceGetViewVISIBLEViewGONE = 0;
    AlbumViewModel viewModel = mViewModel;
    boolean viewModelShowBuyEntranceGetViewModelShowBuyEntranceGet = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    // 0x3f covers all six bits, and each inner mask is one field bit plus 0x10 and 0x20. Example:
    // showBuyEntrance.set(false) alone gives 0x2, so only the 0x32 group runs and only
    // brandlogoRightView is touched.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.icon
            viewModelIcon = viewModel.getIcon();
          }
          // Re-registering on each pass moves the listener to the current field object; a null
          // view model registers null, which drops the earlier listener.
          updateRegistration(0, viewModelIcon);


          if (viewModelIcon != null) {
            // read viewModel.icon.get()
            viewModelIconGet = viewModelIcon.get();
          }
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if (viewModel != null) {
            // read viewModel.showBuyEntrance
            viewModelShowBuyEntrance = viewModel.getShowBuyEntrance();
          }
          updateRegistration(1, viewModelShowBuyEntrance);


          if (viewModelShowBuyEntrance != null) {
            // read viewModel.showBuyEntrance.get()
            viewModelShowBuyEntranceGet = viewModelShowBuyEntrance.get();
          }


          // read safeUnbox(viewModel.showBuyEntrance.get())
          viewModelShowBuyEntranceGetViewModelShowBuyEntranceGet = ViewDataBinding.safeUnbox(viewModelShowBuyEntranceGet);
      // safeUnbox turns a null Boolean or missing field into false, giving GONE (8), while true
      // gives VISIBLE (0). The 0x80 and 0x40 branch bits go only into the local copy, above the
      // six bits mDirtyFlags holds.
      if((dirtyFlags & 0x32L) != 0) {
        if(viewModelShowBuyEntranceGetViewModelShowBuyEntranceGet) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }


        // read safeUnbox(viewModel.showBuyEntrance.get()) ? View.VISIBLE : View.GONE
        viewModelShowBuyEntranceGetViewVISIBLEViewGONE = ((viewModelShowBuyEntranceGetViewModelShowBuyEntranceGet) ? (0) : (8));
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
          }
          updateRegistration(2, viewModelTitle);


          if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (viewModel != null) {
            // read viewModel.progressText
            viewModelProgressText = viewModel.getProgressText();
          }
          updateRegistration(3, viewModelProgressText);


          if (viewModelProgressText != null) {
            // read viewModel.progressText.get()
            viewModelProgressTextGet = viewModelProgressText.get();
          }
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {

      this.brandlogoRightView.setVisibility(viewModelShowBuyEntranceGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The fixed 0, 0f, null and null arguments go with the icon string to the image adapter.
      AchievementBindAdapter.loadImageWithOptions(this.brandplateView, viewModelIconGet, 0, 0f, null, null);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      TextBindingAdapter.setText(this.topItem, viewModelProgressTextGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The title goes through binding.AchievementBindAdapter, a different class from the imported
      // app.layout.AchievementBindAdapter used for the icon.
      binding.AchievementBindAdapter.setText(this.topItemSubtitle2, viewModelTitleGet);
    }
  }
}
