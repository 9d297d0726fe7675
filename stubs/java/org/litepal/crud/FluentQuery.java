// Replacement of LitePal's FluentQuery (returned by org.litepal.LitePal.where): collects the where
// clause, order and limit of a query and runs it over a model's table.
package org.litepal.crud;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private String orderBy;
    private String limit;

    public FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalSupport.find(modelClass, conditions, orderBy, limit);
    }
}
