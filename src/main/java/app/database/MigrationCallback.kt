package app.database

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库升级回调接口
 * 用于在数据库升级时执行自定义逻辑
 */
abstract class MigrationCallback {
    /**
     * 数据库打开时回调
     * @param database 数据库实例
     */
    abstract fun onOpen(database: SupportSQLiteDatabase)

    /**
     * 数据库升级时回调
     * @param database 数据库实例
     * @param from 起始版本
     * @param to 目标版本
     */
    abstract fun onMigrate(database: SupportSQLiteDatabase, from: Int, to: Int)
}
