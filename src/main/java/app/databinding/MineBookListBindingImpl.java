/*
 * Binds the list screen's toggle icon to a ScrollStateViewModel. The icon shows an enabled or
 * disabled drawable chosen from the model's enabled LiveData, and clicking it calls toggleEnabled
 * with the container view. Setters and the LiveData callback set bits and request a rebind, and
 * executeBindings applies the set bits in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import callback.ClickListenerBinder;
import com.alvetro.library.booknavigation.JLGLLiveData;
import com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import res.BR;
import res.DrawableIds;
import res.ViewIds;

public class MineBookListBindingImpl extends MineBookListBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Root layout from slot 0 of the bindings array. Inside the constructor, the parameter of the
   * same name hides this field, so setRootTag gets the passed root view.
   */
  private final CoordinatorLayout root;

  private final View.OnClickListener mCallback5;

  /**
   * Bit 0x1 means the enabled LiveData changed, 0x2 viewModel was replaced and 0x4 everything.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.container, 2);
    sViewsWithIds.put(ViewIds.list, 3);
    sViewsWithIds.put(ViewIds.frame, 4);
  }

  public MineBookListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MineBookListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.icon.setTag(null);
    this.root = (CoordinatorLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickListenerBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ScrollStateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((JLGLLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 is the enabled LiveData registered in executeBindings; any change of it sets 0x1.
   */
  private boolean onDataChanged(JLGLLiveData<java.lang.Boolean> data, int fieldId) {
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
    boolean dataBoolean = false;
    com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabledData = null;
    android.graphics.drawable.Drawable dataBooleanIconDrawable = null;
    java.lang.Boolean dataGetValue = null;

    // 0x7 covers every bit that the setter, the LiveData callback and invalidateAll set, so any
    // recorded change recomputes the drawable.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.getEnabledData()
        viewModelEnabledData = viewModel.getEnabledData();
      }
        // Keeps observation slot 0 on the model's current enabled LiveData, dropping it when the
        // model is null.
        updateLiveDataRegistration(0, viewModelEnabledData);


      // A null model or an unset value leaves dataGetValue null, which safeUnbox turns into false,
      // so the disabled drawable is shown.
      if (viewModelEnabledData != null) {
        // read viewModel.getEnabledData().getValue()
        dataGetValue = viewModelEnabledData.getValue();
      }
      // read viewModel.getEnabledData().getValue()
      dataBoolean = ViewDataBinding.safeUnbox(dataGetValue);


      if((dirtyFlags & 0x7L) != 0) {
        if(dataBoolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // read viewModel.getEnabledData().getValue() ? enabled icon : disabled icon
      dataBooleanIconDrawable = (dataBoolean) ? (AppCompatResources.getDrawable(icon.getContext(), DrawableIds.enabledIcon)) : (AppCompatResources.getDrawable(icon.getContext(), DrawableIds.disabledIcon));
    }
    // The click listener is attached only on a full invalidate; onClick reads the model at click
    // time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.icon.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, dataBooleanIconDrawable);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.alvetro.library.booknavigation.otherbook.mine.ScrollStateViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;


    // With no model set the click does nothing. Otherwise the model receives the container layout,
    // not the clicked icon.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.toggleEnabled(container);
    }
  }
}
