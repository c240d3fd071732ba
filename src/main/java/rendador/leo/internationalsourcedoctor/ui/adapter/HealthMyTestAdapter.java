/*
 * Lists self-test questionnaires by name and subtitle. A tap routes to one of two screens
 * depending on whether a saved result exists for that test. On click, a JSON list of earlier
 * results is read through SPHelper and parsed with Gson. If it contains an entry whose id matches
 * the tapped test, HealthMyTestActivity opens with that entry's id and grade. Otherwise
 * DoingHealMyQuestionActivity opens so the test can be taken. Both intents carry the tapped
 * question bean as a Serializable extra.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;
import rendador.leo.internationalsourcedoctor.model.bean.TestResult;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.activity.DoingHealMyQuestionActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthMyTestActivity;

/**
 * 疾病测试列表 Adapter
 *
 */
public class HealthMyTestAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Can be swapped out with setNewquestion. A null list yields zero rows.
     */
    private List<HealMyTestBean.DataBean.NewquestionBean> newquestion = null;//健康自测列表

    public HealthMyTestAdapter(Activity activity, List<HealMyTestBean.DataBean.NewquestionBean> newquestion) {
        this.activity = activity;
        this.newquestion = newquestion;
    }

    /**
     * Only replaces the reference. The caller must notify the adapter afterwards, or rows already
     * shown keep their old content.
     */
    public void setNewquestion(List<HealMyTestBean.DataBean.NewquestionBean> newquestion) {
        this.newquestion = newquestion;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The density is rescaled to AutoSize's 375-wide width baseline before each row is
        // inflated.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_heal_my_test, parent, false);
        return new healTestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        healTestViewHolder healTestViewHolder = (healTestViewHolder) holder;
        healTestViewHolder.tv_adapter_heal_my_test.setText(newquestion.get(position).getName());
        // The subtitle is placed in the view whose id names a time field.
        healTestViewHolder.tv_adapter_heal_test_time.setText(newquestion.get(position).getSubhead());
        healTestViewHolder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                int id = newquestion.get(position).getId();
                // The saved results are read fresh on every tap, so a result stored after the list
                // was drawn still counts.
                String resultJson = SPHelper.getString("TestResult", "TestResult");
                // Null or empty JSON means nothing has been saved, which leads to the
                // questionnaire screen in the outer else.
                if (resultJson != null&&!"".equals(resultJson)){
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, so Gson builds TestResult
                    // objects rather than maps.
                    List<TestResult> testResults = gson.fromJson(resultJson, new TypeToken<List<TestResult>>() {
                    }.getType());
                    // A null or empty parsed list goes the same way as having no saved data.
                    if (testResults != null&&testResults.size() != 0){
                        boolean isOK = false;
                        int index = -1;
                        // Linear search that stops at the first match. If ids are duplicated, the
                        // earliest stored result wins. For saved ids [3, 7] and a tapped id of 7,
                        // index ends at 1.
                        for (int i = 0;i < testResults.size();i ++){
                            if (testResults.get(i).getId() == id){
                                isOK = true;
                                index = i;
                                break;
                            }
                        }
                        if (isOK){
                            Intent intent = new Intent(activity, HealthMyTestActivity.class);
                            // The bean must be Serializable at runtime, or the cast throws here.
                            intent.putExtra("newHealMyQuestion",(Serializable) newquestion.get(position));
                            // The id is sent as a string by concatenation with "", while grade
                            // keeps whatever type getGrade returns.
                            intent.putExtra("id",""+testResults.get(index).getId());
                            intent.putExtra("grade",testResults.get(index).getGrade());
                            activity.startActivity(intent);
                        }else {
                            Intent intent = new Intent(activity,DoingHealMyQuestionActivity.class);
                            intent.putExtra("newHealMyQuestion",(Serializable) newquestion.get(position));
                            activity.startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(activity,DoingHealMyQuestionActivity.class);
                        intent.putExtra("newHealMyQuestion",(Serializable) newquestion.get(position));
                        activity.startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(activity,DoingHealMyQuestionActivity.class);
                    intent.putExtra("newHealMyQuestion",(Serializable) newquestion.get(position));
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (newquestion != null) {
            return newquestion.size();
        }
        return 0;
    }

    class healTestViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_adapter_heal_my_test,tv_adapter_heal_test_time;
        public healTestViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_adapter_heal_my_test = itemView.findViewById(R.id.tv_adapter_heal_my_test);
            tv_adapter_heal_test_time = itemView.findViewById(R.id.tv_adapter_heal_test_time);
        }
    }
}
