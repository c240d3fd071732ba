/*
 * Holds a status code, a message and a list of DataBean entries, each a flat record of ids, phone,
 * relation, remark, creation time, nickname, head and count. Lombok's @Data supplies accessors and
 * equality, and DataBean's toString is written out over its getters.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class SearchFamilyExaminationBean {

    private int code;
    private String msg;

    private List<DataBean> data;

    @Data
    public static class DataBean {
        @Override
        public String toString() {
            return "SearchFamilyExaminationBean.DataBean(id=" + this.getId() + ", pid=" + this.getPid() + ", phone=" + this.getPhone() + ", relation=" + this.getRelation() + ", remark=" + this.getRemark() + ", create_time=" + this.getCreate_time() + ", nickname=" + this.getNickname() + ", head=" + this.getHead() + ", count=" + this.getCount() + ")";
        }

        private int id;
        private int pid;
        private String phone;
        private String relation;
        private String remark;
        /**
         * create_time is an int, so it cannot hold a value above Integer.MAX_VALUE.
         */
        private int create_time;
        private String nickname;
        private String head;
        private int count;
    }
}
