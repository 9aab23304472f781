/*
 * Declares the views and variables of a topic progress layout: a progress bar, a hint text and a
 * subtitle, bound from a topic and its view model. TopicBindingImpl holds one as its included
 * layout and pushes its own topic and view model into it on each rebind.
 */
package app.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.words.topic.TopicData;
import com.alvetro.library.words.topic.TopicViewModel;
import com.alvetro.magicprogresswidget.MagicProgressBar;

public abstract class TopicBinding extends ViewDataBinding {

    public final MagicProgressBar progressBar;
    public final TextView hintView;
    public final EnhanceTextView subtitleText;

    /**
     * Written only through the subclass's setTopic; getTopic returns the value last stored.
     */
    protected TopicData topic;

    protected TopicViewModel viewModel;

    protected TopicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicProgressBar progressBar
            , TextView hintView
            , EnhanceTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.hintView = hintView;
        this.subtitleText = subtitleText;
    }

    public abstract void setTopic(TopicData topic);

    public abstract void setViewModel(TopicViewModel viewModel);


  public TopicData getTopic() {
    return topic;
  }

  public TopicViewModel getViewModel() {
    return viewModel;
  }
}
