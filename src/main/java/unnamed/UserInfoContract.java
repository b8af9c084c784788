/*
 * Declares the single view interface behind the profile calls. Every method has an empty default,
 * so a screen implements only what it shows. Each outcome comes in two names that the presenter
 * calls one after the other, for example onSexUpdated then onUserInfoChanged. A screen that
 * overrides both names hears the event twice.
 */
package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.user.UserInfo;

import okhttp3.ResponseBody;

public interface UserInfoContract {

    /**
     * The profile screen and the about screen share the presenter; each overrides the answers it
     * shows, under its own names (the presenter calls both).
     */
    interface UserInfoView extends MvpView {
        /**
         * sex is the value that was requested, not one read back from data.
         */
        default void onSexUpdated(UserInfo data, int sex) {
        }

        default void onSexUpdateFailed(String msg) {
        }

        default void onIconUpdated(UserInfo data) {
        }

        default void onIconUpdateFailed(String msg) {
        }

        default void onVersionChecked(CheckVersionData data) {
        }

        default void onVersionCheckFailed(String msg) {
        }

        default void onApkDownloaded(ResponseBody body) {
        }

        default void onApkDownloadFailed(String msg) {
        }

        default void onAccountDeleted(BaseData data) {
        }

        default void onAccountDeleteFailed(String msg) {
        }

        /**
         * Second name for a deleted account; it receives the same data as onAccountDeleted.
         */
        default void onSuccess(BaseData data) {
        }

        default void onCheckVersionSuccess(CheckVersionData data) {
        }

        default void onCheckVersionError(String msg) {
        }

        /**
         * Second name for a successful avatar upload, called after onIconUpdated.
         */
        default void onUserInfoSuccess(UserInfo userInfo) {
        }

        /**
         * flag carries the requested sex value.
         */
        default void onUserInfoChanged(UserInfo userInfo, int flag) {
        }

        default void onUserInfoChangeError(String msg) {
        }

        /**
         * Second name for a failed avatar upload.
         */
        default void onUserInfoError(String msg) {
        }

        /**
         * Second name for a downloaded package; it receives the same in-memory body as
         * onApkDownloaded.
         */
        default void onDownloadSuccess(ResponseBody body) {
        }

        default void onDownloadError(String msg) {
        }

        /**
         * Second name for a failed account deletion.
         */
        default void onRequestError(String msg) {
        }
    }
}
