/*
 * Holds a name and an int resource type, read through getters; resourceType is 0 when never set.
 */
package com.dravidor.calculator.data.bean.skin;

/**
 * One skin of the config: its package name without ".skin", and where the package is (0 downloaded,
 * 1 in the assets).
 */
public class SkinsBean {

    private String name;
    private int resourceType;

    public String getName() {
        return name;
    }

    public int getResourceType() {
        return resourceType;
    }
}
