/*
 * Binds the order list screen to an OrderListViewModel. Six LiveData values (canLoadMore, notice,
 * refreshing, loading, orderList and hasMore), together with the decoration and adapter variables,
 * drive several things: which views are visible, the ExpandedView content, the list's top margin,
 * its layout and its items. Each observer slot and each setter owns one dirty bit. executeBindings
 * recomputes only the groups whose mask hits a set bit, then writes views under those same masks.
 * Branch bits above 0x400 are added to the local copy during the pass, so refreshing is read only
 * when loading is false.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.order2.OrderListAdapter;
import ui.binding.RecyclerViewBinding;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderListResponse;
import com.alvetro.module_order.OrderNotice;
import com.alvetro.module_order.widgets.ExpandedView;
import app.layout.AchievementBindAdapter;
import app.order.BindingIds;
import app.order.DimenIds;
import order.viewmodel.MyOrderViewModel;
import order.viewmodel.OrderListViewModel;

import java.util.List;

public class RecyclerBindingImpl extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null because all five views are found through their binding tags, filling slots 0 to 4.
     */
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Root is held here because RecyclerBinding exposes no root field.
     */
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots are reserved, one per LiveData, numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6
            , (ExpandedView) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (EnhanceTextView) bindings[3]
        );
        this.expandedView.setTag(null);
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 marks a full rebind. Every group mask in executeBindings includes it, so the
            // first pass computes and writes everything.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches an updateLiveDataRegistration call: 0 canLoadMore, 1 notice, 2
        // refreshing, 3 loading, 4 orderList, 5 hasMore. Slot n sets bit 1 shifted left by n, for
        // example slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onNoticeChanged((MutableLiveData<OrderNotice>) object, fieldId);
            case 2 :
                return onStatusChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onItemsChanged((MutableLiveData<List<OrderListResponse.OrderListItem>>) object, fieldId);
            case 5 :
                return onExpandedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below marks its bit and returns true only for BindingIds.all, which makes the
     * base class request a rebind.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> viewModelCanLoadMore, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoticeChanged(MutableLiveData<OrderNotice> viewModelNotice, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusChanged(MutableLiveData<Boolean> viewModelRefreshing, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(MutableLiveData<List<OrderListResponse.OrderListItem>> viewModelOrderList, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandedChanged(MutableLiveData<Boolean> viewModelHasMore, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The vm id sets the OrderListViewModel and myOrderVm sets the MyOrderViewModel. Unknown
        // ids return false.
        boolean variableSet = true;
        if (BindingIds.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BindingIds.vm == variableId) {
            setListModel((OrderListViewModel) variable);
        }
        else if (BindingIds.myOrderVm == variableId) {
            setViewModel((MyOrderViewModel) variable);
        }
        else if (BindingIds.adapter == variableId) {
            setAdapter((OrderListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking a dirty bit or requesting a rebind. executeBindings reads
     * only listModel, itemDecoration and adapter.
     */
    public void setViewModel(MyOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    /**
     * Bit 0x200 is in only the orderList group mask 0x690, so a new adapter rebinds the list
     * without recomputing visibility.
     */
    public void setAdapter(OrderListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in none of the LiveData masks, so a new decoration only re-runs bindLayout.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.itemDecoration);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every LiveData group mask. A new model re-reads loading, canLoadMore, notice,
     * orderList and hasMore, and refreshing as well when loading is false.
     */
    public void setListModel(OrderListViewModel ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock; bits set by observers during the pass start the next
            // one.
            mDirtyFlags = 0;
        }
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        OrderListViewModel listModel = this.listModel;
        OrderListAdapter adapter = this.adapter;
        int gone = View.GONE;
        boolean canLoadMore;
        java.lang.String viewModelNoticeData;
        boolean notLoading;
        List<OrderListResponse.OrderListItem> orderList;
        int hasMoreVisibility;
        float recyclerMarginTop;

        // each bit of dirtyFlags marks a changed live data, variable or derived branch
        if ((dirtyFlags & 0x6bfL) != 0) {
            // canLoadMore and notice are read together because both feed the single
            // ExpandedView.setHtml call.
            if ((dirtyFlags & 0x483L) != 0) {
                LiveData<Boolean> viewModelCanLoadMore = null;
                LiveData<OrderNotice> viewModelNotice = null;
                if (listModel != null) {
                    // read vm.canLoadMore
                    viewModelCanLoadMore = listModel.getCanLoadMore();
                    // read vm.notice
                    viewModelNotice = listModel.getNotice();
                }
                updateLiveDataRegistration(0, viewModelCanLoadMore);
                updateLiveDataRegistration(1, viewModelNotice);
                java.lang.Boolean canLoadMoreValue = viewModelCanLoadMore != null ? viewModelCanLoadMore.getValue() : null;
                OrderNotice notice = viewModelNotice != null ? viewModelNotice.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // reads as false.
                canLoadMore = safeUnbox(canLoadMoreValue);
                viewModelNoticeData = notice != null ? notice.getData() : null;
            } else {
                canLoadMore = false;
                viewModelNoticeData = null;
            }
            // The loading group also runs on 0x4, a refreshing change, because the refreshing read
            // below depends on the branch bits set here.
            if ((dirtyFlags & 0x48cL) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (listModel != null) {
                    // read vm.loading
                    viewModelLoading = listModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);
                notLoading = !safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // The result is recorded as branch bits. Not loading sets 0x10000 and 0x100000,
                // which enable the refreshing read; loading sets 0x8000 and 0x80000.
                if (notLoading) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            } else {
                notLoading = false;
            }
            // The adapter bit 0x200 is in this mask because bindList below needs both the adapter
            // and the items.
            if ((dirtyFlags & 0x690L) != 0) {
                LiveData<List<OrderListResponse.OrderListItem>> viewModelOrderList = null;
                if (listModel != null) {
                    // read vm.orderList
                    viewModelOrderList = listModel.getOrderList();
                }
                updateLiveDataRegistration(4, viewModelOrderList);
                orderList = viewModelOrderList != null ? viewModelOrderList.getValue() : null;
            } else {
                orderList = null;
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                LiveData<Boolean> viewModelHasMore = null;
                if (listModel != null) {
                    // read vm.hasMore
                    viewModelHasMore = listModel.getHasMore();
                }
                updateLiveDataRegistration(5, viewModelHasMore);
                boolean hasMore = safeUnbox(viewModelHasMore != null ? viewModelHasMore.getValue() : null);
                if (hasMore) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                // Example: hasMore true makes expandedView VISIBLE and takes the
                // listMarginTopWithNotice dimension as top margin. hasMore false hides it with
                // GONE and uses listMarginTop.
                hasMoreVisibility = hasMore ? View.VISIBLE : View.GONE;
                recyclerMarginTop = hasMore
                        ? this.recyclerView.getResources().getDimension(DimenIds.listMarginTopWithNotice)
                        : this.recyclerView.getResources().getDimension(DimenIds.listMarginTop);
            } else {
                // These defaults never reach a view, because each write below is guarded by the
                // same mask that computed its value.
                hasMoreVisibility = 0;
                recyclerMarginTop = 0.0F;
            }
        } else {
            // The same holds here: none of these values is written while its group mask is clear.
            canLoadMore = false;
            viewModelNoticeData = null;
            notLoading = false;
            orderList = null;
            hasMoreVisibility = 0;
            recyclerMarginTop = 0.0F;
        }
        boolean refreshing;
        boolean notRefreshing;
        // Only the not-loading branch sets 0x10000 or 0x100000. With loading true, the slot 2
        // registration is not updated in this pass.
        if ((dirtyFlags & 0x110000L) != 0) {
            LiveData<Boolean> viewModelRefreshing = null;
            if (listModel != null) {
                // read vm.refreshing
                viewModelRefreshing = listModel.getRefreshing();
            }
            updateLiveDataRegistration(2, viewModelRefreshing);
            refreshing = safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            // notRefreshing needs the not-loading bit 0x100000 as well as refreshing false.
            notRefreshing = (dirtyFlags & 0x100000L) != 0 && !refreshing;
        } else {
            refreshing = false;
            notRefreshing = false;
        }
        int recyclerVisibility;
        int emptyVisibility;
        if ((dirtyFlags & 0x48cL) != 0) {
            // While loading, both flags are forced false, so the recycler, the icon and emptyText
            // all become GONE.
            if (!notLoading) {
                refreshing = false;
            }
            if (!notLoading) {
                notRefreshing = false;
            }
            dirtyFlags |= refreshing ? 0x40000L : 0x20000L;
            dirtyFlags |= notRefreshing ? 0x400000L : 0x200000L;
            // Example: loading false and refreshing false give recyclerView GONE, with icon and
            // emptyText VISIBLE. Loading false and refreshing true give recyclerView VISIBLE, with
            // the other two GONE.
            recyclerVisibility = refreshing ? View.VISIBLE : View.GONE;
            emptyVisibility = notRefreshing ? View.VISIBLE : gone;
        } else {
            recyclerVisibility = 0;
            emptyVisibility = 0;
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            this.expandedView.setVisibility(hasMoreVisibility);
            AchievementBindAdapter.setMarginTop(this.recyclerView, recyclerMarginTop);
        }
        if ((dirtyFlags & 0x483L) != 0) {
            // Runs on a canLoadMore, notice, list model or full-rebind change. A null notice
            // passes null data.
            ExpandedView.setHtml(this.expandedView, viewModelNoticeData, canLoadMore);
        }
        if ((dirtyFlags & 0x48cL) != 0) {
            this.icon.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Runs on a decoration change or a full rebind; a null decoration is passed through as
            // is.
            RecyclerViewBinding.bindLayout(this.recyclerView, 1, 1, itemDecoration);
        }
        if ((dirtyFlags & 0x690L) != 0) {
            // Runs on an orderList, adapter, list model or full-rebind change. With no list model,
            // a null list is passed.
            RecyclerViewBinding.bindList(this.recyclerView, adapter, orderList, false);
        }
    }
}
