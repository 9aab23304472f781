/*
 * Binds one weekly-task row to a HomeEntity.WeeklyTasks.Task. setTask raises bit 0x1 and
 * invalidateAll raises bit 0x2. When either bit is set, executeBindings derives every displayed
 * value from the task and writes all of them. Along the way it ORs branch markers into its local
 * flag copy, and later steps read some of those markers to pick the coin text and the lock
 * visibility. No observable fields are tracked, so onFieldChange never requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvetro.library.booknavigation.home.TaskFormatter;
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity;
import com.alvetro.library.common.widget.EnhanceTextView;

public class TaskItemBindingImpl extends AbstractTaskItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // checkIcon, progressBar and rowLayout are found by id and receive no bound values here.
    sViewsWithIds.put(Constants.ViewIds.progressBar, 8);
    sViewsWithIds.put(Constants.ViewIds.rowLayout, 9);
    sViewsWithIds.put(Constants.ViewIds.checkIcon, 10);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final EnhanceTextView mboundView4;

  @NonNull
  private final ImageView mboundView7;

  private long mDirtyFlags = -1L;

  public TaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  /**
   * A local field count of zero means nothing inside a task is observed. Changes to a task object
   * appear only after setTask or invalidateAll.
   */
  private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.alvetro.library.common.widget.EnhanceTextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[5], (com.alvetro.magicprogresswidget.MagicProgressBar) bindings[8], (android.widget.RelativeLayout) bindings[9], (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]);
    this.titleView.setTag(null);
    this.coinsView.setTag(null);
    this.iconView.setTag(null);
    this.lockIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (com.alvetro.library.common.widget.EnhanceTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (Constants.BindingVariables.task == variableId) {
      setTask((HomeEntity.WeeklyTasks.Task) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null task, the texts are null, isFinished and justFinished are false, and the coin
    // count falls back as described below.
    HomeEntity.WeeklyTasks.Task data = task;
    int hiddenVisibility = View.INVISIBLE;
    long taskDirtyFlags = dirtyFlags & 3;
    boolean isFinished;
    String progressText;
    int coinsTextColor;
    String rewardText;
    int coinsVisibility;
    boolean notJustFinished;
    String title;
    String icon;
    boolean justFinished;
    if (taskDirtyFlags != 0) {
      Boolean justFinishedValue;
      Integer nCoins;
      if (data != null) {
        icon = data.getIcon();
        justFinishedValue = data.getJustFinished();
        isFinished = data.isFinish();
        title = data.getTitle();
        nCoins = data.getNCoins();
      }
      else {
        icon = null;
        justFinishedValue = null;
        isFinished = false;
        title = null;
        nCoins = null;
      }
      // Bit 0x200 marks a finished task and 0x100 an unfinished one; the coin-text step below
      // reads them.
      if (taskDirtyFlags != 0) {
        if (isFinished) {
          dirtyFlags |= 0x200l;
          dirtyFlags |= 0x2000l;
        }
        else {
          dirtyFlags |= 0x100l;
          dirtyFlags |= 0x1000l;
        }
      }
      progressText = TaskFormatter.INSTANCE.formatTask(data);
      justFinished = ViewDataBinding.safeUnbox(justFinishedValue);
      // The color resource is resolved through titleView, the view that displays the coin text.
      coinsTextColor = ViewDataBinding.getColorFromResource(this.titleView, isFinished ? Constants.ColorIds.coinsFinished : Constants.ColorIds.coinsUnfinished);
      // A null coin count is formatted as the text "null" by %s.
      rewardText = String.format("\u5956\u52b1%s\u4e2a\u9b54\u6cd5\u77f3", nCoins);
      if ((dirtyFlags & 3) != 0) {
        // Bit 0x400 marks a task that was not just finished. The lock rule below reads it.
        if (justFinished) {
          dirtyFlags |= 0x8l;
          dirtyFlags |= 0x800l;
        }
        else {
          dirtyFlags |= 0x4l;
          dirtyFlags |= 0x400l;
        }
      }
      // The coin text is hidden right after a task finishes.
      coinsVisibility = justFinished ? View.INVISIBLE : View.VISIBLE;
      notJustFinished = !justFinished;
      if ((dirtyFlags & 3) != 0) {
        dirtyFlags |= notJustFinished ? 0x8000l : 0x4000l;
      }
    }
    else {
      justFinished = false;
      icon = null;
      coinsTextColor = 0;
      rewardText = null;
      coinsVisibility = 0;
      notJustFinished = false;
      title = null;
      progressText = null;
      isFinished = false;
    }
    // Before the override below, the lock shows only for an unfinished task that was not just
    // finished. When neither task bit is set, 0x400 is absent and this is false.
    boolean showLockIcon = ((dirtyFlags & 0x400l) != 0) ? !isFinished : false;
    // "+n" text for finished tasks
    String coinsAddText;
    // plain coin count for unfinished tasks
    String coinsCountText;
    if ((dirtyFlags & 0x300l) != 0) {
      Integer nCoins;
      if (data != null) {
        nCoins = data.getNCoins();
      }
      else {
        nCoins = null;
      }
      // For a finished task, 5 coins give "+5" and a null count gives "+null". For an unfinished
      // task, 5 gives "5" and null unboxes to "0".
      coinsAddText = ((dirtyFlags & 0x200l) != 0) ? "+" + nCoins : null;
      coinsCountText = ((dirtyFlags & 0x100l) != 0) ? String.valueOf(ViewDataBinding.safeUnbox(nCoins)) : null;
    }
    else {
      coinsCountText = null;
      coinsAddText = null;
    }
    int finishedMarkVisibility;
    if ((dirtyFlags & 3) != 0) {
      boolean showFinishedMark;
      // The finished mark shows only for a task finished earlier, not one that was just finished.
      if (notJustFinished) {
        showFinishedMark = isFinished;
      }
      else {
        showFinishedMark = false;
      }
      if ((dirtyFlags & 3) != 0) {
        dirtyFlags |= showFinishedMark ? 0x20l : 0x10l;
      }
      finishedMarkVisibility = !showFinishedMark ? View.INVISIBLE : View.VISIBLE;
    }
    else {
      finishedMarkVisibility = 0;
    }
    int lockVisibility;
    if ((dirtyFlags & 3) != 0) {
      // Finished tasks show the "+n" text in titleView instead of the plain count.
      if (isFinished) {
        coinsCountText = coinsAddText;
      }
      // A just-finished task always shows the lock. Overall, the lock hides only when the task is
      // finished and was not just finished. For example, finished true with just-finished false
      // hides it, while false and false shows it.
      if (justFinished) {
        showLockIcon = true;
      }
      if ((dirtyFlags & 3) != 0) {
        dirtyFlags |= showLockIcon ? 0x80l : 0x40l;
      }
      lockVisibility = showLockIcon ? View.VISIBLE : hiddenVisibility;
    }
    else {
      coinsCountText = null;
      lockVisibility = 0;
    }
    // All nine writes share one condition, so every rebind refreshes the whole row. progressText
    // goes to mboundView4, and the finished-mark visibility goes to mboundView7.
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.titleView, coinsCountText);
      this.titleView.setTextColor(coinsTextColor);
      this.titleView.setVisibility(coinsVisibility);
      TextViewBindingAdapter.setText(this.coinsView, rewardText);
      app.layout.AchievementBindAdapter.loadImageWithOptions(this.iconView, icon, 0, 0.0F, null, null);
      this.lockIcon.setVisibility(lockVisibility);
      TextViewBindingAdapter.setText(this.mboundView4, progressText);
      this.mboundView7.setVisibility(finishedMarkVisibility);
      TextViewBindingAdapter.setText(this.descriptionView, title);
    }
  }

  /**
   * The task is stored before bit 0x1 is raised, so the next executeBindings reads this task.
   */
  public void setTask(@Nullable HomeEntity.WeeklyTasks.Task Task) {
    this.task = Task;
    synchronized(this) {
      // update mDirtyFlags
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(Constants.BindingVariables.task);
    super.requestRebind();
  }
}
