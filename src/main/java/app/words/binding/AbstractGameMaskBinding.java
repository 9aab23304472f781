/*
 * Abstract data-binding base for a game mask layout. It holds final references to the close view,
 * mask view, overlay image and frame container. It also keeps topic and topic view model
 * variables, which a concrete binding fills in and the getters return.
 */
package app.words.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.words.game.GameMaskView;
import com.alvetro.library.words.topic.TopicData;
import com.alvetro.library.words.topic.TopicViewModel;

public abstract class AbstractGameMaskBinding extends ViewDataBinding {
    public final View closeView;

    public final GameMaskView maskView;

    public final ImageView overlayView;

    public final FrameLayout frameLayout;

    protected TopicData mTopic;

    protected TopicViewModel mTopicHelper;

    /**
     * Passes localFieldCount on to ViewDataBinding, which sizes its observable slots; the four
     * views arrive already resolved and are stored as given.
     */
    protected AbstractGameMaskBinding(Object bindingComponent, View root, int localFieldCount,
        View closeView, GameMaskView maskView, ImageView overlayView, 
        FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.maskView = maskView;
        this.overlayView = overlayView;
        this.frameLayout = frameLayout;
    }

  public TopicData getTopic() {
    return mTopic;
  }

  public TopicViewModel getTopicHelper() {
    return mTopicHelper;
  }
}
