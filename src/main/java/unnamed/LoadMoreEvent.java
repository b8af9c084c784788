package unnamed;

/**
 * Posted by the word detail pager when it nears the end of its word ids: the word list behind
 * it loads its next page.
 */
public class LoadMoreEvent {
}
