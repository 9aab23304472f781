/*
 * A background consumer loop. Producers add LoganModel items to the shared queue and call wakeUp,
 * and run takes them one at a time: it flushes the writer for FLUSH and appends a record for
 * WRITE. write switches files whenever a record's day differs from the open file, trimming the
 * folder first. An IOException or GeneralSecurityException on one item is printed and the loop
 * goes on. An interrupt while idle closes the writer and ends the thread.
 */
package app.logging;

import android.util.Base64;

import com.lantaro.log.logan.LoganModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The single consumer of LoganWriter's queue. Each record becomes one line in the day's file
 * (prefix + "_" + yyyyMMdd in path), encrypted with AES/CBC under publicKey and ivKey and written
 * as Base64. A day's file stops growing at maxFileSize; files older than maxAgeMillis, and the
 * oldest files while the folder holds more than maxCacheSize bytes, are deleted when a file is
 * opened.
 */
public class LoganWriteThread extends Thread {

    private final ConcurrentLinkedQueue<LoganModel> queue;
    private final File directory;
    private final String prefix;
    private final long maxAgeMillis;
    private final long maxFileSize;
    private final long maxCacheSize;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    /**
     * Uses the default time zone, so files roll over at local midnight; only this thread uses the
     * format.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private final Object lock = new Object();

    private File currentFile;
    private Writer writer;

    public LoganWriteThread(ConcurrentLinkedQueue<LoganModel> queue, String path, String prefix, long maxAgeMillis,
            long maxFileSize, long maxCacheSize, String publicKey, String ivKey) {
        this.queue = queue;
        this.directory = new File(path);
        this.prefix = prefix;
        this.maxAgeMillis = maxAgeMillis;
        this.maxFileSize = maxFileSize;
        this.maxCacheSize = maxCacheSize;
        // The key's UTF-8 bytes must be 16, 24 or 32 long and the IV's exactly 16. Otherwise
        // cipher.init in write throws, and every WRITE record is printed as an error instead of
        // written.
        this.key = new SecretKeySpec(publicKey.getBytes(StandardCharsets.UTF_8), "AES");
        this.iv = new IvParameterSpec(ivKey.getBytes(StandardCharsets.UTF_8));
    }

    public void wakeUp() {
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void run() {
        while (true) {
            LoganModel model;
            // Polling and waiting under one lock means a wakeUp issued after an item is added
            // cannot fall between an empty poll and the wait, so that item is picked up.
            synchronized (lock) {
                model = queue.poll();
                if (model == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (IOException ignored) {
                            }
                        }
                        return;
                    }
                    // Whether woken by wakeUp or spuriously, the loop polls again rather than
                    // assuming an item is there.
                    continue;
                }
            }
            try {
                if (model.getAction() == LoganModel.Action.FLUSH) {
                    if (writer != null) {
                        writer.flush();
                    }
                } else if (model.getAction() == LoganModel.Action.WRITE && model.getLogRecord() != null) {
                    write(model.getLogRecord());
                }
            } catch (IOException | GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private void write(LoganLogRecord record) throws IOException, GeneralSecurityException {
        File file = new File(directory, prefix + "_" + dayFormat.format(new Date(record.getTime())));
        if (!file.equals(currentFile)) {
            if (writer != null) {
                writer.close();
            }
            directory.mkdirs();
            trim();
            currentFile = file;
            writer = new FileWriter(file, true);
        }
        // Records for a day whose file has reached maxFileSize are dropped, not moved to another
        // file. length counts only what has reached the file, not what the writer still buffers.
        if (file.length() >= maxFileSize) {
            return;
        }
        String line = record.getTime() + "\t" + record.getLevel() + "\t" + record.getFlag() + "\t"
                + record.getThreadName() + "\t" + record.isMainThread() + "\t" + record.getTag() + "\t"
                + record.getLog();
        // Each line is encrypted on its own with a fresh cipher, so each line can be decrypted
        // separately. NO_WRAP keeps the Base64 on one line, so the newline separates records.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(line.getBytes(StandardCharsets.UTF_8));
        writer.write(Base64.encodeToString(encrypted, Base64.NO_WRAP));
        writer.write("\n");
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        // Sorted oldest first, so the size rule deletes the oldest files until the total fits.
        // With 3, 4 and 5 MB files in that order and a 10 MB limit, the 3 MB file is deleted and 9
        // MB remain.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long now = System.currentTimeMillis();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (now - f.lastModified() > maxAgeMillis || total > maxCacheSize) {
                total -= f.length();
                f.delete();
            }
        }
    }
}
