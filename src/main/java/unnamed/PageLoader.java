package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pages a list: page 1 replaces the list, later pages are appended. When the list is scrolled to
 * its end and the last page was full, the next page is asked for through the bound loader.
 */
public class PageLoader {
    private int page = 1;
    private int pageSize = 20;
    private boolean hasMore = true;
    private boolean loading;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        this.hasMore = true;
    }

    public void bind(RecyclerView recyclerView, RecyclerView.Adapter adapter, final Function0<Unit> loadMore) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && hasMore && !loading && !rv.canScrollVertically(1)) {
                    loading = true;
                    page++;
                    loadMore.invoke();
                }
            }
        });
    }

    /** Takes a loaded page of count items: replaces the list on page 1, appends otherwise. */
    public void setData(int count, Function0<Unit> replace, Function0<Unit> append) {
        loading = false;
        hasMore = count >= pageSize;
        if (page <= 1) {
            replace.invoke();
        } else {
            append.invoke();
        }
    }
}
