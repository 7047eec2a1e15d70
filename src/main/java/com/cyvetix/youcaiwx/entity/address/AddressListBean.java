/*
 * Has the same fields as AddressDetailBean, but data is a list with one entry per saved address.
 * getData returns the held list itself, so changes through it change the bean. Data is null when
 * the reply has none, and missing ints read as 0.
 */
package com.cyvetix.youcaiwx.entity.address;

import java.util.List;

/**
 * /apps/Personal/recAddress: the user's delivery addresses; is_default 1 marks the default one.
 */
public class AddressListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int address_id;
        private String consignee;
        private String telephone;
        private String address;
        private int is_default;

        public int getAddress_id() {
            return address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
