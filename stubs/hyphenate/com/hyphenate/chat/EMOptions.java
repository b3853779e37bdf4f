// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMOptions: the in-memory stand-in has no options to set.
package com.hyphenate.chat;

public class EMOptions {
}
