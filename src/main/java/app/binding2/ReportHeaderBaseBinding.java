/*
 * Base binding for a report header, holding only the bindable report state view model; setting it
 * is left to the subclass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import study.achievement.ReportStateViewModel;

public abstract class ReportHeaderBaseBinding extends ViewDataBinding {
  @Bindable
  protected ReportStateViewModel viewModel;

  protected ReportHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
