/*
 * A RelativeLayout that holds up to three optional state views (loading, empty and error), each
 * inflated from a layout resource named in its XML attributes. The constructor reads those
 * attributes and adds each inflated view centred and filling the parent. It then sets this class
 * as click listener on the buttons inside the empty and error views. Callers switch states with
 * showState or its three shortcuts, which show the chosen view and hide the others. A click on the
 * error view's refresh button goes to the listener given to setOnErrorClickListener.
 */
package com.alvetro.library.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import resources.IdRes;
import resources.SuperViewStyleable;

import app.widget.callback.EmptyViewClickListener;
import app.widget.callback.OnRefreshButtonClickListener;

public class SuperView extends RelativeLayout implements View.OnClickListener {
    private View loadingView;
    private View emptyView;
    private View errorView;
    /**
     * Null until setOnErrorClickListener is called; onClick then skips the callback.
     */
    private OnRefreshButtonClickListener errorClickListener;
    /**
     * Looked up in the error layout by bindRetryButtons and null when no error layout is set, so
     * setErrorImage then does nothing.
     */
    private ImageView errorImageView;

    public SuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children and button bindings are set up here, so the state views exist as soon as the
        // constructor returns.
        parseAttributes(attrs);
    }

    private void addChildViews() {
        // The same params object goes to all three views, so they overlap one another in add
        // order: loading, empty, error.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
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

    private void parseAttributes(AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs,
                    SuperViewStyleable.attributes, 0, 0);
            int id = ta.getResourceId(SuperViewStyleable.loadingLayout, 0);
            // getResourceId returns the default 0 when the attribute is absent, so a view is
            // inflated only for a layout that was set.
            if (id > 0) {
                loadingView = layoutInflater.inflate(id, null);
            }
            id = ta.getResourceId(SuperViewStyleable.emptyLayout, 0);
            if (id > 0) {
                emptyView = layoutInflater.inflate(id, null);
            }
            id = ta.getResourceId(SuperViewStyleable.errorLayout, 0);
            if (id > 0) {
                errorView = layoutInflater.inflate(id, null);
            }
            // Called only after all three ids have been read from the TypedArray.
            ta.recycle();
        }
        // Runs even when attrs is null; every step then skips the views left null.
        addChildViews();
        bindRetryButtons();
    }

    private void bindRetryButtons() {

        if (emptyView != null) {
            View emptyRefreshButton = emptyView.findViewById(IdRes.emptyButton);
            emptyRefreshButton.setOnClickListener(this);
        }
        if (errorView != null) {
            View errorRefreshButton = errorView.findViewById(IdRes.refreshButton);
            errorRefreshButton.setOnClickListener(this);
            // Kept so setErrorImage can change the picture later.
            errorImageView = errorView.findViewById(IdRes.errorImage);
        }
    }

    /**
     * Unlike showState, this leaves no state view visible; views never inflated are skipped.
     */
    public void hideAllViews() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        showState(State.EMPTY);
    }

    public void showError() {
        showState(State.ERROR);
    }

    public void showLoading() {
        showState(State.LOADING);
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }


    /**
     * The switch sets exactly one flag, so showState(ERROR) makes the error view VISIBLE and the
     * loading and empty views GONE; null views are skipped.
     */
    public void showState(State state) {
        boolean showLoadingView = false;
        boolean showEmptyView = false;
        boolean showErrorView = false;
        switch (state) {
            case EMPTY:
                showEmptyView = true;
                break;
            case ERROR:
                showErrorView = true;
                break;
            case LOADING:
                showLoadingView = true;
                break;
        }
        if (loadingView != null) {
            loadingView.setVisibility(showLoadingView ? View.VISIBLE : View.GONE);
            // Raised above the other state views whatever the state
            loadingView.bringToFront();
        }
        if (emptyView != null) {
            emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(showErrorView ? View.VISIBLE : View.GONE);
        }
    }

    public void setErrorImage(int resourceId) {
        if (errorImageView != null) {
            errorImageView.setImageResource(resourceId);
        }
    }

    public void setOnErrorClickListener(OnRefreshButtonClickListener onErrorClickListener) {
        this.errorClickListener = onErrorClickListener;
    }

    public void setOnEmptyViewClickListener(EmptyViewClickListener emptyViewClickListener) {
    }

    @Override
    public void onClick(View view) {
        // Matched by id, so only clicks from a view with the refresh button id reach the error
        // listener; other clicks are ignored.
        if (view.getId() == IdRes.refreshButton) {
            if (errorClickListener != null) {
                errorClickListener.onRefreshButtonClick();
            }
        }
    }

    /**
     * Each value selects one of the three state views in showState.
     */
    public enum State {
        LOADING,
        EMPTY,
        ERROR
    }
}
