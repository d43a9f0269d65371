package com.garberia.lovetest.models;

import java.util.ArrayList;

public class HomeAppsModel {
    private ArrayList<HomeAppsBean> apps;

    public ArrayList<HomeAppsBean> getApps() {
        return apps;
    }

    public static class HomeAppsBean {
        private String name;
        private String desc;
        private String thumb;
        private String link;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}
