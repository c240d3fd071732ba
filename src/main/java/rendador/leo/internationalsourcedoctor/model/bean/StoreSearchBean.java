/*
 * Holds a code, a message and a list of store entries, each with an id, head, store name,
 * coordinates and distance. @Data adds setters, equals, hashCode and toString around the
 * hand-written getters.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreSearchBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private String head;
        private String storename;
        /**
         * Longitude and latitude are strings while distance is a double, so arithmetic on the
         * coordinates needs parsing first.
         */
        private String longitude;
        private String latitude;
        private double distance;

        public int getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getStorename() {
            return storename;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public double getDistance() {
            return distance;
        }

    }
}
