/*
 * Base binding for one report row. It holds a bindable report state view model and a bindable
 * report entry, each readable through a getter, and final references to the check and status icons
 * and the name, date and value texts. The constructor only stores the views a concrete subclass
 * passes in. The abstract setters are where that subclass must record the change and schedule a
 * rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.ReportList;
import study.achievement.ReportStateViewModel;

public abstract class ReportItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected ReportStateViewModel viewModel;

  @Bindable
  protected ReportList.Report report;

  public final ImageView checkIcon;

  public final EnhanceTextView nameText;

  public final ImageView statusIcon;

  public final EnhanceTextView dateText;

  public final EnhanceTextView valueText;

  protected ReportItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, EnhanceTextView nameText, ImageView statusIcon, EnhanceTextView dateText,
      EnhanceTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.dateText = dateText;
    this.valueText = valueText;
  }

  @Nullable
  public ReportStateViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public ReportList.Report getReport() {
    return report;
  }

  public abstract void setViewModel(@Nullable ReportStateViewModel viewModel);

  public abstract void setReport(@Nullable ReportList.Report report);
}
