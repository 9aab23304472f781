package app.words.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.game.GameMaskView;
import com.alvetro.library.words.topic.TopicData;
import com.alvetro.library.words.topic.TopicViewModel;

/**
 * Base for a layout with an overlay, a GameMaskView, an image and a frame. It holds a topic and a
 * TopicViewModel but declares no setters for them.
 */
public abstract class AbstractGameMaskBinding extends ViewDataBinding {
    public final View overlayView;

    public final GameMaskView maskView;

    public final ImageView imageView;

    public final FrameLayout frameLayout;

    protected TopicData topic;

    protected TopicViewModel topicHelper;

    protected AbstractGameMaskBinding(Object bindingComponent, View root, int localFieldCount,
        View overlayView, GameMaskView maskView, ImageView imageView, 
        FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.maskView = maskView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

  public TopicData getTopic() {
    return topic;
  }

  public TopicViewModel getTopicHelper() {
    return topicHelper;
  }
}
