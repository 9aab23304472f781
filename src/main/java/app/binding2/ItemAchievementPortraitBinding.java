package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import app.achievement.BookAchievementActions;
import callback.ClickListenerBinder;
import com.alvetro.library.coremodel.http.data.BookEntity;

/**
 * Binding of ggr_item_achievement_portrait: one recorded book of the recordings list, its cover,
 * level, name and stars, with re-record, book detail and share buttons.
 */
public class ItemAchievementPortraitBinding extends BookListBaseBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"ggr_layout_stars"},
                new int[] {9}, new int[] {account.BookInfoLayoutIds.layoutStars});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.achievement.ViewIds.titleText, 10);
        sViewsWithIds.put(app.achievement.ViewIds.badgeImage, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public ItemAchievementPortraitBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemAchievementPortraitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (app.babyinfo.ui.StarBinding) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[8]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.coverImage.setTag(null);
        this.frameLayout.setTag(null);
        this.levelText.setTag(null);
        this.recordButton.setTag(null);
        this.detailText.setTag(null);
        this.shareButton.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        setContainedBinding(this.starBinding);
        setRootTag(root);
        mCallback1 = new ClickListenerBinder(this, 1);
        mCallback2 = new ClickListenerBinder(this, 2);
        mCallback3 = new ClickListenerBinder(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return starBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        starBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View v) {
        BookAchievementActions listener = this.listener;
        BookEntity book = this.book;
        if (listener == null) {
            return;
        }
        switch (id) {
            case 1:
                listener.startRecordGame(book);
                break;
            case 2:
                listener.shareBook(book);
                break;
            case 3:
                listener.openBookDetail(book);
                break;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        starBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((BookAchievementActions) variable);
        } else if (BR.book == variableId) {
            setBook((BookEntity) variable);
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
        BookEntity book = this.book;
        if ((dirtyFlags & 0xcL) != 0) {
            String level = null;
            String cover = null;
            String title = null;
            if (book != null) {
                level = book.getLevel();
                cover = book.getCover();
                title = book.getTitle();
            }
            Integer levelNumber = app.util6.StringUtils.extractInt(level);
            app.layout.AchievementBindAdapter.loadImageWithOptions(this.coverImage, cover, account.ColorRes.coverPlaceholder, 0.0F, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText,
                    levelText.getResources().getString(app.achievement.StringIds.levelLabel) + levelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
            this.starBinding.setBook(book);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.recordButton.setOnClickListener(mCallback1);
            this.shareButton.setOnClickListener(mCallback2);
            this.detailText.setOnClickListener(mCallback3);
        }
        executeBindingsOn(starBinding);
    }

    @Override
    public void setListener(@Nullable BookAchievementActions listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setBook(@Nullable BookEntity book) {
        this.book = book;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }
}
