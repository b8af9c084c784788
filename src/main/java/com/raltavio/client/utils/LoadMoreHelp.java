package com.raltavio.client.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import unnamed.VoidResult;

/**
 * Paging of a list: keeps the page index and size, asks for the next page when the list is
 * scrolled to its end, and tells whether an answer replaces the list (first page) or is appended.
 */
public class LoadMoreHelp {

    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean loading;
    private boolean hasMore = true;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Watches the list: at its end, with more pages to come, the next page is asked for. */
    public void init(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, final Function0<VoidResult> loadMore) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || loading || !hasMore || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    loading = true;
                    pageIndex++;
                    loadMore.invoke();
                }
            }
        });
    }

    /** Starts again from the first page. */
    public void onRefresh(Function0<VoidResult> request) {
        pageIndex = 1;
        hasMore = true;
        loading = true;
        request.invoke();
    }

    /**
     * An answer of size items came: the first page replaces the list, a later one is appended;
     * a page shorter than the page size was the last.
     */
    public void onRequestComplete(int size, Function0<VoidResult> replace, Function0<VoidResult> append) {
        loading = false;
        hasMore = size >= pageSize;
        if (pageIndex <= 1) {
            replace.invoke();
        } else {
            append.invoke();
        }
    }

    /** The request failed: the page it asked for is asked for again next time. */
    public void onRequestFaild() {
        loading = false;
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
