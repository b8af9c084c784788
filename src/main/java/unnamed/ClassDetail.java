/*
 * Read-only holder for one public class's details: the outer object only wraps an Info, so callers
 * go through getInfo() and then its getters, and getInfo() returns null when info was never set.
 */
package unnamed;

/**
 * A public class: its video and cover, tags (joined by commas), share and buy pages, and the ad.
 */
public class ClassDetail {
    private Info info;

    public Info getInfo() {
        return info;
    }

    /**
     * Info has no setters and no constructor, so each field keeps its Java default (0 for id, null
     * for the strings) unless it is set by reflection, as Gson does.
     */
    public static class Info {
        private int id;
        private String title;
        private String tags;
        private String videoUrl;
        private String coverUrl;
        private String shareUrl;
        private String buyUrl;
        private String adTitle;
        private String adPicture;
        private String adDescription;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTags() {
            return tags;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getBuyUrl() {
            return buyUrl;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getAdPicture() {
            return adPicture;
        }

        public String getAdDescription() {
            return adDescription;
        }
    }
}
