// Stand-in for DBFlow (not served): a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
