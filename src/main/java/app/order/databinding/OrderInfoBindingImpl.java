/*
 * Binds the order information block to an order detail view model. The view model's detail
 * LiveData is observed in slot 0, and each emission or new view model marks the block dirty, so
 * executeBindings rewrites the order id, channel, formatted time and the status text's visibility.
 * The bits are 0x1 detail changed, 0x2 view model, 0x4 handler and 0x8 full refresh. The copy
 * button's listener reads the handler and the current detail on tap and copies the order id.
 */
package app.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderDetailResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.BindingIds;
import app.order.ClipboardHelper;
import app.order.OrderDetailViews;
import app.order.ViewIds;
import callback.ClickListenerBinder;
import order.viewmodel.OrderDetailViewModel;

public class OrderInfoBindingImpl extends OrderInfoBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  /**
   * Attached to the copy button only on a full refresh.
   */
  private final View.OnClickListener clickListener;

  /**
   * Starts at -1 (every bit), but the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1;

  static {
    sIncludes = null;
    // titleText and remarkText are found by view id into slots 6 and 7, not by tag, and so have no
    // tag reset in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.titleText, 6);
    sViewsWithIds.put(ViewIds.remarkText, 7);
  }

  public OrderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 root, 1 time, 2 order id, 3 copy button, 4 status, 5 channel, 6 title, 7
    // remark.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private boolean onChangeDetail(MutableLiveData<OrderDetailResponse> DetailLiveData,
      int fieldId) {
    // Only a whole-value change (BindingIds._all) sets the detail bit 0x1; returning true tells
    // the base class that a rebind is needed.
    if (fieldId == BindingIds._all) {
              synchronized(this) {
                  dirtyFlags |= 0x1L;
                  return true;
              }
      }
      return false;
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
  public void invalidateAll() {
    synchronized(this) {
          // This assigns rather than ORs; 0x8 lies inside both masks checked, so every binding
          // step reruns.
          dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field: the detail LiveData registered in executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeDetail((MutableLiveData<OrderDetailResponse>) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onClick(int _internalCallbackId, View callbackArg_0) {
      OrderDetailViewModel viewModel = this.viewModel;
      ClipboardHelper handler = this.handler;
      // handler != null
      boolean handlerJavaLangObjectNull = false;
      // viewModel.detail.value != null
      boolean viewModelDetailValueJavaLangObjectNull = false;

      handlerJavaLangObjectNull = (handler) != (null);
      if (handlerJavaLangObjectNull) {
          viewModelDetailValueJavaLangObjectNull = (viewModel) != (null);
          if (viewModelDetailValueJavaLangObjectNull) {
              LiveData<OrderDetailResponse> viewModelDetail = viewModel.getDetail();

              viewModelDetailValueJavaLangObjectNull = (viewModelDetail) != (null);
              if (viewModelDetailValueJavaLangObjectNull) {
                  OrderDetailResponse viewModelDetailValue = viewModelDetail.getValue();

                  viewModelDetailValueJavaLangObjectNull = (viewModelDetailValue) != (null);
                  if (viewModelDetailValueJavaLangObjectNull) {
                      handler.copyToClipboard(viewModelDetailValue.getOid());
                  }
              }
          }
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((OrderDetailViewModel) variable);
    }
    else if (BindingIds.handler == variableId) {
      setHandler((ClipboardHelper) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderDetailViewModel viewModel = this.viewModel;
    int statusTextVisibility = 0;
    String detailValueOid = null;
    String detailValueChannel = null;
    String detailValuePtsText = null;
    // 0xb is detail 0x1, view model 0x2 and full refresh 0x8. The handler bit 0x4 is excluded
    // because only onClick uses the handler.
    long detailDirtyFlags = dirtyFlags & 0xbL;

    if (detailDirtyFlags != 0L) {
        LiveData<OrderDetailResponse> detail = null;
        if(viewModel != null) {
                // read viewModel.detail
                detail = viewModel.getDetail();
        }

        // Runs on every pass, so slot 0 follows whichever LiveData the current view model holds,
        // including after the view model is replaced.
        updateLiveDataRegistration(0, detail);

        OrderDetailResponse detailValue = null;
        if(detail != null) {
                // read viewModel.detail.value
                detailValue = detail.getValue();
        }

        String detailValuePts = null;
        if(detailValue != null) {
                detailValuePts = detailValue.getPts();
                detailValueOid = detailValue.getOid();
                detailValueChannel = detailValue.getChannel();
        }

        // pts is null whenever the detail or its value is missing, and it is still passed to the
        // formatter.
        detailValuePtsText = OrderDetailViews.INSTANCE.formatUtcDate(detailValuePts);

        // read viewModel.detail.value.channel.empty
        boolean detailValueChannelEmpty = detailValueChannel == null ? false : detailValueChannel.isEmpty();
        if (detailDirtyFlags != 0L) {
                if(detailValueChannelEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // Only an empty string hides the status text. A null channel counts as not empty, so the
        // status text keeps 0, which is VISIBLE: channel "" gives GONE, null gives VISIBLE.
        if (detailValueChannelEmpty) {
                statusTextVisibility = View.GONE;
        }
    }
    // The four writes happen together. With a missing value they clear the three texts and show
    // the status text.
    if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.orderIdText, detailValueOid);
            TextViewBindingAdapter.setText(this.channelText, detailValueChannel);
            TextViewBindingAdapter.setText(this.ptsText, detailValuePtsText);
            statusText.setVisibility(statusTextVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
            this.copyButton.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public void setHandler(ClipboardHelper Handler) {
    // Bit 0x4 is read by no binding step; the new handler takes effect on the next tap.
    this.handler = Handler;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.handler);
    super.requestRebind();
  }

  @Override
  public void setViewModel(OrderDetailViewModel ViewModel) {
    // Bit 0x2 makes the next pass read the new view model's detail and move the slot-0
    // registration to it.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  private OrderInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field count 1 reserves slot 0 for the detail LiveData.
    super(bindingComponent, root, 1
        , (EnhanceTextView) bindings[6]
        , (EnhanceTextView) bindings[2]
        , (EnhanceTextView) bindings[3]
        , (EnhanceTextView) bindings[5]
        , (EnhanceTextView) bindings[1]
        , (EnhanceTextView) bindings[7]
        , (EnhanceTextView) bindings[4]
        );
    this.orderIdText.setTag(null);
    this.copyButton.setTag(null);
    this.channelText.setTag(null);
    this.ptsText.setTag(null);
    this.statusText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    clickListener = new ClickListenerBinder(this, 1);
    // Sets 0x8 so the first pass binds the texts and attaches the copy listener.
    invalidateAll();
  }
}
