package unnamed;

/**
 * Told when a tab of a tab layout is selected, or selected again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
