package com.garberia.lovetest.models;

public class AppsModel {

    public static class AppsBean {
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
