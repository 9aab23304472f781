/*
 * Abstract data-binding base for a home screen level layout. It holds public final references to
 * twelve views and a protected home view model slot. A concrete subclass finds the views, passes
 * them in once through the constructor, and then reads and updates them during its own binding
 * pass. The view fields never change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.booknavigation.home.HomeBookViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final View levelDividerView;
    public final android.widget.TextView levelTitleText;
    public final View progressDividerView;
    public final android.widget.LinearLayout weekContainer;
    public final android.widget.Space weekSpace;
    public final android.widget.LinearLayout levelContainer;
    public final android.widget.TextView weekStatusText;
    public final android.widget.TextView weekWordsText;
    public final android.widget.TextView weekNewWordsText;
    public final android.widget.TextView levelText;
    public final com.alvetro.magicprogresswidget.MagicProgressBar levelProgressBar;
    public final android.widget.TextView levelProgressText;
    /**
     * A subclass setter sets this slot, and the subclass's binding and click code read it. It
     * starts null, so readers check it before use.
     */
    protected HomeBookViewModel mHomeViewModel;

    /**
     * The view arguments arrive in the order the subclass casts them from its mapped view array.
     * Callers must keep that order, because several arguments share a type (the TextViews, for
     * example) and a wrong order would compile and swap them silently.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View levelDividerView
        , android.widget.TextView levelTitleText
        , View progressDividerView
        , android.widget.LinearLayout weekContainer
        , android.widget.Space weekSpace
        , android.widget.LinearLayout levelContainer
        , android.widget.TextView weekStatusText
        , android.widget.TextView weekWordsText
        , android.widget.TextView weekNewWordsText
        , android.widget.TextView levelText
        , com.alvetro.magicprogresswidget.MagicProgressBar levelProgressBar
        , android.widget.TextView levelProgressText
    ) {
        // _localFieldCount sets how many observable slots the library tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.levelDividerView = levelDividerView;
        this.levelTitleText = levelTitleText;
        this.progressDividerView = progressDividerView;
        this.weekContainer = weekContainer;
        this.weekSpace = weekSpace;
        this.levelContainer = levelContainer;
        this.weekStatusText = weekStatusText;
        this.weekWordsText = weekWordsText;
        this.weekNewWordsText = weekNewWordsText;
        this.levelText = levelText;
        this.levelProgressBar = levelProgressBar;
        this.levelProgressText = levelProgressText;
    }
}
