/*
 * Defines the Room database that holds the RunRecord table at schema version 1, and provides one
 * shared instance. getDatabase builds it on first use under a class lock. The file name comes from
 * RunConfig's manner when it is non-blank, and is m_run.db otherwise. A build failure is printed
 * and leaves instance null, so a later call tries again.
 */
package cn.syrora.running.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.syrora.running.RunConfig
import cn.syrora.running.database.run.RunRecordDao
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.utils.RunLogger

@Database(entities = [RunRecord::class], version = 1, exportSchema = false)
abstract class YzDatabase : RoomDatabase() {

    /**
     * 获取dao，数据库操作
     */
    abstract val runRecordDao: RunRecordDao?

    companion object {
        @Volatile
        private var instance: YzDatabase? = null

        fun getDatabase(context: Context): YzDatabase? {
            if (instance == null) {
                synchronized(YzDatabase::class.java) {
                    try {
                        if (instance == null) {
                            val databaseName = RunConfig.getManner()?.getDatabaseName()
                            instance = Room.databaseBuilder(context, YzDatabase::class.java, if (databaseName.isNullOrBlank()) "m_run.db" else databaseName).build()
                        }
                        // This is logged every time a call gets inside the lock, including when
                        // another thread has already built the instance.
                        RunLogger.info("RoomDatabase build ")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            return instance
        }
    }
}
