/*
 * Covers the exam hub: exam records, a report with its results, risks, advice and trend chart,
 * family members (adding, searching and their reports), uploading and deleting exam photos, lab
 * reports, questionnaires and the scored self-test. Most tests enter through openExamHub, which
 * logs in and opens the hub from the home screen. Outcomes are checked both on screen and in the
 * Store collections families, exam_images and questionanswers. The photo tests first call
 * Driver.photo(), which gives the file the picker returns; one test also reuses that file's
 * directory to add a second, newer photo.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.ui.activity.AddFramilyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.BMILineChartActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.DoingHealMyQuestionActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ExaminationActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ExaminationReportListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.FamilyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.FamilyExaminationReportListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthMyTestActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthTalkListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.LabReportDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.QuestionResultActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J56-J64: exam records and reports, family, exam photos, lab reports, questionnaires, self-tests. */
public class HealthJobsTest extends JobTestBase {

    /**
     * Leaves ExaminationActivity on top after login; every test except the two self-test ones
     * starts here.
     */
    private void openExamHub() {
        loginFromStart();
        driver.tap("tv_home_examination");
    }

    /**
     * n counts the views carrying this id in the order the driver finds them, and each one is cast
     * to TextView.
     */
    private String text(String idName, int n) {
        return ((TextView) driver.view(idName, n)).getText().toString();
    }

    @Test
    public void j56_examHubListsMyExamRecordsNewestFirst() {
        openExamHub();
        assertTrue(driver.top() instanceof ExaminationActivity);
        assertEquals("演示用户", driver.text("tv_examination_name"));
        // The count of two matches the two records listed below it.
        assertEquals("累计检测2次", driver.text("tv_examination_num"));
        // Index 0 holds the later record, so the list runs newest first.
        assertEquals("2024-03-05 10:20", text("tv_adapter_examination_time", 0));
        assertEquals("2024-01-10 09:30", text("tv_adapter_examination_time", 1));
    }

    @Test
    public void j57_examReportShowsResultsRisksAdviceAndAnItemsTrend() {
        openExamHub();
        driver.tap("rel_adapter_examination", 0); // the exam of 2024-03-05
        assertTrue(driver.top() instanceof ExaminationReportListActivity);
        // The same id is used twice on this screen: the first view gives the number of results,
        // and the second gives the total of abnormal results in the risk section.
        assertEquals("共3项", text("tv_exam_result_all", 0));
        assertEquals("2项异常", text("tv_exam_result_errors", 0)); // BMI 25.3 > 24, glucose 3.6 < 3.9
        assertEquals("共2项异常", text("tv_exam_result_all", 1));
        assertEquals("每天运动四十分钟，以有氧运动为主。", driver.text("tv_assess_sport_advise"));

        driver.tapItem("rec_exam_result", 0, 1); // the BMI risk: its trend over this person's exams
        assertTrue(driver.top() instanceof BMILineChartActivity);
        assertEquals("BMI(kg/m2)", driver.text("tv_line_chart_title"));
        LineChart chart = (LineChart) driver.view("line_chart_bmi_chart", 0);
        // There is one entry per exam of this person. Entry 1 is this report's BMI, so the opened
        // exam, the newer one, is plotted last.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(25.3f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        driver.tap("btn_bni_line_chart");
        assertTrue(driver.top() instanceof HealthTalkListActivity);
        // Two backs close the consultation list and then the chart, returning to the report.
        driver.back();
        driver.back();

        // The first recommended food and the first risk-advice item each open a product, passing
        // its id as the string extra shopId (3 and 1 here).
        driver.tapItem("rec_assess_foods", 0);
        assertTrue(driver.top() instanceof ShopDetailActivity);
        assertEquals("3", driver.top().getIntent().getStringExtra("shopId"));
        driver.back();
        driver.tapItem("rec_assess_fisk_advise", 0);
        assertEquals("1", driver.top().getIntent().getStringExtra("shopId"));
        driver.back();
        driver.tap("tv_assess_reheal_talk");
        assertTrue(driver.top() instanceof HealthTalkListActivity);
    }

