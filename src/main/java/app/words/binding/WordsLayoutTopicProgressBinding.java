/*
 * Binds a topic onto a four-view layout. setTopic and setViewModel each set their own dirty bit
 * and request a rebind. executeBindings then writes the progress bar's colours and percent and two
 * texts, all from the topic. The view model is stored and flagged but never read while binding,
 * and nothing is written until a non-null topic is present.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.theme.BR;
import com.alvetro.library.words.topic.TopicData;
import com.alvetro.library.words.topic.TopicViewModel;

/**
 * Binding of ggr_words_layout_topic_progress: the topic's "not mastered/all" count and its
 * progress bar in the topic's colours.
 */
public class WordsLayoutTopicProgressBinding extends TopicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;

    public WordsLayoutTopicProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout maps four views: index 0 is the root, and indices 1 to 3 are the progress
        // bar, hint and subtitle passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WordsLayoutTopicProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvetro.magicprogresswidget.MagicProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.alvetro.library.common.widget.EnhanceTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.hintView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 for the topic, 0x2 for the view model and 0x4 for a full rebind. The
     * constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets bit 0x4, which the 0x5 mask in executeBindings includes, so the
            // topic views are rewritten even when the topic was not set again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.topic == variableId) {
            setTopic((TopicData) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TopicViewModel) variable);
        } else {
            // Unknown ids return false, and both known ids fall through to true.
            return false;
        }
        return true;
    }

    @Override
    public void setTopic(TopicData Topic) {
        this.topic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TopicViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model bit alone misses the 0x5 mask, so setting only the view model changes
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicData topic = this.topic;
        // 0x5 combines the topic bit and the full-rebind bit. A null topic leaves the values
        // already on screen.
        if ((dirtyFlags & 0x5L) != 0 && topic != null) {
            this.progressBar.setBackgroundColor(topic.getProgressBgColor());
            this.progressBar.setFillColor(topic.getProgressBarColor());
            this.progressBar.setPercent(topic.getProgress());
            // The "/" string makes this concatenation rather than addition, so 12 not mastered of
            // 40 shows "12/40".
            this.subtitleText.setText(topic.getNotMastered() + "/" + topic.getAll());
            this.hintView.setText(topic.getName());
        }
    }
}
