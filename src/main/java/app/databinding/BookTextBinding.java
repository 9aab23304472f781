/*
 * Abstract base for bindings that show a book entity in one text view: it holds the entity and the
 * view that the subclass passes in, and each subclass must implement setEntity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;

public abstract class BookTextBinding extends ViewDataBinding
{
    protected BookEntity mEntity;
    public final EnhanceTextView mTextView;
    
    protected BookTextBinding(final Object bindingComponent, final View view, final int localFieldCount, final EnhanceTextView mTextView) {
        super(bindingComponent, view, localFieldCount);
        this.mTextView = mTextView;
    }
    
    public abstract void setEntity(final BookEntity entity);
}
