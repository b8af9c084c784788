package unnamed;

/**
 * The WeChat authorisation answer (posted by the WeChat callback screen): success and the
 * authorisation code to log in with.
 */
public class WechatLoginEvent {
    public final boolean success;
    public final String code;

    public WechatLoginEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }
}
