/*
 * A dirty-flag word, guarded by the binding's own lock, links the setters to the view updates.
 * setItem and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * those bits in one step, then pushes the item's text and the root's visibility to the views. The
 * constructor maps the views first and then marks everything dirty, so the first pass runs even
 * before any item is set.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.layout.ActionItem;
import res.BR;

/**
 * Binding of ggr_layout_list_empty, in the form the binding compiler writes: variable item; the
 * text shows item.text, and the whole view shows only while there is an item.
 */
public class ListEmptyBindingImpl extends ListEmptyBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // empty_text goes to slot 1 of the bindings array; slot 0 is the root.
    sViewsWithIds.put(com.alvetro.library.booknavigation.R.id.empty_text, 1);
  }

  private final View rootView;

  public final TextView emptyText;

  // 0x1 item set, 0x2 all.
  private long dirtyFlags = -1L;

  public ListEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a two-slot array using sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ListEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.emptyText = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 lies inside the 0x3 mask that executeBindings tests, so this alone forces the text and
      // visibility update.
      dirtyFlags = 0x2L;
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
    if (BR.item == variableId) {
      setItem((ActionItem) variable);
      return true;
    }
    // Unknown ids are refused so the caller can tell that this layout lacks the variable.
    return false;
  }

  @Override
  public void setItem(ActionItem item) {
    this.mItem = item;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The item is not observed, so only setItem triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock means a setItem racing this pass sets fresh bits and
      // gets another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionItem item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.emptyText, item == null ? null : item.getText());
      // For example, a null item gives null text and a GONE root; a set item shows its text and
      // makes the root VISIBLE.
      this.rootView.setVisibility(item == null ? View.GONE : View.VISIBLE);
    }
  }
}
