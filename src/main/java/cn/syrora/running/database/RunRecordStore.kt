/*
 * Keeps RunRecord rows in the Room database through one lazily created store, so callers do not
 * handle the DAO themselves. getInstance creates the store once, and its constructor gets the
 * shared YzDatabase only when RunPotion returns an application. When there is no database, every
 * query and update returns null through its safe-call chain instead of reaching the DAO.
 */
package cn.syrora.running.database

import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.option.RunPotion

/**
 *
 * 跑步记录保存操作封装
 */
class RunRecordStore {
    companion object {
        /**
         * Volatile lets the unlocked first null check see an instance that another thread has
         * fully published.
         */
        @Volatile
        private var instance: RunRecordStore? = null

        fun getInstance(): RunRecordStore? {
            if (instance == null) {
                synchronized(RunRecordStore::class.java) {
                    // If construction throws, the exception is printed and instance stays null, so
                    // this call returns null and the next call tries again.
                    try {
                        if (instance == null) {
                            instance = RunRecordStore()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            return instance
        }
    }

    /**
     * 数据库
     */
    var database: YzDatabase? = null

    /**
     * database is set only here, so if no application exists when the store is first built, it
     * stays null for that instance unless it is assigned from outside.
     */
    init {
        //数据库需要添加
        val application = RunPotion.getApplication()
        if (null != application) {
            if (database == null) database = YzDatabase.getDatabase(application)
        }
    }

    /**
     * 关闭逻辑
     */
    fun close() {
        // The open helper is closed only when the database is open; with no database nothing happens.
        if (database?.isOpen == true) {
            database?.openHelper?.close()
        }
    }

    /**
     * 删除
     */
    fun saveRecord(info: RunRecord?): Int? {
        return database?.runRecordDao?.deleteRecord(info)
    }

    /**
     * 更新
     */
    fun updateRecord(id: Long, info: RunRecord): Int? {
        // The DAO is the receiver. info.id is overwritten with id before the update, so the
        // caller's object is changed and the given id picks the row. With no DAO, info is left
        // unchanged.
        return database?.runRecordDao?.run {
            info.id = id
            updateRecords(info)
        }
    }

    /**
     * 保存
     */
    fun getRecordId(info: RunRecord): Long? {
        // Returns whatever insertRecord gives back, or null when there is no database.
        return database?.runRecordDao?.insertRecord(info)
    }

    /***
     * 跑步记录
     */
    fun getAllRecords(): MutableList<RunRecord>? {
        return database?.runRecordDao?.getAll()
    }

    /**
     * 查询
     */
    fun getRecordsByUser(userId: String): MutableList<RunRecord>? {
        return database?.runRecordDao?.getLatestByUserId(userId)
    }

    /**
     * 查询
     */
    fun getRecordsByRunTempId(runTempId: String): MutableList<RunRecord>? {
        return database?.runRecordDao?.getByRunId(runTempId)
    }

   /**
     * 更新
     */
    fun updateRunFile(id: Long, runId: Long, runImg: String? = null, trackFileUrl: String? = null): Int? {
        // Both runImg and trackFileUrl must be non-empty to write the image and track too. For
        // example, runImg "a.png" with an empty trackFileUrl writes only runId through
        // updateRunTempId.
        return if (!runImg.isNullOrEmpty() && !trackFileUrl.isNullOrEmpty()) database?.runRecordDao?.updateRunTempInfo(id, runId, runImg, trackFileUrl) else database?.runRecordDao?.updateRunTempId(id, runId)
    }

    /**
     * 查询
     */
    fun getRecordsByTempId(runTempId: Long): MutableList<RunRecord>? {
        return database?.runRecordDao?.getRecordsById(runTempId)
    }

    /***
     * 更新
     */
    fun updateCompleteStatus(id: Long, isCompleteRunning: Boolean): Int? {
        return database?.runRecordDao?.updateHasUpload(id, isCompleteRunning)
    }

    /**
     * 更新路径数据
     */
    fun updatePathLine(id: Long, userId: String, pathLine: String): Int? {
        return database?.runRecordDao?.updatePathLine(id, userId, pathLine)
    }

    /**
     * 更新最新记录的路径数据
     */
    fun updateLatestPathLine(userId: String, pathLine: String): Int? {
        return database?.runRecordDao?.updateLatestPathLine(userId, pathLine)
    }

    /**
     * 查询
     */
    fun countByUser(userId: String, complete: Boolean): Int? {
        return database?.runRecordDao?.countByUserId(userId, complete)
    }

    /**
     * 删除
     */
    fun deleteAllRecords(): Int? {
        return database?.runRecordDao?.deleteAll()
    }
}
