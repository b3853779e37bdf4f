// Stand-in for the Hyphenate IM SDK's com.hyphenate.exceptions.HyphenateException (the real one needs its native libraries and the IM server, neither of which can be had here).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
