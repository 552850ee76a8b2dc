package com.nornelix.mobi3.model;

/**
 * One row of the categories table.
 */
public class Category {
    private int id;
    private String category;
    private String image;

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
