package com.talrimex.lgtdriver.bean;

/**
 * One tile of an image grid; a null filePath marks the add tile.
 */
public class GridViewBean {

    private String filePath;

    public GridViewBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
