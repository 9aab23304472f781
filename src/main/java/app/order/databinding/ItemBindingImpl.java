/*
 * Binds the item layout to a MyOrderViewModel: the title LiveData feeds titleText, and a click on
 * icon calls the model's onBackClicked. Three dirty bits drive executeBindings: 0x1 when the
 * observed title changes, 0x2 when a new model is set, and 0x4 for a full invalidation. Any of the
 * three makes the title be re-read and re-registered in observer slot 0. Only 0x4 attaches the
 * click listener, which is created once in the constructor.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import app.order.BindingIds;
import order.ViewIds;
import order.viewmodel.MyOrderViewModel;

public class ItemBindingImpl extends ItemBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Places the divider and container in slots 3 and 4 of the bindings array. mapBindings finds
     * the other three views through their binding tags.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.divider, 3);
        VIEW_IDS.put(ViewIds.container, 4);
    }

    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped, matching the indexes 0 to 4 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves the single observer slot, slot 0, which holds the title LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (EnhanceTextView) bindings[2]
            , (FrameLayout) bindings[4]
        );
        this.icon.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListenerBinder(this, 1);
        // Runs last, so the first executeBindings finds the views and the click listener already
        // in place.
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
            // 0x4 alone marks a full rebind and is the only bit that reattaches the icon listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> viewModelTitle, int fieldId) {
        // Only a BindingIds.all notification marks the title bit. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.vm == variableId) {
            setViewModel((MyOrderViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, and the title is read from the new model on the next
     * pass. With a null model, the old observer is removed and titleText gets null.
     */
    public void setViewModel(MyOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        LiveData<java.lang.String> viewModelTitle = null;
        MyOrderViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7) != 0) {

                if (viewModel != null) {
                    // read vm.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Replaces whatever LiveData slot 0 observed before; passing null only removes the
                // old observer.
                updateLiveDataRegistration(0, viewModelTitle);


                // read vm.title.getValue()
                if(viewModelTitle != null){
                    viewModelTitleValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x4) != 0) {
            this.icon.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
    }

    // click callback of the icon (source id 1)
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reads the field once, so the null check and the call use the same instance; with no
        // model the click does nothing. sourceId is not checked because the icon is the only click
        // source.
        MyOrderViewModel viewModel = this.viewModel;
        boolean viewModelJava0 = false;
        viewModelJava0 = (viewModel) != (null);
        if (viewModelJava0) {
            viewModel.onBackClicked();
        }
    }
}
