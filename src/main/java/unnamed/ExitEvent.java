package unnamed;

/**
 * Posted when a login screen closes (after a login, or when the user leaves it): the screens
 * behind it reload what depends on the login state.
 */
public class ExitEvent {
}
