/*
 * Holds a response as plain mutable values: an int code, a message and a DataBeanX payload whose
 * nested lists carry per-item records and grouped title/description pairs. Lombok's @Data on every
 * class generates getters, setters, equals, hashCode and toString, so no class here has logic of
 * its own. Every nested class implements Serializable, which Java serialization needs for the
 * whole object graph to be written with the outer object.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ExamReporDetailBean implements Serializable{

    /**
     * Primitive, so an unset code reads as 0 rather than null.
     */
    private int code;
    private DataBeanX data;
    private String msg;



    @Data
    public static class DataBeanX implements Serializable{

        private String head;
        private String nickname;
        private String storename;
        /**
         * Lombok keeps the underscore, so the accessors are getCreate_time and setCreate_time.
         */
        private String create_time;
        private JianyiBean jianyi;
        /**
         * Stored on its own; nothing here keeps it equal to the size of abndata.
         */
        private int abncount;
        private List<AbndataBean> abndata;
        private List<AlldataBean> alldata;



        @Data
        public static class JianyiBean implements Serializable {

            private String yinshi;
            private String yundong;
            private List<LiliaoBean> liliao;
            private List<ShipinBean> shipin;
            private List<JianceBean> jiance;

            @Data
            public static class LiliaoBean implements Serializable {
                private String llist;
            }

            /**
             * Same fields as JianceBean, but Lombok's equals checks the type, so an instance of
             * one never equals an instance of the other.
             */
            @Data
            public static class ShipinBean implements Serializable {

                private int id;
                private String name;
                private String image;
            }

            @Data
            public static class JianceBean implements Serializable {

                private int id;
                private String name;
                private String image;
            }
        }

        @Data
        public static class AbndataBean implements Serializable{

            private String valuename;
            /**
             * Unset bounds default to 0.0, not null.
             */
            private double maxvalue;
            private int state;
            private String statename;
            private String name;
            private String content;
            private double minvalue;
            private List<String> lines;
        }

        @Data
        public static class AlldataBean implements Serializable{

            private String valuename;
            private String name;
            private String content;
            private double minvalue;
            private double maxvalue;
            private int state;
            private String statename;
            private int type;
            private String detail;
            private String result;
            private List<String> lines;
            private List<ValuelistBean> valuelist;
            @Data
            public static class ValuelistBean implements Serializable {

                private String title;
                private List<DataBean> data;
                /**
                 * A different class from the outer DataBeanX, so name it through ValuelistBean
                 * when importing.
                 */
                @Data
                public static class DataBean implements Serializable {

                    private String title;
                    private String desc;
                }
            }
        }
    }
}
