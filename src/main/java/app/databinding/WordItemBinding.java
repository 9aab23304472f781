/*
 * Binds a word entity to a row of four views: three text views get strings read from the entity,
 * and a review label is shown or hidden by its review flag. setEntity stores the entity, sets bit
 * 0x1 and requests a rebind. executeBindings reads the entity once, computes every value and
 * writes all four views together. No fields are observed, so a change inside the same entity
 * instance shows only after setEntity or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.WordResEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import res.BR;

public class WordItemBinding extends WordBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id map, mapBindings finds all five views through their binding tags:
    // slot 0 is the container and slots 1 to 4 are the bound views.
    sIncludes = null;
    sViewsWithIds = null;
  }
  private final RelativeLayout container;

  public WordItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (EnhanceTextView) bindings[1]
        , (EnhanceTextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.partText.setTag(null);
    this.textView.setTag(null);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.chineseTextView.setTag(null);
    this.reviewText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit; together with 0x1 it makes the 0x3 mask that gates every
        // read and write in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.entity == variableId) {
      setEntity((WordResEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(WordResEntity entity) {
    this.mEntity = entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WordResEntity entity = mEntity;
    java.lang.String entityPart = null;
    java.lang.String entityText = null;
    // The review flag is a boxed Boolean, so a null entity or a null flag has to be unboxed safely
    // below.
    java.lang.Boolean entityReview = null;
    java.lang.String entityCHNText = null;
    int entityReviewViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                        // read entity.part
                        entityPart = entity.getPart();
                        // read entity.isReview
                        entityReview = entity.isReview();
                        // read entity.text
                        entityText = entity.getText();
                        // read entity.CHNText
                        entityCHNText = entity.getCHNText();
                }
      }// read safeUnbox(entity.isReview)
      // safeUnbox turns null into false, so a missing flag hides the review label and does not
      // throw.
      boolean entityReviewBooleanUnbox = ViewDataBinding.safeUnbox(entityReview);
      if ((dirtyFlags & 0x3L) != 0) {
            if (entityReviewBooleanUnbox) {
                // The 0x4 and 0x8 bits only record the chosen branch in the local copy; the writes
                // below test just the 0x3 mask.
                dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
          // read entity.isReview ? View.VISIBLE : View.GONE
        entityReviewViewVISIBLEViewGONE = ((entityReviewBooleanUnbox) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setEntity(null) all three texts are set to null and reviewText
            // becomes GONE; with a non-null entity whose isReview is true, the label is VISIBLE.
            TextViewBindingAdapter.setText(this.partText, entityCHNText);
            TextViewBindingAdapter.setText(this.textView, entityText);
            TextViewBindingAdapter.setText(this.chineseTextView, entityPart);
            // GONE, unlike INVISIBLE, removes the label from the layout when the word is not under
            // review.
            this.reviewText.setVisibility(entityReviewViewVISIBLEViewGONE);
    }
  }
  /**
   * Starts with every bit set so a bind is pending even before the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
