/*
 * Binds a report view model to a list layout with one state include and a close icon. Setters and
 * LiveData callbacks set bits in a shared dirty-flag word under a lock. executeBindings takes and
 * clears that word, reads the view model's shown, refreshing and reportList LiveData, and updates
 * only the views whose masks match. A click on the icon comes back through onClick, which asks the
 * view model to dismiss.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.coremodel.http.data.ReportList;

import java.util.List;

import app.achievement.AchievementLayoutIds;
import app.achievement.BR;
import app.achievement.BookAchievementActions;
import app.achievement.DrawableIds;
import app.achievement.ViewIds;
import app.adapter.ReportListAdapter;
import callback.ClickListenerBinder;
import study.achievement.ReportStateViewModel;
import ui.binding.RecyclerViewBinding;

public class ReportListBindingImpl extends ReportListBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final View.OnClickListener mCallback10;

  private final ConstraintLayout rootConstraint;

  private long mDirtyFlags = -1L;

  static {
    // Six slots: 0 root, 1 icon, 2 RecyclerView, 3 state include, and the two views found by id,
    // root_layout at 4 and title_text at 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"ggr_layout_works_list_state"}, new int[] {3}, new int[] {AchievementLayoutIds.ggr_layout_works_list_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.root_layout, 4);
    sViewsWithIds.put(ViewIds.title_text, 5);
  }

  public ReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 matches the observable ids 0 to 3 that onFieldChange dispatches.
    super(bindingComponent, root, 4, (ImageView)bindings[1], (IconBaseBinding)bindings[3], (RecyclerView)bindings[2], (TextView)bindings[5], (RelativeLayout)bindings[4]);
    this.icon.setTag(null);
    setContainedBinding(this.stateLayout);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.rootConstraint = constraintLayout;
    constraintLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Wraps this callback with source id 1; it is assigned before invalidateAll, whose scheduled
    // pass attaches it to the icon.
    this.mCallback10 = new ClickListenerBinder(this, 1);
    invalidateAll();
  }

  /**
   * Bit 0x4 marks id 2, the LiveData that executeBindings takes from getRefreshing.
   */
  private boolean onChangeHasReport(MutableLiveData<Boolean> liveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x2 marks id 1, the LiveData from getShown; it lies in 0x306 and 0x34e, so it drives both
   * visibilities.
   */
  private boolean onChangeLoading(MutableLiveData<Boolean> liveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x8 lies in 0x348, the adapter mask.
   */
  private boolean onChangeReportList(MutableLiveData<List<ReportList.Report>> liveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Bit 0x1 lies outside every mask tested in executeBindings; it only makes hasPendingBindings
   * return true.
   */
  private boolean onChangeStateLayout(IconBaseBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return this.stateLayout.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x200 is part of every variable and LiveData mask in executeBindings, so this one bit
      // forces a full rebind, including the icon listener and the fixed state title.
      this.mDirtyFlags = 512L;
    } 
    this.stateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids: 0 state include, 1 shown, 2 refreshing, 3 report list; any other id returns
    // false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3)
            return false; 
          return onChangeReportList((MutableLiveData)object, fieldId);
        } 
        return onChangeHasReport((MutableLiveData)object, fieldId);
      } 
      return onChangeLoading((MutableLiveData)object, fieldId);
    } 
    return onChangeStateLayout((IconBaseBinding)object, fieldId);
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Ignores sourceId because only the icon carries this callback; with no view model set, a
    // click does nothing.
    ReportStateViewModel reportStateViewModel = this.viewModel;
    if (reportStateViewModel != null)
      reportStateViewModel.dismiss(); 
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taken and cleared under the lock, so changes made meanwhile land in the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    RecyclerView.ItemDecoration layoutManager = this.layoutManager;
    BookAchievementActions item = this.item;
    ReportListAdapter adapter = this.adapter;
    ReportStateViewModel viewModel = this.viewModel;
    // Each bit of the dirty flags marks an observable, a variable or a branch result that needs rebinding.
    int stateIcon = (dirtyFlags & 0x200L) != 0L ? DrawableIds.empty_state : 0;
    Boolean defaultValue = null;
    boolean loading;
    boolean notLoading;
    List reports;
    // 0x34e gathers all, view model, adapter, report list, refreshing and shown; when none is set,
    // loading, notLoading and reports keep false or null.
    if ((0x34eL & dirtyFlags) != 0L) {
      long loadingFlags = dirtyFlags & 0x306L;
      if (loadingFlags != 0L) {
        LiveData loadingData;
        if (viewModel != null) {
          loadingData = viewModel.getShown();
        } else {
          loadingData = null;
        } 
        // Uses id 1, the loading case in onFieldChange.
        updateLiveDataRegistration(1, loadingData);
        loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean)loadingData.getValue() : null);
        // Exactly one of 0x8000 (loading) or 0x2000 (notLoading) gets set here, so the refreshing
        // block below runs in every pass that updates the visibilities.
        if (loadingFlags != 0L)
          dirtyFlags |= loading ? 32768L : 16384L; 
        notLoading = !loading;
        if ((dirtyFlags & 0x306L) != 0L)
          dirtyFlags |= notLoading ? 8192L : 4096L; 
      } else {
        loading = false;
        notLoading = false;
      } 
      // 0x348 is the adapter mask: all, view model, adapter and report list.
      if ((dirtyFlags & 0x348L) != 0L) {
        LiveData reportData;
        if (viewModel != null) {
          reportData = viewModel.getReportList();
        } else {
          reportData = null;
        } 
        updateLiveDataRegistration(3, reportData);
        if (reportData != null) {
          reports = (List)reportData.getValue();
        } else {
          reports = null;
        } 
      } else {
        reports = null;
      } 
    } else {
      reports = null;
      loading = false;
      notLoading = false;
    } 
    boolean noReport;
    // defaultValue is null, so a missing refreshing LiveData reads as false, which makes noReport
    // true.
    if ((dirtyFlags & 0xa000L) != 0L) {
      LiveData hasReportData;
      if (viewModel != null) {
        hasReportData = viewModel.getRefreshing();
      } else {
        hasReportData = null;
      } 
      updateLiveDataRegistration(2, hasReportData);
      noReport = !ViewDataBinding.safeUnbox(hasReportData != null ? (Boolean)hasReportData.getValue() : defaultValue);
    } else {
      noReport = false;
    } 
    long visibilityFlags = dirtyFlags & 0x306L;
    int stateVisibility;
    int listVisibility;
    if (visibilityFlags != 0L) {
      boolean showList;
      // The list shows only when not loading and noReport are both true; the state layout shows
      // only when loading and noReport are both true. For example, shown true with refreshing
      // false gives state VISIBLE and list GONE; shown false with refreshing false gives the
      // reverse; refreshing true hides both.
      if (notLoading) {
        showList = noReport;
      } else {
        showList = false;
      } 
      if (!loading)
        noReport = false; 
      if (visibilityFlags != 0L)
        dirtyFlags |= showList ? 131072L : 65536L; 
      if ((dirtyFlags & 0x306L) != 0L)
        dirtyFlags |= noReport ? 2048L : 1024L; 
      stateVisibility = View.GONE;
      listVisibility = showList ? View.VISIBLE : View.GONE;
      if (noReport)
        stateVisibility = View.VISIBLE; 
    } else {
      stateVisibility = 0;
      listVisibility = 0;
    } 
    // Only a full invalidation sets 0x200, so the icon listener, the empty-state icon and the
    // fixed title are applied once per invalidateAll, not on every change.
    if ((0x200L & dirtyFlags) != 0L) {
      this.icon.setOnClickListener(this.mCallback10);
      this.stateLayout.setIconRes(stateIcon);
      this.stateLayout.setTitle("\u8fd8\u6ca1\u6709\u9605\u8bfb\u62a5\u544a\uff0c\u5feb\u53bb\u9605\u8bfb\u5427");
    } 
    // The item goes to the include's listener, not to an item variable.
    if ((0x220L & dirtyFlags) != 0L)
      this.stateLayout.setListener(item); 
    if ((dirtyFlags & 0x306L) != 0L) {
      this.stateLayout.getRoot().setVisibility(stateVisibility);
      this.recyclerView.setVisibility(listVisibility);
    } 
    if ((dirtyFlags & 0x348L) != 0L)
      RecyclerViewBinding.bindAdapter(this.recyclerView, adapter, reports, false); 
    if ((dirtyFlags & 0x210L) != 0L)
      RecyclerViewBinding.bindLayout(this.recyclerView, 1, 1, layoutManager); 
    // The include executes last, after it has received its icon, title, listener and visibility.
    ViewDataBinding.executeBindingsOn(this.stateLayout);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwards the owner to the state include as well.
    super.setLifecycleOwner(lifecycleOwner);
    this.stateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids itemDecoration and footer route to setLayoutManager and setItem; unknown ids return
    // false and change nothing.
    if (BR.itemDecoration == variableId) {
      setLayoutManager((RecyclerView.ItemDecoration)variable);
    } else if (BR.footer == variableId) {
      setItem((BookAchievementActions)variable);
    } else if (BR.adapter == variableId) {
      setAdapter((ReportListAdapter)variable);
    } else if (BR.emptyText == variableId) {
      setEmptyText((String)variable);
    } else {
      if (BR.viewModel != variableId)
        return false; 
      setViewModel((ReportStateViewModel)variable);
    } 
    return true;
  }

  /**
   * Each setter marks one bit: 0x40 adapter, 0x20 item, 0x10 layout manager, 0x100 view model. executeBindings()
   * rebinds only the views whose mask contains that bit.
   */
  public void setAdapter(ReportListAdapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  public void setItem(BookAchievementActions item) {
    this.item = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setLayoutManager(RecyclerView.ItemDecoration layoutManager) {
    this.layoutManager = layoutManager;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(BR.layoutManager);
    super.requestRebind();
  }

  public void setEmptyText(String emptyText) {
    this.emptyText = emptyText;
  }

  public void setViewModel(ReportStateViewModel viewModel) {
    this.viewModel = viewModel;
    // 0x100 lies in 0x34e, 0x306 and 0x348, so a new view model makes the next pass fetch and
    // register all three of its LiveData again.
    synchronized (this) {
      this.mDirtyFlags |= 0x100L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
