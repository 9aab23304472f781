/*
 * Room access that stores Cocos data rows and reads them per user.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvetro.library.coremodel.http.data.CocosData

@Dao
interface CocosDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCocosData(data: CocosData)


    /**
     * Picks the row with the highest id for the user as the latest; returns null when the user has
     * none.
     */
    @Query("SELECT * FROM table_cocos_data WHERE uid =:uid ORDER BY id DESC LIMIT 1")
    fun queryCocosData(uid: String): CocosData?
}
