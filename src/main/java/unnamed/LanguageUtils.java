package unnamed;

/**
 * Which build of the word app runs. The same code serves the Japanese-word app and its alternate
 * ("majia") package, the Korean-word app; the callers pick texts, share art, push aliases, feedback
 * pages and screens by these checks. The Korean build is the one that shows the Yonsei Korean
 * books ("延世韩国语"), and it lays out word details the Chinese-reader way.
 */
public class LanguageUtils {

    public static final String JAPANESE = "ja";
    public static final String KOREAN = "ko";

    /** The running build; the Japanese-word app unless set otherwise. */
    public static String language = JAPANESE;

    private LanguageUtils() {
    }

    public static boolean isKorean() {
        return KOREAN.equals(language);
    }

    /** The alternate ("majia") package is the Korean-word build. */
    public static boolean isMajia() {
        return isKorean();
    }

    public static boolean isAlternate() {
        return isMajia();
    }

    public static boolean isChinese() {
        return isKorean();
    }
}
