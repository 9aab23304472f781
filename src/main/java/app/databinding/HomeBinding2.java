/*
 * Abstract data binding base for a home layout. It exposes ten required views as public final
 * fields and keeps three protected variable fields for subclasses. The constructor only forwards
 * the binding component, root and local field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ScheduleDialogViewModel;
import app.schedule.SpacingItemDecoration;
import app.schedule.WordListAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class HomeBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EnhanceTextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EnhanceTextView bottomText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final EnhanceTextView emptyText;

  /**
   * The three variable fields are protected so that subclasses can store the values they receive;
   * nothing in this class assigns them.
   */
  protected SpacingItemDecoration progressViewModel;

  protected ScheduleDialogViewModel planViewModel;

  protected WordListAdapter bookViewModel;

  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView iconImage, TextView titleText,
      EnhanceTextView messageText, RecyclerView recyclerView, LottieAnimationView animationView,
      EnhanceTextView bottomText, TextView actionText, View divider,
      EnhanceTextView emptyText) {
    // The local field count tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.bottomText = bottomText;
    this.actionText = actionText;
    this.divider = divider;
    this.emptyText = emptyText;
  }
}
