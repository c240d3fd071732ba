package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The total score of one self-test, kept as a JSON list in SharedPreferences "TestResult".
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TestResult {

    private int id;
    private String grade;
}
