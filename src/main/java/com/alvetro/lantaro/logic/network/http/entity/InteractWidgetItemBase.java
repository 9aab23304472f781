/*
 * Abstract serializable base for widget items, holding only their type string.
 */
package com.alvetro.lantaro.logic.network.http.entity;

import java.io.Serializable;

public abstract class InteractWidgetItemBase implements Serializable {
    private static final long serialVersionUID = 2644273869971213468L;
    public String type;
}
