// Stands in for LitePal (org.litepal): a where/order query whose rows come back as model instances.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.tablemanager.Connector;

/**
 * This stub has only order and find; LitePal's FluentQuery also offers select, limit, offset and
 * count.
 */
public class FluentQuery {

    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = Connector.getDatabase().query(Connector.tableName(modelClass), null,
                conditions.length > 0 ? conditions[0] : null,
                conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null,
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                list.add(Connector.read(cursor, modelClass));
            }
        }
        return list;
    }
}
