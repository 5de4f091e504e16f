// Stand-in for DBFlow (not served): conditions joined by AND, their values kept as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup {
    String query = "";
    final List<String> args = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup equal(String column, Object value) {
        OperatorGroup group = new OperatorGroup();
        group.query = QueryBuilder.quoteIfNeeded(column) + "=?";
        // Bound as a text parameter; DBFlow writes escaped values into the SQL itself.
        group.args.add(String.valueOf(value));
        return group;
    }

    public OperatorGroup and(OperatorGroup condition) {
        query += (query.isEmpty() ? "" : " AND ") + condition.query;
        args.addAll(condition.args);
        return this;
    }
}
