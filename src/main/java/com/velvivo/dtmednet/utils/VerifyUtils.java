package com.velvivo.dtmednet.utils;

/**
 * Input format checks.
 */
public class VerifyUtils {

    /**
     * Checks a phone number against its area code label, for example "+86". Mainland numbers
     * (+86) have 11 digits starting with 1 and a second digit from 3 to 9. Other areas accept 5
     * to 15 digits.
     */
    public static boolean isMobileNumber(String areaCode, String phone) {
        if (phone == null) {
            return false;
        }
        if ("+86".equals(areaCode)) {
            return phone.matches("1[3-9]\\d{9}");
        }
        return phone.matches("\\d{5,15}");
    }
}
