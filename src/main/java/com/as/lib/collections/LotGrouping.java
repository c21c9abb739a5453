package com.as.lib.collections;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A two-level table: row key to column to value. Rows and the columns of each row keep the order
 * in which they were first put.
 *
 * @param <K> row key
 * @param <C> column
 * @param <V> value
 */
public final class LotGrouping<K, C, V> {

    private final Map<K, Map<C, V>> rows = new LinkedHashMap<>();

    /**
     * Stores the value under the row and column, replacing any value already there.
     */
    public void put(K row, C column, V value) {
        // A row's column map is made on its first put; putting the same row and column again
        // replaces the value but keeps its first position.
        rows.computeIfAbsent(row, k -> new LinkedHashMap<>()).put(column, value);
    }

    /**
     * Returns the value under the row and column, or null when there is none.
     */
    public V get(K row, C column) {
        // An absent row or column gives null, as does a stored null value.
        Map<C, V> columns = rows.get(row);
        return columns == null ? null : columns.get(column);
    }

    /**
     * The rows in insertion order, each with its columns.
     */
    public Map<K, Map<C, V>> asMap() {
        // The live maps are returned, not copies, so changes made through them change this table.
        return rows;
    }

    /**
     * The column maps of all rows, in row order.
     */
    public Collection<Map<C, V>> getColumnMaps() {
        return rows.values();
    }
}
