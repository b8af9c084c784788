package unnamed;

/**
 * Told which banner page was clicked.
 */
public interface BannerClickListener {
    void onBannerClick(int position);
}
