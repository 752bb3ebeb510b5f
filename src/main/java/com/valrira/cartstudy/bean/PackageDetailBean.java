/*
 * Only the nested CoursesBean is declared, so a course package's other JSON keys are skipped when
 * Gson decodes it. Each course holds an image, a title and two string fields, videos and q_num,
 * which need parsing before any arithmetic.
 */
package com.valrira.cartstudy.bean;

/**
 * A course package; only its courses are read here.
 */
public class PackageDetailBean {

    public static class CoursesBean {
        private String img;
        private String videos;
        private String q_num;
        private String title;

        public String getImg() {
            return img;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getTitle() {
            return title;
        }
    }
}
