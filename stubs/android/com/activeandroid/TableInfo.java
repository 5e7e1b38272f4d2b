package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for ActiveAndroid's table description, written for this project: the table of one Model
 * class, read from its {@code @Table} and {@code @Column} annotations. The table and its indexes are
 * created the first time the class is used; rows read back become new instances made through the
 * class's no-argument constructor.
 */
public final class TableInfo {

    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final Class<? extends Model> type;
    private final String tableName;
    private final String idName;
    private final Map<String, Field> columns = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        idName = table != null ? table.id() : "Id";
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                String name = column.name().isEmpty() ? field.getName() : column.name();
                if (!columns.containsKey(name)) {
                    sqlType(field.getType());
                    columns.put(name, field);
                }
            }
        }
    }

    /** The table of this Model class, created in the database when first asked for. */
    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = TABLES.get(type);
        if (info == null) {
            info = new TableInfo(type);
            info.create(ActiveAndroid.getDatabase());
            TABLES.put(type, info);
        }
        return info;
    }

    static synchronized void reset() {
        TABLES.clear();
    }

    public String getTableName() {
        return tableName;
    }

    /** The table name quoted for use in SQL. */
    public String getSqlName() {
        return quote(tableName);
    }

    public String getIdName() {
        return idName;
    }

    /**
     * Runs once per class after each initialize. CREATE TABLE IF NOT EXISTS leaves an older table
     * as it is, so a column added later is missing from an existing shop.db. ActiveAndroid instead
     * creates every model's table when it creates the database, and changes existing tables only
     * through migration scripts.
     */
    private void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getSqlName())
                .append(" (").append(quote(idName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        List<String> indexed = new ArrayList<>();
        for (Map.Entry<String, Field> entry : columns.entrySet()) {
            Column column = entry.getValue().getAnnotation(Column.class);
            String type = sqlType(entry.getValue().getType());
            sql.append(", ").append(quote(entry.getKey())).append(' ').append(type);
            if (column.length() > 0 && type.equals("TEXT")) {
                sql.append('(').append(column.length()).append(')');
            }
            if (column.notNull()) {
                sql.append(" NOT NULL");
            }
            if (column.unique()) {
                sql.append(" UNIQUE");
            }
            if (column.index()) {
                indexed.add(entry.getKey());
            }
        }
        db.execSQL(sql.append(')').toString());
        for (String name : indexed) {
            db.execSQL("CREATE INDEX IF NOT EXISTS " + quote("index_" + tableName + "_" + name)
                    + " ON " + getSqlName() + " (" + quote(name) + ")");
        }
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue().get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else {
                    values.put(name, (byte[]) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Turns every row of the cursor into a new instance of the Model class, then closes the cursor. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> load(Cursor cursor) {
        List<T> rows = new ArrayList<>();
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model row = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    if (name.equalsIgnoreCase(idName)) {
                        row.setRowId(cursor.isNull(i) ? null : cursor.getLong(i));
                        continue;
                    }
                    Field field = columns.get(name);
                    if (field != null && !(cursor.isNull(i) && field.getType().isPrimitive())) {
                        field.set(row, read(cursor, i, field.getType()));
                    }
                }
                rows.add((T) row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + type.getName() + " from a row", e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (cursor.isNull(i)) {
            return null;
        } else if (type == String.class) {
            return cursor.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(i);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (type == Date.class) {
            return new Date(cursor.getLong(i));
        }
        return cursor.getBlob(i);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "INTEGER";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        // Any other field type fails here, while the table is first being described, including an
        // enum or another Model class. ActiveAndroid stores an enum by its name, a related Model
        // as its id, and other types through registered TypeSerializers.
        throw new IllegalArgumentException("Unsupported column type " + type.getName());
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
