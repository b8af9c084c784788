package unnamed;

/**
 * Posted when a new message arrives: the My page adds one to the unread count.
 */
public class RedPointEvent {
}
