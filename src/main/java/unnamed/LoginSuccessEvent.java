package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * Posted by LoginActivity once the details of the user who just logged in have arrived.
 */
public class LoginSuccessEvent {
    private final UserDetailBean userDetail;

    public LoginSuccessEvent(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }
}
