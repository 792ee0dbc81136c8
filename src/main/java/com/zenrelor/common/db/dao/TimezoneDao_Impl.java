/*
 * Stores and reads Timezone rows in a Room database, with every call going through the
 * RoomDatabase handed to the constructor. Writes use three reusable statements built once in the
 * constructor: a batch insert, a batch update keyed by id, and a delete-all, each run inside a
 * transaction that rolls back if any step throws. The lookup methods return RxJava Flowables that
 * watch the Timezone table and re-run their query whenever it changes. getTimezoneIdByIso is the
 * only read that runs at once on the caller's thread, so it must not be called where blocking I/O
 * is forbidden.
 */
package com.zenrelor.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrelor.common.db.table.Timezone;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements every TimezoneDao operation against one table, reusing the adapters and statement
 * built in the constructor, so one instance should live as long as its database.
 */
public final class TimezoneDao_Impl implements TimezoneDao {
  /**
   * Database that owns the connection, the transactions and the table-change tracking that every
   * method here relies on; it never changes after construction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement is compiled once and then bound again for each Timezone in a
   * batch.
   */
  private final EntityInsertionAdapter<Timezone> insertionAdapter;

  /**
   * Update adapter that matches rows by id; it binds all nine columns plus the id a second time
   * for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Timezone> updateAdapter;

  /**
   * Shared delete-all statement; callers must acquire it and later release it so that one compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * Builds the statements but does not run them, so creating this object touches no data; the
   * database must already be usable when a method is first called.
   */
  public TimezoneDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Timezone>(db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without error, any row that breaks a constraint on the
        // table, so re-inserting a row that clashes with a stored one keeps the stored values and
        // the batch keeps going.
        return "INSERT OR IGNORE INTO `Timezone` (`id`,`iso_code`,`country_name`,`time_difference`,`time_zone`,`time_zone_name`,`is_primary`,`country_en_name`,`country_cn_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timezone value) {
        // Parameter numbers must follow the order of the column list above: id is 1 and
        // country_cn_name is 9; moving a column in one place but not the other would write values
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL instead of passing null to bindString, so a
        // missing value becomes a stored NULL.
        if (value.getIso_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIso_code());
        }
        if (value.getCountry_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry_name());
        }
        if (value.getTime_difference() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime_difference());
        }
        if (value.getTime_zone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime_zone());
        }
        if (value.getTime_zone_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime_zone_name());
        }
        // is_primary comes back from the getter as an int and is widened to a long for binding; it
        // is never bound as NULL.
        stmt.bindLong(7, value.is_primary());
        if (value.getCountry_en_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry_en_name());
        }
        if (value.getCountry_cn_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry_cn_name());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Timezone>(db) {
      @Override
      public String createQuery() {
        // OR IGNORE means an update that would clash with a constraint, such as setting a
        // duplicate key, is dropped without raising an error.
        return "UPDATE OR IGNORE `Timezone` SET `id` = ?,`iso_code` = ?,`country_name` = ?,`time_difference` = ?,`time_zone` = ?,`time_zone_name` = ?,`is_primary` = ?,`country_en_name` = ?,`country_cn_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timezone value) {
        // Parameters 1 to 9 fill the SET list in the same order as the insert adapter, so the two
        // binders must change together.
        stmt.bindLong(1, value.getId());
        if (value.getIso_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIso_code());
        }
        if (value.getCountry_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry_name());
        }
        if (value.getTime_difference() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime_difference());
        }
        if (value.getTime_zone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime_zone());
        }
        if (value.getTime_zone_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime_zone_name());
        }
        stmt.bindLong(7, value.is_primary());
        if (value.getCountry_en_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry_en_name());
        }
        if (value.getCountry_cn_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry_cn_name());
        }
        // The tenth parameter is the WHERE key. For example, an object with id 7 rewrites row 7
        // and sets its id to 7 again; an object whose id matches no row changes nothing.
        stmt.bindLong(10, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and no parameters, so every Timezone row is removed each time it
        // runs.
        final String _query = "DELETE FROM Timezone";
        return _query;
      }
    };
  }

  @Override
  public void insertTimezones(List<Timezone> timezones) {
    // Room's check that this blocking call is not made from inside a suspending transaction, where
    // it could deadlock.
    __db.assertNotSuspendingTransaction();
    // With a transaction the whole list is written as one unit: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      // Runs the compiled insert once for each element, in list order; an empty list runs nothing
      // but still commits an empty transaction.
      insertionAdapter.insert(timezones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimezones(List<Timezone> timezones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed update once for each element. The count of changed rows that the adapter
      // returns is discarded, so callers cannot tell which objects matched no row.
      updateAdapter.handleMultiple(timezones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimezones() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is dropped here; an empty table simply deletes
      // zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction before releasing the statement means the release runs whether the
      // delete committed or rolled back.
      __db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Timezone>> getAllTimezones() {
    // Lists every stored row in the order SQLite returns them, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM Timezone";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the Callable when subscribed and again each time Room reports a change to
    // the Timezone table; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Timezone"}, new Callable<List<Timezone>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Timezone> call() throws Exception {
        // Runs the query with no cancellation signal; the cursor is closed in the finally block
        // after every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * still works if the
          // table's column order changes; a missing column throws and makes the Flowable emit an
          // error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfTimeDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "time_difference");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfTimeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone_name");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfCountryEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
          final int _cursorIndexOfCountryCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_cn_name");
          // Sizes the list to the row count up front, so it does not grow while rows are added.
          final List<Timezone> _result = new ArrayList<Timezone>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Timezone _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIso_code;
            // SQL NULL is kept as a Java null, matching how the insert and update binders stored
            // null strings.
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpCountry_name;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountry_name = null;
            } else {
              _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpTime_difference;
            if (_cursor.isNull(_cursorIndexOfTimeDifference)) {
              _tmpTime_difference = null;
            } else {
              _tmpTime_difference = _cursor.getString(_cursorIndexOfTimeDifference);
            }
            final String _tmpTime_zone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTime_zone = null;
            } else {
              _tmpTime_zone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpTime_zone_name;
            if (_cursor.isNull(_cursorIndexOfTimeZoneName)) {
              _tmpTime_zone_name = null;
            } else {
              _tmpTime_zone_name = _cursor.getString(_cursorIndexOfTimeZoneName);
            }
            final int _tmpIs_primary;
            // is_primary is read as a plain int, with no null check, unlike the string columns.
            _tmpIs_primary = _cursor.getInt(_cursorIndexOfIsPrimary);
            final String _tmpCountry_en_name;
            if (_cursor.isNull(_cursorIndexOfCountryEnName)) {
              _tmpCountry_en_name = null;
            } else {
              _tmpCountry_en_name = _cursor.getString(_cursorIndexOfCountryEnName);
            }
            final String _tmpCountry_cn_name;
            if (_cursor.isNull(_cursorIndexOfCountryCnName)) {
              _tmpCountry_cn_name = null;
            } else {
              _tmpCountry_cn_name = _cursor.getString(_cursorIndexOfCountryCnName);
            }
            // Constructor arguments follow the table's column order; Timezone's constructor
            // parameters must stay in this order.
            _item = new Timezone(_tmpId,_tmpIso_code,_tmpCountry_name,_tmpTime_difference,_tmpTime_zone,_tmpTime_zone_name,_tmpIs_primary,_tmpCountry_en_name,_tmpCountry_cn_name);
            _result.add(_item);
          }
          // An empty table yields an empty list, not null, so the Flowable still emits.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<Timezone> getTimezoneFromId(long id) {
    // LIMIT 1 returns at most one row even if several rows share the id.
    final String _sql = "SELECT * FROM Timezone WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, outside the Callable, so every re-run of this Flowable looks up the
    // same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"Timezone"}, new Callable<Timezone>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Timezone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfTimeDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "time_difference");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfTimeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone_name");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfCountryEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
          final int _cursorIndexOfCountryCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_cn_name");
          final Timezone _result;
          // When no row matches, the result is null; RxRoom does not emit null, so subscribers get
          // no item until a matching row appears.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpCountry_name;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountry_name = null;
            } else {
              _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpTime_difference;
            if (_cursor.isNull(_cursorIndexOfTimeDifference)) {
              _tmpTime_difference = null;
            } else {
              _tmpTime_difference = _cursor.getString(_cursorIndexOfTimeDifference);
            }
            final String _tmpTime_zone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTime_zone = null;
            } else {
              _tmpTime_zone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpTime_zone_name;
            if (_cursor.isNull(_cursorIndexOfTimeZoneName)) {
              _tmpTime_zone_name = null;
            } else {
              _tmpTime_zone_name = _cursor.getString(_cursorIndexOfTimeZoneName);
            }
            final int _tmpIs_primary;
            _tmpIs_primary = _cursor.getInt(_cursorIndexOfIsPrimary);
            final String _tmpCountry_en_name;
            if (_cursor.isNull(_cursorIndexOfCountryEnName)) {
              _tmpCountry_en_name = null;
            } else {
              _tmpCountry_en_name = _cursor.getString(_cursorIndexOfCountryEnName);
            }
            final String _tmpCountry_cn_name;
            if (_cursor.isNull(_cursorIndexOfCountryCnName)) {
              _tmpCountry_cn_name = null;
            } else {
              _tmpCountry_cn_name = _cursor.getString(_cursorIndexOfCountryCnName);
            }
            _result = new Timezone(_tmpId,_tmpIso_code,_tmpCountry_name,_tmpTime_difference,_tmpTime_zone,_tmpTime_zone_name,_tmpIs_primary,_tmpCountry_en_name,_tmpCountry_cn_name);
          } else {
            // Null here means no row matched; a row whose columns are all NULL still produces a
            // Timezone object.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<Timezone> getTimezoneFromIso(String isoCode) {
    // Matches on iso_code and takes only the first match, so it is undefined which row is returned
    // if several share a code.
    final String _sql = "SELECT * FROM Timezone WHERE iso_code=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null isoCode is bound as SQL NULL; since iso_code = NULL is never true in SQL, no row
    // matches and nothing is emitted.
    if (isoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isoCode);
    }
    // Watches the whole Timezone table, so a write to any row re-runs this lookup, even one that
    // leaves the matched row unchanged.
    return RxRoom.createFlowable(__db, false, new String[]{"Timezone"}, new Callable<Timezone>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Timezone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfTimeDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "time_difference");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfTimeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone_name");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfCountryEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
          final int _cursorIndexOfCountryCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_cn_name");
          final Timezone _result;
          // Only the first row of the cursor is read; LIMIT 1 makes sure there is at most one.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpCountry_name;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountry_name = null;
            } else {
              _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpTime_difference;
            if (_cursor.isNull(_cursorIndexOfTimeDifference)) {
              _tmpTime_difference = null;
            } else {
              _tmpTime_difference = _cursor.getString(_cursorIndexOfTimeDifference);
            }
            final String _tmpTime_zone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTime_zone = null;
            } else {
              _tmpTime_zone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpTime_zone_name;
            if (_cursor.isNull(_cursorIndexOfTimeZoneName)) {
              _tmpTime_zone_name = null;
            } else {
              _tmpTime_zone_name = _cursor.getString(_cursorIndexOfTimeZoneName);
            }
            final int _tmpIs_primary;
            _tmpIs_primary = _cursor.getInt(_cursorIndexOfIsPrimary);
            final String _tmpCountry_en_name;
            if (_cursor.isNull(_cursorIndexOfCountryEnName)) {
              _tmpCountry_en_name = null;
            } else {
              _tmpCountry_en_name = _cursor.getString(_cursorIndexOfCountryEnName);
            }
            final String _tmpCountry_cn_name;
            if (_cursor.isNull(_cursorIndexOfCountryCnName)) {
              _tmpCountry_cn_name = null;
            } else {
              _tmpCountry_cn_name = _cursor.getString(_cursorIndexOfCountryCnName);
            }
            _result = new Timezone(_tmpId,_tmpIso_code,_tmpCountry_name,_tmpTime_difference,_tmpTime_zone,_tmpTime_zone_name,_tmpIs_primary,_tmpCountry_en_name,_tmpCountry_cn_name);
          } else {
            // No match gives null, which the Flowable skips, as in getTimezoneFromId.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<Timezone> getTimezoneFromName(String timezoneName) {
    // Looks up by time_zone_name, not by the time_zone column; the two are separate columns.
    final String _sql = "SELECT * FROM Timezone WHERE time_zone_name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the ISO lookup, a null name binds NULL and can never match a row.
    if (timezoneName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timezoneName);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"Timezone"}, new Callable<Timezone>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Timezone call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_code");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
          final int _cursorIndexOfTimeDifference = CursorUtil.getColumnIndexOrThrow(_cursor, "time_difference");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfTimeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone_name");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfCountryEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_en_name");
          final int _cursorIndexOfCountryCnName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_cn_name");
          final Timezone _result;
          // The same column-to-field mapping as the other single-row lookups; all three must
          // change if the table gains a column.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpIso_code;
            if (_cursor.isNull(_cursorIndexOfIsoCode)) {
              _tmpIso_code = null;
            } else {
              _tmpIso_code = _cursor.getString(_cursorIndexOfIsoCode);
            }
            final String _tmpCountry_name;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountry_name = null;
            } else {
              _tmpCountry_name = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpTime_difference;
            if (_cursor.isNull(_cursorIndexOfTimeDifference)) {
              _tmpTime_difference = null;
            } else {
              _tmpTime_difference = _cursor.getString(_cursorIndexOfTimeDifference);
            }
            final String _tmpTime_zone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTime_zone = null;
            } else {
              _tmpTime_zone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpTime_zone_name;
            if (_cursor.isNull(_cursorIndexOfTimeZoneName)) {
              _tmpTime_zone_name = null;
            } else {
              _tmpTime_zone_name = _cursor.getString(_cursorIndexOfTimeZoneName);
            }
            final int _tmpIs_primary;
            _tmpIs_primary = _cursor.getInt(_cursorIndexOfIsPrimary);
            final String _tmpCountry_en_name;
            if (_cursor.isNull(_cursorIndexOfCountryEnName)) {
              _tmpCountry_en_name = null;
            } else {
              _tmpCountry_en_name = _cursor.getString(_cursorIndexOfCountryEnName);
            }
            final String _tmpCountry_cn_name;
            if (_cursor.isNull(_cursorIndexOfCountryCnName)) {
              _tmpCountry_cn_name = null;
            } else {
              _tmpCountry_cn_name = _cursor.getString(_cursorIndexOfCountryCnName);
            }
            _result = new Timezone(_tmpId,_tmpIso_code,_tmpCountry_name,_tmpTime_difference,_tmpTime_zone,_tmpTime_zone_name,_tmpIs_primary,_tmpCountry_en_name,_tmpCountry_cn_name);
          } else {
            // An unmatched name gives null, so subscribers see nothing until a row with that name
            // is written.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Long getTimezoneIdByIso(String isoCode) {
    // Selects only id, so the cursor has a single column, at index 0.
    final String _sql = "SELECT id FROM Timezone WHERE iso_code=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isoCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isoCode);
    }
    // The check comes after binding but before the query, so misuse is reported before any
    // database work happens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // The null check lets a NULL id come back as a null Long instead of a number read from an
        // empty value.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        // A null return means either that no row has this iso_code or that the matching row's id
        // is NULL; callers cannot tell which.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Flowable queries, this statement is used once, so it is released in the same
      // finally block that closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column here needs a type converter: every value is stored as
   * a long, an int or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
