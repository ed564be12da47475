package com.branolia.view.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.branolia.app.R;

/**
 * ListView that pages: a footer row with a progress spinner sits under the rows, and when the
 * user scrolls it into view the registered {@link LoadMoreListener} is asked once for the next
 * page. The owner registers again with {@link #setCallBack(LoadMoreListener)} after each page that
 * may be followed by another, and ends paging with {@link #stopLoadMore()}.
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Called when the footer row scrolls into view.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final View footer;
    private final View footerProgress;
    private boolean footerAdded;
    /**
     * Armed by setCallBack and cleared just before it is called, so each registration asks for
     * one page at most.
     */
    private LoadMoreListener listener;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = LayoutInflater.from(context).inflate(R.layout.view_list_footer, this, false);
        footerProgress = footer.findViewById(R.id.pbListFooter);
        addFooterView(footer, null, false);
        footerAdded = true;
        setOnScrollListener(this);
    }

    public void setCallBack(LoadMoreListener listener) {
        this.listener = listener;
        if (footerAdded) {
            footerProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends paging: no further page is asked for and the footer spinner is hidden.
     */
    public void stopLoadMore() {
        listener = null;
        footerProgress.setVisibility(View.GONE);
    }

    /**
     * Same as {@link #stopLoadMore()}.
     */
    public void disableLoadMore() {
        stopLoadMore();
    }

    /**
     * Takes the footer row out of the list.
     */
    public void removeFooter() {
        if (footerAdded) {
            removeFooterView(footer);
            footerAdded = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The footer is the last row, so it is in view once the visible rows reach the end.
        if (listener != null && footerAdded && getAdapter() != null
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            LoadMoreListener pending = listener;
            listener = null;
            pending.onLoadMore();
        }
    }
}
