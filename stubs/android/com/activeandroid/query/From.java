/*
 * Gathers one table's conditions, order and limit, turns them into SQL and runs it on
 * ActiveAndroid's database, loading rows through TableInfo or deleting them.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's From, written for this project: the table, WHERE, ORDER BY and LIMIT
 * of a {@link Select} or {@link Delete}. Arguments are bound as parameters with their own types
 * (Boolean as 1/0, Date as milliseconds).
 */
public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String orderBy;
    private Integer limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    /** Adds a condition; when one is already present the two are joined with AND. */
    public From where(String clause, Object... values) {
        appendClause(where, args, clause, values);
        return this;
    }

    public From and(String clause, Object... values) {
        return where(clause, values);
    }

    public From orderBy(String order) {
        this.orderBy = order;
        return this;
    }

    public From limit(int count) {
        this.limit = count;
        return this;
    }

    /** The matching rows; for a Delete, deletes them and returns null. */
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.of(type);
        if (delete) {
            String target = where.length() == 0 ? "" : " WHERE " + where;
            if (orderBy != null || limit != null) {
                target = " WHERE " + info.getIdName() + " IN (SELECT " + info.getIdName() + " FROM "
                        + info.getSqlName() + target + tail() + ")";
            }
            run("DELETE FROM " + info.getSqlName() + target, args);
            return null;
        }
        return info.load(query(selectSql(info), args));
    }

    /** The first matching row, or null when there is none. */
    public <T extends Model> T executeSingle() {
        limit(1);
        List<T> rows = execute();
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        Cursor cursor = query("SELECT COUNT(*) FROM (" + selectSql(TableInfo.of(type)) + ")", args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String selectSql(TableInfo info) {
        return "SELECT * FROM " + info.getSqlName() + (where.length() == 0 ? "" : " WHERE " + where) + tail();
    }

    private String tail() {
        return (orderBy == null ? "" : " ORDER BY " + orderBy) + (limit == null ? "" : " LIMIT " + limit);
    }

    static void appendClause(StringBuilder where, List<Object> args, String clause, Object[] values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (values != null) {
            Collections.addAll(args, values);
        }
    }

    static Cursor query(String sql, final List<Object> values) {
        return ActiveAndroid.getDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
            bind(program, values);
            return new SQLiteCursor(driver, editTable, program);
        }, sql, null, null);
    }

    static void run(String sql, List<Object> values) {
        SQLiteStatement statement = ActiveAndroid.getDatabase().compileStatement(sql);
        try {
            bind(statement, values);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * ActiveAndroid itself hands where arguments to SQLite as strings made by toString(); here
     * each is bound by its Java type through DatabaseUtils.
     */
    private static void bind(SQLiteProgram program, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            DatabaseUtils.bindObjectToProgram(program, i + 1,
                    value instanceof Date ? Long.valueOf(((Date) value).getTime()) : value);
        }
    }
}
