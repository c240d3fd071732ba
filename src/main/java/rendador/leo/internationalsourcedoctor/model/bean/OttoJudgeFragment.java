package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

/**
 * Otto event from the home screen: whether a tab was opened from the home page, and which item.
 */
@Data
public class OttoJudgeFragment {

    private boolean home;
    private int position;
}
