/*
 * Maps RunRecord objects to and from rows of the RunRecord table through one RoomDatabase,
 * implementing the RunRecordDao methods. The constructor builds an insertion adapter, a delete
 * adapter, a full-row update adapter and seven shared single-purpose statements, all tied to the
 * same database. Each method borrows one of these, binds its arguments by 1-based placeholder
 * position and runs it. Every write runs in its own transaction that is marked successful only
 * after the statement returns, so a throwing statement leaves the table as it was. The four
 * row-returning queries copy each cursor row into a new RunRecord column by column and close the
 * cursor before returning.
 */
package cn.syrora.running.database.run;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.syrora.running.database.run.model.RunRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor, so the only changing state behind this
 * class is the table itself; nothing is cached between calls.
 */
@SuppressWarnings("unchecked")
public final class RunRecordDaoImpl implements RunRecordDao {
  /**
   * The database that every adapter, statement and query here runs against; each write method
   * begins and ends its transaction on it, and each read hands it to DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole RunRecord as a new row; its 24 placeholders follow the column list in its
   * INSERT text, so adding or reordering a column means changing both the text and every bind
   * index in the binder.
   */
  public final EntityInsertionAdapter<RunRecord> __insertionAdapterOfRunRecord;

  /**
   * Deletes by id only; no other field of the record passed in is read.
   */
  public final EntityDeletionOrUpdateAdapter<RunRecord> __deletionAdapterOfRunRecord;

  /**
   * Rewrites all 24 columns of the row whose id equals the record's id, so any field left null in
   * the record overwrites the stored value with NULL.
   */
  public final EntityDeletionOrUpdateAdapter<RunRecord> __updateAdapterOfRunRecord;

