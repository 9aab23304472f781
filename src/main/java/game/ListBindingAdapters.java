package game;

import com.alvetro.library.words.game.GameMaskView;
import com.alvetro.library.words.model.entity.GameItemConfig;

import java.util.List;

/**
 * Binding adapters for lists bound into views: the topic page's game mask takes its games.
 */
public final class ListBindingAdapters {
  private ListBindingAdapters() {
  }

  public static void bindItems(GameMaskView view, List<GameItemConfig> items) {
    view.setData(items);
  }
}
