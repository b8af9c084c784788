package unnamed;

/**
 * Posted when the picture share sheet closes.
 */
public class SharePicEvent {
}
