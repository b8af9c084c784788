/*
 * Read-only holder for a backend answer: the fields have getters and no setters, so they are
 * filled by JSON deserialisation such as ApiClient's Gson call, and any field missing from the
 * JSON stays null.
 */
package unnamed;

import com.raltavio.client.module.BaseData;

/**
 * The self-study page's ad: its picture, title, length, the page it links to and its video.
 */
public class AdInfo extends BaseData {
    /**
     * Null when the answer carries no data object.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String image;
        private String title;
        private String duration;
        private String link;
        private Video video;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDuration() {
            return duration;
        }

        public String getLink() {
            return link;
        }

        public Video getVideo() {
            return video;
        }

        public static class Video {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
