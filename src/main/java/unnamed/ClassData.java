package unnamed;

import java.util.List;

/**
 * The course tab's sections. Section 0: the basics card (item 0) and the online card (item 1);
 * section 1: the self-study courses; section 2: the supervised courses (banner and tabs);
 * section 3: the free courses.
 */
public class ClassData {
    private List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }

    public static class Section {
        private String title;
        private List<Item> items;

        public String getTitle() {
            return title;
        }

        public List<Item> getItems() {
            return items;
        }

        /** A course: what it opens (courseId and type, or the supervised classId), its card texts. */
        public static class Item extends SuperviseBean.Data.Item {
            private int courseId;
            private int classId;
            private int type;
            private String title;
            private String desc;
            private String subDesc;
            private String bgColor;

            public int getCourseId() {
                return courseId;
            }

            public int getClassId() {
                return classId;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getSubDesc() {
                return subDesc;
            }

            public String getBgColor() {
                return bgColor;
            }
        }
    }
}
