/*
 * Room queries for the stored user profile and VIP record, each read with LIMIT 1.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity

@Dao
interface UserInfoVipDao {
    /**
     * Counts every stored user row; the count is zero when nobody is stored.
     */
    @Query("SELECT COUNT(*) FROM table_user_info")
    fun getLoginCount(): Int

    @Query("select loginType from table_user_info limit 1")
    fun getLoginType(): Int

    /**
     * Returns whichever row the query yields first, or null when the table is empty.
     */
    @Query("select * from table_user_info limit 1")
    fun getUserInfo(): UserInfoEntity.UserInfoData?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserInfo(userInfo: UserInfoEntity.UserInfoData)

    @Query("select * from table_vip_info limit 1")
    fun getVip(): VipEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveVip(vip: VipEntity)
}
