// Stand-in for the LAME MP3 encoder JNI wrapper (com.soe.utils.SimpleLame) that ships with the Tencent
// SOE SDK, written from this app's callers. The native encoder cannot load here, so it encodes
// nothing: encode and flush answer 0 bytes.
package com.soe.utils;

public final class SimpleLame {
    private SimpleLame() {
    }

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality) {
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        return 0;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}
