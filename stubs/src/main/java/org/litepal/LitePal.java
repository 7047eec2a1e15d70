/*
 * Stand-in for LitePal (org.litepal, an ORM over SQLite; not served by Maven Central): the members
 * the app calls. Each model class (a LitePalSupport) is one table named after the class, with one
 * column per instance field; rows live in the app's SQLite database "litepal.db". Conditions are
 * SQL where-clauses with "?" placeholders, and their arguments are passed as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<String> created = new HashSet<>();

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != app) {
            appContext = app;
            created.clear();
            // The database name and version are fixed here and onUpgrade does nothing, unlike
            // LitePal, which takes both from litepal.xml and alters tables when the version rises.
            helper = new SQLiteOpenHelper(app, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        return db.delete(table(modelClass), where, args(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        SQLiteDatabase db = database(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(table(modelClass), null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    // Only int, long, boolean, double and String fields are read back in this
                    // stub; fields of other types that LitePal maps, such as float or Date, keep
                    // their defaults in a found row.
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(row, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(row, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(row, cursor.getInt(index) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(row, cursor.getDouble(index));
                    } else if (type == String.class) {
                        field.set(row, cursor.getString(index));
                    }
                }
                ((LitePalSupport) row).assignBaseObjId(cursor.getLong(cursor.getColumnIndex("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Inserts the row, or updates it when it was saved or found before. */
    public static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = database(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(modelClass)) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(field.getName(), value.toString());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model.getBaseObjId() > 0) {
            return db.update(table(modelClass), values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = db.insert(table(modelClass), null, values);
        model.assignBaseObjId(id);
        return id > 0;
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    static List<Field> fields(Class<?> modelClass) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (created.add(table)) {
            // Each table is made once, on first use, with CREATE TABLE IF NOT EXISTS, so a field
            // added to a model after its table exists gets no column here, where LitePal adds one
            // on a version upgrade.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                Class<?> type = field.getType();
                boolean integer = type == int.class || type == long.class || type == boolean.class
                        || type == Integer.class || type == Long.class || type == Boolean.class;
                sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : (type == double.class || type == Double.class ? " REAL" : " TEXT"));
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }
}
