package com.garberia.lovetest.models;

import java.util.ArrayList;

/**
 * Same JSON shape as AppsModel; only the element type differs.
 */
public class HomeAppsModel {
    private ArrayList<HomeAppsBean> apps;

    public ArrayList<HomeAppsBean> getApps() {
        return apps;
    }

    // a home app carries the same name, description, thumb and link as any of the maker's apps
    public static class HomeAppsBean extends AppsModel.AppsBean {
    }
}
