package unnamed;

/**
 * A supervised course's detail: its tab data and service pictures (SuperviseBean's DetailInfo),
 * the intro video, titles, ad image, and its share and buy pages.
 */
public class SuperviseDetail {
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info extends SuperviseBean.Data.Item.DetailInfo {
        private String title;
        private String subtitle;
        private String videoUrl;
        private String adImage;
        private String shareUrl;
        private String buyUrl;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getAdImage() {
            return adImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getBuyUrl() {
            return buyUrl;
        }
    }
}
