/*
 * Abstract data binding for a lesson detail layout. It holds one final typed reference to each
 * named view and the current ScLessonViewModel, and leaves the binding of model data to views to a
 * subclass. The subclass maps the inflated views into an array, passes them to the constructor in
 * its parameter order, and implements setViewModel to schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.disney.detail.ScLessonViewModel;
import com.alvetro.library.disney.roadmap.view.SuperView;
import com.alvetro.library.common.widget.EnhanceTextView;

public abstract class LessonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView amountLearned;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final ImageView lessonListLoading;

  @NonNull
  public final ImageView moreLessonButton;

  @NonNull
  public final SuperView roadmapView;

  @NonNull
  public final ImageView roadmapViewDownArrow;

  @NonNull
  public final TextView titleCnText;

  @NonNull
  public final TextView titleEnText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final View titleUnderline;

  @NonNull
  public final EnhanceTextView titleView;

  /**
   * Written only through the subclass's setViewModel and read again on every rebind; null is
   * accepted, and LessonDetailBindingImpl then binds null text and image values.
   */
  protected ScLessonViewModel mViewModel;

  protected LessonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, View bottomDivider, ImageView closeImage, TextView amountLearned,
      RecyclerView lessonList, ImageView lessonListLoading, ImageView moreLessonButton,
      SuperView roadmapView, ImageView roadmapViewDownArrow, TextView titleCnText,
      TextView titleEnText, ImageView titleIcon, View titleUnderline,
      EnhanceTextView titleView) {
    // _localFieldCount sizes ViewDataBinding's table of observable registrations;
    // LessonDetailBindingImpl passes 3, one slot for each field it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomDivider = bottomDivider;
    this.closeImage = closeImage;
    this.amountLearned = amountLearned;
    this.lessonList = lessonList;
    this.lessonListLoading = lessonListLoading;
    this.moreLessonButton = moreLessonButton;
    this.roadmapView = roadmapView;
    this.roadmapViewDownArrow = roadmapViewDownArrow;
    this.titleCnText = titleCnText;
    this.titleEnText = titleEnText;
    this.titleIcon = titleIcon;
    this.titleUnderline = titleUnderline;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ScLessonViewModel viewModel);
}
