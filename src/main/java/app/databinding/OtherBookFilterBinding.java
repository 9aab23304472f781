/*
 * Declares the view references and two view-model variables of the other-book filter screen, and
 * leaves the binding logic to a subclass that implements setHandler and setViewModel. Instances
 * come from inflate, which inflates the layout resource through the data binding runtime and casts
 * the returned binding to this type. The constructor only stores views that the subclass has
 * already located, including the included footer binding in commonLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.constants.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.alvetro.library.booknavigation.otherbook.OtherBookViewModel;
import com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterViewModel;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.otherbook.CustomFlingRecyclerView;

public abstract class OtherBookFilterBinding extends ViewDataBinding {


    /**
     * This is the binding of an included layout rather than a plain view, so it carries its own
     * variables and pending bindings.
     */
    public final GgrIndexFooterBinding commonLayout;
    public final View divider;
    public final TextView titleText;
    public final LottieAnimationView lottieView;
    public final RelativeLayout headerLayout;
    public final ScrollView scrollView;
    public final RelativeLayout footerLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView clearIcon;
    public final CustomFlingRecyclerView bookList;
    public final EnhanceTextView optionOne;
    public final EnhanceTextView optionTwo;
    public final RelativeLayout filterPanel;
    public final LinearLayout tagLayout;
    public final LinearLayout sortLayout;
    public final FlexboxLayout flexLayout;
    public final EnhanceTextView emptyText;

    /**
     * These are held protected for the subclass; nothing here assigns them, so they start null.
     */
    protected OtherBookViewModel viewModel;
    protected OtherBookFilterViewModel filterViewModel;

    protected OtherBookFilterBinding(Object dataBindingComponent, View root, int localFieldCount,
                                     GgrIndexFooterBinding commonLayout, View divider,
                                     TextView titleText, LottieAnimationView lottieView, RelativeLayout headerLayout,
                                     ScrollView scrollView, RelativeLayout footerLayout,
                                     ImageView leftIcon, ImageView rightIcon, AppCompatEditText searchInput,
                                     AppCompatImageView clearIcon, CustomFlingRecyclerView bookList,
                                     EnhanceTextView optionOne, EnhanceTextView optionTwo,
                                     RelativeLayout filterPanel,
                                     LinearLayout tagLayout, LinearLayout sortLayout,
                                     FlexboxLayout flexLayout, EnhanceTextView emptyText) {
        // localFieldCount sizes the observable local fields that the subclass can register.
        super(dataBindingComponent, root, localFieldCount);
        this.commonLayout = commonLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.lottieView = lottieView;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.bookList = bookList;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.filterPanel = filterPanel;
        this.tagLayout = tagLayout;
        this.sortLayout = sortLayout;
        this.flexLayout = flexLayout;
        this.emptyText = emptyText;
    }

    public static OtherBookFilterBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null when none has been
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherBookFilterBinding inflate(LayoutInflater inflater,
                                            Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // to its hierarchy; the cast fails if the layout resolves to another binding class.
        return (OtherBookFilterBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_other_book_filter, null, false, component);
    }

    /**
     * Mind the types: setHandler takes an OtherBookViewModel and setViewModel an
     * OtherBookFilterViewModel, matching the types of viewModel and filterViewModel respectively.
     */
    public abstract void setHandler(OtherBookViewModel viewModel);

    public abstract void setViewModel(OtherBookFilterViewModel viewModel);
}
