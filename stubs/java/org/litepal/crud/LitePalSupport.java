// Stands in for LitePal (org.litepal): the base class of stored models (save, update, delete).
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

public class LitePalSupport {

    /**
     * The row id once saved or read back; also written to the model's own long "id" field.
     */
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long id) {
        baseObjId = id;
        Connector.setIdField(this, id);
    }

    /**
     * Inserts the object, or updates its row when it was saved or read before.
     */
    public boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        String table = Connector.tableName(getClass());
        if (baseObjId > 0 && db.update(table, Connector.values(this), "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, "id", Connector.values(this));
        if (id == -1) {
            return false;
        }
        setBaseObjId(id);
        return true;
    }

    /**
     * Writes every column of this object into the row with the given id.
     */
    public int update(long id) {
        return Connector.getDatabase().update(Connector.tableName(getClass()), Connector.values(this),
                "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = Connector.getDatabase().delete(Connector.tableName(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
