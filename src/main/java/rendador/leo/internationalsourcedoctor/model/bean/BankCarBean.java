package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class BankCarBean {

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
             * The screen shows it after "**** **** **** ", so it holds the last digits of the card.
             */
            private String cardnumber;
        }
    }
}
