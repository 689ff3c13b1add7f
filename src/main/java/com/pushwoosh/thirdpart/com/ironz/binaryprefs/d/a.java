package com.pushwoosh.thirdpart.com.ironz.binaryprefs.d;

/**
 * Thrown when the preferences can't use their files.
 */
public class a extends RuntimeException {

    public a(String message) {
        super(message);
    }
}
