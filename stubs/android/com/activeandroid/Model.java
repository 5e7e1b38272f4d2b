package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for ActiveAndroid's Model, written for this project: base of every stored entity. Each
 * row has an integer id (column "Id" unless {@code @Table(id=...)} names another); the fields
 * marked with {@code @Column} are the other columns.
 */
public abstract class Model {

    private Long mId;

    public Model() {
    }

    /** Inserts the row when it has no id yet, otherwise updates the row with this id. Returns the id, or -1 when the insert fails. */
    public Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = info.toValues(this);
        String table = info.getSqlName();
        if (mId != null) {
            values.put(info.getIdName(), mId);
            if (db.update(table, values, info.getIdName() + "=?", new String[]{mId.toString()}) == 0) {
                db.insert(table, null, values);
            }
            return mId;
        }
        long id = db.insert(table, info.getIdName(), values);
        if (id != -1) {
            mId = id;
        }
        return id;
    }

    /** Deletes the row with this id; the object can be saved again as a new row. */
    public void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete(info.getSqlName(), info.getIdName() + "=?",
                new String[]{mId.toString()});
        mId = null;
    }

    void setRowId(Long id) {
        mId = id;
    }
}
