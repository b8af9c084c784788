package unnamed;

/** Posted when a purchase of the public class went through. */
public class PayEvent {
}
