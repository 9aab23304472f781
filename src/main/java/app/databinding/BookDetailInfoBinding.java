/*
 * Binds an AlbumDetailViewModel to the book detail layout, writing its title LiveData into
 * titleText and its progress LiveData into authorText. setDetail and the LiveData callbacks only
 * set bits in dirtyFlags and schedule a rebind. executeBindings later takes and clears those bits
 * and rereads just the values whose bits are set. The constructor finds the views through
 * sViewsWithIds, so the binding must be built from the inflated root before any setter is used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.alvetro.library.booknavigation.detail.AlbumDetailViewModel;
import res.BR;
import booknav.ViewIds;

public class BookDetailInfoBinding extends BookDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views with ids to their slots in the bindings array the constructor reads. Slot 0 is the
   * root, and slots 1 and 2 are the two text views, whose tags the constructor clears after
   * lookup.
   */
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the title LiveData changed, 0x2 the progress LiveData changed, 0x4 detail was
   * replaced and 0x8 everything. The starting -1 is replaced by the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.divider, 3);
    sViewsWithIds.put(ViewIds.recyclerView, 4);
    sViewsWithIds.put(ViewIds.coverImage, 5);
    sViewsWithIds.put(ViewIds.backButton, 6);
  }

  public BookDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BookDetailInfoBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves the two LiveData observation slots used by updateLiveDataRegistration: 0 for
    // the title and 1 for the progress.
    super(bindingComponent, root, 2
        , (View) bindings[3]
        , (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]
        , (com.alvetro.library.common.widget.EnhanceTextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        );
    this.authorText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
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
    if (BR.detail == variableId) {
      setDetail((AlbumDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(AlbumDetailViewModel detail) {
    this.detail = detail;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.detail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onSubtitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Any change of the observed title sets bit 0x1 and returns true so the binding schedules a
   * rebind; other field ids are ignored.
   */
  private boolean onTitleChanged(MutableLiveData<java.lang.String> title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(MutableLiveData<java.lang.String> subtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives while binding sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<java.lang.String> titleProgress = null;
    java.lang.String titleProgressGetValue = null;
    LiveData<java.lang.String> subtitleProgress = null;
    com.alvetro.library.booknavigation.detail.AlbumDetailViewModel detail = this.detail;
    java.lang.String subtitleProgressGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd is 0x1|0x4|0x8, so the title is reread when its LiveData fired, detail changed or
      // everything was invalidated. A progress-only change (0x2) skips it.
      if ((dirtyFlags & 0xdL) != 0) {

          if (detail != null) {
            // read detail.title
            titleProgress = detail.getTitle();
          }
        // Moves observation slot 0 onto the current title LiveData, or drops it when detail or its
        // title is null; titleText is then given null.
        updateLiveDataRegistration(0, titleProgress);


        if (titleProgress != null) {
          // read detail.title.getValue()
          titleProgressGetValue = titleProgress.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (detail != null) {
            // read detail.progress
            subtitleProgress = detail.getProgress();
          }
        updateLiveDataRegistration(1, subtitleProgress);


        if (subtitleProgress != null) {
          // read detail.progress.getValue()
          subtitleProgressGetValue = subtitleProgress.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.authorText, subtitleProgressGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleProgressGetValue);
    }
  }
}
