/*
 * Stand-in for LitePal's LitePalSupport (see org.litepal.LitePal): the base of a model class;
 * save() inserts the object as a row, or updates its row once it has one.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long id) {
        this.baseObjId = id;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
