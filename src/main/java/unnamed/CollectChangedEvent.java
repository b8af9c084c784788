package unnamed;

/**
 * Posted when the user collected or uncollected a word; screens showing the collect count
 * redraw it from the lexicon's counts.
 */
public class CollectChangedEvent {
}
