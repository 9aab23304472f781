/*
 * Concrete binding for one sentence row that renders a WordsDetailSentenceEntity and shows whether
 * a WordsDetailViewModel is playing it. The presenter's playingSentence LiveData is observed. Any
 * change to it, the presenter or the sentence recomputes the icon image, while only sentence
 * changes or full invalidation rewrite the texts and the detail visibility. Tapping the icon asks
 * the presenter to play this sentence's position.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapter.TextBindingAdapter;
import callback.ClickListenerBinder;
import app.theme.BR;
import app.theme.ColorIds;
import app.theme.ViewIds;
import wordbank.ui.WordsDetailViewModel;
import common.WordsViewUtils;

import com.alvetro.library.words.model.entity.Guide;
import com.alvetro.library.words.model.entity.WordsDetailSentenceEntity;

import java.util.ArrayList;

public class SentenceDetailBindingImpl extends SentenceDetailBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the container is found by id (index 5); the rest come from binding tags, which the
        // constructor clears: 0 root, 1 detailText, 2 iconImage, 3 nameText, 4 sentenceText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 5);
    }

    private final ConstraintLayout rootLayout;
    private final TextView sentenceText;

    /**
     * Bits: 0x1 playingSentence LiveData, 0x2 presenter, 0x4 sentence, 0x8 full invalidation; the
     * -1 start is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public SentenceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SentenceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (View) bindings[5],
            (TextView) bindings[3],
            (ImageView) bindings[2],
            (TextView) bindings[1]);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sentenceText = (TextView) bindings[4];
        this.sentenceText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        clickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which passes every mask below (0xf, 0xc, 0x8).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(MutableLiveData<Integer> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so changes made during binding are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = null;
        String sentenceCHNText = null;
        boolean notPlaying = false;
        int detailVisibility = 0;
        WordsDetailSentenceEntity sentence = this.sentence;
        WordsDetailViewModel presenter = this.presenter;
        LiveData<Integer> PlayingSentence = null;
        int sentenceDrawable = 0;
        ArrayList<Guide> guides = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (presenter != null) {
                    // read presenter.playingSentence
                    PlayingSentence = presenter.getPlayingSentence();
                }
            // Re-targets slot 0 to the presenter's current LiveData, or stops observing when there
            // is no presenter.
            updateLiveDataRegistration(0, PlayingSentence);

                int position = 0;
                if (sentence != null) {
                    // read sentence.position
                    position = sentence.getPosition();
                }
                // A missing LiveData or a null value unboxes to 0, and a null sentence leaves
                // position 0, so either case can mark this row as playing.
                int index = safeUnbox(PlayingSentence != null ? PlayingSentence.getValue() : null);


                // this sentence is not the one being played
                notPlaying = index != position;
            if((dirtyFlags & 0xfL) != 0) {
                if(notPlaying) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xc is hit only by a sentence change or full invalidation; a LiveData or presenter
            // change leaves the texts and detail visibility alone.
            if ((dirtyFlags & 0xcL) != 0) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; a null sentence also counts as
                // position 0.
                boolean firstSentence = position == 0;
                if(firstSentence) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // only the first sentence shows the detail text
                detailVisibility = ((firstSentence) ? (0) : (8));
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (sentence != null) {
                    // read sentence.text
                    text = sentence.getText();
                    // read sentence.guides
                    guides = sentence.getGuides();
                    // read sentence.getCHNText()
                    sentenceCHNText = sentence.getCHNText();
                }
            }
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: playingSentence holds 2, so a row at position 2 gets notPlaying false
                // and the HIGHLIGHT id, and a row at position 3 gets NORMAL.
                sentenceDrawable = ((notPlaying) ? (ColorIds.NORMAL) : (ColorIds.HIGHLIGHT));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The name text gets the sentence text with its guides highlighted; with a null
            // sentence, the text and guides are passed as null.
            WordsViewUtils.highlightGuides(this.nameText, text, -14040965, guides);
            TextBindingAdapter.setText(this.sentenceText, sentenceCHNText);
            this.detailText.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            WordsViewUtils.setAnimatedImage(this.iconImage, sentenceDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The final listener is attached only on full invalidation.
            this.iconImage.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onClick(int _internalCallbackNotCallType, android.view.View callbackArg_0) {
        // presenter
        WordsDetailViewModel presenter = this.presenter;
        // sentence
        WordsDetailSentenceEntity sentence = this.sentence;
        // presenter != null
        boolean hasPresenter = presenter != null;
        // sentence != null
        boolean hasSentence = sentence != null;

        // Both presenter and sentence must be set; otherwise the tap is ignored.
        if (hasPresenter && hasSentence) {



            presenter.playSentence(sentence.getPosition());
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The sentence is bound under the item id; any other id returns false and changes nothing.
        if (BR.presenter == variableId) {
            setPresenter((WordsDetailViewModel) variable);
        }
        else if (BR.item == variableId) {
            setSentence((WordsDetailSentenceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSentence(WordsDetailSentenceEntity Sentence) {
        this.sentence = Sentence;
        synchronized(this) {
            // Sets the 0x4 bit, which hits both the 0xf and 0xc blocks.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(WordsDetailViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Sets the 0x2 bit, which passes only the 0xf mask, so a new presenter refreshes the
            // LiveData registration and the icon but not the texts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    private final View.OnClickListener clickListener;
}
