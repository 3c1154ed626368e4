package com.dravator.xinhuasdk.widget.text;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class ValidateInputUtil {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private ValidateInputUtil() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
