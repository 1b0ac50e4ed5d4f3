// Stands in for LitePal's model base class (org.litepal.crud.LitePalSupport): save() inserts the model's fields as a row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /**
     * Always inserts a new row and returns true; LitePal would update a model that was already
     * saved.
     */
    public boolean save() {
        return LitePal.save(this);
    }
}