    @Test
    public void j58_addFamilyMemberWithARelation() {
        openExamHub();
        driver.tap("tv_examination_family_file");
        assertTrue(driver.top() instanceof FamilyActivity);
        // The seeded family member is listed before any new one.
        assertEquals("张小明", driver.text("tv_search_exam_name"));
        driver.tap("tv_top_right");
        assertTrue(driver.top() instanceof AddFramilyActivity);
        driver.type("edi_add_family_phone", "13800000003");
        driver.tap("tv_add_family_relation");
        // Relation row 1 is 母亲, which is then shown in the relation field.
        driver.tapItem("relation_recyclerview", 1);
        assertEquals("母亲", driver.text("tv_add_family_relation"));
        driver.type("edi_add_family_remark", "妈妈");
        driver.tap("btn_add_family_save");

        assertTrue(driver.top() instanceof FamilyActivity);
        // The new record is found by phone and keeps the relation and remark chosen.
        JSONObject added = Store.find("families", "phone", "13800000003");
        assertEquals("母亲", added.getString("relation"));
        assertEquals("妈妈", added.getString("remark"));
        // The new member appears second, under a name other than the typed remark, and with no
        // reports yet.
        assertEquals("李华", text("tv_search_exam_name", 1));
        assertEquals("母亲", text("tv_search_exam_gx", 1));
        assertEquals("共0份检测报告", text("tv_search_exam_sum", 1));
    }

    @Test
    public void addingFamilyIsRefusedWithoutRelationForOneselfOrTwice() {
        openExamHub();
        driver.tap("tv_examination_family_file");
        driver.tap("tv_top_right");
        driver.type("edi_add_family_phone", "13800000002");
        // No relation has been picked yet, so the check for phone and relation refuses first.
        driver.tap("btn_add_family_save");
        assertEquals("请填写手机号并选择关系！", driver.toast());

        driver.tap("tv_add_family_relation");
        driver.tapItem("relation_recyclerview", 0);
        // This phone already belongs to the seeded family member, so the duplicate check refuses.
        driver.tap("btn_add_family_save");
        assertEquals("该家人已添加", driver.toast());
        // The relation picked above stays selected; this phone is the logged-in user's own, so the
        // self check refuses.
        driver.type("edi_add_family_phone", "13800000001");
        driver.tap("btn_add_family_save");
        assertEquals("不能添加自己为家人", driver.toast());
        assertTrue(driver.top() instanceof AddFramilyActivity);
        // After the three refusals, families still holds only its single seeded record.
        assertEquals(1, Store.list("families").size());
    }

    @Test
    public void j59_familyMembersExamReports() {
        openExamHub();
        driver.tap("tv_examination_family_file");
        assertEquals("共1份检测报告", driver.text("tv_search_exam_sum"));
        driver.tapItem("rec_family", 0);
        assertTrue(driver.top() instanceof FamilyExaminationReportListActivity);
        // Only the one exam of this family member is listed.
        assertEquals("2024-02-18 15:00", driver.text("tv_adapter_examination_time"));
        driver.tap("rel_adapter_examination", 0);
        assertTrue(driver.top() instanceof ExaminationReportListActivity);
        assertEquals("张小明", driver.text("tv_exam_report_list_name"));
        assertEquals("1项异常", text("tv_exam_result_errors", 0)); // systolic 151 > 140
    }

    @Test
    public void j60_searchFamilyExamsByPhone() {
        openExamHub();
        driver.tap("lin_search_top");
        // A partial phone number is enough, and the key event on the field runs the search.
        driver.type("edi_search_exam", "0002");
        driver.key("edi_search_exam");
        assertEquals("张小明", driver.text("tv_search_exam_name"));
        assertEquals("父亲", driver.text("tv_search_exam_gx"));
        assertEquals("共1份检测报告", driver.text("tv_search_exam_sum"));

        driver.type("edi_search_exam", "13900000000");
        driver.key("edi_search_exam");
        // A phone that matches no family member gives this toast and no result.
        assertEquals("没有找到该手机号的家人", driver.toast());
    }

