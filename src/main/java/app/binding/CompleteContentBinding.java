/*
 * Exposes the views of the layout identified by Layout.completeContent as final typed fields,
 * together with the CompleteViewModel that drives them. The constructor only assigns the views it
 * receives, so the subclass decides which inflated view fills each field. getViewModel returns
 * whatever the subclass's setViewModel last stored, and the static bind methods attach this type
 * to an already inflated view of that layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.reading.complete.CompleteViewModel;

import app.constants.Layout;

public abstract class CompleteContentBinding extends ViewDataBinding {
  public final EnhanceTextView titleText;

  public final FrameLayout contentFrame;

  public final ConstraintLayout rootLayout;

  public final EnhanceTextView taskText;

  public final LinearLayout taskLayout;

  public final EnhanceTextView retryText;

  public final EnhanceTextView actionText;

  public final EnhanceTextView nextText;

  public final LinearLayout progressLayout;

  public final EnhanceTextView wordsText;

  /**
   * Null until setViewModel runs; the subclass's click handling and binding pass both allow for
   * that null.
   */
  protected CompleteViewModel mViewModel;

  protected CompleteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceTextView titleText, FrameLayout contentFrame, ConstraintLayout rootLayout,
      EnhanceTextView taskText, LinearLayout taskLayout, EnhanceTextView retryText,
      EnhanceTextView actionText, EnhanceTextView nextText, LinearLayout progressLayout,
      EnhanceTextView wordsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.taskText = taskText;
    this.taskLayout = taskLayout;
    this.retryText = retryText;
    this.actionText = actionText;
    this.nextText = nextText;
    this.progressLayout = progressLayout;
    this.wordsText = wordsText;
  }

  public CompleteViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(CompleteViewModel viewModel);

  public static CompleteContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit component; the one-argument bind supplies the default
   * component instead.
   */
  @Deprecated
  public static CompleteContentBinding bind(View view, Object component) {
    return (CompleteContentBinding)bind(component, view, Layout.completeContent);
  }
}
