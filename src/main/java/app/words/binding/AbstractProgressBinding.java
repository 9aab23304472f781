/*
 * Abstract binding for an album progress row. It holds the progress bar and its RelativeLayout,
 * plus three variables: the topic item, a view utility helper and the home view model that
 * receives clicks. AlbumProgressBinding fills these fields and reads them when binding and
 * handling clicks.
 */
package app.words.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetro.magicprogresswidget.MagicProgressBar;
import home.HomeTopicData;
import common.WordsViewUtils;
import words.WordHomeViewModel;

public abstract class AbstractProgressBinding extends ViewDataBinding {
    public final MagicProgressBar progressBar;

    public final RelativeLayout rootLayout;

    /**
     * Holds the HomeTopicData item; AlbumProgressBinding reads its album here for the counts, the
     * image and the progress ratio.
     */
    protected HomeTopicData progressHelper;

    protected WordsViewUtils imageHelper;

    protected WordHomeViewModel albumListener;

    protected AbstractProgressBinding(Object bindingComponent, View root, int localFieldCount,
        MagicProgressBar progressBar, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

  public HomeTopicData getProgressHelper() {
    return progressHelper;
  }

  public WordsViewUtils getImageHelper() {
    return imageHelper;
  }

  public WordHomeViewModel getAlbumListener() {
    return albumListener;
  }
}
