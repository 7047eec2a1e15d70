/*
 * Pairs a text with a checked flag; both constructors keep the preset default text, and the
 * no-argument one leaves the flag false.
 */
package com.cyvetix.youcaiwx.entity.integral;

public class SelectBean {
    private String msg = "这是一条测试数据";
    private boolean isChecked;
    public String getMsg() {
        return msg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SelectBean(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public SelectBean() {
    }
}
