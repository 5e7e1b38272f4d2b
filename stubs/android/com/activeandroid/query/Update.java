package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Stand-in for ActiveAndroid's Update, written for this project: starts an UPDATE of the table of
 * one Model class.
 */
public final class Update {

    private final Class<? extends Model> type;

    public Update(Class<? extends Model> table) {
        this.type = table;
    }

    /** The SET part, such as {@code "bindStatus=?"}, with its arguments. */
    public Set set(String assignments, Object... args) {
        return new Set(type, assignments, args);
    }
}
