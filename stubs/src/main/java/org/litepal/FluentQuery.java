/*
 * Stand-in for LitePal's FluentQuery (see LitePal): a where-clause with "?" placeholders and its
 * arguments, run against a model's table by find.
 */
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String... conditions) {
        this.where = conditions.length > 0 ? conditions[0] : null;
        this.args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, where, args);
    }
}
