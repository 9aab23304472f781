/*
 * Binds a book list view model to its layout through data binding. Setters and LiveData change
 * callbacks set bits in a shared dirty-flag word under a lock. executeBindings takes and clears
 * that word, reads the view model's hasData, bookList, empty and loading LiveData, and updates
 * only the views whose bit masks match. The two included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.coremodel.http.data.BookEntity;

import java.util.List;

import app.achievement.AchievementLayoutIds;
import app.achievement.BR;
import app.achievement.BookAchievementActions;
import app.adapter.BookListAdapter;
import study.achievement.BookListViewModel;
import ui.binding.RecyclerViewBinding;

public class BookListBindingImpl extends BookListBinding {
  /**
   * Maps the two include names to binding slots 2 and 3 inside root slot 0; no views are bound by
   * id, so sViewsWithIds stays null.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootConstraint;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
   * 0x800 bit.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"ggr_layout_works_list_state", "ggr_layout_works_bind_phone"}, new int[] {2, 3}, new int[] {AchievementLayoutIds.ggr_layout_works_list_state, AchievementLayoutIds.ggr_layout_works_bind_phone});
    sViewsWithIds = null;
  }

  public BookListBindingImpl(androidx.databinding.DataBindingComponent paramComponent, View paramView) {
    // mapBindings scans the view tree into 4 slots: 0 root ConstraintLayout, 1 RecyclerView, 2
    // state include, 3 bind-phone include, matching the casts in the next constructor.
    this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 4, sIncludes, sViewsWithIds));
  }

  private BookListBindingImpl(androidx.databinding.DataBindingComponent paramComponent, View paramView, Object[] paramArrayOfObject) {
    // The 6 matches the observable ids 0 to 5 in onFieldChange.
    super(paramComponent, paramView, 6, (TitleBaseBinding)paramArrayOfObject[3], (IconBaseBinding)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[1]);
    // Registers both include bindings as contained in this one.
    setContainedBinding(this.bindPhoneLayout);
    setContainedBinding(this.stateLayout);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootConstraint = constraintLayout;
    constraintLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty so the first executeBindings pass fills every view.
    invalidateAll();
  }

  /**
   * Each onChange handler reacts only to BR._all, sets its own bit (here 0x20) and returns true;
   * any other property id leaves the flags unchanged and returns false.
   */
  private boolean onChangeBindPhone(TitleBaseBinding paramTitleBaseBinding, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x8 lies in 0xd09, the adapter mask, so a list change rebinds the adapter.
   */
  private boolean onChangeBookList(MutableLiveData<List<BookEntity>> paramMutableLiveData, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x2 lies in the visibility mask 0xc12, so a change to empty recomputes the list and state
   * visibilities.
   */
  private boolean onChangeEmpty(MutableLiveData<Boolean> paramMutableLiveData, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x1 lies only in 0xd09 and 0xd1b, so a hasData change rebinds the adapter but not the
   * visibilities.
   */
  private boolean onChangeHasData(MutableLiveData<Boolean> paramMutableLiveData, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x10 lies in 0xc10 and 0xc12, which drive the bind-phone, list and state visibilities.
   */
  private boolean onChangeLoading(MutableLiveData<Boolean> paramMutableLiveData, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x4 lies outside every mask tested in executeBindings; it only makes hasPendingBindings
   * report true.
   */
  private boolean onChangeStateLayout(IconBaseBinding paramIconBaseBinding, int paramInt) {
    if (paramInt == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own flags under the lock first, then asks each include, so pending
    // work in either included layout counts as pending here.
    synchronized (this) {
      long l = this.mDirtyFlags;
      if (l != 0L)
        return true; 
    } 
    if (this.stateLayout.hasPendingBindings())
      return true; 
    return !(!this.bindPhoneLayout.hasPendingBindings());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x800 is part of every mask that reads a variable or LiveData in executeBindings, so this
      // one bit forces a full rebind.
      this.mDirtyFlags = 2048L;
    } 
    // The includes are invalidated too, so their views are refreshed in the same pass.
    this.stateLayout.invalidateAll();
    this.bindPhoneLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Dispatches by local field id: 0 hasData, 1 empty, 2 state include, 3 book list, 4 loading, 5
    // bind-phone include; any other id returns false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3) {
            if (paramInt1 != 4) {
              if (paramInt1 != 5)
                return false; 
              return onChangeBindPhone((TitleBaseBinding)paramObject, paramInt2);
            } 
            return onChangeLoading((MutableLiveData)paramObject, paramInt2);
          } 
          return onChangeBookList((MutableLiveData)paramObject, paramInt2);
        } 
        return onChangeStateLayout((IconBaseBinding)paramObject, paramInt2);
      } 
      return onChangeEmpty((MutableLiveData)paramObject, paramInt2);
    } 
    return onChangeHasData((MutableLiveData)paramObject, paramInt2);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Takes and clears the flags in one locked step, so changes arriving during this pass set
      // fresh bits for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    RecyclerView.ItemDecoration layoutManager = this.layoutManager;
    BookAchievementActions item = this.item;
    BookListAdapter adapter = this.adapter;
    String emptyText = this.emptyText;
    BookListViewModel viewModel = this.viewModel;
    // Each bit of the dirty flags marks an observable, a variable or a branch result that needs rebinding.
    long listFlags = dirtyFlags & 0xd09L;
    Boolean loadingValue = null;
    MutableLiveData<Boolean> loadingData = null;
    List books;
    boolean hasData;
    boolean empty;
    boolean notEmpty;
    int bindPhoneVisibility;
    // 0xd1b adds empty and loading to 0xd09; when none of these bits is set, every derived value
    // keeps its default.
    if ((0xd1bL & dirtyFlags) != 0L) {
      if (listFlags != 0L) {
        LiveData hasDataLiveData;
        LiveData bookData;
        // With a null view model the LiveData stay null, and safeUnbox later turns their missing
        // values into false.
        if (viewModel != null) {
          hasDataLiveData = viewModel.getHasData();
          bookData = viewModel.getBookList();
        } else {
          hasDataLiveData = null;
          bookData = null;
        } 
        // Registers ids 0 and 3, so later value changes come back through onFieldChange.
        updateLiveDataRegistration(0, hasDataLiveData);
        updateLiveDataRegistration(3, bookData);
        Boolean hasDataValue = hasDataLiveData != null ? (Boolean)hasDataLiveData.getValue() : null;
        books = bookData != null ? (List)bookData.getValue() : null;
        hasData = ViewDataBinding.safeUnbox(hasDataValue);
      } else {
        books = null;
        hasData = false;
      } 
      long emptyFlags = dirtyFlags & 0xc12L;
      if (emptyFlags != 0L) {
        LiveData emptyData;
        if (viewModel != null) {
          emptyData = viewModel.getEmpty();
        } else {
          emptyData = null;
        } 
        updateLiveDataRegistration(1, emptyData);
        empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean)emptyData.getValue() : null);
        // Records the branch taken; exactly one of empty or notEmpty is true, so 0x20000 or 0x8000
        // is always set whenever this block runs.
        if (emptyFlags != 0L)
          dirtyFlags |= empty ? 131072L : 65536L; 
        notEmpty = !empty;
        if ((dirtyFlags & 0xc12L) != 0L)
          dirtyFlags |= notEmpty ? 32768L : 16384L; 
      } else {
        notEmpty = false;
        empty = false;
      } 
      long loadingFlags = dirtyFlags & 0xc10L;
      if (loadingFlags != 0L) {
        if (viewModel != null) {
          loadingData = viewModel.getLoading();
        } else {
          loadingData = null;
        } 
        updateLiveDataRegistration(4, loadingData);
        if (loadingData != null)
          loadingValue = loadingData.getValue(); 
        boolean loading = ViewDataBinding.safeUnbox(loadingValue);
        if (loadingFlags != 0L) {
          if (loading) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          } 
        } 
        // View.VISIBLE is 0 and View.GONE is 8, so the bind-phone include shows only while
        // loading.
        bindPhoneVisibility = loading ? 0 : 8;
      } else {
        loadingValue = null;
        bindPhoneVisibility = 0;
      } 
    } else {
      loadingValue = null;
      books = null;
      hasData = false;
      notEmpty = false;
      empty = false;
      bindPhoneVisibility = 0;
    } 
    boolean notLoading;
    // 0x28000 is empty-true or notEmpty-true, so notLoading is computed in every pass that updates
    // the visibilities.
    if ((dirtyFlags & 0x28000L) != 0L) {
      // With no view model, loadingData is also null, so loading reads as false.
      LiveData loadingLiveData = viewModel != null ? viewModel.getLoading() : loadingData;
      updateLiveDataRegistration(4, loadingLiveData);
      boolean loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean)loadingLiveData.getValue() : loadingValue);
      if ((dirtyFlags & 0xc10L) != 0L) {
        if (loading) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        } 
      } 
      notLoading = !loading;
    } else {
      notLoading = false;
    } 
    long visibilityFlags = dirtyFlags & 0xc12L;
    int listVisibility;
    int stateVisibility;
    if (visibilityFlags != 0L) {
      boolean showList;
      // The list shows only when it is not empty and not loading; the state layout shows only when
      // it is empty and not loading. For example, empty true and loading false give listVisibility
      // 8 and stateVisibility 0; empty false and loading false give 0 and 8; loading true gives 8
      // for both.
      if (notEmpty) {
        showList = notLoading;
      } else {
        showList = false;
      } 
      // From here on, notLoading means empty and not loading.
      if (!empty)
        notLoading = false; 
      if (visibilityFlags != 0L)
        dirtyFlags |= showList ? 524288L : 262144L; 
      if ((dirtyFlags & 0xc12L) != 0L)
        dirtyFlags |= notLoading ? 2097152L : 1048576L; 
      listVisibility = showList ? 0 : 8;
      if (!notLoading) {
        stateVisibility = 8;
      } else {
        stateVisibility = 0;
      } 
    } else {
      listVisibility = 0;
      stateVisibility = 0;
    } 
    if ((dirtyFlags & 0xc10L) != 0L)
      this.bindPhoneLayout.getRoot().setVisibility(bindPhoneVisibility); 
    // Each view update runs only when its mask matches: 0xa00 for the empty-text title, 0x880 for
    // the item, 0x840 for the layout manager.
    if ((0xa00L & dirtyFlags) != 0L)
      this.stateLayout.setTitle(emptyText); 
    if ((0x880L & dirtyFlags) != 0L) {
      // The same item goes to both includes.
      this.bindPhoneLayout.setItem(item);
      this.stateLayout.setItem(item);
    } 
    if ((dirtyFlags & 0xc12L) != 0L) {
      this.stateLayout.getRoot().setVisibility(stateVisibility);
      this.recyclerView.setVisibility(listVisibility);
    } 
    // Gets the adapter together with the current list and the hasData flag whenever any of them,
    // or the view model, changes.
    if ((0xd09L & dirtyFlags) != 0L)
      RecyclerViewBinding.bindAdapter(this.recyclerView, adapter, books, hasData); 
    if ((dirtyFlags & 0x840L) != 0L)
      RecyclerViewBinding.bindLayout(this.recyclerView, 2, 0, layoutManager); 
    // The includes run their own pending bindings last, after this pass has pushed the item, title
    // and visibility into them.
    ViewDataBinding.executeBindingsOn(this.stateLayout);
    ViewDataBinding.executeBindingsOn(this.bindPhoneLayout);
  }

  /**
   * Each setter stores the value, sets its bit under the lock (0x100 adapter, 0x80 item, 0x40
   * layout manager, 0x200 empty text, 0x400 view model), notifies property observers and schedules
   * a rebind.
   */
  public void setAdapter(BookListAdapter paramBookListAdapter) {
    this.adapter = paramBookListAdapter;
    synchronized (this) {
      this.mDirtyFlags |= 0x100L;
    } 
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  public void setItem(BookAchievementActions paramBookAchievementActions) {
    this.item = paramBookAchievementActions;
    synchronized (this) {
      this.mDirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setLayoutManager(RecyclerView.ItemDecoration paramLayoutManager) {
    this.layoutManager = paramLayoutManager;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    // Gives the owner to both includes as well, so their LiveData-backed bindings follow the same
    // lifecycle.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.stateLayout.setLifecycleOwner(paramLifecycleOwner);
    this.bindPhoneLayout.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Routes a variable by its BR id to the matching setter; an unknown id returns false and
    // changes nothing, and a value of the wrong type fails the cast.
    if (BR.layoutManager == paramInt) {
      setLayoutManager((RecyclerView.ItemDecoration)paramObject);
    } else if (BR.item == paramInt) {
      setItem((BookAchievementActions)paramObject);
    } else if (BR.adapter == paramInt) {
      setAdapter((BookListAdapter)paramObject);
    } else if (BR.emptyText == paramInt) {
      setEmptyText((String)paramObject);
    } else {
      if (BR.viewModel != paramInt)
        return false; 
      setViewModel((BookListViewModel)paramObject);
    } 
    return true;
  }

  public void setEmptyText(String paramString) {
    this.emptyText = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x200L;
    } 
    notifyPropertyChanged(BR.emptyText);
    super.requestRebind();
  }

  public void setViewModel(BookListViewModel paramBookListViewModel) {
    this.viewModel = paramBookListViewModel;
    synchronized (this) {
      // 0x400 lies in 0xd09, 0xc12 and 0xc10, so a new view model makes the next pass fetch and
      // register all four of its LiveData again.
      this.mDirtyFlags |= 0x400L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
