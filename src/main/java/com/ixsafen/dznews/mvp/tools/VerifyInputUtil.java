package com.ixsafen.dznews.mvp.tools;

import android.text.TextUtils;

/**
 * Input rules of the account forms.
 */
public class VerifyInputUtil {

    /**
     * 密码: 6-16 letters and digits, with at least one upper-case letter, one lower-case letter
     * and one digit.
     */
    public static boolean checkPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])[0-9a-zA-Z]{6,16}$");
    }
}
