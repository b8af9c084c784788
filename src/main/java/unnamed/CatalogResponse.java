/*
 * Response model for the public classes' catalog: a list of groups, each with a title and its
 * items; an item carries its id, title, teacher and a first flag.
 */
package unnamed;

import java.util.List;

/**
 * The public classes' catalog, in groups; the first class of each group is marked first.
 */
public class CatalogResponse {
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public static class Group {
        private String title;
        private List<Item> items;

        public String getTitle() {
            return title;
        }

        public List<Item> getItems() {
            return items;
        }

        public static class Item {
            private int id;
            private String title;
            private String teacher;
            /**
             * The only field with a setter, so code can mark or clear it after parsing;
             * ClassAdapter hides the group mark while it is false.
             */
            private boolean first;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacher() {
                return teacher;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }
        }
    }
}
