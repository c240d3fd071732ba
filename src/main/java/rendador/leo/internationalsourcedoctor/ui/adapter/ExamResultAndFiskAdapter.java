/*
 * Shows examination measurements as rows with a name, a value plus unit, and a colored progress
 * bar. It runs in one of two modes chosen by the constructor: all results, or only abnormal ones
 * when isException is true. Names are cut at the first "(" for display, and the text inside the
 * parentheses is appended to the value as its unit. Tapping a row opens BMILineChartActivity with
 * an isAll flag and the row's bean as a Serializable extra. onBindViewHolder and getItemCount pick
 * the list by the same flag, so only the active mode's list has to be set.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;
import rendador.leo.internationalsourcedoctor.ui.activity.BMILineChartActivity;

/**
 *  检测结果风险适配器
 */
public class ExamResultAndFiskAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Only one of these two lists is filled, depending on which constructor ran; the other stays
     * null.
     */
    private List<ExamReporDetailBean.DataBeanX.AlldataBean> alldata = null;
    private List<ExamReporDetailBean.DataBeanX.AbndataBean> adnData = null;
    /**
     *  判断两个页面的复用（false为检测结果，true为检测风险）
     */
    private boolean isException = false;


    /**
     * 检测结果构造
     * @param activity
     * @param alldata
     */
    public ExamResultAndFiskAdapter(Activity activity, List<ExamReporDetailBean.DataBeanX.AlldataBean> alldata) {
        this.activity = activity;
        this.alldata = alldata;
    }

    /**
     * 检测风险构造
     * @param activity
     * @param adnData
     * @param isException
     */
    public ExamResultAndFiskAdapter(Activity activity, List<ExamReporDetailBean.DataBeanX.AbndataBean> adnData, boolean isException) {
        this.activity = activity;
        this.adnData = adnData;
        this.isException = isException;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_result, parent, false);
        return new examResultOrFiskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        examResultOrFiskViewHolder holder1 = (examResultOrFiskViewHolder) holder;


        // Both drawables are loaded on every bind. The abnormal one is used for every risk row and
        // for any result whose state is not the normal marker.
        Drawable progress_adnormal = activity.getResources().getDrawable(R.drawable.progress_adnormal);//异常
        Drawable progress_normal = activity.getResources().getDrawable(R.drawable.progress_normal);//正常

        if (isException){
            //风险
            //设置进度条颜色
            holder1.progress_exam_result.setProgressDrawable(progress_adnormal);
            // Splitting on "(" keeps the text before the first parenthesis: "BMI(kg/m2)" is shown
            // as "BMI", and a name without "(" is shown whole.
            String[] split = adnData.get(position).getName().split("\\(");
            //填充风险名称
            holder1.tv_exam_result_name.setText(split[0]);
            // A row without a value shows empty text and clears any click listener left on a
            // recycled holder, so it cannot open the chart.
            if(adnData.get(position).getValuename() == null){
                holder1.tv_exam_result_sum.setText("");
                holder1.itemView.setOnClickListener(null);
            }else{
                // For a name of "BMI(kg/m2)" and a value of 22, the unit is "kg/m2" and the row
                // reads "22kg/m2".
                String mf = extracted(adnData.get(position).getName());
                //填充异常风险：数值+单位
                holder1.tv_exam_result_sum.setText(adnData.get(position).getValuename()+mf);
                //点击风险跳转BMI折线图
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, BMILineChartActivity.class);
                        intent.putExtra("isAll",false);
                        intent.putExtra("adnData", (Serializable) adnData.get(position));
                        activity.startActivity(intent);
                    }
                });

                // Returning here keeps the result-mode code below from ever running for risk rows.
                return;
            }
            return;
        }
        //结果
        String[] split = alldata.get(position).getName().split("\\(");
        holder1.tv_exam_result_name.setText(split[0]);
        try {
            // Any state other than the exact text "正常" gets the abnormal color.
            if (! (alldata.get(position).getStatename().equals("正常"))){
                holder1.progress_exam_result.setProgressDrawable(progress_adnormal);
            }else{
                holder1.progress_exam_result.setProgressDrawable(progress_normal);
            }
        }catch (Exception e){
            holder1.progress_exam_result.setProgressDrawable(progress_normal);
        }
        //跳体检折现图
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BMILineChartActivity.class);
                intent.putExtra("isAll",true);
                intent.putExtra("allData", (Serializable) alldata.get(position));
                activity.startActivity(intent);
            }
        });
        // A missing value leaves only the number text empty; the name and bar were already set
        // above.
        if(alldata.get(position).getValuename() == null){
            holder1.tv_exam_result_sum.setText("");
            return;
        }else{
            String mf = extracted(alldata.get(position).getName());
            holder1.tv_exam_result_sum.setText(alldata.get(position).getValuename()+mf);
            return;
        }

    }

    /**
     * 获取名称中小括号内的内容
     * @param s
     * @return
     */
    private String extracted(String s) {
        // The group is greedy, so it spans from the first "(" to the last ")": "A(b)(c)" yields
        // "b)(c".
        Pattern p = Pattern.compile("\\((.*)\\)");// 获取小括号内容
        Matcher m = p.matcher(s);//获取Matcher 对象
        //如果找到匹配项
        String value = "";
        // Each later match would overwrite the earlier one, so the last match's group is kept.
        while (m.find()){
            //获取匹配项中的值
            value = m.group(1).trim();
        }
        // No parentheses, or only blanks inside them, gives a single space, so "22" becomes "22 ".
        return value.equals("") ? " " : value;
    }

    @Override
    public int getItemCount() {
        // Counts the list for the current mode; that list must be non-null.
        List<?> list = isException ? adnData : alldata;
        return list.size();
    }

    class examResultOrFiskViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_exam_result_name,tv_exam_result_sum;
        private ProgressBar progress_exam_result;

        public examResultOrFiskViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_exam_result_name = itemView.findViewById(R.id.tv_exam_result_name);
            tv_exam_result_sum = itemView.findViewById(R.id.tv_exam_result_sum);
            progress_exam_result = itemView.findViewById(R.id.progress_exam_result);
        }
    }
}
