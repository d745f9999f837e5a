/*
 * A category that fromJson builds by reading id and name as strings.
 */
package com.draromex.utillib.entity;

import com.google.gson.JsonObject;

/**
 * A video category from the server's type list.
 */
public class Category1 {
    public String id;
    public String name;

    public static Category1 fromJson(JsonObject object) {
        Category1 category = new Category1();
        // A missing field makes get return null and this call throw.
        category.id = object.get("id").getAsString();
        category.name = object.get("name").getAsString();
        return category;
    }
}
