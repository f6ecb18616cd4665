// Stands in for LitePal (org.litepal): a small object store on android.database.sqlite, with the
// tables that assets/litepal.xml maps (see tablemanager.Connector).
package org.litepal;

import android.content.Context;
import android.database.DatabaseUtils;

import java.util.Arrays;
import java.util.List;

import org.litepal.tablemanager.Connector;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Whether the model's table holds any row.
     */
    public static boolean isExist(Class<?> modelClass) {
        return DatabaseUtils.queryNumEntries(Connector.getDatabase(), Connector.tableName(modelClass)) > 0;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    /**
     * conditions: a where clause with ? placeholders, then its arguments; none deletes every row.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Connector.getDatabase().delete(Connector.tableName(modelClass),
                conditions.length > 0 ? conditions[0] : null,
                conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Connector.getDatabase().delete(Connector.tableName(modelClass), "id = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * conditions: a where clause with ? placeholders, then its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
