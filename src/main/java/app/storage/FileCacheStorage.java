/*
 * Stores byte arrays as files in one directory for the CacheStore contract. put first writes to a
 * ".tmp" file, then deletes every file that was present before the write, then renames the
 * temporary file into place, so a failed write leaves the old content untouched. get reads a whole
 * file back. getFileName returns the only file, or among several the one whose parsed name has the
 * newest timestamp, deleting older ones along the way.
 */
package app.storage;

import cachename.CacheFileName;
import cachestore.CacheStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The directory keeps at most one stored file, because put removes every existing file after
 * writing.
 */
public class FileCacheStorage implements CacheStore {


    public String rootPath;

    public File rootDir;

    /**
     * Creates a missing directory and returns at once on success; an existing path that is not a
     * directory makes construction fail.
     */
    public FileCacheStorage(String rootPath) throws IOException {
        this.rootPath = rootPath;

        rootDir = new File(rootPath);

        if (!rootDir.exists()) {
            boolean mkdir = rootDir.mkdirs();
            if (mkdir) {
                return;
            } else {
                throw new IOException("mkdir failed");
            }
        }

        if (!rootDir.isDirectory()) {
            throw new IOException("does not mkdir");
        }
    }

    @Override
    public void remove(String fileName) {
        if (fileName != null) {
            File deleteFile = new File(rootPath, fileName);
            deleteFile.delete();
        }
    }

    @Override
    public void put(String fileName, byte[] fileContent) {

        // Listed before the temporary file is created, so the cleanup loop below never deletes the
        // new data.
        File[] files = rootDir.listFiles();

        //本地获取文件列表失败 避免直接闪退处理
        if(files == null){
            return;
        }

        File file = new File(rootPath, fileName + ".tmp");


        FileOutputStream fileOutputStream = null;
        boolean written = false;

        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(fileContent);
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                // A failed close counts as a failed write, so the temporary file is deleted and
                // the existing files are kept.
                written = false;
                e.printStackTrace();
            }
        }

        if (!written) {
            file.delete();
            return;
        }

        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                remove(files[i].getName());
            }
        }

        file.renameTo(new File(rootPath, fileName));
    }

    @Override
    public byte[] get(String fileName) {
        File file = new File(rootPath, fileName);

        FileInputStream fileInputStream = null;

        byte[] fileContent = null;

        int readFileContent = 0;

        try {
            // The buffer is sized from file.length(), which is 0 for a missing file; opening the
            // stream then throws and the read count stays 0.
            fileContent = new byte[(int) file.length()];

            fileInputStream = new FileInputStream(file);

            readFileContent = fileInputStream.read(fileContent);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A zero count covers a missing file, a read error and an empty file alike, so all three
        // return null.
        if (readFileContent == 0) {
            return null;
        }

        return fileContent;
    }

    @Override
    public String getFileName() {

        File[] files = rootDir.listFiles();

        if (files == null) {
            return null;
        }

        // A single file is returned without parsing its name.
        if (files.length == 1) {
            return files[0].getName();
        }

        if (files.length > 1) {
            long latestTimeStamp = 0L;
            String fileName = null;
            for (int i = 0; i < files.length; i++) {
                String file = files[i].getName();
                CacheFileName cacheFileName = CacheFileName.parse(file);
                if (cacheFileName == null) {
                    // Aborts with null at the first unparsable name, even if older files were
                    // already removed earlier in the scan.
                    return null;
                }
                // Throws NumberFormatException if the parsed timestamp is not a decimal long.
                long fileTimeStamp = Long.parseLong(cacheFileName.getTimestamp());
                // 保留时间戳最新的文件，删除之前保留的文件
                if (fileTimeStamp > latestTimeStamp) {
                    // On the first match fileName is still null, which remove ignores. With
                    // timestamps 5, 9, 7 in listing order, 5 is kept and then removed when 9 is
                    // seen; 7 is not newer and stays on disk.
                    remove(fileName);
                    fileName = file;
                    latestTimeStamp = fileTimeStamp;
                }
            }
            return fileName;
        }

        return null;
    }
}
