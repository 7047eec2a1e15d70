/*
 * Holds a film list reply: subjects, each with a title and an images object whose small field
 * holds a poster address. Nothing here sets the fields, so any part missing from the reply reads
 * as null.
 */
package com.cyvetix.youcaiwx.entity;

import java.util.List;

/**
 * A film list (MovieAdapter): each subject has a title and poster images.
 */
public class MovieBean {
    private List<SubjectsBean> subjects;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public static class SubjectsBean {
        private String title;
        private ImagesBean images;

        public String getTitle() {
            return title;
        }

        public ImagesBean getImages() {
            return images;
        }

        public static class ImagesBean {
            private String small;

            public String getSmall() {
                return small;
            }
        }
    }
}
