/*
 * Binds the parent center page's views and included layouts to a ParentCenterViewModel and a
 * ParentCenterPresenter. Static tables tell mapBindings where the VIP header and the eleven entry
 * layouts sit; the constructor casts the mapped slots, adopts the included bindings and creates
 * three click routers. Setters and LiveData changes only set dirty bits and request a rebind;
 * executeBindings then rereads every value, pushes it into the views and included bindings and
 * flushes those at once. Taps come back through onClick, which forwards them to the presenter.
 */
package app.parentcenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.setting.ParentCenterViewModel;
import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BabiesEntity;
import com.alvetro.library.coremodel.http.data.ParenterCenterEntity;
import com.alvetro.library.coremodel.http.data.UserInfoEntity;
import com.alvetro.library.coremodel.http.data.VipEntity;
import com.alvetro.library.module_operationcenter.OperationBannerEntity;
import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.LayoutRes;
import com.alvetro.library.parentcenter.ParentCenterHelper;
import com.alvetro.library.parentcenter.ParentCenterPresenter;
import com.alvetro.library.parentcenter.TextFieldConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import operation.center.BannerBinder;

/**
 * The parent center page (ggr_activity_parent_center_v2): the top bar, the baby card (opens the
 * baby-info edit), the VIP box (ggr_layout_parent_center_vip_container), the banner, the eleven
 * entries (ggr_layout_item_parent_center, one per item of the view model) and the copyable id. Every
 * LiveData of the view model it reads is observed, and any change rebinds the page.
 */
public class ParentCenterBindingImpl extends ParentCenterBinding implements ClickListenerBinder.ClickCallback {

  /**
   * Slot layout of the 28 mapped bindings: the VIP container is included under view 8 into slot
   * 16, and the eleven entry layouts under view 12 into slots 17 to 27.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(28);
    INCLUDES.setIncludes(8,
        new String[]{"ggr_layout_parent_center_vip_container"},
        new int[]{16},
        new int[]{LayoutRes.ggr_layout_parent_center_vip_container});
    String[] items = new String[11];
    int[] indexes = new int[11];
    int[] layouts = new int[11];
    // Each entry reuses the same item layout; only its slot differs, 17 for the first and 27 for
    // the last.
    for (int i = 0; i < 11; i++) {
      items[i] = "ggr_layout_item_parent_center";
      indexes[i] = 17 + i;
      layouts[i] = LayoutRes.ggr_layout_item_parent_center;
    }
    INCLUDES.setIncludes(12, items, indexes, layouts);
  }

  /** The entries in the order the page lists them (indexes 17 to 27). */
  private final ParentCenterListBinding[] itemBindings = new ParentCenterListBinding[11];

  private final View.OnClickListener backListener;
  private final View.OnClickListener babyListener;
  private final View.OnClickListener idListener;

  /**
   * Starts with every bit set, so the page counts as pending until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  public ParentCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
  }

  private ParentCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 16 is the count of local observed fields; indexes 0 to 14 are the LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 16,
        (TextView) bindings[3],
        (ConstraintLayout) bindings[4],
        (RoundedImageView) bindings[6],
        (EnhanceTextView) bindings[7],
        (ImageView) bindings[2],
        (Banner) bindings[10],
        (ConstraintLayout) bindings[1],
        (View) bindings[11],
        (RelativeLayout) bindings[8],
        (TextView) bindings[9],
        (RelativeLayout) bindings[5],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (TextView) bindings[14],
        (RelativeLayout) bindings[15],
        (RelativeLayout) bindings[0],
        (ParentCenterHeaderBinding) bindings[16]);
    // Clears the tags mapBindings relied on for the view slots 0 to 15; slots from 16 on hold
    // bindings, not views.
    for (int i = 0; i < 16; i++) {
      if (bindings[i] instanceof View) {
        ((View) bindings[i]).setTag(null);
      }
    }
    // Adopting the included bindings routes their rebind requests through this binding.
    setContainedBinding(headerBinding);
    for (int i = 0; i < 11; i++) {
      itemBindings[i] = (ParentCenterListBinding) bindings[17 + i];
      setContainedBinding(itemBindings[i]);
    }
    setRootTag(root);
    // Source ids 1 to 3 tell onClick which view was tapped.
    backListener = new ClickListenerBinder(this, 1);
    babyListener = new ClickListenerBinder(this, 2);
    idListener = new ClickListenerBinder(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value forces a full pass, since executeBindings reads no individual bit; bit
      // 20 matches no field or variable.
      dirtyFlags = 1L << 20;
    }
    // Invalidating the included bindings too makes the next pass rebind them in full.
    headerBinding.invalidateAll();
    for (ParentCenterListBinding item : itemBindings) {
      item.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    // One pending entry is enough to report the whole page as pending.
    for (ParentCenterListBinding item : itemBindings) {
      if (item.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // LiveData changes arrive with BR._all as the field id; the bit marks which source changed, so
    // a userInfo change (local field 11) ORs in 2048.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ParentCenterViewModel) variable);
    } else if (BR.presenter == variableId) {
      setPresenter((ParentCenterPresenter) variable);
    } else {
      // Unknown ids return false so the caller can tell that this layout has no such variable.
      return false;
    }
    return true;
  }

  public void setViewModel(ParentCenterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bits 16 and 17 mark the view model and presenter, above the LiveData field bits 0 to 14.
      dirtyFlags |= 1L << 16;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setPresenter(ParentCenterPresenter presenter) {
    this.presenter = presenter;
    synchronized (this) {
      dirtyFlags |= 1L << 17;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    // The included bindings get the same owner so whatever they observe follows the page's
    // lifecycle.
    super.setLifecycleOwner(owner);
    headerBinding.setLifecycleOwner(owner);
    for (ParentCenterListBinding item : itemBindings) {
      item.setLifecycleOwner(owner);
    }
  }

  /** 1 back, 2 the baby card (edit the baby's info), 3 the id (copy it). */
  @Override
  public final void onClick(int sourceId, View view) {
    ParentCenterPresenter presenter = this.presenter;
    if (presenter == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        presenter.goBack();
        break;
      case 2:
        presenter.openBabyInfoEdit();
        break;
      case 3: {
        // The id is read from the user info at tap time; with no view model or no loaded user,
        // nothing is copied.
        UserInfoEntity.UserInfoData user = viewModel == null ? null : viewModel.getUserInfo().getValue();
        if (user != null) {
          presenter.copyGuaid(user.getGuaid());
        }
        break;
      }
    }
  }

