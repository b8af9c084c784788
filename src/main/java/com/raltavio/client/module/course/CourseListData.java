/*
 * Wraps one page of public classes from the backend. data holds the list, and each ListBean entry
 * carries its id, titles, cover and video addresses, author and a people count.
 */
package com.raltavio.client.module.course;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The public video classes: a page of entries. An entry travels to PublicClassesActivity in an
 * intent, so it is Serializable.
 */
public class CourseListData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the answer has no list; an empty list means a page with no classes.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A static nested class, so serializing an entry writes only its own int and String
         * fields, not the enclosing DataBean or its list.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            private String coverTitle;
            private String coverUrl;
            private String videoUrl;
            private String author;
            /**
             * Read-only from outside: entries have no setters, so their values come only from
             * parsing.
             */
            private int peopleCount;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverTitle() {
                return coverTitle;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getAuthor() {
                return author;
            }

            public int getPeopleCount() {
                return peopleCount;
            }
        }
    }
}
