package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * Posted by LoginActivity once the details of the user who just logged in have arrived; as a
 * LoginEvent2 it also reaches the My page.
 */
public class LoginSuccessEvent extends LoginEvent2 {

    public LoginSuccessEvent(UserDetailBean userDetail) {
        super(userDetail);
    }
}
