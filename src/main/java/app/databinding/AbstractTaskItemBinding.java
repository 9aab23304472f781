/*
 * Abstract data-binding holder for one weekly-task row. It keeps final references to eight views
 * and a protected task slot, and its constructor passes bindingComponent, root and localFieldCount
 * to ViewDataBinding before storing the views. TaskItemBindingImpl supplies the views and fills
 * the task slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.booknavigation.net.entitiy.HomeEntity;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;

public abstract class AbstractTaskItemBinding extends ViewDataBinding {
  public final EnhanceTextView titleView;

  public final TextView coinsView;

  public final ImageView iconView;

  public final ImageView checkIcon;

  public final ImageView lockIcon;

  public final MagicProgressBar progressBar;

  public final RelativeLayout rowLayout;

  public final EnhanceTextView descriptionView;

  /**
   * TaskItemBindingImpl.setTask writes this slot and its executeBindings reads it. Null is
   * allowed; the subclass then uses null texts and unfinished defaults.
   */
  protected HomeEntity.WeeklyTasks.Task task;

  protected AbstractTaskItemBinding(Object bindingComponent, View root, int localFieldCount,
      EnhanceTextView titleView, TextView coinsView, ImageView iconView, ImageView checkIcon,
      ImageView lockIcon, MagicProgressBar progressBar, RelativeLayout rowLayout,
      EnhanceTextView descriptionView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.coinsView = coinsView;
    this.iconView = iconView;
    this.checkIcon = checkIcon;
    this.lockIcon = lockIcon;
    this.progressBar = progressBar;
    this.rowLayout = rowLayout;
    this.descriptionView = descriptionView;
  }
}
