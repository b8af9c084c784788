package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * Posted when the user's details arrive after a login.
 */
public class LoginEvent2 {
    private final UserDetailBean response;

    public LoginEvent2(UserDetailBean response) {
        this.response = response;
    }

    public UserDetailBean getResponse() {
        return response;
    }
}
