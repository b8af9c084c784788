package unnamed;

/**
 * The course pages' display settings. Changes are made on the builder and take effect with apply().
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Builder builder = new Builder();
    private boolean darkMode;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void apply() {
        darkMode = builder.darkMode;
    }

    public static class Builder {
        private boolean darkMode;

        public Builder setDarkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }
    }
}
