package com.quarolix.wadapplication.utils;

/**
 * Text helpers for the views.
 */
public class TextUtils {

    /**
     * The first letter of a name, upper-cased, shown in place of a missing picture: "ahmed" gives
     * "A". A null or blank name gives "".
     */
    public static String getFirstCharacter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String trimmed = name.trim();
        return trimmed.substring(0, Character.charCount(trimmed.codePointAt(0))).toUpperCase();
    }
}
