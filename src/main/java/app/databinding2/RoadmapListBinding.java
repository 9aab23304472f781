/*
 * Abstract data binding for a roadmap list layout. It exposes a final typed reference to each
 * named view, a ViewStubProxy for the lesson stub, and the current AlbumViewModel. Its static bind
 * methods attach a binding to a view that is already inflated, and binding model data is left to a
 * subclass that implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.library.disney.roadmap.view.CornerMaskView;

import app.album.AlbumViewModel;
import app.res.LayoutIds;

public abstract class RoadmapListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cornerMask;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CornerMaskView cornerMaskLayer;

  @NonNull
  public final Guideline cornerMaskLayerLeftGuideline;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView coverImage;

  /**
   * Held as a ViewStubProxy rather than a view, so the stub is reachable before inflation and its
   * inflated root or binding after it.
   */
  @NonNull
  public final ViewStubProxy lesson;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setViewModel; may be null.
   */
  protected AlbumViewModel mViewModel;

  protected RoadmapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView coverImage, TextView countText,
      CornerMaskView cornerMaskLayer, Guideline cornerMaskLayerLeftGuideline, RecyclerView lessonList,
      ConstraintLayout cornerMask, TextView durationText, TextView titleText, ViewStubProxy lesson) {
    // The parameter order differs from the field order: coverImage is second, cornerMask seventh
    // and lesson last. Subclasses must pass the views in this exact sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.cornerMask = cornerMask;
    this.countText = countText;
    this.cornerMaskLayer = cornerMaskLayer;
    this.cornerMaskLayerLeftGuideline = cornerMaskLayerLeftGuideline;
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.lesson = lesson;
    this.lessonList = lessonList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  public static RoadmapListBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoadmapListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view under the roadmapList layout id; the
    // cast assumes the result is a RoadmapListBinding.
    return (RoadmapListBinding)ViewDataBinding.bind(component, view, LayoutIds.roadmapList);
  }
}
