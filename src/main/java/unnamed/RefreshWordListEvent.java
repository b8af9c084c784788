package unnamed;

import java.util.List;

/**
 * Carries the ids of a word list page just loaded (null when the page has no words), so the
 * word detail pager can page on through them.
 */
public class RefreshWordListEvent {

    private final List<Integer> idList;

    public RefreshWordListEvent(List<Integer> idList) {
        this.idList = idList;
    }

    public List<Integer> getIdList() {
        return idList;
    }
}
