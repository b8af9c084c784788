package unnamed;

/**
 * The live class as the course tab loads it: the same info as OnlineInfo (kept in
 * AppDataHolder.UserInfo.onlineInfo), read through its Detail.
 */
public class CountdownInfo extends OnlineInfo {
}
