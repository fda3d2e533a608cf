/*
 * Replacement of afinal's FinalDb (outside code that cannot be had here): only the members that
 * the app and DBServer call, written from their callers. A bean class is kept in one table, named
 * by @Table or else after the class, with one column per instance field; the field "id" or "_id"
 * is the key, an int key being numbered by SQLite. Values go to SQLite as parameters.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {

	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private final SQLiteDatabase mDb;
	private final boolean mDebug;
	private final Set<Class<?>> mTables = new HashSet<Class<?>>();

	private FinalDb(SQLiteDatabase db, boolean debug) {
		mDb = db;
		mDebug = debug;
	}

	/**
	 * Opens (or creates) the database file; a file of an older version is handed to the listener
	 * before it is marked with the new one.
	 */
	public static FinalDb create(Context context, String pathAndName, boolean debug, int version,
			DbUpdateListener listener) {
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(pathAndName, null);
		int oldVersion = db.getVersion();
		// When the version changes and no listener is given, afinal drops every table of the
		// database; this stub keeps the tables and their rows and only writes the new version
		// number.
		if (oldVersion != version) {
			if (oldVersion > 0 && oldVersion < version && listener != null) {
				listener.onUpgrade(db, oldVersion, version);
			}
			db.setVersion(version);
		}
		return new FinalDb(db, debug);
	}

	/** Inserts the bean; an int key is set to the number SQLite gave the row. */
	public void save(Object entity) {
		Class<?> clazz = entity.getClass();
		Field id = idField(clazz);
		ContentValues values = values(entity, id, !isIntKey(id));
		long rowId = mDb.insert(table(clazz), null, values);
		// afinal's save leaves the bean's key field as it was, and only its saveBindId copies the
		// new row id into the bean; this stub's save sets an int or Integer key whenever the
		// insert succeeds.
		if (rowId != -1 && isIntKey(id)) {
			set(id, entity, (int) rowId);
		}
	}

	/** Writes every field of the row that has the bean's key. */
	public void update(Object entity) {
		Field id = idField(entity.getClass());
		mDb.update(table(entity.getClass()), values(entity, id, false), id.getName() + "=?",
				new String[] { String.valueOf(get(id, entity)) });
	}

	public void delete(Object entity) {
		Field id = idField(entity.getClass());
		mDb.delete(table(entity.getClass()), id.getName() + "=?",
				new String[] { String.valueOf(get(id, entity)) });
	}

	public void deleteAll(Class<?> clazz) {
		mDb.delete(table(clazz), null, null);
	}

	/** Every row of the class's table, in the order they were saved. */
	public <T> List<T> findAll(Class<T> clazz) {
		List<T> list = new ArrayList<T>();
		Cursor cursor = mDb.query(table(clazz), null, null, null, null, null, "rowid");
		try {
			Constructor<T> constructor = clazz.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field field : fields(clazz)) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						set(field, entity, read(cursor, index, field.getType()));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/** The class's table name, the table being created on first use. */
	private String table(Class<?> clazz) {
		Table annotation = clazz.getAnnotation(Table.class);
		String name = annotation != null ? annotation.name() : clazz.getName().replace('.', '_');
		synchronized (mTables) {
			if (mTables.add(clazz)) {
				Field id = idField(clazz);
				StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
				for (Field field : fields(clazz)) {
					sql.append(field.getName()).append(' ').append(sqlType(field.getType()));
					if (field.equals(id)) {
						sql.append(isIntKey(id) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
					}
					sql.append(',');
				}
				sql.setCharAt(sql.length() - 1, ')');
				if (mDebug) {
					Log.d("FinalDb", sql.toString());
				}
				mDb.execSQL(sql.toString());
			}
		}
		return name;
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			// afinal turns only fields of basic types, such as numbers, strings and dates, into
			// columns, and skips fields marked with its own @Transient annotation; this stub makes
			// a column of every instance field that is not static, transient or synthetic.
			if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static Field idField(Class<?> clazz) {
		for (Field field : fields(clazz)) {
			if (field.getName().equals("id") || field.getName().equals("_id")) {
				return field;
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " has no id or _id field");
	}

	private static boolean isIntKey(Field id) {
		return id.getType() == int.class || id.getType() == Integer.class;
	}

	private static String sqlType(Class<?> type) {
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		return type == double.class || type == Double.class ? "REAL" : "TEXT";
	}

	private static ContentValues values(Object entity, Field id, boolean withId) {
		ContentValues values = new ContentValues();
		for (Field field : fields(entity.getClass())) {
			if (field.equals(id) && !withId) {
				continue;
			}
			Object value = get(field, entity);
			if (value == null) {
				values.putNull(field.getName());
			} else if (value instanceof Boolean) {
				values.put(field.getName(), (Boolean) value ? 1 : 0);
			} else if (value instanceof Double) {
				values.put(field.getName(), (Double) value);
			} else if (value instanceof Number) {
				values.put(field.getName(), ((Number) value).longValue());
			} else {
				values.put(field.getName(), value.toString());
			}
		}
		return values;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		}
		return cursor.getString(index);
	}

	private static Object get(Field field, Object entity) {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static void set(Field field, Object entity, Object value) {
		try {
			field.set(entity, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
