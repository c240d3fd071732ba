/*
 * Holds a reply of code, message and a data list of items with id, name, image, price text and an
 * int purchase.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class NewEventList1Bean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Null until set, since no default is given.
         */
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int id;
            private String name;
            private String image;
            /**
             * Price keeps the server's text, cents included.
             */
            private String price;
            private int purchase;
        }
    }
}
