/*
 * Abstract data-binding holder for a book list screen layout. It keeps final references to thirty
 * views, among them a header, content area, footer, sort radio group and bottom bar, plus two
 * view-model slots. The only code is the constructor, which stores each view it is handed; no
 * setters, bindings or listeners are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.schedule.ReadSettingViewModel;
import app.schedule.ScheduleSettingViewModel;
import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class BookListBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final View dividerView;

  public final RelativeLayout headerLayout;

  public final EnhanceTextView titleText;

  public final ImageView coverImage;

  public final EnhanceTextView subtitleText;

  public final View bottomDivider;

  public final View topDivider;

  public final TextView countText;

  public final EnhanceTextView priceText;

  public final ImageView arrowIcon;

  public final ConstraintLayout contentLayout;

  public final ImageView starIcon;

  public final EnhanceTextView ratingText;

  public final RelativeLayout footerLayout;

  public final TextView dateText;

  public final ImageView shareIcon;

  public final EnhanceTextView shareText;

  /**
   * Holds the radio group as passed in; the three RadioButton fields below are separate
   * references, and nothing in this class ties them to this group.
   */
  public final RadioGroup sortGroup;

  public final RelativeLayout filterLayout;

  public final View filterDivider;

  public final ImageView filterIcon;

  public final EnhanceTextView filterText;

  public final RadioButton optionOneButton;

  public final RadioButton optionTwoButton;

  public final RadioButton optionThreeButton;

  public final View emptyView;

  public final LinearLayout bottomBar;

  public final EnhanceTextView footerText;

  public final LinearLayout buttonRow;

  protected ScheduleSettingViewModel viewModel;

  protected ReadSettingViewModel stateModel;

  /**
   * Every view arrives as a constructor argument, so the caller decides which inflated view fills
   * each slot. Arguments are positional and several share a type, so swapping two ImageView or
   * EnhanceTextView arguments compiles but wires the wrong view into a field.
   */
  protected BookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, View dividerView, RelativeLayout headerLayout, EnhanceTextView titleText,
      ImageView coverImage, EnhanceTextView subtitleText, View bottomDivider, View topDivider,
      TextView countText, EnhanceTextView priceText, ImageView arrowIcon,
      ConstraintLayout contentLayout, ImageView starIcon, EnhanceTextView ratingText,
      RelativeLayout footerLayout, TextView dateText, ImageView shareIcon,
      EnhanceTextView shareText, RadioGroup sortGroup, RelativeLayout filterLayout,
      View filterDivider, ImageView filterIcon, EnhanceTextView filterText,
      RadioButton optionOneButton, RadioButton optionTwoButton, RadioButton optionThreeButton,
      View emptyView, LinearLayout bottomBar, EnhanceTextView footerText, LinearLayout buttonRow) {
    // The super call must come first; it passes the binding component, root view and count of
    // locally observed fields to ViewDataBinding, which sizes its observer tracking from that
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks; because every field is final, each reference is fixed
    // for the binding's lifetime and must be set exactly once here.
    this.backIcon = backIcon;
    this.dividerView = dividerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.countText = countText;
    this.priceText = priceText;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.starIcon = starIcon;
    this.ratingText = ratingText;
    this.footerLayout = footerLayout;
    this.dateText = dateText;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.sortGroup = sortGroup;
    this.filterLayout = filterLayout;
    this.filterDivider = filterDivider;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.optionOneButton = optionOneButton;
    this.optionTwoButton = optionTwoButton;
    this.optionThreeButton = optionThreeButton;
    this.emptyView = emptyView;
    this.bottomBar = bottomBar;
    this.footerText = footerText;
    this.buttonRow = buttonRow;
  }
}