  /**
   * Null-tolerant read: a missing LiveData yields null instead of throwing.
   */
  private static <T> T valueOf(LiveData<T> data) {
    return data == null ? null : data.getValue();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared first, so a change that arrives during this pass sets a new bit and
      // schedules another pass.
      dirtyFlags = 0L;
    }
    ParentCenterViewModel viewModel = this.viewModel;
    ParentCenterPresenter presenter = this.presenter;
    TextFieldConfig[] items = new TextFieldConfig[11];
    UserInfoEntity.UserInfoData userInfo = null;
    VipEntity vip = null;
    ParenterCenterEntity centerData = null;
    OperationBannerEntity banner = null;
    if (viewModel != null) {
      // Order matters: index i is both the local field id registered for that LiveData and the
      // entry slot 17 + i it fills, so the bind-phone item lands in the first entry.
      LiveData<?>[] itemData = new LiveData<?>[]{
          viewModel.getBindPhoneItem(), viewModel.getReadingReportItem(), viewModel.getRecordingReportItem(),
          viewModel.getReadSettingItem(), viewModel.getCheckinItem(), viewModel.getOrderItem(),
          viewModel.getRedeemItem(), viewModel.getBindWechatItem(), viewModel.getCustomerServiceItem(),
          viewModel.getQuestionsItem(), viewModel.getSettingsItem()};
      for (int i = 0; i < 11; i++) {
        // Re-registering on every pass swaps the observer when the view model hands back a
        // different LiveData.
        updateLiveDataRegistration(i, itemData[i]);
        items[i] = (TextFieldConfig) itemData[i].getValue();
      }
      // Fields 11 to 14 observe the user, VIP, page data and banner sources.
      updateLiveDataRegistration(11, viewModel.getUserInfo());
      updateLiveDataRegistration(12, viewModel.getVipInfo());
      updateLiveDataRegistration(13, viewModel.getParentCenterData());
      updateLiveDataRegistration(14, viewModel.getOperationBanner());
      userInfo = valueOf(viewModel.getUserInfo());
      vip = valueOf(viewModel.getVipInfo());
      centerData = valueOf(viewModel.getParentCenterData());
      banner = valueOf(viewModel.getOperationBanner());
    }
    BabiesEntity.BabyEntity baby = userInfo == null ? null : userInfo.getCurBaby();
    // With a current baby the text is the nickname, two spaces, then the age text; with no user or
    // no current baby it is empty.
    String babyText = baby == null ? "" : baby.getNick() + "  " + ParentCenterHelper.INSTANCE.getBabyAgeText(baby);

    arrowImage.setOnClickListener(backListener);
    babyLayout.setOnClickListener(babyListener);
    footerLayout.setOnClickListener(idListener);
    nameText.setText(babyText);
    vipText.setText(ParentCenterHelper.INSTANCE.getVipTitle(vip));
    footerText.setText(ParentCenterHelper.INSTANCE.formatCopyableId(userInfo == null ? null : userInfo.getGuaid()));
    // The banner shows only when its entity is loaded and has at least one content item; an empty
    // list hides it but is still bound.
    if (banner != null) {
      bannerView.setVisibility(banner.getContents().isEmpty() ? View.GONE : View.VISIBLE);
      BannerBinder.bindBanner(bannerView, 5, -1711276033, -1, 6, null, banner.getSlipTimeMs(), banner.getContents(),
          viewModel.getBannerListener());
    } else {
      bannerView.setVisibility(View.GONE);
    }
    headerBinding.setPresenter(presenter);
    headerBinding.setUserInfo(userInfo);
    headerBinding.setVip(vip);
    for (int i = 0; i < 11; i++) {
      itemBindings[i].setPresenter(presenter);
      itemBindings[i].setData(items[i]);
    }
    // Flushing the included bindings now applies the values just set instead of waiting for their
    // own scheduled pass.
    executeBindingsOn(headerBinding);
    for (ParentCenterListBinding item : itemBindings) {
      executeBindingsOn(item);
    }
  }
}
