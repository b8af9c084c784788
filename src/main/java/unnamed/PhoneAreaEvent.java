package unnamed;

/**
 * The area code picked in PhoneAreaActivity, with its "+" (e.g. "+86"), for the login screen.
 */
public class PhoneAreaEvent {
    private final String phoneCode;

    public PhoneAreaEvent(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
