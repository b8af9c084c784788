package unnamed;

/**
 * Server addresses under the name the record screen uses.
 */
public class UrlConfig {

    private UrlConfig() {
    }

    public static class Server {
        /** The backend's address, ending in "/" (the same as ApiUrls.getBaseUrl()). */
        public static String baseUrl = ApiUrls.getBaseUrl();
    }
}
