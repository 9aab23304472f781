/*
 * Setters and live-data changes set dirty bits and request a rebind; executeBindings later applies
 * everything pending in one pass. A new adapter, or a full invalidate, installs the adapter,
 * adding a vertical LinearLayoutManager when none is set. Any dirty bit reloads the traces from
 * expressDetail's current value.
 */
package orderbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.coremodel.http.data.ExpressDetailResponse;

import java.util.ArrayList;
import java.util.List;

import app.order.BindingIds;
import app.order2.ExpressTraceAdapter;
import order.viewmodel.ExpressDetailViewModel;

/**
 * Binding of ggr_layout_express_detail (ExpressDetailFragment): a list whose adapter (the trace
 * adapter with its header and tips footer) gets the traces of viewModel.expressDetail. Dirty bits:
 * 0x1 expressDetail (live data slot 0), 0x2 viewModel, 0x4 adapter, 0x8 full invalidate.
 */
public class ExpressDetailLayoutBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;
    private final FrameLayout root;

    @Nullable
    protected ExpressDetailViewModel viewModel;
    @Nullable
    protected ExpressTraceAdapter adapter;

    /**
     * Starts at -1 with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ExpressDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views, the root and the list, into the array the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ExpressDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable slot, the one expressDetail is registered in.
        super(bindingComponent, root, 1);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ExpressDetailViewModel) variable);
        } else if (BindingIds.adapter == variableId) {
            setAdapter((ExpressTraceAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExpressDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ExpressTraceAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change in slot 0 marks the binding dirty. Returning true makes the
        // base class request a rebind.
        if (localFieldId == 0 && fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setter running during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpressDetailViewModel viewModel = this.viewModel;
        ExpressTraceAdapter adapter = this.adapter;
        // 0xc is adapter (0x4) or full invalidate (0x8). For example, setViewModel alone gives
        // 0x2, which skips this block and leaves the adapter in place.
        if ((dirtyFlags & 0xcL) != 0) {
            if (this.recyclerView.getLayoutManager() == null) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
            }
            this.recyclerView.setAdapter(adapter);
        }
        // 0xf covers every bit, so any change re-registers the live data, or drops the
        // registration when the view model is null.
        if ((dirtyFlags & 0xfL) != 0) {
            MutableLiveData<ExpressDetailResponse> expressDetailLiveData = viewModel != null ? viewModel.getExpressDetail() : null;
            updateLiveDataRegistration(0, expressDetailLiveData);
            ExpressDetailResponse expressDetail = expressDetailLiveData != null ? expressDetailLiveData.getValue() : null;
            List<ExpressDetailResponse.Trace> traces = expressDetail != null ? expressDetail.getTraces() : null;
            // With no adapter or no value yet, the rows stay as they are; a value without traces
            // passes null. The traces are copied, so the adapter never holds the response's own
            // list.
            if (adapter != null && expressDetail != null) {
                adapter.setNewData(traces != null ? new ArrayList<>(traces) : null);
            }
        }
    }
}
