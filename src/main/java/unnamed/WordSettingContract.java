package unnamed;

/**
 * WordSettingActivity: the settings are kept on the device, so the screen has no callbacks.
 */
public interface WordSettingContract {
    interface WordSettingView extends MvpView {
    }
}
