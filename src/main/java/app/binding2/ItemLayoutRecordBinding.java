/*
 * Row binding for the report list: setReport and setViewModel store their variable and set a dirty
 * bit, and executeBindings later takes and clears the bits under the object's lock and writes the
 * views. The report fills the week, date and read-count texts and shows the status icon only when
 * unread. The container's click listener is attached on the first pass after invalidateAll, and
 * each tap hands the current report to the view model. Nothing is observed, so the row changes
 * only when a variable is set again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import callback.ClickListenerBinder;
import com.alvetro.library.coremodel.http.data.ReportList;
import study.achievement.ReportStateViewModel;

/**
 * Binding of ggr_item_layout_record: one weekly report of the report list, its order, week and
 * read count, with the unread mark; a tap selects the report.
 */
public class ItemLayoutRecordBinding extends ReportItemBaseBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits are 0x1 for the view model, 0x2 for the report and 0x4, which only invalidateAll
     * sets. Starting at -1 keeps every bit set until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutRecordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the layout tags. The array index is the order the private
        // constructor casts them in, with 0 as the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLayoutRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange can return false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[4]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[5]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers that mapBindings read once the views are
        // cast.
        this.container.setTag(null);
        this.checkIcon.setTag(null);
        this.nameText.setTag(null);
        this.statusIcon.setTag(null);
        this.dateText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only bit 0x4 is set. executeBindings tests 0x6 for
            // the texts, so a full invalidate still redraws them from the current report.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int id, View v) {
        // Both variables are read at tap time, so the most recently set report is the one
        // selected. A null report is still passed on; only a null view model skips the call.
        ReportStateViewModel viewModel = this.viewModel;
        ReportList.Report report = this.report;
        if (viewModel != null) {
            viewModel.selectReport(report);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ReportStateViewModel) variable);
        } else if (BR.item == variableId) {
            setReport((ReportList.Report) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportList.Report report = this.report;
        // 0x6 covers a report change or a full invalidate. A view-model change alone (0x1) writes
        // no view, since only onClick reads the view model.
        if ((dirtyFlags & 0x6L) != 0) {
            String name = null;
            String date = null;
            String value = null;
            boolean unread = false;
            // With no report the three texts are set to null and the status icon is gone.
            if (report != null) {
                // Each formatted string takes one argument. For example, order 3 becomes the week
                // text formatted with 3, and cnt fills the read-count text the same way.
                name = nameText.getResources().getString(app.achievement.StringIds.reportWeek, report.getOrder());
                date = report.getDateTime();
                value = nameText.getResources().getString(app.achievement.StringIds.reportReadCount, report.getCnt());
                unread = !report.getHasRead();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
            this.statusIcon.setVisibility(unread ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setViewModel(@Nullable ReportStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setReport(@Nullable ReportList.Report report) {
        this.report = report;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
