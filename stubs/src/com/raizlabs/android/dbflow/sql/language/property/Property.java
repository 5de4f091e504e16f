// Stand-in for DBFlow (not served).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public OperatorGroup eq(T value) {
        return OperatorGroup.equal(name, value);
    }

    public OperatorGroup is(T value) {
        return eq(value);
    }
}
