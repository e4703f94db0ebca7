/*
 * DBFlow adapter that maps CacheWrapper to the CacheWrapper table. It exposes typed column
 * properties for query conditions and the fixed SQL for create, insert, update and delete. It
 * binds model fields into those statements or into ContentValues, and fills models from cursors. A
 * row is identified by key alone, and every bind, exists check and primary clause follows that.
 */
package com.pelsarex.lib.cache;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CacheWrapper_Table extends ModelAdapter {
    /**
     * These property names are the column names used in the SQL strings below, and CacheManager
     * uses them in where clauses.
     */
    public static final Property<String> KEY = new Property<String>(CacheWrapper.class, "key");

    public static final Property<String> DATA_JSON = new Property<String>(CacheWrapper.class, "dataJson");

    public static final Property<Long> EFFECTIVE = new Property<Long>(CacheWrapper.class, "effective");

    public static final Property<Long> UPDATE_TIME = new Property<Long>(CacheWrapper.class, "updateTime");

    /**
     * Listed in the same order as the columns in the insert statement.
     */
    public static final IProperty[] PROPERTIES = new IProperty[]{KEY, DATA_JSON, EFFECTIVE, UPDATE_TIME};

    public CacheWrapper_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CacheWrapper> getModelClass() {
        return CacheWrapper.class;
    }

    @Override
    public final String getTableName() {
        return "`CacheWrapper`";
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets both key and `key` resolve to the same property; any other name
        // throws.
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`key`": {
                return KEY;
            }
            case "`dataJson`": {
                return DATA_JSON;
            }
            case "`effective`": {
                return EFFECTIVE;
            }
            case "`updateTime`": {
                return UPDATE_TIME;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return PROPERTIES;
    }

    public final CacheWrapper newInstance() {
        return new CacheWrapper();
    }

    /**
     * The keys are quoted to match the column spelling used in the statements.
     */
    public final void bindToContentValues(ContentValues values, CacheWrapper model) {
        values.put("`key`", model.getKey());
        values.put("`dataJson`", model.getDataJson());
        values.put("`effective`", model.getEffective());
        values.put("`updateTime`", model.getUpdateTime());
    }

    @Override
    public void bindToInsertValues(ContentValues values, Object model) {
        bindToContentValues(values, (CacheWrapper) model);
    }

    /**
     * The offset lets a caller place these four columns after earlier parameters; with start 0
     * they bind positions 1 to 4 in VALUES order.
     */
    public final void bindToStatement(DatabaseStatement statement, CacheWrapper model, int start) {
        statement.bindStringOrNull(1 + start, model.getKey());
        statement.bindStringOrNull(2 + start, model.getDataJson());
        // These are primitive longs, so this adapter never writes NULL into effective or
        // updateTime.
        statement.bindLong(3 + start, model.getEffective());
        statement.bindLong(4 + start, model.getUpdateTime());
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model, int start) {
        bindToStatement(statement, (CacheWrapper) model, start);
    }

    public final void bindToUpdateStatement(DatabaseStatement statement, CacheWrapper model) {
        // Positions 1 to 4 fill the SET list in getUpdateStatementQuery(). Position 5 is the WHERE key, taken from the
        // same model, so the row updated is the one whose key equals the model's current key.
        statement.bindStringOrNull(1, model.getKey());
        statement.bindStringOrNull(2, model.getDataJson());
        statement.bindLong(3, model.getEffective());
        statement.bindLong(4, model.getUpdateTime());
        statement.bindStringOrNull(5, model.getKey());
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
        bindToUpdateStatement(statement, (CacheWrapper) model);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, CacheWrapper model) {
        // The single parameter of the DELETE in getDeleteStatementQuery().
        statement.bindStringOrNull(1, model.getKey());
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
        bindToDeleteStatement(statement, (CacheWrapper) model);
    }

    /**
     * Values are read by column name, so this does not depend on the column order of the query
     * that produced the cursor.
     */
    public final void loadFromCursor(FlowCursor cursor, CacheWrapper model) {
        model.setKey(cursor.getStringOrDefault("key"));
        model.setDataJson(cursor.getStringOrDefault("dataJson"));
        model.setEffective(cursor.getLongOrDefault("effective"));
        model.setUpdateTime(cursor.getLongOrDefault("updateTime"));
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (CacheWrapper) model);
    }

    /**
     * Counts rows matching the key-only primary clause; any match means the model exists.
     */
    public final boolean exists(CacheWrapper model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(CacheWrapper.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return exists((CacheWrapper) model, wrapper);
    }

    public final OperatorGroup getPrimaryConditionClause(CacheWrapper model) {
        // The key alone identifies a row, matching PRIMARY KEY(`key`) in getCreationQuery().
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(KEY.eq(model.getKey()));
        return clause;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryConditionClause((CacheWrapper) model);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // A plain INSERT, so inserting a key that already exists violates the primary key; an
        // existing key has to be written through the update statement.
        return "INSERT INTO `CacheWrapper`(`key`,`dataJson`,`effective`,`updateTime`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The key is set to the same value used in WHERE, so an update never moves a row to a
        // different key.
        return "UPDATE `CacheWrapper` SET `key`=?,`dataJson`=?,`effective`=?,`updateTime`=? WHERE `key`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CacheWrapper` WHERE `key`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run on every open without failing once the table exists.
        return "CREATE TABLE IF NOT EXISTS `CacheWrapper`(`key` TEXT, `dataJson` TEXT, `effective` INTEGER, `updateTime` INTEGER, PRIMARY KEY(`key`))";
    }
}
