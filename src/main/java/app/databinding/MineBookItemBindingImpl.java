/*
 * Binds one row of a selectable list. The row shows its subtitle and looks selected when its own
 * position equals the value of the view model's position LiveData. Setters and LiveData changes
 * set bits in dirtyFlags and schedule a rebind, and executeBindings applies only the parts whose
 * bits are set. A click on the container passes the row's position to the view model through
 * setPosition.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerBinder;
import com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel;
import res.BR;
import res.ColorIds;
import res.DimenIds;
import res.ViewIds;
import app.layout.AchievementBindAdapter;

public class MineBookItemBindingImpl extends MineBookItemBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Built once with this as its ClickCallback and callback id 1; it is attached to the container
   * in executeBindings.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means the position LiveData changed, 0x2 subtitle, 0x4 viewModel, 0x8 position and
   * 0x10 everything. It starts at -1 until the constructor's invalidateAll sets 0x10.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.topSpace, 4);
    sViewsWithIds.put(ViewIds.bottomSpace, 5);
  }

  public MineBookItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MineBookItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.Space) bindings[4]
        , (android.widget.Space) bindings[5]
        );
    this.title.setTag(null);
    this.container.setTag(null);
    this.arrow.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListenerBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.subtitle == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel) variable);
    }
    else if (BR.position == variableId) {
      // A null Integer here throws NullPointerException when unboxed to the int parameter.
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ScrollStateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setPosition(int position) {
    this.position = position;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onPositionChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onPositionChanged(MutableLiveData<java.lang.Integer> position, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel viewModel = this.viewModel;
    int position = this.position;
    LiveData<java.lang.Integer> viewModelPosition = null;
    java.lang.Integer viewModelPositionGetValue = null;
    java.lang.String positionBooleanBoldNormal = null;
    int positionBooleanViewVISIBLEViewINVISIBLE = 0;
    int titleColor = 0;
    float titleSize = 0;

    // 0x1d is 0x1|0x4|0x8|0x10, so the selected look is recomputed when the LiveData fires, the
    // view model or position changes, or everything is invalidated. A subtitle-only change does
    // not recompute it.
    if ((dirtyFlags & 0x1dL) != 0) {
      if (viewModel != null) {
        // read viewModel.getPositionData()
        viewModelPosition = viewModel.getPositionData();
      }
      // Observation slot 0 follows the current position LiveData; with a null view model it is
      // dropped and the value stays null.
      updateLiveDataRegistration(0, viewModelPosition);

      if (viewModelPosition != null) {
        // read viewModel.getPositionData().getValue()
        viewModelPositionGetValue = viewModelPosition.getValue();
      }
      // read position == viewModel.getPositionData().getValue()
      boolean positionBoolean = ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(position))
          == ViewDataBinding.safeUnbox(viewModelPositionGetValue);

      if((dirtyFlags & 0x1dL) != 0) {
        if(positionBoolean) {
            dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L;
        }
        else {
            dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
        }
      }
      // read positionBoolean ? View.VISIBLE : View.INVISIBLE
      positionBooleanViewVISIBLEViewINVISIBLE = (positionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
      // The selected row gets the selectedTitle color, bold style and a visible arrow and divider.
      // Other rows get normalTitle, normal style and INVISIBLE, which keeps their space in the
      // layout.
      titleColor = ViewDataBinding.getColorFromResource(title, (positionBoolean) ? (ColorIds.selectedTitle) : (ColorIds.normalTitle));
      // The size comes from the same resource whether or not the row is selected.
      titleSize = title.getResources().getDimension(DimenIds.titleSize);
      positionBooleanBoldNormal = (positionBoolean) ? ("bold") : ("normal");
    }
    // 0x12 means subtitle or everything.
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.title, subtitle);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      this.title.setTextColor(titleColor);
      TextViewBindingAdapter.setTextSize(this.title, titleSize);
      AchievementBindAdapter.setTextStyle(this.title, positionBooleanBoldNormal);
      this.arrow.setVisibility(positionBooleanViewVISIBLEViewINVISIBLE);
      this.divider.setVisibility(positionBooleanViewVISIBLEViewINVISIBLE);
    }
    // The listener is attached only on a full invalidate, which the constructor triggers. It reads
    // viewModel and position when clicked, so later changes need no reattach.
    if ((dirtyFlags & 0x10L) != 0) {
      this.container.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel viewModel = this.viewModel;
    // position
    int position = this.position;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull1 = false;


    // With no view model the click does nothing; otherwise the row's current position is passed to
    // setPosition.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
            viewModel.setPosition(position);
        }
    }
  }
}
