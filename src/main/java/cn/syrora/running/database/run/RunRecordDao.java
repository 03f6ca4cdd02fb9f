/*
 * Room queries on the RunRecord table: insertRecord returns the new row id, and the update and
 * delete methods return the count of rows changed.
 */
package cn.syrora.running.database.run;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import cn.syrora.running.database.run.model.RunRecord;

/**
 * Room DAO of the RunRecord table; RunRecordDaoImpl is its generated implementation.
 */
@Dao
public interface RunRecordDao {
    @Insert
    long insertRecord(RunRecord info);

    @Delete
    int deleteRecord(RunRecord info);

    @Update
    int updateRecords(RunRecord... info);

    @Query("SELECT * FROM RunRecord")
    List<RunRecord> getAll();

    @Query("SELECT * FROM RunRecord WHERE id = :id")
    List<RunRecord> getRecordsById(long id);

    /**
     * The runId string is compared with the integer id column; SQLite's integer affinity turns a
     * numeric string into a number, so it finds the same row as getRecordsById.
     */
    @Query("SELECT * FROM RunRecord WHERE id = :runId")
    List<RunRecord> getByRunId(String runId);

    /**
     * LIKE without wildcards matches the whole userId, ignoring ASCII case; at most the row with
     * the highest id comes back.
     */
    @Query("SELECT * FROM RunRecord WHERE userId LIKE :userId order by id desc  LIMIT 1")
    List<RunRecord> getLatestByUserId(String userId);

    /**
     * Room binds the boolean as 1 or 0.
     */
    @Query("SELECT COUNT(*) FROM RunRecord WHERE userId = :userId AND isComplete = :complete")
    int countByUserId(String userId, boolean complete);

    @Query("DELETE FROM RunRecord")
    int deleteAll();

    @Query("UPDATE RunRecord SET pathLine =:info WHERE id = :id AND userId = :userId")
    int updatePathLine(long id, String userId, String info);

    @Query("UPDATE RunRecord SET runTempId =:tempId WHERE id = :id ")
    int updateRunTempId(long id, long tempId);

    @Query("UPDATE RunRecord SET runTempId =:runTempId , runImg =:runImg , fileUrl =:fileUrl WHERE id = :id ")
    int updateRunTempInfo(long id, long runTempId, String runImg, String fileUrl);

    @Query("UPDATE RunRecord SET hasUpload =:hasUpload WHERE id = :id ")
    int updateHasUpload(long id, boolean hasUpload);

    /**
     * The subquery picks the user's highest id, which is the newest row since ids are generated;
     * with no rows for the user nothing changes and 0 is returned.
     */
    @Query("UPDATE RunRecord SET pathLine =:info WHERE id = (select id from RunRecord where userId = :userId order by id desc LIMIT 1) ")
    int updateLatestPathLine(String userId, String info);

    @Query("UPDATE RunRecord SET isComplete =:isComplete WHERE id = (select id from RunRecord where userId = :userId order by id desc LIMIT 1) ")
    int updateCompleteStatus(String userId, boolean isComplete);
}
