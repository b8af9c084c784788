package unnamed;

import java.util.Map;

/**
 * The app config's pop-up windows ("wxConfig"): each window type (winType1, ...) has a title, a
 * text and the mini program page it opens.
 */
public class WinTypeConfig {

    private Map<String, WinTypeItem.WinTypeDetail> wxConfig;

    public Map<String, WinTypeItem.WinTypeDetail> getWxConfig() {
        return wxConfig;
    }

    public static class WinTypeItem {

        public static class WinTypeDetail {
            private String title;
            private String content;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
