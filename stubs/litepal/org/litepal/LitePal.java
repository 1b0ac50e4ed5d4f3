// Stands in for LitePal (org.litepal), which no registry here serves: a small ORM on android.database.sqlite that
// makes one table per model mapped in assets/litepal.xml and stores the model's fields in its columns.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static SQLiteDatabase database;

    /**
     * Creates each mapped table only if it is absent and ignores any version in litepal.xml, so a
     * field added to a model never becomes a column of an existing table; LitePal itself upgrades
     * tables when that version rises.
     */
    public static void initialize(Context context) {
        String config;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("assets/litepal.xml is missing", e);
        }
        Matcher name = Pattern.compile("<dbname value=\"([^\"]+)\"").matcher(config);
        database = context.openOrCreateDatabase((name.find() ? name.group(1) : "litepal") + ".db", Context.MODE_PRIVATE, null);
        Matcher mapping = Pattern.compile("<mapping class=\"([^\"]+)\"").matcher(config);
        while (mapping.find()) {
            try {
                Class<?> model = Class.forName(mapping.group(1));
                StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : fields(model)) {
                    columns.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " NUMERIC");
                }
                database.execSQL("CREATE TABLE IF NOT EXISTS " + table(model) + " (" + columns + ")");
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class", e);
            }
        }
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    static <T> List<T> find(Class<T> modelClass, String where, String[] args, String limit) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = database.query(table(modelClass), null, where, args, null, null, "id", limit)) {
            Constructor<?> constructor = Arrays.stream(modelClass.getDeclaredConstructors())
                    .min(Comparator.comparingInt(Constructor::getParameterCount)).get();
            constructor.setAccessible(true);
            Object[] defaults = Arrays.stream(constructor.getParameterTypes()).map(type -> Array.get(Array.newInstance(type, 1), 0)).toArray();
            while (cursor.moveToNext()) {
                T model = modelClass.cast(constructor.newInstance(defaults));
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    // Only String, boolean, long and double fields are read by their own type, and
                    // every other type goes through getInt, so a float loses its fraction and a
                    // Date field cannot be read, unlike in LitePal.
                    field.set(model, cursor.isNull(column) ? Array.get(Array.newInstance(type, 1), 0)
                            : type == String.class ? cursor.getString(column)
                            : type == boolean.class ? (Object) (cursor.getInt(column) != 0)
                            : type == long.class ? (Object) cursor.getLong(column)
                            : type == double.class ? (Object) cursor.getDouble(column) : (Object) cursor.getInt(column));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return models;
    }

    public static boolean save(Object model) {
        List<Field> fields = fields(model.getClass());
        String[] names = new String[fields.size()];
        String[] marks = new String[fields.size()];
        Object[] values = new Object[fields.size()];
        try {
            for (int i = 0; i < names.length; i++) {
                names[i] = fields.get(i).getName();
                marks[i] = "?";
                values[i] = fields.get(i).get(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        database.execSQL("INSERT INTO " + table(model.getClass()) + " (" + String.join(", ", names) + ") VALUES ("
                + String.join(", ", marks) + ")", values);
        return true;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
