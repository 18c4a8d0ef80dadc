/*
 * Validates user-entered form fields and reports the first problem it finds. Each checker tests
 * its fields in a fixed order, toasts the first failure through T.s and returns false at once, so
 * the user sees one message at a time; true means every field passed. Phone numbers go through
 * isMobile, verification codes need 4 or more characters and passwords 6 or more.
 */
package com.valtavia.jmsxsj.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextUtils {

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String number) {
        // Null or empty returns false with no toast; the checkers below test emptiness first so
        // they can show their own message.
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // Eleven digits in all: a three-digit prefix from the listed ranges, then exactly eight
        // digits; 13 plus any digit and eight more digits passes, while a prefix of 16, a 12-digit
        // string, spaces or a country code all fail.
        String regex = "^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$";
        return number.matches(regex);
    }

    /*登录验证*/
    public static boolean checkData(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            T.s("请输入手机号");
            return false;
        } else if (!isMobile(phone)) {
            T.s("请输入正确的手机号");
            return false;
        }
        // A 6-character password passes; only non-empty values of 1 to 5 characters are rejected.
        if (TextUtils.isEmpty(password)) {
            T.s("请输入密码");
            return false;
        } else if (password.length() < 6) {
            T.s("请输入6位以上的密码");
            return false;
        }
        return true;
    }

    //判断手机号
    public static boolean checkCodeData(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            T.s("请输入手机号");
            return false;
        } else if (!isMobile(phone)) {
            T.s("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            T.s("请输入验证码");
            return false;
        } else if (code.length() < 4) {
            T.s("请输入正确的验证码");
            return false;
        }
        return true;
    }

    //密码验证
    public static boolean checkData(String phone, String code, String password) {
        if (TextUtils.isEmpty(phone)) {
            T.s("请输入手机号");
            return false;
        } else if (!isMobile(phone)) {
            T.s("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            T.s("请输入验证码");
            return false;
        } else if (code.length() < 4) {
            T.s("请输入正确的验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            T.s("请输入密码");
            return false;
        } else if (password.length() < 6) {
            T.s("请输入6位以上的密码");
            return false;
        }
        return true;
    }


    /*忘记密码验证验证*/
    public static boolean checkData(String phone, String newPassword, String confirmPassword, String code) {
        // The code comes last here, unlike the three-argument overload; every parameter is a
        // String, so swapped arguments still compile.
        if (TextUtils.isEmpty(phone)) {
            T.s("请输入手机号");
            return false;
        } else if (!isMobile(phone)) {
            T.s("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            T.s("请输入新密码");
            return false;
        } else if (newPassword.length() < 6) {
            T.s("请输入6位以上的新密码");
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            T.s("请再次输入新密码");
            return false;
        } else if (confirmPassword.length() < 6) {
            T.s("请再次输入6位以上的新密码");
            return false;
        }

        // By this point both values are non-empty and at least 6 long, so equals never sees null;
        // the match is case-sensitive.
        if (!newPassword.equals(confirmPassword)) {
            T.s("两次输入的密码不相同");
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            T.s("请输入验证码");
            return false;
        } else if (code.length() < 4) {
            T.s("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /*修改密码验证*/
    public static boolean checkPwd(String oldPassword, String newPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            T.s("请输入旧密码");
            return false;
        } else if (oldPassword.length() < 6) {
            T.s("请输入正确的密码");
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            T.s("请输入新密码");
            return false;
        } else if (newPassword.length() < 6) {
            T.s("请输入正确的新密码");
            return false;
        }

        if (oldPassword.equals(newPassword)) {
            T.s("新密码不能和旧密码相同");
            return false;
        }
        return true;
    }

    /*修改昵称验证*/
    public static boolean checkData(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            T.s("昵称不能为空");
            return false;
        } else if (nickname.length() < 2) {
            T.s("昵称最少2位");
            return false;
        }
        return true;
    }

    /**
     * Matches only the first character against [0-9]*, so true means it is an ASCII digit and the
     * rest of the string is ignored; an empty string throws StringIndexOutOfBoundsException and
     * null throws NullPointerException.
     */
    public static boolean isStartWithNumber(String s) {
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher("" + s.charAt(0));
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Both fields only need to be non-empty; the second is not passed to isMobile, so any contact
     * text is accepted.
     */
    public static boolean checktcData(String yjOrJy, String lxfs) {
        if (TextUtils.isEmpty(yjOrJy)) {
            T.s("请输入意见或建议");
            return false;
        }

        if (TextUtils.isEmpty(lxfs)) {
            T.s("请输入联系方式");
            return false;
        }
        return true;
    }
}
