/*
 * Room queries for recorded reading audio, stored per user and book with an index and a local file
 * path.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvetro.library.coremodel.http.data.ReadRecording

@Dao
interface ReadRecordingDao {
    @Query("DELETE FROM table_read_recording")
    fun deleteAll()

    @Query("DELETE FROM table_read_recording WHERE uid =:uid")
    fun deleteByUid(uid: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecording(readRecording: ReadRecording)

    /**
     * Only the index and localPath columns are read, ordered by index; index is backquoted because
     * it is an SQL keyword.
     */
    @Query("SELECT `index`,localPath FROM table_read_recording WHERE uid =:uid AND bookId =:bookId ORDER BY `index` ASC")
    fun queryRecordings(uid: String, bookId: String): List<ReadRecording>

    /**
     * The indexs list is expanded into the IN clause, and the matching paths come back in index
     * order.
     */
    @Query("SELECT localPath FROM table_read_recording WHERE uid =:uid AND `index` IN(:indexs) ORDER BY `index` ASC")
    fun queryPaths(uid: String, enumIndex: Int, indexs: List<String>): List<String>
}
