/*
 * Models a response envelope of an int code, a message and a payload holding two lists of nested
 * question records, each level using Lombok @Data for its accessors, equals, hashCode and
 * toString. Every nested class also implements Serializable, so the whole tree can be serialized
 * together.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 含答案版
 */
@Data
public class ExamListBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;


    @Data
    public static class DataBean implements Serializable {
        private List<NewquestionBean> newquestion;
        private List<MyquestionBean> myquestion;

        @Data
        public static class NewquestionBean implements Serializable{

            private int id;
            private String name;
            /**
             * The timestamp stays a raw String; no parsing or format check happens here.
             */
            private String create_time;
            private String subhead;
            private List<QuestionlistBean> questionlist;

            @Data
            public static class QuestionlistBean implements Serializable{

                private int id;
                private String name;
                private String answer;
                private List<AnswerBean> answerlist;

                /**
                 * Each option is a key/val string pair.
                 */
                @Data
                public static class AnswerBean implements Serializable{

                    private String key;
                    private String val;
                }
            }
        }

        @Data
        public static class MyquestionBean implements Serializable {

            private int id;
            private int qid;
            private int uid;
            private String create_time;
            private String name;
            /**
             * Unlike the single answer String on each question, this holds a list of strings.
             */
            private List<String> answer;
            private List<QuestionlistBeanX> questionlist;

            @Data
            public static class QuestionlistBeanX implements Serializable{

                private int id;
                private String name;
                private String answer;
                private List<AnswerBean> answerlist;

                /**
                 * Same shape as the other AnswerBean but a separate type, so the two are not
                 * interchangeable.
                 */
                @Data
                public static class AnswerBean implements Serializable{

                    private String key;
                    private String val;
                }
            }
        }
    }
}
