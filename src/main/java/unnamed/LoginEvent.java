package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * A login has finished and the user's details arrived. The login screens post its subclasses
 * (LoginEvent2, LoginSuccessEvent); subscribers of this class get them all.
 */
public class LoginEvent {
    private final UserDetailBean userDetail;

    public LoginEvent(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }
}
