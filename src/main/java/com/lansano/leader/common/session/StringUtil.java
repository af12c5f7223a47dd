/*
 * Two checks that both return false for null: isValid ignores white space, isNotEmpty does not.
 */
package com.lansano.leader.common.session;

public class StringUtil {

    /**
     * True when the text holds more than white space.
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * A single space passes here but fails isValid.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
