package app.audio;

public class AudioMath {

    /**
     * Gets the sound level in dB of a buffer of little-endian signed 16-bit samples.
     */
    public static double computeDecibels( byte[] buffer ) {
        // Compute the mean absolute amplitude. (Note that this does not remove DC).
        double rms = 0;
        // Buffer length must be even, or the last read goes past the end. An empty buffer gives
        // NaN, and pure silence gives negative infinity.
        for( int i = 0; i < buffer.length; i += 2 ) {
            int sample = (((int)buffer[i]) & 0xFF) | (((int)buffer[i+1]) & 0xFF) << 8;

            // fold negative samples to a non-negative magnitude
            if(sample >= 1 << 15)
                sample = (1 << 16) - 1 - sample;

            // After folding, raw 0xFFFF (-1) counts as 0 and 0x8000 (-32768) as 32767.
            rms += Math.abs(sample);
        }

        rms = rms / ( buffer.length / 2 );

        // Relative to an amplitude of 1, a full-scale mean of 32767 gives about 90.3 dB.
        return 20.0 * Math.log10( rms );
    }

    public static byte[] shortsToBytes(short[] data) {
        byte[] pcmBytes = new byte[data.length * 2];
        for (int i=0;i<data.length;i++) {
            // Low byte first, the order computeDecibels reads, so 0x1234 becomes 0x34, 0x12.
            pcmBytes[i * 2] = (byte) data[i];
            pcmBytes[i * 2 + 1] = (byte) (data[i] >> 8);
        }
        return pcmBytes;
    }
}
