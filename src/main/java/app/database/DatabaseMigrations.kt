/*
 * Supplies Room with one Migration per step from schema version 1 to 9. Room chains the steps, so
 * a version 3 database opened by version 9 code runs the 3→4 through 8→9 steps in that order. Each
 * step runs raw SQL on the open database. The 1→2 and 2→3 steps first pass the database and the
 * version pair to every callback in the shared list, and notifyOpen sends open events to the same
 * list.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移配置
 * 管理所有版本间的数据库迁移SQL
 */
object DatabaseMigrations {
    
    /**
     * 所有迁移回调列表
     */
    private val migrationCallbacks = mutableListOf<MigrationCallback>()
    
    /**
     * 执行所有迁移回调的onMigrate方法
     */
    private fun dispatchMigrateCallbacks(database: SupportSQLiteDatabase, from: Int, to: Int) {
        // Callbacks run in list order and before the step's own SQL, so they see the old schema.
        migrationCallbacks.forEach { callback ->
            callback.onMigrate(database, from, to)
        }
    }
    
    /**
     * 执行所有迁移回调的onOpen方法
     */
    fun notifyOpen(db: SupportSQLiteDatabase) {
        migrationCallbacks.forEach { callback ->
            callback.onOpen(db)
        }
    }
    
    /**
     * 获取所有迁移数组
     */
    fun getMigrations(): Array<Migration> {
        // Each consecutive step must be listed; a missing pair leaves Room with no path across
        // that gap.
        return arrayOf(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9
        )
    }
    
    /**
     * 1 -> 2
     * 添加 user.nReadDays 字段
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            dispatchMigrateCallbacks(database, 1, 2)
            // NOT NULL needs the DEFAULT so existing rows get a value: every current user row gets
            // nReadDays 0.
            database.execSQL("ALTER TABLE user ADD COLUMN nReadDays INTEGER NOT NULL DEFAULT 0")
        }
    }
    
    /**
     * 2 -> 3
     * 添加 ReadRecording.bookId 和 ReadRecording.type 字段
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            dispatchMigrateCallbacks(database, 2, 3)
            // Both columns are nullable, so existing recordings get NULL for bookId and type.
            database.execSQL("ALTER TABLE ReadRecording  ADD COLUMN bookId TEXT")
            database.execSQL("ALTER TABLE ReadRecording  ADD COLUMN type TEXT")
        }
    }
    
    /**
     * 3 -> 4
     * 添加 vip.isLifetime 字段
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE vip  ADD COLUMN isLifetime INTEGER NOT NULL DEFAULT 0")
        }
    }
    
    /**
     * 4 -> 5
     * 创建 selectBookInfo 和 allbookInfo 表
     */
    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `selectBookInfo` (`level` INTEGER, PRIMARY KEY(`level`))")
            database.execSQL("CREATE TABLE `allbookInfo` (`level` INTEGER, `position` INTEGER, PRIMARY KEY(`level`))")
        }
    }
    
    /**
     * 5 -> 6
     * 添加 user.startVersion 字段
     */
    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE user ADD COLUMN startVersion TEXT NOT NULL DEFAULT ''")
        }
    }
    
    /**
     * 6 -> 7
     * 修改 selectBookInfo 主键为 uid
     */
    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite's ALTER TABLE cannot change a primary key, so the table is rebuilt by
            // creating a copy, moving the data, dropping the old table and renaming the copy.
            database.execSQL("CREATE TABLE selectBookInfo_copy (uid TEXT NOT NULL, level INTEGER, PRIMARY KEY(uid))")
            // Every copied row gets uid 'default', and the key allows only one such row, so LIMIT
            // 1 keeps a single level. With rows at level 2 and 5, only one survives, and an empty
            // old table leaves the new one empty. SQLite ignores case in table names, so this
            // writes to selectBookInfo_copy.
            database.execSQL("INSERT INTO selectBooKInfo_copy (uid, level) SELECT 'default', selectBookInfo.level FROM selectBookInfo LIMIT 1")
            database.execSQL("DROP TABLE selectBookInfo")
            database.execSQL("ALTER TABLE selectBookInfo_copy RENAME TO selectBookInfo")
        }
    }
    
    /**
     * 7 -> 8
     * 添加 vip.start 字段
     */
    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE vip  ADD COLUMN start TEXT")
        }
    }
    
    /**
     * 8 -> 9
     * 添加 user.hasBuyGmk 字段
     */
    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE user  ADD COLUMN hasBuyGmk INTEGER NOT NULL DEFAULT 0")
        }
    }
}
