package com.nornelix.mobi3.model;

import java.io.Serializable;

/**
 * One row of the stories table. Serializable, so a story travels to the reader as an extra.
 */
public class Story implements Serializable {
    private int id;
    private String story;
    private String title;
    private int favorite;
    private String category;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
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
