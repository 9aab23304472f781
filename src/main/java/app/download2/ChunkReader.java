/*
 * Reads one byte range of a TransferTask using response header fields; key() identifies the
 * reader.
 */
package app.download2;

import app.transfer.TransferTask;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ChunkReader {

    String key();

    void readChunk(TransferTask task, TransferTask.TransferRange range, Map<String, List<String>> headerFields) throws IOException;
}