    @Test
    public void j61_uploadAndDeleteExamPhotos() {
        Driver.photo();
        openExamHub();
        driver.tap("tv_examination_upload_da");
        driver.tap("btn_upload_file_upload");
        driver.tap("camera_camrea"); // the picker answers, then the photo is uploaded and added
        driver.settle();

        // The new record is second in Store, after the seeded one, yet it is shown first on
        // screen.
        assertEquals(2, Store.list("exam_images").size());
        JSONObject added = Store.list("exam_images").getJSONObject(1);
        // The stored image path ends with the picked file's name.
        assertTrue(added.getString("image").endsWith("photo.png"));
        assertEquals(2, driver.find("img_upload_file").size()); // today's photo and the seeded one
        assertEquals(2, driver.find("tv_adapter_upload_file_time").size());

        driver.tap("tv_top_right"); // edit
        driver.tap("img_upload_file_select", 0); // today's photo
        driver.tap("btn_upload_file_upload"); // now "删除"
        assertEquals(1, Store.list("exam_images").size());
        // The new record is gone when looked up by its own id.
        assertNull(Store.find("exam_images", "id", added.getIntValue("id")));
        assertEquals(1, driver.find("img_upload_file").size());
    }

    @Test
    public void uploadFileSendsOnlyTheNewlyPickedPhotos() throws IOException {
        File first = Driver.photo();
        openExamHub();
        driver.tap("tv_examination_upload_da");
        driver.tap("btn_upload_file_upload");
        driver.tap("camera_camrea");
        driver.settle();
        // A copy of the first photo gives the gallery a second, newer image.
        File second = new File(first.getParentFile(), "photo2.png");
        Files.copy(first.toPath(), second.toPath());
        second.setLastModified(first.lastModified() + 60000); // the newest: first in the gallery

        driver.tap("btn_upload_file_upload");
        driver.tap("camera_picture"); // the first photo comes back ticked
        // Gallery row 0 is the newer copy, and button1 is the dialog's positive button that
        // confirms the selection.
        driver.tapItem("list", 0);
        driver.tap("button1");
        driver.settle();
        // Three rather than four records shows that the first photo, ticked again, was not sent a
        // second time.
        assertEquals(3, Store.list("exam_images").size()); // the seeded one and one of each
    }

    @Test
    public void uploadFileDeletesOnlyThePhotosStillTicked() {
        Driver.photo();
        openExamHub();
        driver.tap("tv_examination_upload_da");
        driver.tap("btn_upload_file_upload");
        driver.tap("camera_camrea");
        driver.settle();
        // The seeded record's id is taken before deleting, because it sits first in Store while it
        // is second on screen.
        int seeded = Store.list("exam_images").getJSONObject(0).getIntValue("id");

        driver.tap("tv_top_right");
        driver.tap("img_upload_file_select", 0); // today's photo
        // The second tap unticks today's photo, so only the seeded one stays selected.
        driver.tap("img_upload_file_select", 0); // and unticked
        driver.tap("img_upload_file_select", 1); // the seeded one
        driver.tap("btn_upload_file_upload");
        assertEquals(1, Store.list("exam_images").size());
        // The one remaining record is today's photo.
        assertNull(Store.find("exam_images", "id", seeded));
    }

    @Test
    public void j62_labReportListAndDetail() {
        openExamHub();
        driver.tap("tv_examination_jjsb");
        assertEquals(1, driver.find("tv_adapter_examination_shop_name").size()); // only the user's own
        assertEquals("血常规检验报告", driver.text("tv_adapter_examination_shop_name"));
        driver.tap("rel_adapter_examination", 0);
        assertTrue(driver.top() instanceof LabReportDetailActivity);
        assertEquals("血常规检验报告", driver.text("tv_circle_health_detail_title"));
        // The lab report's date is shown without a time.
        assertEquals("2024-03-05", driver.text("tv_circle_health_detail_time"));
    }

