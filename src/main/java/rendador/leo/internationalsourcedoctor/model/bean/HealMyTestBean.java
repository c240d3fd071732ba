/*
 * The response nests four levels: data holds the tests (newquestion), each test holds its
 * questions (questionlist), each question its choices (answerlist), and each choice a key, val and
 * score.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The self-tests. A NewquestionBean travels between screens as a Serializable extra.
 */
@Data
public class HealMyTestBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private List<NewquestionBean> newquestion;

        /**
         * Every nested class is Serializable as well, because writing a NewquestionBean extra
         * serializes its questions and choices, and a non-serializable one would throw
         * NotSerializableException.
         */
        @Data
        public static class NewquestionBean implements Serializable {

            private int id;
            private String name;
            private String subhead;
            private List<QuestionlistBean> questionlist;

            @Data
            public static class QuestionlistBean implements Serializable {

                private int id;
                private String name;
                private List<AnswerlistBean> answerlist;

                @Data
                public static class AnswerlistBean implements Serializable {

                    private String key;
                    private String val;
                    /**
                     * An integer in a string: the screen sums the scores with Integer.parseInt.
                     */
                    private String score;
                }
            }
        }
    }
}
