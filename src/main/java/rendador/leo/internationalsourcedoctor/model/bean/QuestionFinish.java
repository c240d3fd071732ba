package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Otto event posted when a questionnaire has been submitted.
 */
@Data
@AllArgsConstructor
public class QuestionFinish {

    private boolean finish;
}
