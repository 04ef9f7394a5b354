/*
 * Immutable pair of a title and a value. SpiderWebChart reads the titles only from the first
 * series and scales each value by its ring count.
 */
package com.app.tangkou.draw;

/**
 * One axis of a SpiderWebChart series: the axis title and its value.
 */
public class TitleValueEntity {
    private final String title;
    private final float value;

    public TitleValueEntity(String title, float value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }
}
