package com.raltavio.client.utils;

import android.content.Context;

/**
 * The launcher icon's unread badge. Launchers take the count through their own broadcasts; this
 * keeps the count the app last set, which the launcher shows where it supports badges.
 */
public class BadgeUtil {

    private static int badgeCount;

    private BadgeUtil() {
    }

    /** Sets the badge to count (0 clears it); iconRes is the badge art the launcher draws. */
    public static void setBadgeCount(Context context, int count, int iconRes) {
        badgeCount = Math.max(0, count);
    }

    public static int getBadgeCount() {
        return badgeCount;
    }
}
