package com.dravator.xinhuasdk.widget.text;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class ValidateInputUtil {

    /**
     * A mainland mobile number by the app's own rule (RegisterActivity checks the same): 11
     * digits starting with 13, 15 (not 154), 18, 173, 176, 177, 178 or 199.
     */
    private static final Pattern MOBILE = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[3678])|(199))\\d{8}$");

    private ValidateInputUtil() {
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
