/*
 * Gives Room access to the record table. Inserts and updates go through statement adapters that
 * bind the fourteen RecordItem fields by position, and a shared statement deletes every row. The
 * reads map cursor columns back into RecordItem objects by column name. Booleans are stored as
 * integers 0 or 1 and null strings as SQL NULL, and each read turns nonzero back into true and
 * NULL back into null. Writes run in a transaction that is marked successful only after the
 * statement returns.
 */
package com.syrafen.kangbaitest.ksf.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecordItemDao_Impl implements RecordItemDao {
  /**
   * The database that runs every statement, transaction and cursor in this class.
   */
  private final RoomDatabase __db;

  /**
   * Binds a RecordItem to the INSERT statement. It is built once in the constructor and used by
   * every insert call.
   */
  private final EntityInsertionAdapter<RecordItem> __insertionAdapterOfRecordItem;

  /**
   * Binds a RecordItem to the UPDATE statement, with the item's own id as the row key.
   */
  private final EntityDeletionOrUpdateAdapter<RecordItem> __updateAdapterOfRecordItem;

  /**
   * Holds the DELETE statement. Every acquire must be matched by a release, as clearItems does in
   * its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearItems;

  /**
   * Each statement is built here against the given database, so one instance serves only that
   * database.
   */
  public RecordItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordItem = new EntityInsertionAdapter<RecordItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id. Any other id is
        // inserted as given. OR ABORT makes the statement fail and throw on a constraint violation
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `record` (`id`,`result`,`error1`,`error2`,`error3`,`error4`,`timestamp`,`cameraModel`,`freezerModel`,`customerCompany`,`uploaded`,`imgName`,`sn`,`ossUploadUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordItem value) {
        // Positions 1 to 14 follow the column list in createQuery. Reordering either side without
        // the other puts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // true is stored as 1 and false as 0. The readers map any nonzero back to true.
        _tmp = value.getResult() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getError1() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getError2() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getError3() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getError4() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        stmt.bindLong(7, value.getTimestamp());
        // A null string needs bindNull, because bindString does not accept null.
        if (value.getCameraModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCameraModel());
        }
        if (value.getFreezerModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFreezerModel());
        }
        if (value.getCustomerCompany() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerCompany());
        }
        // uploaded is stored as 0 or 1 like the other flags. getUnuploadedItem relies on this when
        // it matches uploaded=0.
        final int _tmp_5;
        _tmp_5 = value.getUploaded() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getImgName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgName());
        }
        if (value.getSn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSn());
        }
        if (value.getOssUploadUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOssUploadUrl());
        }
      }
    };
    this.__updateAdapterOfRecordItem = new EntityDeletionOrUpdateAdapter<RecordItem>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: position 1 sets it and position 15 is the WHERE key. Both come from
        // the same getter, so the id never changes. An item whose id is not in the table updates
        // no row.
        return "UPDATE OR ABORT `record` SET `id` = ?,`result` = ?,`error1` = ?,`error2` = ?,`error3` = ?,`error4` = ?,`timestamp` = ?,`cameraModel` = ?,`freezerModel` = ?,`customerCompany` = ?,`uploaded` = ?,`imgName` = ?,`sn` = ?,`ossUploadUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordItem value) {
        // Positions 1 to 14 match the SET list in the same order as the insert binding.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getResult() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getError1() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getError2() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getError3() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getError4() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        stmt.bindLong(7, value.getTimestamp());
        if (value.getCameraModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCameraModel());
        }
        if (value.getFreezerModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFreezerModel());
        }
        if (value.getCustomerCompany() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerCompany());
        }
        final int _tmp_5;
        _tmp_5 = value.getUploaded() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getImgName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImgName());
        }
        if (value.getSn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSn());
        }
        if (value.getOssUploadUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOssUploadUrl());
        }
        // The fifteenth value is the WHERE key, which is why fourteen columns take fifteen
        // bindings.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfClearItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE FROM record";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RecordItem item) {
    // Fails fast if called inside a suspending transaction, where this blocking transaction could
    // not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports. With an item id of 0 that is the newly assigned id;
      // otherwise it is the given id.
      long _result = __insertionAdapterOfRecordItem.insertAndReturnId(item);
      // Marked successful only after the insert returns. If it throws, endTransaction rolls the
      // transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final RecordItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE bound to this item. The affected-row count that handle returns is dropped,
      // so a caller cannot tell whether any row matched.
      __updateAdapterOfRecordItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearItems() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearItems.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearItems.release(_stmt);
    }
  }

  @Override
  public List<RecordItem> getAllItems() {
    final String _sql = "SELECT * FROM record";
    // The query has no placeholders, so it is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong one, and with SELECT * the order of the table's columns does
      // not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfError1 = CursorUtil.getColumnIndexOrThrow(_cursor, "error1");
      final int _cursorIndexOfError2 = CursorUtil.getColumnIndexOrThrow(_cursor, "error2");
      final int _cursorIndexOfError3 = CursorUtil.getColumnIndexOrThrow(_cursor, "error3");
      final int _cursorIndexOfError4 = CursorUtil.getColumnIndexOrThrow(_cursor, "error4");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCameraModel = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModel");
      final int _cursorIndexOfFreezerModel = CursorUtil.getColumnIndexOrThrow(_cursor, "freezerModel");
      final int _cursorIndexOfCustomerCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompany");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfOssUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUploadUrl");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<RecordItem> _result = new ArrayList<RecordItem>(_cursor.getCount());
      // Each pass reads one row in the order SQLite returns it. This query has no ORDER BY.
      while (_cursor.moveToNext()) {
        final RecordItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpResult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResult);
        // Any nonzero integer reads as true.
        _tmpResult = _tmp != 0;
        final boolean _tmpError1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfError1);
        _tmpError1 = _tmp_1 != 0;
        final boolean _tmpError2;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfError2);
        _tmpError2 = _tmp_2 != 0;
        final boolean _tmpError3;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError3);
        _tmpError3 = _tmp_3 != 0;
        final boolean _tmpError4;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfError4);
        _tmpError4 = _tmp_4 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpCameraModel;
        // isNull is checked first so that a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfCameraModel)) {
          _tmpCameraModel = null;
        } else {
          _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
        }
        final String _tmpFreezerModel;
        if (_cursor.isNull(_cursorIndexOfFreezerModel)) {
          _tmpFreezerModel = null;
        } else {
          _tmpFreezerModel = _cursor.getString(_cursorIndexOfFreezerModel);
        }
        final String _tmpCustomerCompany;
        if (_cursor.isNull(_cursorIndexOfCustomerCompany)) {
          _tmpCustomerCompany = null;
        } else {
          _tmpCustomerCompany = _cursor.getString(_cursorIndexOfCustomerCompany);
        }
        final boolean _tmpUploaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_5 != 0;
        final String _tmpImgName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImgName = null;
        } else {
          _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpOssUploadUrl;
        if (_cursor.isNull(_cursorIndexOfOssUploadUrl)) {
          _tmpOssUploadUrl = null;
        } else {
          _tmpOssUploadUrl = _cursor.getString(_cursorIndexOfOssUploadUrl);
        }
        // The constructor takes the fields in column order, the same order that bind uses.
        _item = new RecordItem(_tmpId,_tmpResult,_tmpError1,_tmpError2,_tmpError3,_tmpError4,_tmpTimestamp,_tmpCameraModel,_tmpFreezerModel,_tmpCustomerCompany,_tmpUploaded,_tmpImgName,_tmpSn,_tmpOssUploadUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query object even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordItem> getTop20Items() {
    // The newest 20 rows by timestamp, descending. For example, with 25 rows it returns the 20
    // largest timestamps, and with 8 rows it returns all 8. Ties on timestamp come back in an
    // order the query does not fix.
    final String _sql = "SELECT * FROM record ORDER BY timestamp DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfError1 = CursorUtil.getColumnIndexOrThrow(_cursor, "error1");
      final int _cursorIndexOfError2 = CursorUtil.getColumnIndexOrThrow(_cursor, "error2");
      final int _cursorIndexOfError3 = CursorUtil.getColumnIndexOrThrow(_cursor, "error3");
      final int _cursorIndexOfError4 = CursorUtil.getColumnIndexOrThrow(_cursor, "error4");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCameraModel = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModel");
      final int _cursorIndexOfFreezerModel = CursorUtil.getColumnIndexOrThrow(_cursor, "freezerModel");
      final int _cursorIndexOfCustomerCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompany");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      // The same name lookups as getAllItems, so both methods throw in the same way if a column is
      // missing.
      final int _cursorIndexOfOssUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUploadUrl");
      final List<RecordItem> _result = new ArrayList<RecordItem>(_cursor.getCount());
      // The cursor yields rows newest first, and the list keeps that order.
      while (_cursor.moveToNext()) {
        final RecordItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpResult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResult);
        _tmpResult = _tmp != 0;
        final boolean _tmpError1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfError1);
        _tmpError1 = _tmp_1 != 0;
        final boolean _tmpError2;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfError2);
        _tmpError2 = _tmp_2 != 0;
        final boolean _tmpError3;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError3);
        _tmpError3 = _tmp_3 != 0;
        final boolean _tmpError4;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfError4);
        _tmpError4 = _tmp_4 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpCameraModel;
        if (_cursor.isNull(_cursorIndexOfCameraModel)) {
          _tmpCameraModel = null;
        } else {
          _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
        }
        final String _tmpFreezerModel;
        if (_cursor.isNull(_cursorIndexOfFreezerModel)) {
          _tmpFreezerModel = null;
        } else {
          _tmpFreezerModel = _cursor.getString(_cursorIndexOfFreezerModel);
        }
        final String _tmpCustomerCompany;
        if (_cursor.isNull(_cursorIndexOfCustomerCompany)) {
          _tmpCustomerCompany = null;
        } else {
          _tmpCustomerCompany = _cursor.getString(_cursorIndexOfCustomerCompany);
        }
        final boolean _tmpUploaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
        // Any nonzero uploaded value reads as true, the reverse of the 0 or 1 binding.
        _tmpUploaded = _tmp_5 != 0;
        final String _tmpImgName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImgName = null;
        } else {
          _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpOssUploadUrl;
        if (_cursor.isNull(_cursorIndexOfOssUploadUrl)) {
          _tmpOssUploadUrl = null;
        } else {
          _tmpOssUploadUrl = _cursor.getString(_cursorIndexOfOssUploadUrl);
        }
        // Built in the same column order as getAllItems. A change to RecordItem's constructor has
        // to be made in every reader here.
        _item = new RecordItem(_tmpId,_tmpResult,_tmpError1,_tmpError2,_tmpError3,_tmpError4,_tmpTimestamp,_tmpCameraModel,_tmpFreezerModel,_tmpCustomerCompany,_tmpUploaded,_tmpImgName,_tmpSn,_tmpOssUploadUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findCount() {
    // count(*) returns one row even for an empty table, so the else branch returning 0 is only a
    // fallback.
    final String _sql = "select count(*) FROM record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findSuccessResultCount() {
    // Counts rows stored with result 1. Writes bind result as exactly 0 or 1, so this and
    // findFailResultCount add up to findCount for rows written here. For example, 5 rows with 3
    // true gives 3 here and 2 there.
    final String _sql = "select count(*) FROM record WHERE  result=1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findFailResultCount() {
    // Counts rows stored with result 0, meaning items written with result false.
    final String _sql = "select count(*) FROM record WHERE  result=0 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecordItem getUnuploadedItem() {
    // LIMIT 1 with no ORDER BY, so the query does not fix which unuploaded row is returned.
    final String _sql = "SELECT * FROM record WHERE uploaded=0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfError1 = CursorUtil.getColumnIndexOrThrow(_cursor, "error1");
      final int _cursorIndexOfError2 = CursorUtil.getColumnIndexOrThrow(_cursor, "error2");
      final int _cursorIndexOfError3 = CursorUtil.getColumnIndexOrThrow(_cursor, "error3");
      final int _cursorIndexOfError4 = CursorUtil.getColumnIndexOrThrow(_cursor, "error4");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCameraModel = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraModel");
      final int _cursorIndexOfFreezerModel = CursorUtil.getColumnIndexOrThrow(_cursor, "freezerModel");
      final int _cursorIndexOfCustomerCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompany");
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfOssUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ossUploadUrl");
      final RecordItem _result;
      // Only the first row is read.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpResult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfResult);
        _tmpResult = _tmp != 0;
        final boolean _tmpError1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfError1);
        _tmpError1 = _tmp_1 != 0;
        final boolean _tmpError2;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfError2);
        _tmpError2 = _tmp_2 != 0;
        final boolean _tmpError3;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfError3);
        _tmpError3 = _tmp_3 != 0;
        final boolean _tmpError4;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfError4);
        _tmpError4 = _tmp_4 != 0;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpCameraModel;
        if (_cursor.isNull(_cursorIndexOfCameraModel)) {
          _tmpCameraModel = null;
        } else {
          _tmpCameraModel = _cursor.getString(_cursorIndexOfCameraModel);
        }
        final String _tmpFreezerModel;
        if (_cursor.isNull(_cursorIndexOfFreezerModel)) {
          _tmpFreezerModel = null;
        } else {
          _tmpFreezerModel = _cursor.getString(_cursorIndexOfFreezerModel);
        }
        final String _tmpCustomerCompany;
        if (_cursor.isNull(_cursorIndexOfCustomerCompany)) {
          _tmpCustomerCompany = null;
        } else {
          _tmpCustomerCompany = _cursor.getString(_cursorIndexOfCustomerCompany);
        }
        final boolean _tmpUploaded;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
        _tmpUploaded = _tmp_5 != 0;
        final String _tmpImgName;
        if (_cursor.isNull(_cursorIndexOfImgName)) {
          _tmpImgName = null;
        } else {
          _tmpImgName = _cursor.getString(_cursorIndexOfImgName);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpOssUploadUrl;
        if (_cursor.isNull(_cursorIndexOfOssUploadUrl)) {
          _tmpOssUploadUrl = null;
        } else {
          _tmpOssUploadUrl = _cursor.getString(_cursorIndexOfOssUploadUrl);
        }
        _result = new RecordItem(_tmpId,_tmpResult,_tmpError1,_tmpError2,_tmpError3,_tmpError4,_tmpTimestamp,_tmpCameraModel,_tmpFreezerModel,_tmpCustomerCompany,_tmpUploaded,_tmpImgName,_tmpSn,_tmpOssUploadUrl);
      } else {
        // When no row has uploaded=0, the method returns null, so callers must check for null
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are listed, because every field maps directly to an integer or text column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
