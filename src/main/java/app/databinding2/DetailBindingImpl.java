/*
 * Writes a title, a formatted count and a detail's sentence and word totals into four text views.
 * Each setter stores its value, sets one bit in dirtyFlags (count 0x1, detail 0x2, title 0x4) and
 * requests a rebind, while invalidateAll sets 0x8, which stands for all of them. executeBindings
 * then tests the masks 0x9, 0xa and 0xc, each joining one variable's bit with 0x8, so only the
 * views tied to a changed variable are computed and written.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import generated.BR;
import generated.StringIds;
import generated.ViewIds;

public class DetailBindingImpl extends DetailBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The id-mapped views fill slots 5 to 16 of the array; slots 0 to 4 hold the root and the
        // four bound text views.
        viewsWithIds.put(ViewIds.headerLayout, 5);
        viewsWithIds.put(ViewIds.nextText, 6);
        viewsWithIds.put(ViewIds.levelText, 7);
        viewsWithIds.put(ViewIds.bottomText, 8);
        viewsWithIds.put(ViewIds.labelText, 9);
        viewsWithIds.put(ViewIds.footerText, 10);
        viewsWithIds.put(ViewIds.detailMask, 11);
        viewsWithIds.put(ViewIds.badgeText, 12);
        viewsWithIds.put(ViewIds.hintText, 13);
        viewsWithIds.put(ViewIds.contentLayout, 14);
        viewsWithIds.put(ViewIds.detailCover, 15);
        viewsWithIds.put(ViewIds.detailIcon, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailBindingImpl(DataBindingComponent app, View root) {
        this(app, root, ViewDataBinding.mapBindings(app, root, 17, includes, viewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent app, View root, Object[] args) {
        super(app, root, 0
            , (android.widget.TextView) args[4]
            , (android.widget.TextView) args[12]
            , (android.widget.TextView) args[13]
            , (android.widget.TextView) args[3]
            , (com.alvetro.library.common.widget.EnhanceTextView) args[2]
            , (com.alvetro.library.common.widget.EnhanceTextView) args[1]
            , (android.widget.TextView) args[6]
            , (android.widget.ImageView) args[15]
            , (android.widget.ImageView) args[16]
            , (android.widget.TextView) args[9]
            , (android.widget.TextView) args[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) args[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) args[5]
            , (android.view.View) args[11]
            , (android.widget.TextView) args[10]
            , (android.widget.TextView) args[8]
            );
        // Only the four text views that binding writes, plus the root, have their locating tags
        // cleared.
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.sentenceCountText.setTag(null);
        this.wordCountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) args[0];
        this.mboundView0.setTag(null);

        final View root1 = root;

        setRootTag(root1);
        // The first all-invalid pass runs before any variable is set: the title falls back to the
        // default string and both totals show 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces the field's all-bits starting value; 0x8 on its own still
            // matches every mask in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, because the base constructor got a local field count of 0, so
        // no field ids arrive.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false; a value of the wrong type for a known id fails at the
        // cast.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((com.alvetro.library.disney.detail.Detail) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setDetail(com.alvetro.library.disney.detail.Detail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that races with this pass
            // triggers another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        com.alvetro.library.disney.detail.Detail detail = mDetail;
        int detailSentences = 0;
        int detailWords = 0;
        java.lang.String countToString = null;
        java.lang.String detailSentencesToString = null;
        java.lang.String detailWordsToString = null;
        java.lang.String title = mTitle;
        java.lang.String titleOrDefault = null;
        boolean titleIsNull = false;

        if ((dirtyFlags & 0x9L) != 0) {
            // The count is the format argument of the bookCount string. It is the boxed value and
            // is still null if setCount was never called.
            countToString = this.countText.getResources().getString(StringIds.bookCount, count);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null detail leaves both totals at 0, so the views read "0" rather than staying
            // empty.
            if (detail != null) {
                // read Detail.sentences
                detailSentences = detail.getSentences();
                // read Detail.words
                detailWords = detail.getWords();
            }


                // read String.valueOf(Detail.sentences)
                detailSentencesToString = java.lang.String.valueOf(detailSentences);
                // read String.valueOf(Detail.words)
                detailWordsToString = java.lang.String.valueOf(detailWords);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // For example, setTitle(null) sets bit 0x4, the 0xc mask matches, and titleText
                // gets the defaultTitle string.
                titleIsNull = title == null;
                if((dirtyFlags & 0xcL) != 0) {
                    if(titleIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // a missing title falls back to the default text
                titleOrDefault = ((titleIsNull) ? (this.titleText.getResources().getString(StringIds.defaultTitle)) : (title));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.countText, countToString);
        }
        // Each view is written only when its mask matched, so setting only the detail leaves the
        // title and count texts untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleOrDefault);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.sentenceCountText, detailSentencesToString);
            TextViewBindingAdapter.setText(this.wordCountText, detailWordsToString);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
