// Stands in for LitePal's query object (org.litepal.FluentQuery): a where clause with its values, an offset and a limit.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;
    private int offset;
    private int limit = -1;

    FluentQuery(String... conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, where, args, offset == 0 && limit < 0 ? null : offset + "," + limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        // Leaves this query's limit at 1 afterwards, unlike LitePal's findFirst, which restores
        // the earlier limit.
        List<T> models = limit(1).find(modelClass);
        return models.isEmpty() ? null : models.get(0);
    }
}
