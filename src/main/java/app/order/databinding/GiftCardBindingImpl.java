/*
 * Binds one gift card row. Each setter records its value, sets a dirty bit and requests a rebind;
 * executeBindings then takes the bits and pushes derived text, colours, drawables and visibilities
 * onto the views. The bits are 0x1 view model, 0x2 gift, 0x4 selected and 0x8 full refresh, which
 * invalidateAll sets. Gift-derived views update under mask 0xa, the divider under 0xc, and the
 * click listener and cover style only under 0x8. Tapping the action button reads the current view
 * model and gift and calls the view model's updateGift with whether an address is needed.
 */
package app.order.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.OrderDetailResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.order.BindingIds;
import app.order.ColorIds;
import app.order.DrawableIds;
import app.order.OrderDetailViews;
import app.order.StringIds;
import callback.ClickListenerBinder;
import androidx.appcompat.content.res.AppCompatResources;
import app.layout.AchievementBindAdapter;
import order.viewmodel.MyOrderViewModel;
import app.binding.RoundedImageBindingAdapter;

public class GiftCardBindingImpl extends GiftCardBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Slot 0 of the mapped views; it is kept only so its tag can be reset in the constructor.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Slot 4. Besides being bound, it supplies the resources and context used to resolve the action
   * text, colour and background.
   */
  private final EnhanceTextView actionButton;

  /**
   * The single click listener, created in the constructor with callback id 1 and attached to the
   * action button on a full refresh.
   */
  private final View.OnClickListener clickListener;

  /**
   * Pending-change bits, always read and written under synchronized(this). It starts at -1 (every
   * bit), but the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1;

  static {
    // With no includes and no id-mapped views, every held view is found by its slot in
    // mapBindings.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public GiftCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 root layout, 1 cover, 2 title, 3 subtitle, 4 action button, 5 divider, matching
    // the indices the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the view-model bit 0x1, which no binding step
      // reads.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // This assigns rather than ORs. Dropping earlier bits loses nothing, because 0x8 lies
          // inside every mask executeBindings checks, so every view is rewritten.
          dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The field count is 0 and nothing is observed, so no field change can trigger a rebind.
    return false;
  }

  @Override
  public final void onClick(int _internalCallbackId, View callbackArg_0) {
      MyOrderViewModel viewModel = this.viewModel;
      OrderDetailResponse.Gift gift = this.gift;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
          OrderDetailViews resolvedField_mGiftViewsINSTANCE = OrderDetailViews.INSTANCE;
          if (resolvedField_mGiftViewsINSTANCE != null) {
          // This is recomputed at tap time from the gift last set, so it is current even if the
          // pending rebind has not run yet.
          boolean resolvedCall_giftNeedsAddress_resolvedField_mGiftViewsINSTANCE_gift = resolvedField_mGiftViewsINSTANCE.giftNeedsAddress(gift);
          viewModel.updateGift(resolvedCall_giftNeedsAddress_resolvedField_mGiftViewsINSTANCE_gift, gift);
        }
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids this layout does not declare, so the caller can tell that the variable
    // was not taken.
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((MyOrderViewModel) variable);
    }
    else if (BindingIds.gift == variableId) {
      setGift((OrderDetailResponse.Gift) variable);
    }
    else if (BindingIds.selected == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear happen under the lock, so bits set by a setter during this pass
    // survive for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderDetailResponse.Gift gift = this.gift;
    Boolean selected = this.selected;
    // 0xa is the gift bit 0x2 plus the full-refresh bit 0x8. For example, after only setSelected
    // the flags are 0x4, and 0x4 & 0xa = 0, so title, subtitle, action button and cover are left
    // untouched.
    long giftDirtyFlags = dirtyFlags & 0xaL;
    String actionText;
    int actionTextColor;
    int actionButtonVisibility;
    int statusTextColor;
    int subtitleVisibility;
    Drawable actionBackground;
    Drawable statusBackground;
    String image;
    String title;
    String statusText;
    int coverPlaceholder;
    if (giftDirtyFlags != 0L) {
      coverPlaceholder = DrawableIds.coverPlaceholder;
      OrderDetailViews views = OrderDetailViews.INSTANCE;
      // A refunded gift hides the action button. A gift that needs an address switches the action
      // text, colour and background to the address variants and hides the subtitle.
      boolean giftRefunded = views.isGiftRefunded(gift);
      boolean giftNeedsAddress = views.giftNeedsAddress(gift);
      statusTextColor = views.getGiftTextColor(gift);
      statusBackground = views.getGiftStatusBackground(gift);
      statusText = views.getGiftStatusText(gift);
      if (giftDirtyFlags != 0L) {
        dirtyFlags |= giftRefunded ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0xaL) != 0L) {
        if (giftNeedsAddress) {
          dirtyFlags |= 0x20L | 0x800L | 0x2000L | 0x8000L;
        } else {
          dirtyFlags |= 0x10L | 0x400L | 0x1000L | 0x4000L;
        }
      }
      // With a null gift, title and image stay null, so the title is cleared and the cover loader
      // gets a null image together with the placeholder.
      String ttl = null;
      if (gift != null) {
        ttl = gift.getTtl();
        image = gift.getImage();
      } else {
        image = null;
      }
      title = ttl;
      actionButtonVisibility = giftRefunded ? View.GONE : View.VISIBLE;
      actionText = actionButton.getResources().getString(
          giftNeedsAddress ? StringIds.giftAddressActionText : StringIds.giftActionText);
      actionTextColor = giftNeedsAddress
          ? getColorFromResource(actionButton, ColorIds.addressActionTextColor)
          : getColorFromResource(actionButton, ColorIds.actionTextColor);
      subtitleVisibility = giftNeedsAddress ? View.GONE : View.VISIBLE;
      actionBackground = AppCompatResources.getDrawable(actionButton.getContext(),
          giftNeedsAddress ? DrawableIds.addressActionBg : DrawableIds.actionBg);
    } else {
      // These defaults are never applied, because every view write that would use them is guarded
      // by the same 0xa mask.
      title = null;
      statusBackground = null;
      image = null;
      statusText = null;
      actionText = null;
      actionBackground = null;
      actionTextColor = 0;
      coverPlaceholder = 0;
      subtitleVisibility = 0;
      actionButtonVisibility = 0;
      statusTextColor = 0;
    }
    // 0xc is the selected bit 0x4 plus the full-refresh bit 0x8.
    long selectedDirtyFlags = dirtyFlags & 0xcL;
    int dividerVisibility;
    if (selectedDirtyFlags != 0L) {
      // safeUnbox turns null into false, so an unset selected flag gives an INVISIBLE divider,
      // which keeps its layout space, unlike GONE.
      boolean selectedBoolean = safeUnbox(selected);
      if (selectedDirtyFlags != 0L) {
        dirtyFlags |= selectedBoolean ? 0x80L : 0x40L;
      }
      dividerVisibility = selectedBoolean ? View.VISIBLE : View.INVISIBLE;
    } else {
      dividerVisibility = 0;
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
      ViewBindingAdapter.setBackground(this.subtitleText, statusBackground);
      TextViewBindingAdapter.setText(this.subtitleText, statusText);
      this.subtitleText.setTextColor(statusTextColor);
      this.subtitleText.setVisibility(subtitleVisibility);
      ViewBindingAdapter.setBackground(this.actionButton, actionBackground);
      TextViewBindingAdapter.setText(this.actionButton, actionText);
      this.actionButton.setTextColor(actionTextColor);
      this.actionButton.setVisibility(actionButtonVisibility);
      AchievementBindAdapter.loadImageWithOptions(this.coverImage, image, coverPlaceholder, 0.0F, null, null);
    }
    // These run only on a full refresh, after construction or invalidateAll, because neither the
    // listener nor the cover style depends on any variable.
    if ((dirtyFlags & 0x8L) != 0L) {
      this.actionButton.setOnClickListener(this.clickListener);
      // Cover border: transparent fill, stroke 0x0A000000 of width 1, corner radius 6
      RoundedImageBindingAdapter.setRoundedStyle(this.coverImage, 0, 16777215, 167772160, 1.0F, 0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
              null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
              0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
              0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
              0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
              null, null, null, null);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
      this.divider.setVisibility(dividerVisibility);
    }
  }

  @Override
  public void setGift(OrderDetailResponse.Gift Gift) {
    // The gift is stored before bit 0x2 is set, so the next executeBindings reads this gift;
    // requestRebind schedules that pass.
    this.gift = Gift;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.gift);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean Selected) {
    // Bit 0x4 reruns only the divider step; the gift-derived views stay as they are.
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.selected);
    super.requestRebind();
  }

  @Override
  public void setViewModel(MyOrderViewModel ViewModel) {
    // Bit 0x1 is in no binding mask, so a new view model changes no view; onClick reads it at tap
    // time.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  private GiftCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field count 0 means nothing is observed. Slots 2, 3, 1 and 5 fill the base fields; slots 0
    // and 4 are kept in this class.
    super(bindingComponent, root, 0
        , (EnhanceTextView) bindings[2]
        , (EnhanceTextView) bindings[3]
        , (RoundedImageView) bindings[1]
        , (View) bindings[5]
        );
    // Resets the tags the views were located by once the lookup is done.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (EnhanceTextView) bindings[4];
    this.actionButton.setTag(null);
    this.coverImage.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // Id 1 is the only callback id, and onClick does not check it.
    clickListener = new ClickListenerBinder(this, 1);
    // Sets 0x8 so the first pass writes every view, attaches the click listener and styles the
    // cover.
    invalidateAll();
  }
}
