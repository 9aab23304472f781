/*
 * Room database opened once per process through a double-checked singleton on the application
 * context, with the shared migrations added and main-thread queries allowed. Readiness is kept in
 * a LiveData flag, set at once when the database file already exists or after Room first creates
 * it, when a disk-IO task also lets the migrations see the open database. The abstract methods
 * expose the DAOs Room generates.
 */
package com.alvetro.library.coremodel.db

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.BookBackInfoDao
import app.dao.CocosDataDao
import app.dao.ReadRecordingDao
import app.dao.SelectBookInfoDao
import app.dao.UserInfoVipDao
import app.dao.UserRepository
import app.database.DatabaseMigrations
import app.log.Logger
import app.util6.AppExecutors
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class AppDB : RoomDatabase() {

  companion object {
    /**
     * Volatile so a thread that skips the lock still sees a fully published instance.
     */
    @Volatile
    private var instance: AppDB? = null

    private val DB_NAME = "guagua_lib.db"

    fun getDbName(): String = DB_NAME

    private var executor = AppExecutors()

    fun getDatabase(context: Context): AppDB? {
      if (instance == null) {
        synchronized(AppDB::class.java) {
          if (instance == null) {
            instance = buildDatabase(context.applicationContext, executor)
            // Room opens the file only on first access, so on a fresh install this finds no file
            // and readiness is left to onCreate.
            instance!!.checkExistingDb(context.applicationContext)
          }
        }
      }
      return instance
    }

    private fun buildDatabase(context: Context, executor: AppExecutors): AppDB {
      val builder = Room.databaseBuilder(context, AppDB::class.java, getDbName())
        .addCallback(object : RoomDatabase.Callback() {
          override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // Deferred to the disk executor; by then the singleton is set, so getDatabase returns
            // it instead of building another.
            executor.diskIO.execute {
              val database = getDatabase(context)
              DatabaseMigrations.notifyOpen(db)
              database?.notifyReady()
              Logger.warn("AppDB", "[buildDatabase onCreate]")
            }
          }

          override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            Logger.warn("AppDB", "[buildDatabase onOpen]")
          }
        })
        .allowMainThreadQueries()

      builder.addMigrations(
        *DatabaseMigrations.getMigrations()
      )
      return builder.build()
    }

  }

  private val dbReady: MutableLiveData<Boolean> = MutableLiveData()

  abstract fun userRepository(): UserRepository

  abstract fun userInfoVipDao(): UserInfoVipDao

  abstract fun bookBackInfoDao(): BookBackInfoDao

  abstract fun readRecordingDao(): ReadRecordingDao

  abstract fun selectBookInfoDao(): SelectBookInfoDao

  abstract fun cocosDataDao(): CocosDataDao

  private fun notifyReady() {
    dbReady.postValue(true)
  }

  private fun checkExistingDb(context: Context) {
    if (context.getDatabasePath(DB_NAME).exists()) {
      notifyReady()
      return
    }
  }
}
