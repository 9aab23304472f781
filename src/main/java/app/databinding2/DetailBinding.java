/*
 * Holds the view handles and three variables (a title, a count and a Detail) for a detail header
 * layout; DetailBindingImpl maps the views from its array and implements the setters. Only
 * countText, titleText, sentenceCountText and wordCountText are written by binding. The other
 * views are exposed here for code to use directly.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView countText;
    public final android.widget.TextView badgeText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView titleText;
    public final com.alvetro.library.common.widget.EnhanceTextView sentenceCountText;
    public final com.alvetro.library.common.widget.EnhanceTextView wordCountText;
    public final android.widget.TextView nextText;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView labelText;
    public final android.widget.TextView levelText;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.view.View maskView;
    public final android.widget.TextView footerText;
    public final android.widget.TextView bottomText;
    /**
     * Each argument is stored once in a final field. The subclass passes views in this order from
     * fixed slots of its mapped array, so any reordering of these parameters must be matched
     * there.
     */
    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView countText, android.widget.TextView badgeText, android.widget.TextView hintText, android.widget.TextView titleText, com.alvetro.library.common.widget.EnhanceTextView sentenceCountText, com.alvetro.library.common.widget.EnhanceTextView wordCountText, android.widget.TextView nextText, android.widget.ImageView coverImage, android.widget.ImageView iconImage, android.widget.TextView labelText, android.widget.TextView levelText, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.view.View maskView, android.widget.TextView footerText, android.widget.TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.badgeText = badgeText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.sentenceCountText = sentenceCountText;
        this.wordCountText = wordCountText;
        this.nextText = nextText;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.levelText = levelText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.maskView = maskView;
        this.footerText = footerText;
        this.bottomText = bottomText;
    }
    // variables
    protected java.lang.String mTitle;
    protected java.lang.Integer mCount;
    protected com.alvetro.library.disney.detail.Detail mDetail;

    public abstract void setTitle(java.lang.String Title);
    /**
     * The getters return the last value given to the matching setter, or null if it was never set;
     * they do not trigger binding.
     */
    public java.lang.String getTitle() { return mTitle; }
    public java.lang.Integer getCount() { return mCount; }
    public com.alvetro.library.disney.detail.Detail getDetail() { return mDetail; }
    /**
     * Setting count, detail or title marks only its own dirty bit, so a later pass rewrites only
     * the views that depend on that value.
     */
    public abstract void setCount(java.lang.Integer Count);
    public abstract void setDetail(com.alvetro.library.disney.detail.Detail Detail);
}
