package unnamed;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * The supervised-study course data. Its tab data has one shape, TabGroup: tab buttons (tabInfos)
 * over a list of class rows (tabItems), each row opening to its sub items. A course item's tabs
 * and its detail info are that shape.
 */
public class SuperviseBean extends BaseData {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<Item> items;

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        /**
         * A supervised course: its banner image and its tab data.
         */
        public static class Item {
            private String imageUrl;
            private Tab tabs;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public Tab getTabs() {
                return tabs;
            }

            public void setTabs(Tab tabs) {
                this.tabs = tabs;
            }

            /** The course's tab data as the course tab shows it. */
            public static class Tab extends Chapter.TabGroup {
            }

            /** The course detail: its tab data plus the service pictures (addresses joined by commas). */
            public static class DetailInfo extends Chapter.TabGroup {
                private String serviceImages;

                public String getServiceImages() {
                    return serviceImages;
                }

                public void setServiceImages(String serviceImages) {
                    this.serviceImages = serviceImages;
                }
            }
        }

        public static class Chapter {

            public static class TabGroup {
                private List<TabInfo> tabInfos;
                private List<TabItem> tabItems;

                public List<TabInfo> getTabInfos() {
                    return tabInfos;
                }

                public void setTabInfos(List<TabInfo> tabInfos) {
                    this.tabInfos = tabInfos;
                }

                public List<TabItem> getTabItems() {
                    return tabItems;
                }

                public void setTabItems(List<TabItem> tabItems) {
                    this.tabItems = tabItems;
                }

                /** A tab button: its name and the id its rows carry. */
                public static class TabInfo {
                    private int tabId;
                    private String tabName;

                    public int getTabId() {
                        return tabId;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public String getTabName() {
                        return tabName;
                    }

                    public void setTabName(String tabName) {
                        this.tabName = tabName;
                    }
                }

                /** A class row: the tab it belongs to, its step label, title and sub items. */
                public static class TabItem {
                    private int tabId;
                    private String step;
                    private String title;
                    private List<SubItem> subItems;

                    public int getTabId() {
                        return tabId;
                    }

                    public void setTabId(int tabId) {
                        this.tabId = tabId;
                    }

                    public String getStep() {
                        return step;
                    }

                    public void setStep(String step) {
                        this.step = step;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public List<SubItem> getSubItems() {
                        return subItems;
                    }

                    public void setSubItems(List<SubItem> subItems) {
                        this.subItems = subItems;
                    }

                    public static class SubItem {
                        private String title;

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }
                    }
                }
            }
        }
    }
}