    @Test
    public void j63_answerAQuestionnaireThenSeeItAnswered() {
        openExamHub();
        driver.tap("tv_examination_heal_exam");
        // The first list holds the two questionnaires still to answer, and the second (my
        // questionnaires) is empty.
        assertEquals(2, ((RecyclerView) driver.view("xrec_question", 0)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) driver.view("xrec_question", 1)).getAdapter().getItemCount());
        driver.tapItem("xrec_question", 0); // 生活习惯调查
        driver.tap("btn_doing_question_next");
        // Pressing next with no option chosen is refused with a toast and does not advance.
        assertEquals("请回答问题再点击下一题", driver.toast());
        driver.tapItem("rec_doing_question_options", 1); // 6到8小时
        driver.tap("btn_doing_question_next");
        driver.tapItem("rec_doing_question_options", 2); // 4次以上
        // Pressing next on the last question saves the answers.
        driver.tap("btn_doing_question_next");

        JSONObject answer = Store.list("questionanswers").getJSONObject(0);
        // Answers are stored as question id and option letter pairs joined by commas: option index
        // 1 on question 11 gives 11-B, and index 2 on question 12 gives 12-C.
        assertEquals("11-B,12-C", answer.getString("answer"));
        // Switching to the my-questionnaires tab shows the one just answered.
        driver.tapText("我的问卷");
        assertEquals(1, ((RecyclerView) driver.view("xrec_question", 1)).getAdapter().getItemCount());
        driver.tapItem("xrec_question", 0, 1);
        assertTrue(driver.top() instanceof QuestionResultActivity);
        // The result screen lists each question with its number and text.
        assertEquals("问题 1： 您每天的睡眠时间是？", driver.text("tv_question_result_topics"));
    }

    @Test
    public void j64_selfTestScoresTheAnswersAndShowsTheResultText() {
        loginFromStart();
        driver.tap("tv_home_my_test");
        driver.tapItem("rec_heal_test_list", 0);
        assertTrue(driver.top() instanceof DoingHealMyQuestionActivity);
        driver.tapItem("rec_doing_question_options", 0); // 30
        driver.tap("btn_doing_question_next");
        driver.tapItem("rec_doing_question_options", 1); // 15
        driver.tap("btn_doing_question_next");
        driver.tapItem("rec_doing_question_options", 1); // 20
        driver.tap("btn_doing_question_next");

        assertTrue(driver.top() instanceof HealthMyTestActivity);
        // The scores of the chosen options add up: 30 + 15 + 20 = 65.
        assertEquals("65", driver.text("tv_my_test_num"));
        // A score of 65 falls in the band with this text.
        assertEquals("您的睡眠质量良好，请继续保持。", driver.text("tv_my_test_desc"));
    }

    @Test
    public void selfTestLowScoreShowsTheFirstBandAndTheListReopensTheStoredResult() {
        loginFromStart();
        driver.tap("tv_home_my_test");
        driver.tapItem("rec_heal_test_list", 0);
        for (int i = 0; i < 3; i++) {
            driver.tapItem("rec_doing_question_options", 2); // 5, 5, 0
            driver.tap("btn_doing_question_next");
        }
        // Three options worth 5, 5 and 0 add up to 10, which falls in the lowest band.
        assertEquals("10", driver.text("tv_my_test_num"));
        assertEquals("您的睡眠质量较差，建议及时就医。", driver.text("tv_my_test_desc"));
        driver.back();
        // Because a grade is stored, the list opens the result again rather than the questions,
        // and offers a retest button.
        driver.tapItem("rec_heal_test_list", 0); // the stored grade opens the result again
        assertTrue(driver.top() instanceof HealthMyTestActivity);
        assertEquals("10", driver.text("tv_my_test_num"));
        assertFalse(driver.find("btn_retest").isEmpty());
    }
}