  /**
   * Empties the whole table; being shared, repeated calls reuse one compiled statement as long as
   * each call releases it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets pathLine on a row only when both its id and its userId match, so a mismatched user id
   * changes nothing.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePathLine;

  /**
   * Sets runTempId on the row with the given id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRunTempId;

  /**
   * Sets the hasUpload flag on the row with the given id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateHasUpload;

  /**
   * Sets runTempId, runImg and fileUrl together on one row by id; runImg is only one of the three
   * columns it writes, and updateRunTempInfo is the method that uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateRunImg;

  /**
   * Sets pathLine on a user's newest row, chosen by a subquery that takes the largest id among
   * that user's rows.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePathLineByLatest;

  /**
   * Sets isComplete on a user's newest row, chosen the same way as for the latest-pathLine
   * statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCompleteByLatest;

  /**
   * Stores the database and creates the adapters and statement wrappers; each wrapper only returns
   * its SQL text from createQuery, and the methods below supply the arguments at call time.
   */
  public RunRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRunRecord = new EntityInsertionAdapter<RunRecord>(__db) {
      // INSERT OR ABORT makes a constraint conflict abort this statement with an exception rather
      // than replace or skip the row; the caller's transaction is then never marked successful and
      // rolls back.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RunRecord` (`id`,`curAddress`,`addressName`,`curCity`,`distance`,`duration`,`pathLine`,`pathByKm`,`startPoint`,`endPoint`,`mStartSystemTime`,`mStartTime`,`mEndTime`,`calorie`,`speed`,`distribution`,`dateTag`,`userId`,`isComplete`,`totalStep`,`runTempId`,`runImg`,`fileUrl`,`hasUpload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds positions 1 to 24 in the column order of the INSERT. Each boxed field becomes SQL
      // NULL when null, so a record with only some fields set still inserts, with the rest stored
      // as NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, RunRecord value) {
        // A null id is bound as NULL rather than skipped, keeping every later position aligned
        // with its column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCurAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurAddress());
        }
        if (value.getAddressName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressName());
        }
        if (value.getCurCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurCity());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          // Distance, calorie, speed and distribution go through bindDouble, so they are stored as
          // floating-point values and come back through getDouble in the read methods.
          stmt.bindDouble(5, value.getDistance());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDuration());
        }
        if (value.getPathLine() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPathLine());
        }
        if (value.getPathByKm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPathByKm());
        }
        if (value.getStartPoint() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartPoint());
        }
        if (value.getEndPoint() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndPoint());
        }
        if (value.getMStartSystemTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMStartSystemTime());
        }
        if (value.getMStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMStartTime());
        }
        if (value.getMEndTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMEndTime());
        }
        if (value.getCalorie() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCalorie());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getSpeed());
        }
        if (value.getDistribution() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getDistribution());
        }
        if (value.getDateTag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateTag());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the read methods turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        // totalStep and runTempId are bound without a null check, matching the int and long values
        // the read methods pass to setTotalStep and setRunTempId.
        stmt.bindLong(20, value.getTotalStep());
        stmt.bindLong(21, value.getRunTempId());
        if (value.getRunImg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRunImg());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFileUrl());
        }
        // hasUpload follows the same 1-or-0 encoding as isComplete at position 19.
        final int _tmp_1;
        _tmp_1 = value.getHasUpload() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
      }
    };
    // handle returns the number of rows deleted. A record with a null id binds NULL, and id = NULL
    // is never true in SQL, so nothing is deleted and 0 comes back.
    this.__deletionAdapterOfRunRecord = new EntityDeletionOrUpdateAdapter<RunRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RunRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RunRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRunRecord = new EntityDeletionOrUpdateAdapter<RunRecord>(__db) {
      // UPDATE OR ABORT lists id among the SET columns as well as in the WHERE clause; on a
      // constraint conflict the statement aborts with an exception and the enclosing transaction
      // rolls back.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RunRecord` SET `id` = ?,`curAddress` = ?,`addressName` = ?,`curCity` = ?,`distance` = ?,`duration` = ?,`pathLine` = ?,`pathByKm` = ?,`startPoint` = ?,`endPoint` = ?,`mStartSystemTime` = ?,`mStartTime` = ?,`mEndTime` = ?,`calorie` = ?,`speed` = ?,`distribution` = ?,`dateTag` = ?,`userId` = ?,`isComplete` = ?,`totalStep` = ?,`runTempId` = ?,`runImg` = ?,`fileUrl` = ?,`hasUpload` = ? WHERE `id` = ?";
      }

      // Positions 1 to 24 mirror the insertion binder and position 25 feeds the WHERE clause. Both
      // take the same id, so for a record with id 7 the statement finds row 7 and writes 7 back
      // into its id, leaving the key as it was.
      @Override
      public void bind(SupportSQLiteStatement stmt, RunRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCurAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurAddress());
        }
        if (value.getAddressName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddressName());
        }
        if (value.getCurCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurCity());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDistance());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDuration());
        }
        if (value.getPathLine() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPathLine());
        }
        if (value.getPathByKm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPathByKm());
        }
        if (value.getStartPoint() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartPoint());
        }
        if (value.getEndPoint() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndPoint());
        }
        if (value.getMStartSystemTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMStartSystemTime());
        }
        if (value.getMStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMStartTime());
        }
        if (value.getMEndTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMEndTime());
        }
        if (value.getCalorie() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCalorie());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getSpeed());
        }
        if (value.getDistribution() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getDistribution());
        }
        if (value.getDateTag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDateTag());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        stmt.bindLong(20, value.getTotalStep());
        stmt.bindLong(21, value.getRunTempId());
        if (value.getRunImg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRunImg());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFileUrl());
        }
        final int _tmp_1;
        _tmp_1 = value.getHasUpload() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        // A null id binds NULL here, so the WHERE clause matches no row and the update reports 0
        // for that record.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getId());
        }
      }
    };
    // No placeholders, so callers bind nothing before running it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RunRecord";
        return _query;
      }
    };
    // Placeholder order is pathLine, id, userId; updatePathLine binds in that order even though
    // its parameters arrive as id, userId, info.
    this.__preparedStmtOfUpdatePathLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RunRecord SET pathLine =? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Placeholder order is the new runTempId first and the row id second.
    this.__preparedStmtOfUpdateRunTempId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RunRecord SET runTempId =? WHERE id = ? ";
        return _query;
      }
    };
    // Placeholder order is the flag value first and the row id second.
    this.__preparedStmtOfUpdateHasUpload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RunRecord SET hasUpload =? WHERE id = ? ";
        return _query;
      }
    };
    // Placeholder order is runTempId, runImg, fileUrl, then the row id in the WHERE clause.
    this.__preparedStmtOfUpdateRunImg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RunRecord SET runTempId =? , runImg =? , fileUrl =? WHERE id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePathLineByLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both subquery placeholders compare userId, so the caller binds the same user id twice.
        // LIMIT 1 lets the subquery yield at most one id; if it yields none, the outer id = NULL
        // matches nothing and no row changes.
        final String _query = "UPDATE RunRecord SET pathLine =? WHERE id = (select id from RunRecord where userId = ? AND userId = ? order by id desc LIMIT 1) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompleteByLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same subquery as the latest-pathLine statement: position 1 is the flag and positions 2
        // and 3 both receive the user id.
        final String _query = "UPDATE RunRecord SET isComplete =? WHERE id = (select id from RunRecord where userId = ? AND userId = ? order by id desc LIMIT 1) ";
        return _query;
      }
    };
  }

  /**
   * Returns the count of rows whose id and userId both match, or 0 when none do; a null userId
   * always gives 0, because userId = NULL is never true. A null info stores NULL in pathLine,
   * clearing it.
   */
  @Override
  public int updatePathLine(final long id, final String userId, final String info) {
    // The guard runs before the shared statement is acquired, so a call from inside a suspending
    // transaction fails before anything is borrowed or bound.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePathLine.acquire();
    int _argIndex = 1;
    if (info == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, info);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // setTransactionSuccessful is reached only if executeUpdateDelete returns, so when the update
    // throws, endTransaction in the finally block rolls it back instead of committing.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the shared statement back for reuse; while it stays
      // acquired, each later acquire compiles a fresh statement instead of reusing this one.
      __preparedStmtOfUpdatePathLine.release(_stmt);
    }
  }

  /**
   * Binds tempId at position 1 and id at position 2, the reverse of the parameter order, to match
   * the SQL; returns 0 when no row has that id.
   */
  @Override
  public int updateRunTempId(final long id, final long tempId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRunTempId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tempId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRunTempId.release(_stmt);
    }
  }

  /**
   * Writes three columns in one statement, so they change together or not at all. For id 5 and
   * runTempId 12 it binds 12, runImg, fileUrl, then 5. A null runImg or fileUrl stores NULL,
   * replacing the old value rather than keeping it.
   */
  @Override
  public int updateRunTempInfo(final long id, final long runTempId, final String runImg,
      final String fileUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRunImg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, runTempId);
    _argIndex = 2;
    if (runImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, runImg);
    }
    _argIndex = 3;
    if (fileUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileUrl);
    }
    _argIndex = 4;
    // The row id comes last because it belongs to the WHERE clause, after the three SET
    // placeholders.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRunImg.release(_stmt);
    }
  }

  /**
   * Changes only the user's row with the largest id; older rows keep their flag. If user u1 owns
   * rows 3 and 9 and isComplete is true, it binds 1, u1, u1, the subquery picks 9, row 9 gets 1,
   * and the method returns 1. A null userId empties the subquery and returns 0.
   */
  @Override
  public int updateCompleteStatus(final String userId, final boolean isComplete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompleteByLatest.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, the same encoding the insertion and update binders use for
    // isComplete.
    _tmp = isComplete ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Position 3 repeats the user id bound at position 2 because the subquery compares userId
    // twice.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCompleteByLatest.release(_stmt);
    }
  }

  /**
   * Removes every row for every user in one transaction and returns how many were deleted; on an
   * empty table it returns 0.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Works like updateCompleteStatus but writes pathLine: for a user owning rows 3 and 9, only row
   * 9 receives info. A null info clears that row's pathLine, and a null userId matches no row and
   * returns 0.
   */
  @Override
  public int updateLatestPathLine(final String userId, final String info) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePathLineByLatest.acquire();
    int _argIndex = 1;
    if (info == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, info);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The same user id is bound again at position 3 because the subquery compares userId twice.
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePathLineByLatest.release(_stmt);
    }
  }

  /**
   * Returns a new list of every row whose id equals the argument; the list is empty, not null,
   * when no row matches.
   */
  @Override
  public List<RunRecord> getRecordsById(final long id) {
    final String _sql = "SELECT * FROM RunRecord WHERE id = ?";
    // The pooled query object is sized for one argument and goes back to its pool in the finally
    // block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Passing false runs the query on the cursor directly rather than copying it first, and the
    // null cancellation signal means nothing outside can cancel the read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // when a name is absent, so a missing column fails here instead of yielding half-filled
      // records.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "curAddress");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
      final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPathLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pathLine");
      final int _cursorIndexOfPathByKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pathByKm");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
      final int _cursorIndexOfMStartSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartSystemTime");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mEndTime");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDistribution = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution");
      final int _cursorIndexOfDateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfTotalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStep");
      final int _cursorIndexOfRunTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "runTempId");
      final int _cursorIndexOfRunImg = CursorUtil.getColumnIndexOrThrow(_cursor, "runImg");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      // Sizing the list from getCount avoids growing it, while moveToNext still decides when the
      // loop ends.
      final List<RunRecord> _result = new ArrayList<RunRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunRecord _item;
        _item = new RunRecord();
        final Long _tmpId;
        // Each nullable column is tested with isNull before it is read, so a NULL stays null in
        // the record instead of being turned into a number or string by the getter.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCurAddress;
        if (_cursor.isNull(_cursorIndexOfCurAddress)) {
          _tmpCurAddress = null;
        } else {
          _tmpCurAddress = _cursor.getString(_cursorIndexOfCurAddress);
        }
        _item.setCurAddress(_tmpCurAddress);
        final String _tmpAddressName;
        if (_cursor.isNull(_cursorIndexOfAddressName)) {
          _tmpAddressName = null;
        } else {
          _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
        }
        _item.setAddressName(_tmpAddressName);
        final String _tmpCurCity;
        if (_cursor.isNull(_cursorIndexOfCurCity)) {
          _tmpCurCity = null;
        } else {
          _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
        }
        _item.setCurCity(_tmpCurCity);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpPathLine;
        if (_cursor.isNull(_cursorIndexOfPathLine)) {
          _tmpPathLine = null;
        } else {
          _tmpPathLine = _cursor.getString(_cursorIndexOfPathLine);
        }
        _item.setPathLine(_tmpPathLine);
        final String _tmpPathByKm;
        if (_cursor.isNull(_cursorIndexOfPathByKm)) {
          _tmpPathByKm = null;
        } else {
          _tmpPathByKm = _cursor.getString(_cursorIndexOfPathByKm);
        }
        _item.setPathByKm(_tmpPathByKm);
        final String _tmpStartPoint;
        if (_cursor.isNull(_cursorIndexOfStartPoint)) {
          _tmpStartPoint = null;
        } else {
          _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
        }
        _item.setStartPoint(_tmpStartPoint);
        final String _tmpEndPoint;
        if (_cursor.isNull(_cursorIndexOfEndPoint)) {
          _tmpEndPoint = null;
        } else {
          _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
        }
        _item.setEndPoint(_tmpEndPoint);
        final Long _tmpMStartSystemTime;
        if (_cursor.isNull(_cursorIndexOfMStartSystemTime)) {
          _tmpMStartSystemTime = null;
        } else {
          _tmpMStartSystemTime = _cursor.getLong(_cursorIndexOfMStartSystemTime);
        }
        _item.setMStartSystemTime(_tmpMStartSystemTime);
        final Long _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
        }
        _item.setMStartTime(_tmpMStartTime);
        final Long _tmpMEndTime;
        if (_cursor.isNull(_cursorIndexOfMEndTime)) {
          _tmpMEndTime = null;
        } else {
          _tmpMEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
        }
        _item.setMEndTime(_tmpMEndTime);
        final Double _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie);
        }
        _item.setCalorie(_tmpCalorie);
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final Double _tmpDistribution;
        if (_cursor.isNull(_cursorIndexOfDistribution)) {
          _tmpDistribution = null;
        } else {
          _tmpDistribution = _cursor.getDouble(_cursorIndexOfDistribution);
        }
        _item.setDistribution(_tmpDistribution);
        final String _tmpDateTag;
        if (_cursor.isNull(_cursorIndexOfDateTag)) {
          _tmpDateTag = null;
        } else {
          _tmpDateTag = _cursor.getString(_cursorIndexOfDateTag);
        }
        _item.setDateTag(_tmpDateTag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        // isComplete, totalStep, runTempId and hasUpload are read without an isNull check because
        // their setters take primitives; the two flags become true for any nonzero integer.
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        _item.setComplete(_tmpIsComplete);
        final int _tmpTotalStep;
        _tmpTotalStep = _cursor.getInt(_cursorIndexOfTotalStep);
        _item.setTotalStep(_tmpTotalStep);
        final long _tmpRunTempId;
        _tmpRunTempId = _cursor.getLong(_cursorIndexOfRunTempId);
        _item.setRunTempId(_tmpRunTempId);
        final String _tmpRunImg;
        if (_cursor.isNull(_cursorIndexOfRunImg)) {
          _tmpRunImg = null;
        } else {
          _tmpRunImg = _cursor.getString(_cursorIndexOfRunImg);
        }
        _item.setRunImg(_tmpRunImg);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final boolean _tmpHasUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpload);
        _tmpHasUpload = _tmp_1 != 0;
        _item.setHasUpload(_tmpHasUpload);
        _result.add(_item);
      }
      // The list holds fresh RunRecord objects only; none refers back to the cursor, which the
      // finally block closes.
      return _result;
    } finally {
      // The finally block runs on both return and exception, so the cursor and the pooled query
      // are released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row id reported for the new row and does not store it back into info. On a
   * constraint conflict INSERT OR ABORT throws, setTransactionSuccessful is skipped, and
   * endTransaction rolls the insert back.
   */
  @Override
  public long insertRecord(final RunRecord info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRunRecord.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row for every user. The query has no ORDER BY, so the list follows whatever
   * order SQLite returns, and an empty table gives an empty list.
   */
  @Override
  public List<RunRecord> getAll() {
    final String _sql = "SELECT * FROM RunRecord";
    // Zero arguments are reserved because the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "curAddress");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
      final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPathLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pathLine");
      final int _cursorIndexOfPathByKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pathByKm");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
      final int _cursorIndexOfMStartSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartSystemTime");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mEndTime");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDistribution = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution");
      final int _cursorIndexOfDateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfTotalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStep");
      final int _cursorIndexOfRunTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "runTempId");
      final int _cursorIndexOfRunImg = CursorUtil.getColumnIndexOrThrow(_cursor, "runImg");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      // The mapping below follows the same column-by-column rules as getRecordsById, so a column
      // added to RunRecord must be added to each read method separately.
      final List<RunRecord> _result = new ArrayList<RunRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunRecord _item;
        _item = new RunRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCurAddress;
        if (_cursor.isNull(_cursorIndexOfCurAddress)) {
          _tmpCurAddress = null;
        } else {
          _tmpCurAddress = _cursor.getString(_cursorIndexOfCurAddress);
        }
        _item.setCurAddress(_tmpCurAddress);
        final String _tmpAddressName;
        if (_cursor.isNull(_cursorIndexOfAddressName)) {
          _tmpAddressName = null;
        } else {
          _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
        }
        _item.setAddressName(_tmpAddressName);
        final String _tmpCurCity;
        if (_cursor.isNull(_cursorIndexOfCurCity)) {
          _tmpCurCity = null;
        } else {
          _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
        }
        _item.setCurCity(_tmpCurCity);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpPathLine;
        if (_cursor.isNull(_cursorIndexOfPathLine)) {
          _tmpPathLine = null;
        } else {
          _tmpPathLine = _cursor.getString(_cursorIndexOfPathLine);
        }
        _item.setPathLine(_tmpPathLine);
        final String _tmpPathByKm;
        if (_cursor.isNull(_cursorIndexOfPathByKm)) {
          _tmpPathByKm = null;
        } else {
          _tmpPathByKm = _cursor.getString(_cursorIndexOfPathByKm);
        }
        _item.setPathByKm(_tmpPathByKm);
        final String _tmpStartPoint;
        if (_cursor.isNull(_cursorIndexOfStartPoint)) {
          _tmpStartPoint = null;
        } else {
          _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
        }
        _item.setStartPoint(_tmpStartPoint);
        final String _tmpEndPoint;
        if (_cursor.isNull(_cursorIndexOfEndPoint)) {
          _tmpEndPoint = null;
        } else {
          _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
        }
        _item.setEndPoint(_tmpEndPoint);
        final Long _tmpMStartSystemTime;
        if (_cursor.isNull(_cursorIndexOfMStartSystemTime)) {
          _tmpMStartSystemTime = null;
        } else {
          _tmpMStartSystemTime = _cursor.getLong(_cursorIndexOfMStartSystemTime);
        }
        _item.setMStartSystemTime(_tmpMStartSystemTime);
        final Long _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
        }
        _item.setMStartTime(_tmpMStartTime);
        final Long _tmpMEndTime;
        if (_cursor.isNull(_cursorIndexOfMEndTime)) {
          _tmpMEndTime = null;
        } else {
          _tmpMEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
        }
        _item.setMEndTime(_tmpMEndTime);
        final Double _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie);
        }
        _item.setCalorie(_tmpCalorie);
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final Double _tmpDistribution;
        if (_cursor.isNull(_cursorIndexOfDistribution)) {
          _tmpDistribution = null;
        } else {
          _tmpDistribution = _cursor.getDouble(_cursorIndexOfDistribution);
        }
        _item.setDistribution(_tmpDistribution);
        final String _tmpDateTag;
        if (_cursor.isNull(_cursorIndexOfDateTag)) {
          _tmpDateTag = null;
        } else {
          _tmpDateTag = _cursor.getString(_cursorIndexOfDateTag);
        }
        _item.setDateTag(_tmpDateTag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        _item.setComplete(_tmpIsComplete);
        final int _tmpTotalStep;
        _tmpTotalStep = _cursor.getInt(_cursorIndexOfTotalStep);
        _item.setTotalStep(_tmpTotalStep);
        final long _tmpRunTempId;
        _tmpRunTempId = _cursor.getLong(_cursorIndexOfRunTempId);
        _item.setRunTempId(_tmpRunTempId);
        final String _tmpRunImg;
        if (_cursor.isNull(_cursorIndexOfRunImg)) {
          _tmpRunImg = null;
        } else {
          _tmpRunImg = _cursor.getString(_cursorIndexOfRunImg);
        }
        _item.setRunImg(_tmpRunImg);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final boolean _tmpHasUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpload);
        _tmpHasUpload = _tmp_1 != 0;
        _item.setHasUpload(_tmpHasUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores hasUpload as 1 or 0 on the row with the given id and returns the number of rows
   * changed, 0 when the id is absent.
   */
  @Override
  public int updateHasUpload(final long id, final boolean hasUpload) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasUpload.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = hasUpload ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHasUpload.release(_stmt);
    }
  }

  /**
   * Returns a list holding at most one record: the row with the largest id among those matching
   * the user. LIKE treats the argument as a pattern, so % and _ act as wildcards and SQLite
   * ignores ASCII letter case by default. For rows 3 and 9 owned by u1 it returns a list with row
   * 9; a null userId returns an empty list.
   */
  @Override
  public List<RunRecord> getLatestByUserId(final String userId) {
    final String _sql = "SELECT * FROM RunRecord WHERE userId LIKE ? order by id desc  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor holds zero or one row because of LIMIT 1, so the loop runs at most once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "curAddress");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
      final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPathLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pathLine");
      final int _cursorIndexOfPathByKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pathByKm");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
      final int _cursorIndexOfMStartSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartSystemTime");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mEndTime");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDistribution = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution");
      final int _cursorIndexOfDateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfTotalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStep");
      final int _cursorIndexOfRunTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "runTempId");
      final int _cursorIndexOfRunImg = CursorUtil.getColumnIndexOrThrow(_cursor, "runImg");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      final List<RunRecord> _result = new ArrayList<RunRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RunRecord _item;
        _item = new RunRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCurAddress;
        if (_cursor.isNull(_cursorIndexOfCurAddress)) {
          _tmpCurAddress = null;
        } else {
          _tmpCurAddress = _cursor.getString(_cursorIndexOfCurAddress);
        }
        _item.setCurAddress(_tmpCurAddress);
        final String _tmpAddressName;
        if (_cursor.isNull(_cursorIndexOfAddressName)) {
          _tmpAddressName = null;
        } else {
          _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
        }
        _item.setAddressName(_tmpAddressName);
        final String _tmpCurCity;
        if (_cursor.isNull(_cursorIndexOfCurCity)) {
          _tmpCurCity = null;
        } else {
          _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
        }
        _item.setCurCity(_tmpCurCity);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpPathLine;
        if (_cursor.isNull(_cursorIndexOfPathLine)) {
          _tmpPathLine = null;
        } else {
          _tmpPathLine = _cursor.getString(_cursorIndexOfPathLine);
        }
        _item.setPathLine(_tmpPathLine);
        final String _tmpPathByKm;
        if (_cursor.isNull(_cursorIndexOfPathByKm)) {
          _tmpPathByKm = null;
        } else {
          _tmpPathByKm = _cursor.getString(_cursorIndexOfPathByKm);
        }
        _item.setPathByKm(_tmpPathByKm);
        final String _tmpStartPoint;
        if (_cursor.isNull(_cursorIndexOfStartPoint)) {
          _tmpStartPoint = null;
        } else {
          _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
        }
        _item.setStartPoint(_tmpStartPoint);
        final String _tmpEndPoint;
        if (_cursor.isNull(_cursorIndexOfEndPoint)) {
          _tmpEndPoint = null;
        } else {
          _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
        }
        _item.setEndPoint(_tmpEndPoint);
        final Long _tmpMStartSystemTime;
        if (_cursor.isNull(_cursorIndexOfMStartSystemTime)) {
          _tmpMStartSystemTime = null;
        } else {
          _tmpMStartSystemTime = _cursor.getLong(_cursorIndexOfMStartSystemTime);
        }
        _item.setMStartSystemTime(_tmpMStartSystemTime);
        final Long _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
        }
        _item.setMStartTime(_tmpMStartTime);
        final Long _tmpMEndTime;
        if (_cursor.isNull(_cursorIndexOfMEndTime)) {
          _tmpMEndTime = null;
        } else {
          _tmpMEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
        }
        _item.setMEndTime(_tmpMEndTime);
        final Double _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie);
        }
        _item.setCalorie(_tmpCalorie);
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final Double _tmpDistribution;
        if (_cursor.isNull(_cursorIndexOfDistribution)) {
          _tmpDistribution = null;
        } else {
          _tmpDistribution = _cursor.getDouble(_cursorIndexOfDistribution);
        }
        _item.setDistribution(_tmpDistribution);
        final String _tmpDateTag;
        if (_cursor.isNull(_cursorIndexOfDateTag)) {
          _tmpDateTag = null;
        } else {
          _tmpDateTag = _cursor.getString(_cursorIndexOfDateTag);
        }
        _item.setDateTag(_tmpDateTag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        _item.setComplete(_tmpIsComplete);
        final int _tmpTotalStep;
        _tmpTotalStep = _cursor.getInt(_cursorIndexOfTotalStep);
        _item.setTotalStep(_tmpTotalStep);
        final long _tmpRunTempId;
        _tmpRunTempId = _cursor.getLong(_cursorIndexOfRunTempId);
        _item.setRunTempId(_tmpRunTempId);
        final String _tmpRunImg;
        if (_cursor.isNull(_cursorIndexOfRunImg)) {
          _tmpRunImg = null;
        } else {
          _tmpRunImg = _cursor.getString(_cursorIndexOfRunImg);
        }
        _item.setRunImg(_tmpRunImg);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final boolean _tmpHasUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpload);
        _tmpHasUpload = _tmp_1 != 0;
        _item.setHasUpload(_tmpHasUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs every update in one transaction: handleMultiple applies the full-row update once per
   * element and sums the rows changed, so three records that each match yield 3. If any update
   * throws, none persists. An empty array returns 0, and a record whose id matches no row adds 0.
   */
  @Override
  public int updateRecords(final RunRecord... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The counter starts at 0 and receives a single sum, so the return value is exactly what
      // handleMultiple reports.
      _total += __updateAdapterOfRunRecord.handleMultiple(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same SELECT as getRecordsById but binds the argument as text instead of as a number;
   * a null runId binds NULL and returns an empty list.
   */
  @Override
  public List<RunRecord> getByRunId(final String runId) {
    final String _sql = "SELECT * FROM RunRecord WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (runId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, runId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "curAddress");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "addressName");
      final int _cursorIndexOfCurCity = CursorUtil.getColumnIndexOrThrow(_cursor, "curCity");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPathLine = CursorUtil.getColumnIndexOrThrow(_cursor, "pathLine");
      final int _cursorIndexOfPathByKm = CursorUtil.getColumnIndexOrThrow(_cursor, "pathByKm");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endPoint");
      final int _cursorIndexOfMStartSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartSystemTime");
      final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
      final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mEndTime");
      final int _cursorIndexOfCalorie = CursorUtil.getColumnIndexOrThrow(_cursor, "calorie");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDistribution = CursorUtil.getColumnIndexOrThrow(_cursor, "distribution");
      final int _cursorIndexOfDateTag = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTag");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfTotalStep = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStep");
      final int _cursorIndexOfRunTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "runTempId");
      final int _cursorIndexOfRunImg = CursorUtil.getColumnIndexOrThrow(_cursor, "runImg");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfHasUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUpload");
      final List<RunRecord> _result = new ArrayList<RunRecord>(_cursor.getCount());
      // Rows are mapped with the same rules as getRecordsById, so an edit to one read method has
      // to be repeated in all four.
      while(_cursor.moveToNext()) {
        final RunRecord _item;
        _item = new RunRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCurAddress;
        if (_cursor.isNull(_cursorIndexOfCurAddress)) {
          _tmpCurAddress = null;
        } else {
          _tmpCurAddress = _cursor.getString(_cursorIndexOfCurAddress);
        }
        _item.setCurAddress(_tmpCurAddress);
        final String _tmpAddressName;
        if (_cursor.isNull(_cursorIndexOfAddressName)) {
          _tmpAddressName = null;
        } else {
          _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
        }
        _item.setAddressName(_tmpAddressName);
        final String _tmpCurCity;
        if (_cursor.isNull(_cursorIndexOfCurCity)) {
          _tmpCurCity = null;
        } else {
          _tmpCurCity = _cursor.getString(_cursorIndexOfCurCity);
        }
        _item.setCurCity(_tmpCurCity);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final String _tmpPathLine;
        if (_cursor.isNull(_cursorIndexOfPathLine)) {
          _tmpPathLine = null;
        } else {
          _tmpPathLine = _cursor.getString(_cursorIndexOfPathLine);
        }
        _item.setPathLine(_tmpPathLine);
        final String _tmpPathByKm;
        if (_cursor.isNull(_cursorIndexOfPathByKm)) {
          _tmpPathByKm = null;
        } else {
          _tmpPathByKm = _cursor.getString(_cursorIndexOfPathByKm);
        }
        _item.setPathByKm(_tmpPathByKm);
        final String _tmpStartPoint;
        if (_cursor.isNull(_cursorIndexOfStartPoint)) {
          _tmpStartPoint = null;
        } else {
          _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
        }
        _item.setStartPoint(_tmpStartPoint);
        final String _tmpEndPoint;
        if (_cursor.isNull(_cursorIndexOfEndPoint)) {
          _tmpEndPoint = null;
        } else {
          _tmpEndPoint = _cursor.getString(_cursorIndexOfEndPoint);
        }
        _item.setEndPoint(_tmpEndPoint);
        final Long _tmpMStartSystemTime;
        if (_cursor.isNull(_cursorIndexOfMStartSystemTime)) {
          _tmpMStartSystemTime = null;
        } else {
          _tmpMStartSystemTime = _cursor.getLong(_cursorIndexOfMStartSystemTime);
        }
        _item.setMStartSystemTime(_tmpMStartSystemTime);
        final Long _tmpMStartTime;
        if (_cursor.isNull(_cursorIndexOfMStartTime)) {
          _tmpMStartTime = null;
        } else {
          _tmpMStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
        }
        _item.setMStartTime(_tmpMStartTime);
        final Long _tmpMEndTime;
        if (_cursor.isNull(_cursorIndexOfMEndTime)) {
          _tmpMEndTime = null;
        } else {
          _tmpMEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
        }
        _item.setMEndTime(_tmpMEndTime);
        final Double _tmpCalorie;
        if (_cursor.isNull(_cursorIndexOfCalorie)) {
          _tmpCalorie = null;
        } else {
          _tmpCalorie = _cursor.getDouble(_cursorIndexOfCalorie);
        }
        _item.setCalorie(_tmpCalorie);
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        _item.setSpeed(_tmpSpeed);
        final Double _tmpDistribution;
        if (_cursor.isNull(_cursorIndexOfDistribution)) {
          _tmpDistribution = null;
        } else {
          _tmpDistribution = _cursor.getDouble(_cursorIndexOfDistribution);
        }
        _item.setDistribution(_tmpDistribution);
        final String _tmpDateTag;
        if (_cursor.isNull(_cursorIndexOfDateTag)) {
          _tmpDateTag = null;
        } else {
          _tmpDateTag = _cursor.getString(_cursorIndexOfDateTag);
        }
        _item.setDateTag(_tmpDateTag);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final boolean _tmpIsComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp != 0;
        _item.setComplete(_tmpIsComplete);
        final int _tmpTotalStep;
        _tmpTotalStep = _cursor.getInt(_cursorIndexOfTotalStep);
        _item.setTotalStep(_tmpTotalStep);
        final long _tmpRunTempId;
        _tmpRunTempId = _cursor.getLong(_cursorIndexOfRunTempId);
        _item.setRunTempId(_tmpRunTempId);
        final String _tmpRunImg;
        if (_cursor.isNull(_cursorIndexOfRunImg)) {
          _tmpRunImg = null;
        } else {
          _tmpRunImg = _cursor.getString(_cursorIndexOfRunImg);
        }
        _item.setRunImg(_tmpRunImg);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final boolean _tmpHasUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasUpload);
        _tmpHasUpload = _tmp_1 != 0;
        _item.setHasUpload(_tmpHasUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the row with the record's id in its own transaction and returns how many rows were
   * removed: 0 when no row has that id or the id is null.
   */
  @Override
  public int deleteRecord(final RunRecord info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfRunRecord.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts rows whose userId equals the argument exactly, compared with = rather than the LIKE
   * used by getLatestByUserId, and whose isComplete matches the flag bound as 1 or 0. For a user
   * with 4 rows, 3 of them complete, true gives 3 and false gives 1. A null userId gives 0.
   */
  @Override
  public int countByUserId(final String userId, final boolean complete) {
    final String _sql = "SELECT COUNT(*) FROM RunRecord WHERE userId = ? AND isComplete = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The flag is encoded as 1 or 0, the same way the binders store isComplete, so stored values
    // and the query argument compare equal.
    _statement.bindLong(2, complete ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row whose only column, at index 0, is the count; the moveToFirst check
      // returns 0 if no row comes back at all.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column here is a string, number or boolean handled directly by
   * the bind and read code, so no converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
