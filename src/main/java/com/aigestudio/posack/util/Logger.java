/*
 * Writes info and error lines under the tag PosackLog. Each line is prefixed with the calling
 * class, method and line number, as in "Foo->bar->42:<--->:", followed by the message.
 */
package com.aigestudio.posack.util;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    // Index 4 is the code that called info() or error()
    private static String callerLocation() {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        return caller == null ? "UNKNOW"
                : String.format(Locale.getDefault(), "%s->%s->%d", caller.getClassName(), caller.getMethodName(), caller.getLineNumber()) +
                ":<--->:";
    }

    public static void info(Object msg) {
        // msg must not be null, because its toString() is called directly.
        Log.i("PosackLog", callerLocation() + msg.toString());
    }

    public static void error(Object msg) {
        Log.e("PosackLog", callerLocation() + msg.toString());
    }
}
