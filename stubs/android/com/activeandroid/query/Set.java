package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's Set, written for this project: the SET part of an {@link Update},
 * with an optional WHERE; {@link #execute()} runs it.
 */
public final class Set {

    private final Class<? extends Model> type;
    private final String assignments;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Class<? extends Model> type, String assignments, Object[] values) {
        this.type = type;
        this.assignments = assignments;
        if (values != null) {
            Collections.addAll(args, values);
        }
    }

    /** Limits the update; a second call adds its clause with AND. */
    public Set where(String clause, Object... values) {
        From.appendClause(where, whereArgs, clause, values);
        return this;
    }

    public void execute() {
        TableInfo info = TableInfo.of(type);
        List<Object> all = new ArrayList<>(args);
        all.addAll(whereArgs);
        From.run("UPDATE " + info.getSqlName() + " SET " + assignments
                + (where.length() > 0 ? " WHERE " + where : ""), all);
    }
}
