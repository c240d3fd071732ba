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
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int id;
            private String name;
            private String image;
            /**
             * Price is an int, so it holds whole units only; left unset it stays 0.
             */
            private int price;
            private int purchase;
        }
    }
}
