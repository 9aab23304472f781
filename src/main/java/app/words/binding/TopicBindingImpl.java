/*
 * Binds a topic screen: the topic's colour and images, a game mask whose visibility and items
 * follow two LiveData values on the view model, a close button, and an included progress layout.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose inputs changed. Bit 0x1 is the hasGames LiveData, 0x2 the game items, 0x4 the topic, 0x8
 * the view model and 0x10 a full invalidation. The included binding gets the same topic, view
 * model and lifecycle owner, and it is executed at the end of every pass.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickListenerBinder;
import com.alvetro.library.words.game.GameMaskView;
import com.alvetro.library.words.model.entity.GameItemConfig;
import com.alvetro.library.words.topic.TopicData;
import com.alvetro.library.words.topic.TopicViewModel;
import game.ListBindingAdapters;
import app.layout.AchievementBindAdapter;
import app.theme.BR;
import app.theme.Layout;
import app.theme.ViewIds;

import java.util.List;

public class TopicBindingImpl extends AbstractGameMaskBinding implements ClickListenerBinder.ClickCallback {

    /**
     * Seven view slots are mapped. Slot 0, the root, includes the progress layout at slot 5, which
     * becomes the TopicBinding read back in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ImageView mboundView2;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"ggr_words_layout_topic_progress"}, new int[]{5}, new int[]{Layout.ggr_words_layout_topic_progress});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views without binding expressions are found by id: the close view lands in slot 4 and
        // the game container in slot 6, matching the casts passed to the super constructor.
        VIEWS_WITH_IDS.put(ViewIds.close_view, 4);
        VIEWS_WITH_IDS.put(ViewIds.game_container, 6);
    }

    private final TopicBinding mboundView5;

    public TopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private TopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, which onFieldChange numbers 0 (hasGames)
        // and 1 (game items).
        super(bindingComponent, root, 2
                , (View) bindings[4]
                , (GameMaskView) bindings[3]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[6]
        );
        // -1 marks everything dirty until invalidateAll below narrows it to the full-invalidation
        // bit 0x10, which every mask in executeBindings includes.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.maskView.setTag(null);
        this.overlayView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TopicBinding) bindings[5];
        // Registering the included binding as contained routes its rebind requests through this
        // binding instead of scheduling them on their own.
        setContainedBinding(this.mboundView5);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerBinder(this, 1);
        // invalidate target instance
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x10 alone satisfies every mask in
            // executeBindings. The child is invalidated too, so it also rebinds fully.
            mDirtyFlags = 16;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Each handler only marks
        // its bit and returns true, so the library schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTopicItems((MutableLiveData<List<GameItemConfig>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        // Only whole-value notifications (BR._all), the kind LiveData observers send, mark the
        // slot dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopicItems(MutableLiveData<List<GameItemConfig>> TopicItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for unknown variable ids, so callers can tell the variable does not belong
        // to this layout.
        if (BR.topic == variableId) {
            setTopic((TopicData) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TopicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the topic in the inherited mTopic field and sets bit 0x4. That bit drives the colour,
     * both images and the child's topic on the next pass.
     */
    public void setTopic(TopicData Topic) {
        this.mTopic = Topic;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }

    public void setViewModel(TopicViewModel ViewModel) {
        // The view model is kept in the inherited mTopicHelper field. Bit 0x8 makes the next pass
        // re-read both LiveData values and hand the view model to the child.
        this.mTopicHelper = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicHintImgUrl = null;
        java.lang.String cardLibraryCover = null;
        int cardColor = 0;
        LiveData loading = null;
        java.lang.Boolean loadingGetValue = null;
        int loadingVisibility = 0;
        TopicData topic = mTopic;
        TopicViewModel topicHelper = mTopicHelper;
        LiveData topicItems = null;
        List<GameItemConfig> topicItemsGetValue = null;
        boolean loadingSafeUnbox = false;

        // 0x14 is the topic bit or a full invalidation. A null topic leaves both URLs null and the
        // colour 0.
        if ((dirtyFlags & 0x14) != 0) {
            if (topic != null) {
                // read topic.topicHintImgUrl
                topicHintImgUrl = topic.getHintImageUrl();
                // read topic.cardLibraryCover
                cardLibraryCover = topic.getTitleImageUrl();
                // read topic.cardColor
                cardColor = topic.getBgColor();
            }
        }
        // 0x1b covers any change that can affect the LiveData reads: hasGames, items, view model
        // or full invalidation. The inner masks split it per LiveData.
        if ((dirtyFlags & 0x1b) != 0) {
            if ((dirtyFlags & 0x19) != 0) {
                if (topicHelper != null) {
                    // read TopicHelper.Loading
                    loading = topicHelper.getHasGames();
                }
                // Registers slot 0 on the current LiveData so its later changes reach
                // onChangeLoading; a new view model swaps the observed object.
                updateLiveDataRegistration(0, loading);

                if (loading != null) {
                    // read TopicHelper.Loading.getValue()
                    loadingGetValue = (java.lang.Boolean) loading.getValue();
                }

                // safeUnbox turns a null value into false, so the mask stays hidden until hasGames
                // holds true. A true value gives VISIBLE; null or false gives GONE.
                loadingSafeUnbox = ViewDataBinding.safeUnbox(loadingGetValue);
                if ((dirtyFlags & 0x19) != 0) {
                    if (loadingSafeUnbox) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read safeUnbox(TopicHelper.Loading.getValue()) ? View.VISIBLE : View.GONE
                loadingVisibility = loadingSafeUnbox ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a) != 0) {
                if (topicHelper != null) {
                    // read TopicHelper.TopicItems
                    topicItems = topicHelper.getGameItems();
                }
                // Slot 1 tracks the game-items LiveData. Its value may be null and is passed to
                // the list adapter as is.
                updateLiveDataRegistration(1, topicItems);

                if (topicItems != null) {
                    // read TopicHelper.TopicItems.getValue()
                    topicItemsGetValue = (List<GameItemConfig>) topicItems.getValue();
                }
            }
        }
        // The close listener (source id 1) never changes, so it is attached only on a full
        // invalidation, as happens from the constructor.
        if ((dirtyFlags & 0x10) != 0) {
            this.closeView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19) != 0) {
            this.maskView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            ListBindingAdapters.bindItems(this.maskView, topicItemsGetValue);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // All four topic-driven updates share the 0x14 mask: the cover image into the overlay,
            // the background colour on the root, the topic into the included layout, and the hint
            // image.
            AchievementBindAdapter.loadImageWithOptions(this.overlayView, cardLibraryCover, 0, 0.0f, null, null);
            AchievementBindAdapter.setBackgroundColorValue(this.mboundView0, cardColor);
            this.mboundView5.setTopic(topic);
            AchievementBindAdapter.loadImageWithOptions(this.mboundView2, topicHintImgUrl, 0, 0.0f, null, null);
        }
        // 0x18 is the view-model bit or a full invalidation.
        if ((dirtyFlags & 0x18) != 0) {
            this.mboundView5.setViewModel(topicHelper);
        }
        // Runs the child's pending bindings synchronously on every pass, after it has received
        // this pass's topic and view model.
        ViewDataBinding.executeBindingsOn(this.mboundView5);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // TopicHelper != null
        boolean topicHelperJavaLangObjectNull = false;
        // TopicHelper
        TopicViewModel topicHelper = mTopicHelper;
        // TopicHelper != null
        topicHelperJavaLangObjectNull = (topicHelper) != (null);
        // sourceId is not checked because this binding creates a single listener, id 1. A click
        // with no view model set does nothing.
        if (topicHelperJavaLangObjectNull) {
            topicHelper.triggerFinish();
        }
    }

}
