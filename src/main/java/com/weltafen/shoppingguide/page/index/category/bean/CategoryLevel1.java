/*
 * Level-1 category with an id, a name, an optional image and a list of level-2 children (id, name,
 * pic). Both classes are Serializable so a category can travel in a fragment's arguments. Fields
 * have getters only and arrive as the data of ResponseCategoryProNew.
 */
package com.weltafen.shoppingguide.page.index.category.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A top-level category with its sub-categories.
 */
public class CategoryLevel1 implements Serializable {
    private int id;
    private String name;
    private String image;
    /**
     * May be null; CategoryLevel2Fragment treats null as no sub-categories.
     */
    private List<CategoryLevel2> sub;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<CategoryLevel2> getSub() {
        return sub;
    }

    public static class CategoryLevel2 implements Serializable {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
