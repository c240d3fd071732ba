/*
 * Holds a nested result made of a status code, a message and a data part whose single ListBean
 * carries one record, its ExpressBean and a list of GoodslistBean entries. Lombok's @Data supplies
 * getters, setters, equals and hashCode on every level. The hand-written toString methods replace
 * Lombok's own on the inner classes and read each field through its getter, so nested objects
 * print through their own toString.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * The outer class has no toString of its own, so Lombok generates one that embeds DataBean's
 * hand-written text.
 */
@Data
public class ReturnDetailsBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        @Override
        public String toString() {
            return "ReturnDetailsBean.DataBean(list=" + this.getList() + ")";
        }

        /**
         * Despite its name, list holds one ListBean rather than a collection, unlike
         * SearchBean.DataBean.list.
         */
        private ListBean list;

        @Data
        public static class ListBean {
            @Override
            public String toString() {
                // A null express, goodslist or string field prints as the text null rather than
                // throwing, because string concatenation converts null references.
                return "ReturnDetailsBean.DataBean.ListBean(id=" + this.getId() + ", ordernumber=" + this.getOrdernumber() + ", actualamount=" + this.getActualamount() + ", userid=" + this.getUserid() + ", state=" + this.getState() + ", goods_status=" + this.getGoods_status() + ", is_affirm=" + this.getIs_affirm() + ", express_status=" + this.getExpress_status() + ", express_code=" + this.getExpress_code() + ", money=" + this.getMoney() + ", remarks=" + this.getRemarks() + ", express=" + this.getExpress() + ", goodslist=" + this.getGoodslist() + ")";
            }

            private int id;
            private String ordernumber;
            private double actualamount;
            private int userid;
            private int state;
            private int goods_status;
            private int is_affirm;
            private int express_status;
            private String express_code;
            /**
             * money is an int while actualamount is a double, so the two amounts are held with
             * different precision.
             */
            private int money;
            private String remarks;
            private ExpressBean express;
            private List<GoodslistBean> goodslist;

            @Data
            public static class ExpressBean {

                private int id;
                private String name;
                private String phone;
                private String content;

                @Override
                public String toString() {
                    return "ReturnDetailsBean.DataBean.ListBean.ExpressBean(id=" + this.getId() + ", name=" + this.getName() + ", phone=" + this.getPhone() + ", content=" + this.getContent() + ")";
                }
            }

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                /**
                 * price is kept as a String, so any arithmetic on it needs parsing first.
                 */
                private String price;
                private String skuvalue;
                private int number;

                @Override
                public String toString() {
                    return "ReturnDetailsBean.DataBean.ListBean.GoodslistBean(id=" + this.getId() + ", name=" + this.getName() + ", image=" + this.getImage() + ", price=" + this.getPrice() + ", skuvalue=" + this.getSkuvalue() + ", number=" + this.getNumber() + ")";
                }
            }
        }
    }
}
