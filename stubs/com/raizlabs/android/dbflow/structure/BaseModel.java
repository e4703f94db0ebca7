// Stand-in for DBFlow 4's BaseModel: a model that writes itself through its ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /**
     * Updates this model's row when it exists, else inserts it; true when a row was written.
     */
    public boolean save() {
        return adapter().save(this);
    }

    /**
     * True when a row was deleted.
     */
    public boolean delete() {
        return adapter().delete(this);
    }

    /**
     * True when a row was updated.
     */
    public boolean update() {
        return adapter().update(this);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}
