/*
 * Checks the exact SQL fragments the generators build: null and not-null clauses joined by AND or
 * OR, and ORDER BY clauses from plain and mapped columns.
 */
package com.ixnolia.util.entity;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SqlGeneratorTest {

    @Test
    public void emptyAndExistClauses() {
        EmptyGenerator emptyGenerator = new EmptyGenerator();
        emptyGenerator.setEmptyList(Arrays.asList("a", "b"));
        // The expected text pins the generator's exact spacing, including the double space before
        // each joiner, so any padding change fails here.
        assertEquals("(a IS NULL  AND b IS NULL ) ", emptyGenerator.getEmptySql());

        ExistGenerator existGenerator = new ExistGenerator();
        existGenerator.setExistList(Arrays.asList("a", "b"));
        assertEquals("(a IS NOT NULL  AND b IS NOT NULL ) ", existGenerator.getExistSql());

        ExistGenerator existOrGenerator = new ExistGenerator();
        existOrGenerator.setExistOrList(Arrays.asList("a", "b"));
        assertEquals("(a IS NOT NULL  OR b IS NOT NULL ) ", existOrGenerator.getExistSql());

        ExistGenerator none = new ExistGenerator();
        none.setExistList(Arrays.asList());
        // An empty list must give an empty string rather than empty parentheses.
        assertEquals("", none.getExistSql());
    }

    @Test
    public void orderClauses() {
        OrderGenerator orderGenerator = new OrderGenerator();
        assertEquals("", orderGenerator.getOrderSql());
        orderGenerator.setOrderHashMap("name", OrderGenerator.Order_.ASC);
        orderGenerator.setOrderHashMap("id", OrderGenerator.Order_.DESC);
        // A null direction drops the column from the output.
        orderGenerator.setOrderHashMap("ignored", null);
        // Columns appear in the order they were added, so name comes before id.
        assertEquals(" ORDER BY name ASC,id DESC ", orderGenerator.getOrderSql());

        Map<String, String> mapping = new HashMap<>();
        mapping.put("title", "t.title");
        orderGenerator.setDynamicOrderHashMap("title", OrderGenerator.Order_.DESC, mapping);
        // The mapped column name is used, and the earlier name and id entries no longer appear.
        assertEquals(" ORDER BY t.title DESC ", orderGenerator.getOrderSql());
        orderGenerator.setDynamicOrderHashMap("unknown", OrderGenerator.Order_.ASC, mapping);
        // A key missing from the mapping leaves the previous ordering unchanged.
        assertEquals(" ORDER BY t.title DESC ", orderGenerator.getOrderSql());
    }
}
