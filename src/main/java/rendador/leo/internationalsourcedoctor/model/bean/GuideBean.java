package rendador.leo.internationalsourcedoctor.model.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Passed to GuideActivity as a Serializable extra, so every level is Serializable.
 */
@Data
public class GuideBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {

        private String image;
    }
}
