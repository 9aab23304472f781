/*
 * Binds one level row: its text and whether it shows as selected. The selected state compares
 * mLevel with the value of the view model's level LiveData, observed in slot 0, so a change of
 * that value sets bit 0x1 through onFieldChange and every bound row recomputes it. A click on the
 * row's root calls onClick, which reads mViewModel and mLevel at click time and passes the level
 * to setLevel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickListenerBinder;
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel;
import res.BR;

/**
 * Binding of ggr_layout_index_item, one row of the library's level index (LevelAdapter), in the form
 * the binding compiler writes: variables viewModel, level and levelName; the title shows levelName,
 * selected while the view model's level is this row's level; a click selects this level.
 */
public class LayoutIndexItemBinding extends ViewDataBinding implements ClickListenerBinder.ClickCallback {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvetro.library.booknavigation.R.id.index_title, 1);
  }

  public final TextView indexTitle;

  private AllBooksViewModel mViewModel;

  private int mLevel;

  private String mLevelName;

  // 0x1 the selected level (observed), 0x2 viewModel, 0x4 level, 0x8 levelName, 0x10 all.
  private long dirtyFlags = -1L;

  public LayoutIndexItemBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 the root, 1 the title found by id; no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutIndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, slot 0, the selected level LiveData.
    super(bindingComponent, root, 1);
    ((View) bindings[0]).setTag(null);
    this.indexTitle = (TextView) bindings[1];
    ((View) bindings[0]).setOnClickListener(new ClickListenerBinder(this, 1));
    setRootTag(root);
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
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AllBooksViewModel) variable);
    } else if (BR.level == variableId) {
      // Unboxed for setLevel(int): a null level throws NullPointerException.
      setLevel((Integer) variable);
    } else if (BR.levelName == variableId) {
      setLevelName((String) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setViewModel(AllBooksViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public AllBooksViewModel getViewModel() {
    return mViewModel;
  }

  public void setLevel(int level) {
    this.mLevel = level;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.level);
    super.requestRebind();
  }

  public int getLevel() {
    return mLevel;
  }

  public void setLevelName(String levelName) {
    this.mLevelName = levelName;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.levelName);
    super.requestRebind();
  }

  public String getLevelName() {
    return mLevelName;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    if (mViewModel != null) {
      mViewModel.setLevel(mLevel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed, so any other slot or field id is not handled.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AllBooksViewModel viewModel = mViewModel;
    // 0x17 is selected changed, viewModel, level or all; updateLiveDataRegistration moves the
    // observer to the current view model's LiveData, or drops it when that is null.
    if ((dirtyFlags & 0x17L) != 0) {
      LiveData<Integer> selected = viewModel == null ? null : viewModel.getLevelLiveData();
      updateLiveDataRegistration(0, selected);
      Integer value = selected == null ? null : selected.getValue();
      // Integer compared with int unboxes, so this is a numeric test; e.g. value 3 and mLevel 3
      // select the row, a null value selects none.
      this.indexTitle.setSelected(value != null && value == mLevel);
    }
    // 0x18 is levelName or all, so a new selected level does not rewrite the text.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.indexTitle, mLevelName);
    }
  }
}
