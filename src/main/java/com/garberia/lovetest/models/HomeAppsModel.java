package com.garberia.lovetest.models;

public class HomeAppsModel {

    public static class HomeAppsBean {
        private String name;
        private String desc;
        private String thumb;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
