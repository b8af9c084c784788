package unnamed;

/** Posted when the live class's state changed (reserved, started, ended); screens redraw it. */
public class OnlineStatusEvent {
}
