/*
 * Holds one reply in three layers: the outer object with a status code and message, a DataBean
 * with three filter lists, and three row classes that each carry an id, a label and a checked
 * flag. Everything can only be read except checked, so a screen marks and unmarks rows in place on
 * the lists it got from getData. Until the object is filled, code reads 0 and data and the lists
 * read null.
 */
package com.cyvetix.youcaiwx.entity.home.education;

import java.util.List;

/**
 * /apps/Education/deuType: the classify, sort and screen filters of the CPE catalogue. checked is
 * the screen's own mark of the chosen entry.
 */
public class EducationTypeBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of the three lists can be null when it is not filled, so check each one before you
         * loop over it.
         */
        private List<TypeBean> type;
        private List<SortBean> sort;
        private List<ScreeningBean> screening;

        public List<TypeBean> getType() {
            return type;
        }

        public List<SortBean> getSort() {
            return sort;
        }

        public List<ScreeningBean> getScreening() {
            return screening;
        }

        public static class TypeBean {
            private String id;
            private String type_name;
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public boolean getChecked() {
                return checked;
            }

            /**
             * This is the only setter in the reply. A new row starts with checked false, so no row
             * is marked until a screen sets one.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * SortBean has the same three fields as TypeBean but is a separate class, so a row from
         * one list cannot be put into the other without a conversion.
         */
        public static class SortBean {
            private String id;
            private String type_name;
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * ScreeningBean also repeats TypeBean's fields as its own type. Any change to the row
         * shape has to be made in all three classes.
         */
        public static class ScreeningBean {
            private String id;
            private String type_name;
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
