/*
 * Self-study class screen callbacks: page data, an ad, and toasts.
 */
package unnamed;

public interface SelfClassContract {

    interface View2 extends MvpView {
        void onDataLoaded(SelfClassData data);

        void onAdLoaded(AdInfo ad);

        void onToast(String message);
    }
}
