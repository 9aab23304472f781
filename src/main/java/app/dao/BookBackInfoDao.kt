/*
 * Room queries for book backup rows, keyed by user id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvetro.library.coremodel.http.data.BookBackInfo

@Dao
interface BookBackInfoDao {
    @Query("DELETE FROM table_book_backup")
    fun deleteAll()

    @Query("DELETE FROM table_book_backup where uid =:uid")
    fun deleteByUid(uid: String)

    /**
     * REPLACE overwrites any existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackInfo(info: BookBackInfo)

    @Query("SELECT * FROM table_book_backup where uid =:uid")
    fun queryBackInfo(uid: String): BookBackInfo?
}
