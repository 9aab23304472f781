/*
 * Writes the header's title and book count into its two text views. setTitle and setCount store
 * the value, set a bit and ask for a rebind; executeBindings takes and clears the bits under the
 * lock and sets only the views whose mask they hit. setViewModel sets no bit, so the view model
 * never triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.BR;

/**
 * Binds the all-books header: the title text and the count, shown as a number.
 */
public class IndexHeaderViewBinding extends GgrIndexHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final android.widget.RelativeLayout mboundView0;

  public IndexHeaderViewBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 root, 1 title, 2 count (both tagged binding_N, no ids).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IndexHeaderViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the count view before the title view, hence slot 2 first; 0 observed
    // fields, so onFieldChange never has work.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags mapBindings located these views by.
    this.headerCount.setTag(null);
    this.headerTitle.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the all bit, in both masks 0xa and 0x9, so a full invalidate rewrites title and
      // count; it also replaces the initial all-ones value.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.count == variableId) {
      // The Integer is unboxed for setCount(int), so a null count throws NullPointerException.
      setCount((java.lang.Integer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setCount(int count) {
    this.count = count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setViewModel(com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel viewModel) {
    // Only stored: nothing in this layout binds the view model.
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    int count = this.count;
    java.lang.String countString = null;

    // 0xa is count 0x2 or all 0x8; e.g. setCount(12) leaves 0x2, so the count view gets "12" and
    // the title mask 0x9 misses.
    if ((dirtyFlags & 0xaL) != 0) {
      // read String.valueOf(count)
      countString = java.lang.String.valueOf(count);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.headerCount, countString);
    }
    // 0x9 is title 0x1 or all 0x8; a null title is passed to the view as is.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.headerTitle, title);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): count
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
