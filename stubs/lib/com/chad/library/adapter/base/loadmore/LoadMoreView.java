/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.loadmore
 * .LoadMoreView), which no registry serves. Written from the app's callers: a subclass names
 * its footer layout and the ids of its loading, failed and ended parts.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/** The footer row shown by a BaseQuickAdapter while load more is enabled. */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    /** Whether the footer disappears once loading has ended; subclasses may override. */
    public boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    /** True when an ended list shows no footer row at all. */
    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0 || isLoadEndGone();
    }

    /** Shows the part of the footer that matches the current status. */
    public void convert(BaseViewHolder holder) {
        setPartVisible(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        setPartVisible(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        setPartVisible(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private static void setPartVisible(BaseViewHolder holder, int id, boolean visible) {
        if (id != 0 && holder.getView(id) != null) {
            holder.setGone(id, visible);
        }
    }

    /** Makes the footer view; by default it is inflated from getLayoutId(). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Id of the part whose click retries after a failure. */
    public final int getFailViewId() {
        return getLoadFailViewId();
    }
}
