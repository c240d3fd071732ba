/*
 * A response of archive photos grouped by day: code, msg and a list of days, each holding a date
 * and its images' ids and image fields; Lombok writes the accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class FileListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * The uploaded archive photos of one day.
     */
    @Data
    public static class DataBean {

        private String date;
        private List<ImagelistBean> imagelist;

        @Data
        public static class ImagelistBean {

            private int id;
            private String image;
        }
    }
}
