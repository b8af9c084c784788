package unnamed;

/**
 * Posted when the user confirms logging out.
 */
public class LoginExitEvent {
}
