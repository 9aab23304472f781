/*
 * Keeps one user record and one vip record in the SQLite tables `user` and `vip` through Room's
 * statement and adapter helpers. The constructor prepares every SQL statement once, and the public
 * methods reuse them. Reads select all rows but map only the first row the cursor gives, and
 * return null when the table is empty. Writes use INSERT OR REPLACE inside a transaction. Two
 * int-returning methods empty a whole table and report how many rows went. Every public method
 * calls assertNotMainThread first, so callers must run them off the main thread.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.alvetro.library.coremodel.http.data.UserInfoEntity;
import com.alvetro.library.coremodel.http.data.VipEntity;

import java.util.Collections;
import java.util.List;

import app.converter.JsonConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Maps UserInfoEntity.UserInfoData and VipEntity objects to columns by hand. Each adapter binds
 * values by 1-based parameter index, and each index must match the column order in its SQL text.
 */
public final class UserVipDao2 implements UserInfoVipDao {
    /**
     * Every adapter and shared statement below is built on this database, and every query and
     * transaction runs through it.
     */
    private final RoomDatabase database;
    /**
     * Binds all 13 `user` columns for INSERT OR REPLACE, so a row that conflicts with an existing
     * one replaces it rather than failing.
     */
    private final EntityInsertionAdapter<UserInfoEntity.UserInfoData> userInsertionAdapter;
    private final EntityInsertionAdapter<VipEntity> vipInsertionAdapter;
    /**
     * Deletes a row by key. These adapters bind only the key column, so the other fields of the
     * passed object have no effect.
     */
    private final EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData> userDeletionAdapter;
    private final EntityDeletionOrUpdateAdapter<VipEntity> vipDeletionAdapter;
    /**
     * Rewrite every column of the row whose key matches the object's own key. The key is bound
     * twice: once as the new value and once in WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData> userUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<VipEntity> vipUpdateAdapter;
    /**
     * Reusable statements that delete every row of one table. Each is acquired and released around
     * a single call, so one compiled statement can be shared.
     */
    private final SharedSQLiteStatement clearVipQuery;
    private final SharedSQLiteStatement clearUserQuery;
    /**
     * Turns the `b` field into a string for storage and back. Its output is the only non-plain
     * value in the `user` table.
     */
    private final JsonConverter converter = new JsonConverter();

