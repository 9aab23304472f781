/*
 * Abstract binding for the Layout.personList layout, exposing a header view, a list container, the
 * binding of an included header layout and a RecyclerView. Three variables (a word detail, a
 * person item and a phrase detail view model) are assigned only through abstract setters
 * implemented by the concrete binding, and getters return the stored values.
 */
package app.words.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.phrase.PhraseDetailViewModel;
import app.theme.Layout;

import com.alvetro.library.words.model.entity.PersonItemEntity;
import com.alvetro.library.words.model.entity.WordDetailEntity;

public abstract class PersonListBinding extends ViewDataBinding {
    public final View headerView;
    public final LinearLayout listContainer;
    /**
     * Binding of the included header layout; the concrete binding feeds it this binding's word
     * detail and view model.
     */
    public final WordsDetailContentBinding headerBinding;
    public final RecyclerView recyclerList;

    protected WordDetailEntity wordDetail;

    protected PersonItemEntity person;

    protected PhraseDetailViewModel viewModel;

    protected PersonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            View headerView, LinearLayout listContainer,
                            WordsDetailContentBinding headerBinding, RecyclerView recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.listContainer = listContainer;
        this.headerBinding = headerBinding;
        this.recyclerList = recyclerList;
    }

    public abstract void setViewModel(PhraseDetailViewModel viewModel);
    public abstract void setPerson(PersonItemEntity person);
    public abstract void setWordDetail(WordDetailEntity wordDetail);

    public WordDetailEntity getWordDetail() {
        return wordDetail;
    }

    /**
     * Passing root with attachToRoot false lets the root view take its layout params from root
     * without being added to it.
     */
    public static PersonListBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonListBinding inflateWithComponent(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object bindingComponent) {
        return (PersonListBinding) ViewDataBinding.inflateInternal(inflater, Layout.personList,
                root, attachToRoot, bindingComponent);
    }

  public PersonItemEntity getPerson() {
    return person;
  }

  public PhraseDetailViewModel getViewModel() {
    return viewModel;
  }
}
