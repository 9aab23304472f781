/*
 * Writes HTTP logging output to logcat when AppConfig.debug is on, splitting long messages into
 * numbered chunks, and to FileLogger only when the caller asks for it.
 */
package com.alvetro.lantaro.logic.network;

import android.util.Log;

import com.alvetro.lantaro.logic.network.logging.HttpLoggingInterceptor;

import config.AppConfig;
import filelog.FileLogger;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private static int LOG_MAXLENGTH = 2000;

    // Splits long messages into chunks of LOG_MAXLENGTH characters, at most 100 chunks.
    public static void i(String tag, String msg) {
        if (msg.length() > LOG_MAXLENGTH) {
            int length = msg.length();
            int start1 = 0, end1 = LOG_MAXLENGTH;
            final int maxNum = 100;
            for (int i = 0; i < maxNum; i++) {
                // Example: 4500 chars log as tag0 [0,2000), tag1 [2000,4000), then the last piece
                // under the plain tag [4000,4500); beyond 200,000 chars the loop stops and the
                // rest is dropped.
                if (length <= end1) {
                    String logStr = msg.substring(start1, length);
                    Log.i(tag, logStr);
                    break;
                } else {
                    String logStr = msg.substring(start1, end1);
                    Log.i(tag + i, logStr);
                }
                start1 = end1;
                end1 += LOG_MAXLENGTH;
            }
        } else
            Log.i(tag, msg);
    }

    @Override
    public void log(String msg, boolean needLogFile) {
        if (AppConfig.debug) {
            i("HttpLogger", msg);
        }
        if (needLogFile) {
            // The one-argument log passes false, so only the two-argument form can reach the file.
            FileLogger.write("HttpLogger", msg, 3);
        }
    }

    @Override
    public void log(String message) {
        this.log(message, false);
    }
}
