/*
 * Abstract binding for a recording row that pairs a playback ImageView with a RecordingView and
 * carries a WordsDetailViewModel variable; a concrete binding stores the model through
 * setViewModel, and getViewModel returns it.
 */
package app.words.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.detail.word.RecordingView;
import wordbank.ui.WordsDetailViewModel;

public abstract class AbstractRecordingBinding extends ViewDataBinding {
    public final ImageView playbackView;

    public final RecordingView recordingView;

    protected WordsDetailViewModel mViewModel;

    protected AbstractRecordingBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView playbackView, RecordingView recordingView) {
        super(bindingComponent, root, localFieldCount);
        this.playbackView = playbackView;
        this.recordingView = recordingView;
    }

    /**
     * Concrete subclasses implement this and write the mViewModel field that the getter returns.
     */
    public abstract void setViewModel(WordsDetailViewModel viewModel);

  public WordsDetailViewModel getViewModel() {
    return mViewModel;
  }
}
