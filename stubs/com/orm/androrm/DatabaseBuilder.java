// Stand-in for the Androrm ORM's DatabaseBuilder: derives a model's table from its class.
package com.orm.androrm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DatabaseBuilder {

    /**
     * The model's simple class name in lower case, e.g. ImageCacheModel -> imagecachemodel.
     */
    public static String getTableName(Class<? extends Model> clazz) {
        return clazz.getSimpleName().toLowerCase();
    }

    /**
     * CREATE TABLE IF NOT EXISTS for the model: `mId` key plus one column for each plain instance
     * field declared in the model class or its superclasses up to Model.
     */
    static String getCreationQuery(Class<? extends Model> clazz) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `")
                .append(getTableName(clazz))
                .append("` (`mId` INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = clazz; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                String type = columnType(field.getType());
                if (type != null && !field.getName().equals("mId")) {
                    sql.append(", `").append(field.getName()).append("` ").append(type);
                }
            }
        }
        return sql.append(")").toString();
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }
}
