/*
 * Builds an SQL ORDER BY clause from column and direction pairs kept in the order they were added.
 * Callers either add pairs one at a time with setOrderHashMap, or replace them all with one mapped
 * column through setDynamicOrderHashMap, and then call getOrderSql to render the clause.
 */
package com.ixnolia.util.entity;

import com.ixnolia.util.AttributeCheck;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class OrderGenerator {
	public enum Order_ {
		ASC("ASC"),
		DESC("DESC");
		private String value;

		private Order_(String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	private AttributeCheck attributeCheck = new AttributeCheck();
	private HashMap<String, String> orderHashMap;
	private String orderSql;

	public void setOrderHashMap(String column, Order_ order) {
		if (!this.attributeCheck.objectNotNull(this.orderHashMap)) {
			// LinkedHashMap keeps columns in the order they were added, so the first column added
			// sorts first; adding a column again replaces its direction but keeps its position.
			this.orderHashMap = new LinkedHashMap<>();
		}
		if ((this.attributeCheck.stringsNotNull(column)) && (order != null))
			this.orderHashMap.put(column, order.getValue());
	}

	public void setDynamicOrderHashMap(String column, Order_ order, Map<String, String> orderMappingFieldHashMap)
	{
		if ((this.attributeCheck.stringsNotNull(column)) && (order != null)
				&& (this.attributeCheck.stringsNotNull(orderMappingFieldHashMap.get(column)))) {
			// Discards any earlier pairs, so only this mapped column sorts; if the column has no
			// mapping, the map stays unchanged.
			this.orderHashMap = new LinkedHashMap<>();
			this.orderHashMap.put(orderMappingFieldHashMap.get(column), getOrder(order));
		}
	}

	public String getOrderSql() {
		// Resetting the field here means an empty map yields an empty string, and any value set
		// through setOrderSql is overwritten.
		this.orderSql = "";

		if ((this.attributeCheck.objectNotNull(getOrderHashMap())) && (getOrderHashMap().size() > 0)) {
			for (Map.Entry<String, String> entry : getOrderHashMap().entrySet()) {
				this.orderSql += entry.getKey() + " " + entry.getValue() + ",";
			}
			// Drops the trailing comma, so {a=ASC, b=DESC} gives " ORDER BY a ASC,b DESC ".
			this.orderSql = (" ORDER BY " + this.orderSql.substring(0, this.orderSql.length() - 1) + " ");
		}
		return this.orderSql;
	}

	public String getOrder(Order_ order) {
		String orderString = null;
		if (order != null) {
			orderString = order.getValue();
		}
		return orderString;
	}

	public Map<String, String> getOrderHashMap() {
		if (!this.attributeCheck.objectNotNull(this.orderHashMap)) {
			this.orderHashMap = new LinkedHashMap<>();
		}
		return this.orderHashMap;
	}

	public void setOrderSql(String orderSql) {
		this.orderSql = orderSql;
	}
}
