/*
 * Data holder for a code, a msg and a list of DataBean entries. Each entry is a flat record of
 * ids, strings and a count. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class FamilyListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private int pid;
        private String phone;
        private String relation;
        private String remark;
        /**
         * An int here, unlike the String create_time in ExaminationBean.
         */
        private int create_time;
        private String nickname;
        private String head;
        private int count;
    }
}
