package unnamed;

/**
 * Posted when the user's welfare material has been received, so screens showing it can update.
 */
public class ChangeEvent {
}
