package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * Posted when the user's details arrive after a login.
 */
public class LoginEvent2 extends LoginEvent {

    public LoginEvent2(UserDetailBean response) {
        super(response);
    }

    public UserDetailBean getResponse() {
        return getUserDetail();
    }
}
