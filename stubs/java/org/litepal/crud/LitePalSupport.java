/* Stand-in for LitePal's model base class (org.litepal), see org.litepal.LitePal. */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Stores this model as a new row of its table. */
    public boolean save() {
        return LitePal.insert(this);
    }
}
