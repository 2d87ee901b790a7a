package com.teltatra.javataxi.hanok.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the web API's parameters sent with encryption=1: the UTF-8 text of the value in
 * Base64, URL-safe and unpadded for values that go into a URL, plain Base64 for form fields.
 * The web API reverses it with a Base64 decoder.
 */
public class LocalEncrypter {

    public static String returnEncryptURLCode(String value) {
        // URL-safe uses - and _ in place of + and /; "1" encodes to "MQ" here and to "MQ==" in
        // returnEncryptCode.
        return encode(value, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static String returnEncryptURLCode(int value) {
        return returnEncryptURLCode(Integer.toString(value));
    }

    public static String returnEncryptCode(String value) {
        // NO_WRAP keeps long values on one line instead of breaking them every 76 characters.
        return encode(value, Base64.NO_WRAP);
    }

    public static String returnEncryptCode(int value) {
        return returnEncryptCode(Integer.toString(value));
    }

    private static String encode(String value, int flags) {
        // A null value is sent as an empty parameter.
        if (value == null) {
            return "";
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), flags);
    }
}
