/*
 * Keeps the book detail page's title text and operation banner in step with its view model.
 * Setting vm, or a change of one of its two observed LiveData values, sets a bit in dirtyFlags and
 * asks for a rebind; executeBindings then takes and clears the bits under the lock and redoes only
 * the blocks whose mask they hit. The VIP button's listener reads mVm on each click, so it is
 * attached once and needs no rebinding when vm changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.device2.InstalledAppChecker;
import booknav.BR;
import booknav.FlavorViewModel;
import booknav.ViewIds;
import com.alvetro.library.module_operationcenter.OperationBannerEntity;
import com.youth.banner.Banner;
import operation.center.BannerBinder;
import com.alvetro.library.booknavigation.detail.BookDetailViewModel;

/**
 * Binding of ggr_book_detail_fragment, in the form the binding compiler writes: variables vm
 * (BookDetailViewModel), flavorVm and appChecker; the title view shows vm.title.
 */
public class BookDetailFragmentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 of the four-slot bindings array; slot 0 is the root layout.
    sViewsWithIds.put(ViewIds.titleText, 1);
    sViewsWithIds.put(ViewIds.vipShareButton, 2);
    sViewsWithIds.put(ViewIds.banner, 3);
  }

  private final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView vipShareButton;

  public final Banner banner;

  // android:onClick="@{() -> vm.onVipClick()}"
  private final View.OnClickListener vipShareClick = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      BookDetailViewModel vm = mVm;
      if (vm != null) {
        vm.onVipClick();
      }
    }
  };

  protected BookDetailViewModel mVm;

  protected FlavorViewModel mFlavorVm;

  protected InstalledAppChecker mAppChecker;

  // 0x1 vm.title changed, 0x2 vm set, 0x4 flavorVm set, 0x8 appChecker set, 0x10 all,
  // 0x20 vm.operationBanner changed.
  private long dirtyFlags = -1L;

  public BookDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BookDetailFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: 0 is vm.title, 1 is vm.operationBanner, as passed to
    // updateLiveDataRegistration.
    super(bindingComponent, root, 2);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.vipShareButton = (TextView) bindings[2];
    this.banner = (Banner) bindings[3];
    setRootTag(root);
    // Sets only the all bit 0x10, replacing the initial -1, so the first bind runs every block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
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
    if (BR.vm == variableId) {
      setVm((BookDetailViewModel) variable);
    } else if (BR.flavorVm == variableId) {
      setFlavorVm((FlavorViewModel) variable);
    } else if (BR.appChecker == variableId) {
      setAppChecker((InstalledAppChecker) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setVm(BookDetailViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  public BookDetailViewModel getVm() {
    return mVm;
  }

  /**
   * flavorVm and appChecker are not read in executeBindings, so their setters only mark a bit and
   * request no rebind.
   */
  public void setFlavorVm(FlavorViewModel flavorVm) {
    this.mFlavorVm = flavorVm;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
  }

  public FlavorViewModel getFlavorVm() {
    return mFlavorVm;
  }

  public void setAppChecker(InstalledAppChecker appChecker) {
    this.mAppChecker = appChecker;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
  }

  public InstalledAppChecker getAppChecker() {
    return mAppChecker;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized(this) {
      // Slot 0 is the title, any other slot the banner; e.g. a new banner value sets 0x20, which
      // only the banner mask 0x32 hits.
      dirtyFlags |= localFieldId == 0 ? 0x1L : 0x20L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BookDetailViewModel vm = mVm;
    MutableLiveData<String> vmTitle = null;
    String vmTitleGetValue = null;
    // 0x13 is title changed, vm set or all; updateLiveDataRegistration with a new or null LiveData
    // moves the observer, so the title tracks whichever vm is current.
    if ((dirtyFlags & 0x13L) != 0) {
      if (vm != null) {
        vmTitle = vm.getTitle();
      }
      updateLiveDataRegistration(0, vmTitle);
      if (vmTitle != null) {
        vmTitleGetValue = vmTitle.getValue();
      }
      TextViewBindingAdapter.setText(this.titleText, vmTitleGetValue);
    }
    // Only on a full invalidate: the listener itself reads mVm, so a new vm needs no new listener.
    if ((dirtyFlags & 0x10L) != 0) {
      this.vipShareButton.setOnClickListener(vipShareClick);
    }
    // app:bannerList="@{vm.operationBanner.contents}" app:loopTime="@{vm.operationBanner.slipTimeMs}"
    // app:bannerListener="@{vm.bannerListener}"
    if ((dirtyFlags & 0x32L) != 0) {
      // 0x32 is vm set, all or banner changed; e.g. setVm gives 0x2, which hits both 0x13 and
      // 0x32, so title and banner are both redone.
      MutableLiveData<OperationBannerEntity> vmOperationBanner = vm == null ? null : vm.getOperationBanner();
      updateLiveDataRegistration(1, vmOperationBanner);
      OperationBannerEntity bannerEntity = vmOperationBanner == null ? null : vmOperationBanner.getValue();
      // A null banner value leaves the banner view as it was. It also means vm is non-null below,
      // since a null vm gives a null entity.
      if (bannerEntity != null) {
        BannerBinder.bindBanner(this.banner, null, null, null, null, null, bannerEntity.getSlipTimeMs(),
            bannerEntity.getContents(), vm.getBannerListener());
      }
    }
  }
}
