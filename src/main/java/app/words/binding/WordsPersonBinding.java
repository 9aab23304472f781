/*
 * Abstract base holding an included item row, an avatar and two text views, plus three variables a
 * subclass fills: HomePersonData in translatePart, WordsViewUtils in recordPart and
 * WordHomeViewModel in showState; the getters return those fields as last stored.
 */
package app.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import common.WordsViewUtils;
import home.HomePersonData;
import words.WordHomeViewModel;

public abstract class WordsPersonBinding extends ViewDataBinding {
  public final WordItemBaseBinding personItemBinding;
  public final RoundedImageView avatarView;
  public final TextView nameView;
  public final TextView subtitleView;
  /**
   * Protected so the subclass's setters and executeBindings read and write it directly.
   */
  protected HomePersonData translatePart;
  protected WordsViewUtils recordPart;
  protected WordHomeViewModel showState;

  protected WordsPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WordItemBaseBinding personItemBinding, RoundedImageView avatarView, TextView nameView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personItemBinding = personItemBinding;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }

  public HomePersonData getTranslatePart() {
    return translatePart;
  }

  public WordsViewUtils getRecordPart() {
    return recordPart;
  }

  public WordHomeViewModel getShowState() {
    return showState;
  }
}
