/*
 * Room access for the book a user has selected, with suspend calls for use from coroutines.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alvetro.library.coremodel.http.data.SelectBookInfo

/**
 * 存储用户选择的书籍
 */
@Dao
interface SelectBookInfoDao {

    @Query("SELECT * FROM table_select_book_info where uid =:uid")
    suspend fun queryByUid(uid: String?): SelectBookInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: SelectBookInfo)

    @Query("DELETE FROM table_select_book_info where uid =:uid")
    suspend fun deleteByUid(uid: String?)

    /**
     * Runs the delete and the insert in one transaction, so if the insert fails the user's earlier
     * row is not lost.
     */
    @Transaction
    suspend fun update(info: SelectBookInfo) {
        deleteByUid(info.uid)
        insert(info)
    }

}
