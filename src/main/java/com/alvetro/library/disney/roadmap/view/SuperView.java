/*
 * Hosts up to three optional overlays for loading, empty and error states, each inflated from a
 * layout named in XML attributes and stretched over the whole layout. The constructor inflates the
 * overlays, attaches them and then binds click handlers. showState makes the given state's overlay
 * visible and the others gone; hideAllViews hides all three. Clicks on the error page's reload and
 * back buttons are forwarded to the ErrorPageListener set through setOnErrorClickListener.
 */
package com.alvetro.library.disney.roadmap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import album.ErrorPageListener;

import app.widget.callback.EmptyViewClickListener;

import res.ViewIds;
import res.RStyleables;

public class SuperView extends RelativeLayout implements View.OnClickListener {

    public enum State {
        LOADING,
        EMPTY,
        ERROR
    }

    /**
     * Each stays null when its layout attribute is absent, and every method that uses one checks
     * for that first.
     */
    private View errorView, emptyView, loadingView;
    private ImageView errorImage;
    private ImageView errorBackButton;
    private RelativeLayout errorLayout;
    private ErrorPageListener errorListener;

    public SuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    private void attachViews() {
        // One MATCH_PARENT params object serves all three overlays. They are added in the order
        // loading, empty, error, so later ones draw above earlier ones.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);

        if (loadingView != null) {
            loadingView.setLayoutParams(layoutParams);
            addView(loadingView);
        }

        if (emptyView != null) {
            emptyView.setLayoutParams(layoutParams);
            addView(emptyView);
        }

        if (errorView != null) {
            errorView.setLayoutParams(layoutParams);
            addView(errorView);
        }
    }

    private void initViews(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (attrs != null) {
            // A resource id of 0 means the attribute is missing. Inflating with a null parent
            // leaves the layout params for attachViews to set.
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, RStyleables.SuperView, 0, 0);
            int layout = ta.getResourceId(RStyleables.SuperView_loadingLayout, 0);
            if (layout > 0) {
                loadingView = inflater.inflate(layout, null);
            }
            layout = ta.getResourceId(RStyleables.SuperView_emptyLayout, 0);
            if (layout > 0) {
                emptyView = inflater.inflate(layout, null);
            }
            layout = ta.getResourceId(RStyleables.SuperView_errorLayout, 0);
            if (layout > 0) {
                errorView = inflater.inflate(layout, null);
            }
            ta.recycle();
        }
        attachViews();
        bindViews();
    }

    private void bindViews() {
        if (emptyView != null) {
            // The empty and error layouts must each contain their reload button, because
            // setOnClickListener is called on the lookup result without a null check; only the
            // back button is optional.
            View reloadButton = emptyView.findViewById(ViewIds.emptyReloadButton);
            reloadButton.setOnClickListener(this);
        }
        if (errorView != null) {
            View reloadButton = errorView.findViewById(ViewIds.errorReloadButton);
            reloadButton.setOnClickListener(this);

            // Kept for setErrorImage, which does nothing if the layout has no such view.
            errorImage = errorView.findViewById(ViewIds.errorImage);

            errorLayout = errorView.findViewById(ViewIds.errorLayout);

            errorBackButton = errorView.findViewById(ViewIds.errorBackButton);
            if (null != errorBackButton) {
                errorBackButton.setOnClickListener(this);
            }
        }
    }

    public void hideAllViews() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    public void showError() {
        showState(State.ERROR);
    }

    public void showLoading() {
        showState(State.LOADING);
    }

    /**
     * state must not be null, since a switch on a null enum throws. For EMPTY: loading becomes
     * GONE, empty VISIBLE and error GONE. If the chosen state's overlay was never inflated,
     * nothing is shown.
     */
    public void showState(State state) {
        boolean showLoading = false;
        boolean showEmpty = false;
        boolean showError = false;

        switch (state) {
            case LOADING:
                showLoading = true;
                break;

            case EMPTY:
                showEmpty = true;
                break;

            case ERROR:
                showError = true;
                break;
        }

        if (loadingView != null) {
            loadingView.setVisibility(showLoading ? VISIBLE : GONE);
            // Raised even when hidden, so a later LOADING state draws above the empty and error
            // overlays, which were added after it.
            loadingView.bringToFront();
        }

        if (emptyView != null) {
            emptyView.setVisibility(showEmpty ? VISIBLE : GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(showError ? VISIBLE : GONE);
        }
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.emptyReloadButton) {  // Empty page reload button: no action
        } else if (id == ViewIds.errorReloadButton) {    // Error page reload button
            // With no listener set, clicks on the error page's buttons do nothing.
            if (errorListener != null) {
                errorListener.onRefreshButtonClick();
            }
        } else if (id == ViewIds.errorBackButton) {
            if (errorListener != null) {
                errorListener.onErrorPageBackBtnClick();
            }
        }

    }

    public void setErrorImage(int resId) {
        if (null != errorImage) {
            errorImage.setImageResource(resId);
        }
    }

    public void setOnEmptyViewClickListener(EmptyViewClickListener onEmptyViewClickListener) {
    }

    public void setOnErrorClickListener(ErrorPageListener errorPageListener) {
        // Replaces any earlier listener; passing null disconnects both error-page buttons.
        errorListener = errorPageListener;
    }

}
