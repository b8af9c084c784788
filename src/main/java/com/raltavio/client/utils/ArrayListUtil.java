package com.raltavio.client.utils;

import java.util.Collection;

/**
 * Null-safe list checks used by the exam screens and beans.
 */
public class ArrayListUtil {

    private ArrayListUtil() {
    }

    /**
     * True when the list is not null and holds at least one item.
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True when the list is not null and holds exactly {@code size} items.
     */
    public static boolean isEqualsUseful(Collection<?> list, int size) {
        return list != null && list.size() == size;
    }
}
