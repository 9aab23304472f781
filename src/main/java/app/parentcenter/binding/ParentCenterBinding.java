/*
 * Abstract data-binding class for the parent center screen. It holds final references to the
 * screen's views, the binding of an included header layout, and two variables, a view model and a
 * presenter, that a concrete subclass assigns; it declares no setters or inflate methods of its
 * own.
 */
package app.parentcenter.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.setting.ParentCenterViewModel;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.parentcenter.ParentCenterPresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public abstract class ParentCenterBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout contentLayout;

  public final RoundedImageView avatarImage;

  public final EnhanceTextView nameText;

  public final ImageView arrowImage;

  public final Banner bannerView;

  public final ConstraintLayout headerLayout;

  public final View dividerView;

  public final RelativeLayout vipLayout;

  public final TextView vipText;

  public final RelativeLayout babyLayout;

  public final LinearLayout listLayout;

  public final LinearLayout footerLayout;

  public final TextView footerText;

  public final RelativeLayout logoutLayout;

  public final RelativeLayout settingLayout;

  /**
   * Child binding for the included header; its VIP, user info and presenter variables are set
   * through its own setters, not through this class.
   */
  public final ParentCenterHeaderBinding headerBinding;

  /**
   * Both this and presenter stay null until a subclass assigns them.
   */
  protected ParentCenterViewModel viewModel;

  protected ParentCenterPresenter presenter;

  protected ParentCenterBinding(Object object, View view, int switchIndex, TextView titleView,
      ConstraintLayout contentLayout, RoundedImageView avatarImage, EnhanceTextView nameText,
      ImageView arrowImage, Banner bannerView, ConstraintLayout headerLayout, View dividerView,
      RelativeLayout vipLayout, TextView vipText, RelativeLayout babyLayout,
      LinearLayout listLayout, LinearLayout footerLayout, TextView footerText,
      RelativeLayout logoutLayout, RelativeLayout settingLayout,
      ParentCenterHeaderBinding headerBinding) {
    // The third argument is passed through as the count of locally observed fields, which the
    // superclass uses to size its listener slots.
    super(object, view, switchIndex);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.arrowImage = arrowImage;
    this.bannerView = bannerView;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
    this.babyLayout = babyLayout;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.logoutLayout = logoutLayout;
    this.settingLayout = settingLayout;
    this.headerBinding = headerBinding;
  }
}
