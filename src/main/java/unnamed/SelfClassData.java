package unnamed;

import java.util.List;

/**
 * One page of the self-study classes, with the filter tags (a type name and its sub-types).
 */
public class SelfClassData {
    private FilterSection section;

    public FilterSection getSection() {
        return section;
    }

    public static class FilterSection {
        private List<PracticeItem> items;
        private List<Tag> tags;

        public List<PracticeItem> getItems() {
            return items;
        }

        public List<Tag> getTags() {
            return tags;
        }

        /** A class: its video (free when type is 0) and the practice it leads to (by code). */
        public static class PracticeItem {
            private int id;
            private String title;
            private String code;
            private int type;
            private String video;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCode() {
                return code;
            }

            public int getType() {
                return type;
            }

            public String getVideo() {
                return video;
            }

            public String getThumb() {
                return thumb;
            }
        }

        public static class Tag {
            private String name;
            private List<String> values;

            public String getName() {
                return name;
            }

            public List<String> getValues() {
                return values;
            }
        }
    }
}
