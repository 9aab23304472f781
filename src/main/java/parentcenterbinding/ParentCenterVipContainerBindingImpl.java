/*
 * Binds the parent center's VIP box from a VipEntity and sends taps to the presenter. Each setter
 * stores its variable, sets a dirty bit and requests a rebind. executeBindings ignores which bits
 * are set and redraws the three texts from vip on every pass. The click listener is made once in
 * the constructor and reattached on each pass, and the presenter is looked up only when a tap
 * happens.
 */
package parentcenterbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.parentcenter.binding.ParentCenterHeaderBinding;
import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.UserInfoEntity;
import com.alvetro.library.coremodel.http.data.VipEntity;
import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.ParentCenterHelper;
import com.alvetro.library.parentcenter.ParentCenterPresenter;

/**
 * The parent center's VIP box (ggr_layout_parent_center_vip_container): the VIP title, its expiry
 * (or what VIP gives), the button text; a tap opens the purchase.
 */
public class ParentCenterVipContainerBindingImpl extends ParentCenterHeaderBinding implements ClickListenerBinder.ClickCallback {

  private final View.OnClickListener vipListener;

  /**
   * Starts with all bits set; the constructor's invalidateAll sets 0x8, so a first pass is
   * pending.
   */
  private long dirtyFlags = -1L;

  public ParentCenterVipContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ParentCenterVipContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so nothing ever arrives through onFieldChange.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (RelativeLayout) bindings[1],
        (EnhanceTextView) bindings[2],
        (EnhanceTextView) bindings[3],
        (EnhanceTextView) bindings[4]);
    rootLayout.setTag(null);
    vipLayout.setTag(null);
    nameText.setTag(null);
    phoneText.setTag(null);
    vipText.setTag(null);
    setRootTag(root);
    // Built once, with this binding as its callback and source id 1; onClick does not check the
    // id.
    vipListener = new ClickListenerBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false; an object of the wrong type throws ClassCastException at the cast.
    if (BR.presenter == variableId) {
      setPresenter((ParentCenterPresenter) variable);
    } else if (BR.userInfo == variableId) {
      setUserInfo((UserInfoEntity.UserInfoData) variable);
    } else if (BR.vip == variableId) {
      setVip((VipEntity) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPresenter(ParentCenterPresenter presenter) {
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setUserInfo(UserInfoEntity.UserInfoData userInfo) {
    this.userInfo = userInfo;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.userInfo);
    super.requestRebind();
  }

  @Override
  public void setVip(VipEntity vip) {
    this.vip = vip;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vip);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ParentCenterPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.openPurchase();
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears all flags, then rebinds every view whichever setter ran.
      dirtyFlags = 0L;
    }
    VipEntity vip = this.vip;
    vipLayout.setOnClickListener(vipListener);
    // The helper maps vip, possibly null, to its title in nameText, its expiry in phoneText and
    // its button text in vipText.
    nameText.setText(ParentCenterHelper.INSTANCE.getVipTitle(vip));
    phoneText.setText(ParentCenterHelper.INSTANCE.getVipExpiryText(vip));
    vipText.setText(ParentCenterHelper.INSTANCE.getVipButtonText(vip));
  }
}
