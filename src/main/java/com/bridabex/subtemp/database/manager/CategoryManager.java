package com.bridabex.subtemp.database.manager;

import com.bridabex.subtemp.realm.pojos.Category;

import java.util.List;

/**
 * Lookups of categories.
 */
public class CategoryManager {
    /** The first category with the key, or null. */
    public static Category findFirstByKey(List<Category> categories, String key) {
        for (Category category : categories) {
            if (key != null && key.equals(category.getKey())) return category;
        }
        return null;
    }
}
