/*
 * Declares the typed binding for a paged layout. It holds an arc background, a header, a page
 * count and icon, left and right texts, a ViewPager, and a bottom area with a hint text and image,
 * plus a protected slot for a BabyInfoViewModel. A subclass supplies the views it found to the
 * constructor, which stores each one in a public final field, so no reference changes after
 * construction. There are no static bind or inflate helpers, so instances come only from a
 * subclass.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvetro.library.common.widget.ArcBgView;
import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import onboarding.viewmodel.BabyInfoViewModel;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  public final CustomWithStatusTextView titleView;

  public final ArcBgView arcBackground;

  public final ConstraintLayout contentLayout;

  public final EnhanceTextView headerText;

  public final Space spaceView;

  public final TextView pageCountText;

  public final ImageView pageIcon;

  public final View dividerView;

  public final EnhanceTextView leftText;

  public final EnhanceTextView rightText;

  public final ViewPager pager;

  public final RelativeLayout bottomLayout;

  public final TextView hintText;

  public final ImageView hintImage;

  /**
   * Holds the view model a subclass assigns. Nothing in this class reads or binds it.
   */
  protected BabyInfoViewModel mViewModel;

  /**
   * Each argument is stored in the field of the same name, and the order must match what the
   * subclass passes. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleView, ArcBgView arcBackground, ConstraintLayout contentLayout,
      EnhanceTextView headerText, Space spaceView, TextView pageCountText, ImageView pageIcon, View dividerView,
      EnhanceTextView leftText, EnhanceTextView rightText, ViewPager pager, RelativeLayout bottomLayout,
      TextView hintText, ImageView hintImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.arcBackground = arcBackground;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.spaceView = spaceView;
    this.pageCountText = pageCountText;
    this.pageIcon = pageIcon;
    this.dividerView = dividerView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.pager = pager;
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.hintImage = hintImage;
  }
}
