/*
 * Binds an icon resource, a title string and an action listener to a linear layout holding an icon
 * and two text views. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, loads the icon and sets the second text view's
 * text. It attaches the click listener to titleView on full invalidation only. A click there
 * returns through onClick, which calls openBookHome on whatever listener is set at that moment.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import app.achievement.BookAchievementActions;

@SuppressWarnings("unchecked")
public class IconBinding extends IconBaseBinding implements callback.ClickListenerBinder.ClickCallback  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView titleView2;
    @NonNull
    private final LinearLayout container;
    // listeners
    private final View.OnClickListener mCallback;

    /**
     * Bits: 0x1 icon, 0x2 listener, 0x4 title, 0x8 full invalidation; the constructor's
     * invalidateAll replaces the -1 start with 0x8.
     */
    private long mDirtyFlags = -1L;

    public IconBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int id, View v) {
        {
            // localize variables for thread safety
            BookAchievementActions listener = this.listener;
            boolean listenerNotNull = (listener) != (null);
            if (listenerNotNull) {
                listener.openBookHome();
            }
        }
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
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The title setter is reached through BR.text, the same id setTitle passes to
        // notifyPropertyChanged.
        if (BR.iconRes == variableId) {
            setIconRes((java.lang.Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((app.achievement.BookAchievementActions) variable);
        } else if (BR.text == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int iconRes = this.iconRes;
        java.lang.String title = this.title;
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleView.setOnClickListener(mCallback);
        }
        // Example: setIconRes alone leaves 0x1. Since 0x1 & 0x9 is nonzero, the icon reloads;
        // since 0x1 & 0xc is zero, the text is untouched. The 0x8 from invalidateAll passes all
        // three masks.
        if ((dirtyFlags & 0x9L) != 0) {
            app.layout.AchievementBindAdapter.loadResourceImage(this.iconView, iconRes, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The bound title goes to titleView2, the layout's second text view, while the click
            // listener sits on titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, title);
        }
    }

    @Override
    public void setIconRes(@Nullable int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.achievement.BookAchievementActions listener) {
        this.listener = listener;
        synchronized (this) {
            // No mask reads bit 0x2; the new listener is used on the next click because onClick
            // reads the field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    private IconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[2];
        this.titleView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new callback.ClickListenerBinder(this, 1);
        invalidateAll();
    }
}