    /**
     * Builds all adapters and statements from the given database. No SQL runs here; createQuery is
     * only called when a statement is first needed.
     */
    public  UserVipDao2(final RoomDatabase __db) {
        this.database = __db;
        // The column list in the query and the bind indices 1 to 13 must stay in the same order.
        // Adding a column means changing both, and getUserInfo as well.
        this.userInsertionAdapter = new EntityInsertionAdapter<UserInfoEntity.UserInfoData>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes this an upsert: saving the same key again overwrites that row
                // instead of throwing a constraint error.
                return "INSERT OR REPLACE INTO `user` (`_id`,`readingSigned`,`cts`,`tok`,`b`,`mobile`,`curBid`,`typ`,`guaid`,`u`,`nReadDays`,`startVersion`,`hasBuyGmk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final UserInfoEntity.UserInfoData value) {
                // Nullable strings are bound as SQL NULL, because bindString does not take null.
                // getUserInfo reads these back with isNull checks.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.get_id());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. getUserInfo
                // reads them back with != 0.
                final int _tmp;
                _tmp = value.getReadingSigned() ? 1 : 0;
                statement.bindLong(2, _tmp);
                if (value.getCts() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCts());
                }
                if (value.getTok() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTok());
                }
                // The converter serializes b before binding. If it returns null, the column gets
                // SQL NULL, and on read stringToB gets that null back.
                final String _tmp_1 = UserVipDao2.this.converter.bToString(value.getB());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (value.getMobile() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMobile());
                }
                if (value.getCurBid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCurBid());
                }
                if (value.getTyp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getTyp());
                }
                if (value.getGuaid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getGuaid());
                }
                if (value.getU() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getU());
                }
                // The int day count widens to long for bindLong. A value such as 30 is stored and
                // read back by getInt as 30.
                statement.bindLong(11, value.getNReadDays());
                if (value.getStartVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getStartVersion());
                }
                // The last boolean column, stored as 1 or 0 like readingSigned above.
                final int _tmp_2;
                _tmp_2 = value.getHasBuyGmk() ? 1 : 0;
                statement.bindLong(13, _tmp_2);
            }
        };
        // Binds the seven `vip` columns in query order. Two flags and isLifetime become 1 or 0,
        // and the string fields may be NULL.
        this.vipInsertionAdapter = new EntityInsertionAdapter<VipEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means saveVip overwrites an existing row with the same key instead of
                // failing.
                return "INSERT OR REPLACE INTO `vip` (`id`,`vip`,`paid`,`expires`,`paidExpires`,`isLifetime`,`start`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final VipEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                // The vip and paid flags each become 0 or 1. For example, vip=true and paid=false
                // bind as 1 and 0 at indices 2 and 3.
                final int _tmp;
                _tmp = value.getVip() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getPaid() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                if (value.getExpires() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExpires());
                }
                if (value.getPaidExpires() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPaidExpires());
                }
                // isLifetime goes to index 6, matching the sixth column named in the query.
                final int _tmp_2;
                _tmp_2 = value.isLifetime() ? 1 : 0;
                statement.bindLong(6, _tmp_2);
                if (value.getStart() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getStart());
                }
            }
        };
        // Removes a user by `_id`. A null id binds NULL, and `_id = NULL` is never true in SQL, so
        // nothing is deleted.
        this.userDeletionAdapter = new EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData>(__db) {
            @Override
            public String createQuery() {
                // Only parameter 1 exists here, so bind must set exactly that index.
                return "DELETE FROM `user` WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final UserInfoEntity.UserInfoData value) {
                // Same null handling as the insert adapter, so a missing id leads to a statement
                // that matches no rows.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.get_id());
                }
            }
        };
        // Removes a vip row by `id`. As with users, a null id matches nothing, because SQL
        // equality with NULL is never true.
        this.vipDeletionAdapter = new EntityDeletionOrUpdateAdapter<VipEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `vip` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final VipEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // Binds the 13 SET values in the same order as the insert adapter, then binds the key a
        // 14th time for the WHERE clause.
        this.userUpdateAdapter = new EntityDeletionOrUpdateAdapter<UserInfoEntity.UserInfoData>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a changed value that collides with another row's key replace
                // that row instead of aborting.
                return "UPDATE OR REPLACE `user` SET `_id` = ?,`readingSigned` = ?,`cts` = ?,`tok` = ?,`b` = ?,`mobile` = ?,`curBid` = ?,`typ` = ?,`guaid` = ?,`u` = ?,`nReadDays` = ?,`startVersion` = ?,`hasBuyGmk` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final UserInfoEntity.UserInfoData value) {
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.get_id());
                }
                final int _tmp;
                _tmp = value.getReadingSigned() ? 1 : 0;
                statement.bindLong(2, _tmp);
                if (value.getCts() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCts());
                }
                if (value.getTok() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTok());
                }
                final String _tmp_1 = UserVipDao2.this.converter.bToString(value.getB());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (value.getMobile() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMobile());
                }
                if (value.getCurBid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCurBid());
                }
                if (value.getTyp() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getTyp());
                }
                if (value.getGuaid() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getGuaid());
                }
                if (value.getU() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getU());
                }
                statement.bindLong(11, value.getNReadDays());
                if (value.getStartVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getStartVersion());
                }
                final int _tmp_2;
                _tmp_2 = value.getHasBuyGmk() ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                // Parameter 14 is the WHERE key. It is taken from the same object as parameter 1,
                // so this adapter can only find a row whose key it already holds.
                if (value.get_id() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.get_id());
                }
            }
        };
        // Binds the seven vip SET values, then binds the id again as parameter 8 for WHERE.
        this.vipUpdateAdapter = new EntityDeletionOrUpdateAdapter<VipEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a conflict raised by the new values replaces the clashing row
                // instead of failing.
                return "UPDATE OR REPLACE `vip` SET `id` = ?,`vip` = ?,`paid` = ?,`expires` = ?,`paidExpires` = ?,`isLifetime` = ?,`start` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final VipEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                final int _tmp;
                _tmp = value.getVip() ? 1 : 0;
                statement.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getPaid() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                if (value.getExpires() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExpires());
                }
                if (value.getPaidExpires() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPaidExpires());
                }
                final int _tmp_2;
                _tmp_2 = value.isLifetime() ? 1 : 0;
                statement.bindLong(6, _tmp_2);
                if (value.getStart() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getStart());
                }
                // The WHERE key comes from the same getter as parameter 1.
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getId());
                }
            }
        };
        // Has no WHERE clause, so running it deletes every row in `vip`.
        this.clearVipQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The returned text is compiled once and kept by the shared statement for later
                // acquire calls.
                final String _query = "Delete FROM vip";
                return _query;
            }
        };
        // Has no WHERE clause, so running it deletes every row in `user`.
        this.clearUserQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same pattern as the vip clear query, but for the `user` table.
                final String _query = "Delete FROM user";
                return _query;
            }
        };
    }

    /**
     * Reports no extra type converters to Room. The b column is converted by hand through the
     * converter field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the user built from the first row of `user`, or null when the table is empty. The
     * query has no ORDER BY, so if there are several rows, SQL does not fix which one comes first.
     */
    @Override
    public UserInfoEntity.UserInfoData getUserInfo() {
        // Takes a pooled query object with zero arguments. The finally block releases it, so every
        // path must reach that block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user", 0);
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal. The caller must close this cursor.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once before reading. A column missing from
            // the table throws here instead of giving a wrong index later.
            final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfReadingSigned = CursorUtil.getColumnIndexOrThrow(_cursor, "readingSigned");
            final int _cursorIndexOfCts = CursorUtil.getColumnIndexOrThrow(_cursor, "cts");
            final int _cursorIndexOfTok = CursorUtil.getColumnIndexOrThrow(_cursor, "tok");
            final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "b");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfCurBid = CursorUtil.getColumnIndexOrThrow(_cursor, "curBid");
            final int _cursorIndexOfTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "typ");
            final int _cursorIndexOfGuaid = CursorUtil.getColumnIndexOrThrow(_cursor, "guaid");
            final int _cursorIndexOfU = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
            final int _cursorIndexOfNReadDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nReadDays");
            final int _cursorIndexOfStartVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "startVersion");
            final int _cursorIndexOfHasBuyGmk = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBuyGmk");
            final UserInfoEntity.UserInfoData _result;
            // moveToFirst is false for an empty result, and only one row is ever mapped. Any other
            // rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new UserInfoEntity.UserInfoData();
                final String _tmp;
                // String columns keep NULL as Java null, mirroring how the insert adapter binds
                // nulls.
                if (_cursor.isNull(_cursorIndexOf_id)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOf_id);
                }
                _result.set_id(_tmp);
                final boolean _tmpReadingSigned;
                // Any nonzero stored value reads as true. The adapters only write 1 or 0, so 1
                // gives true.
                _tmpReadingSigned = _cursor.getInt(_cursorIndexOfReadingSigned) != 0;
                _result.setReadingSigned(_tmpReadingSigned);
                final String _tmpCts;
                if (_cursor.isNull(_cursorIndexOfCts)) {
                    _tmpCts = null;
                } else {
                    _tmpCts = _cursor.getString(_cursorIndexOfCts);
                }
                _result.setCts(_tmpCts);
                final String _tmpTok;
                if (_cursor.isNull(_cursorIndexOfTok)) {
                    _tmpTok = null;
                } else {
                    _tmpTok = _cursor.getString(_cursorIndexOfTok);
                }
                _result.setTok(_tmpTok);
                final String _tmpB;
                if (_cursor.isNull(_cursorIndexOfB)) {
                    _tmpB = null;
                } else {
                    _tmpB = _cursor.getString(_cursorIndexOfB);
                }
                // The stored string, or null, goes back through stringToB. This reverses the
                // bToString call made by the adapters.
                _result.setB(this.converter.stringToB(_tmpB));
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _result.setMobile(_tmpMobile);
                final String _tmpCurBid;
                if (_cursor.isNull(_cursorIndexOfCurBid)) {
                    _tmpCurBid = null;
                } else {
                    _tmpCurBid = _cursor.getString(_cursorIndexOfCurBid);
                }
                _result.setCurBid(_tmpCurBid);
                final String _tmpTyp;
                if (_cursor.isNull(_cursorIndexOfTyp)) {
                    _tmpTyp = null;
                } else {
                    _tmpTyp = _cursor.getString(_cursorIndexOfTyp);
                }
                _result.setTyp(_tmpTyp);
                final String _tmpGuaid;
                if (_cursor.isNull(_cursorIndexOfGuaid)) {
                    _tmpGuaid = null;
                } else {
                    _tmpGuaid = _cursor.getString(_cursorIndexOfGuaid);
                }
                _result.setGuaid(_tmpGuaid);
                final String _tmpU;
                if (_cursor.isNull(_cursorIndexOfU)) {
                    _tmpU = null;
                } else {
                    _tmpU = _cursor.getString(_cursorIndexOfU);
                }
                _result.setU(_tmpU);
                final int _tmpNReadDays;
                // getInt returns 0 for a NULL column on Android's cursor, so a missing day count
                // reads as 0.
                _tmpNReadDays = _cursor.getInt(_cursorIndexOfNReadDays);
                _result.setNReadDays(_tmpNReadDays);
                final String _tmpStartVersion;
                if (_cursor.isNull(_cursorIndexOfStartVersion)) {
                    _tmpStartVersion = null;
                } else {
                    _tmpStartVersion = _cursor.getString(_cursorIndexOfStartVersion);
                }
                _result.setStartVersion(_tmpStartVersion);
                final boolean _tmpHasBuyGmk;
                _tmpHasBuyGmk = _cursor.getInt(_cursorIndexOfHasBuyGmk) != 0;
                _result.setHasBuyGmk(_tmpHasBuyGmk);
            } else {
                // An empty table gives null rather than an empty object, so callers must check for
                // null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool even if mapping throws. Both
            // must happen exactly once.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Upserts one vip row inside a transaction. If insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    @Override
    public void saveVip(final VipEntity vip) {
        this.database.assertNotMainThread();
        // The transaction groups the insert. Marking it successful before endTransaction is what
        // commits it.
        this.database.beginTransaction();
        try {
            this.vipInsertionAdapter.insert(vip);
            this.database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, whether it commits or rolls back, so a failed insert
            // does not leave the database locked in a transaction.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the VipEntity mapped from the first row of `vip`, or null when the table has no
     * rows.
     */
    @Override
    public VipEntity getVip() {
        // The whole table is selected with no ORDER BY, so only the row the cursor yields first is
        // used.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vip", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
            final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
            final int _cursorIndexOfPaidExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "paidExpires");
            final int _cursorIndexOfIsLifetime = CursorUtil.getColumnIndexOrThrow(_cursor, "isLifetime");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final VipEntity _result;
            // An empty table skips mapping and returns null.
            if (_cursor.moveToFirst()) {
                _result = new VipEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final boolean _tmpVip;
                // The stored 1 or 0 flags become booleans by comparing with zero. Example: paid
                // stored as 0 gives false.
                _tmpVip = _cursor.getInt(_cursorIndexOfVip) != 0;
                _result.setVip(_tmpVip);
                final boolean _tmpPaid;
                _tmpPaid = _cursor.getInt(_cursorIndexOfPaid) != 0;
                _result.setPaid(_tmpPaid);
                final String _tmpExpires;
                if (_cursor.isNull(_cursorIndexOfExpires)) {
                    _tmpExpires = null;
                } else {
                    _tmpExpires = _cursor.getString(_cursorIndexOfExpires);
                }
                _result.setExpires(_tmpExpires);
                final String _tmpPaidExpires;
                if (_cursor.isNull(_cursorIndexOfPaidExpires)) {
                    _tmpPaidExpires = null;
                } else {
                    _tmpPaidExpires = _cursor.getString(_cursorIndexOfPaidExpires);
                }
                _result.setPaidExpires(_tmpPaidExpires);
                final boolean _tmpIsLifetime;
                _tmpIsLifetime = _cursor.getInt(_cursorIndexOfIsLifetime) != 0;
                _result.setLifetime(_tmpIsLifetime);
                final String _tmpStart;
                if (_cursor.isNull(_cursorIndexOfStart)) {
                    _tmpStart = null;
                } else {
                    _tmpStart = _cursor.getString(_cursorIndexOfStart);
                }
                _result.setStart(_tmpStart);
            } else {
                // An empty table gives null, the same as getUserInfo.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query on every path, including a failed
            // column lookup.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row in `vip` inside a transaction and returns executeUpdateDelete's count of
     * affected rows. For example, one stored vip row gives 1, and an empty table gives 0.
     */
    @Override
    public int getLoginType() {
        this.database.assertNotMainThread();
        // The shared statement is acquired before the transaction begins and released only after
        // it ends. This keeps one compiled statement in use for the whole call.
        final SupportSQLiteStatement _stmt = this.clearVipQuery.acquire();
        this.database.beginTransaction();
        try {
            // The count is read before the commit is marked. If the delete throws, nothing is
            // marked successful and the deletion rolls back.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Releases the statement after endTransaction, so the next call can reuse it.
            this.clearVipQuery.release(_stmt);
        }
    }

    /**
     * Upserts the user row in a transaction. A failing insert rolls back because
     * setTransactionSuccessful is never reached.
     */
    @Override
    public void saveUserInfo(final UserInfoEntity.UserInfoData user) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter binds all 13 columns, including the converted b field, before executing.
            this.userInsertionAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row in `user` within a transaction and returns how many rows were removed. The
     * result is 0 if the table was already empty.
     */
    @Override
    public int getLoginCount() {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.clearUserQuery.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows this DELETE changed, and that number
            // is the method's result.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Returns the shared statement for reuse. This is done in finally so it happens even
            // when the delete or the commit throws.
            this.clearUserQuery.release(_stmt);
        }
    }
}
