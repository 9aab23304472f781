/*
 * Abstract data binding for a roadmap card layout. It holds one final typed reference per named
 * view plus the current AlbumViewModel. The generated subclasses fill the views from their
 * bindings array through the constructor and implement setViewModel to record the model and
 * schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.disney.roadmap.view.SuperView;
import com.alvetro.library.disney.roadmap.view.TopArcTransparentView;

import app.album.AlbumViewModel;

public abstract class RoadmapCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brandlogoLeftView;

  @NonNull
  public final View boarder;

  @NonNull
  public final ImageView brandlogoRightView;

  @NonNull
  public final ImageView brandplateView;

  @NonNull
  public final ImageView currentRoadmapCardBg;

  @NonNull
  public final RecyclerView currentRoadmapRecycler;

  @NonNull
  public final SuperView currentRoadmapView;

  @NonNull
  public final View result;

  @NonNull
  public final TextView topItem;

  @NonNull
  public final TextView topItemSubtitle2;

  @NonNull
  public final TopArcTransparentView topItemSubtitleText2;

  /**
   * Written by the subclass's setViewModel and read on each rebind; it may be null, and the bound
   * strings then become null and the visibility flag false.
   */
  protected AlbumViewModel mViewModel;

  protected RoadmapCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandlogoLeftView, View boarder, ImageView brandlogoRightView,
      ImageView brandplateView, ImageView currentRoadmapCardBg,
      RecyclerView currentRoadmapRecycler, SuperView currentRoadmapView, View result, TextView topItem,
      TextView topItemSubtitle2, TopArcTransparentView topItemSubtitleText2) {
    // _localFieldCount sizes ViewDataBinding's table of observable registrations; both card
    // implementations pass 4, one slot for each observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandlogoLeftView = brandlogoLeftView;
    this.boarder = boarder;
    this.brandlogoRightView = brandlogoRightView;
    this.brandplateView = brandplateView;
    this.currentRoadmapCardBg = currentRoadmapCardBg;
    this.currentRoadmapRecycler = currentRoadmapRecycler;
    this.currentRoadmapView = currentRoadmapView;
    this.result = result;
    this.topItem = topItem;
    this.topItemSubtitle2 = topItemSubtitle2;
    this.topItemSubtitleText2 = topItemSubtitleText2;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);
}
