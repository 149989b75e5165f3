/*
 * Tests the three-step driver attestation and identity switching end to end, driving real screens
 * against the in-JVM backend and checking both what screens show and what the backend stored. A
 * driver reaches a step in one of two ways: a new phone registers, or the seeded driver's
 * isAuthentication is set before password login. Helpers fill fields, pick wheel items in picker
 * dialogs, and answer camera or gallery pickers with small PNGs written to the app's picture
 * folder. An upload counts as done once an ImageView shows a bitmap of the written picture's
 * width. Submissions are checked through State's driver record, its recorded request paths and the
 * number of distinct upload URLs. The refusal tests check each missing field's toast in order and
 * that no submit request was sent.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;
import cn.addapp.pickers.widget.WheelListView;

import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationFirstActivity;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationSecondActivity;
import com.quaralix.jiajiadriver.ui.activity.DriverAttestationThirdActivity;
import com.quaralix.jiajiadriver.ui.activity.IdentitySwitchActivity;
import com.quaralix.jiajiadriver.ui.activity.LoginVerificationActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.PersonalCenterActivity;
import com.quaralix.jiajiadriver.ui.activity.SettingPasswordActivity;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Driver attestation (steps 1-3, photo uploads) and identity switching, through the screens and the backend. */
public class AttestationTest extends AppTest {
    private static final String PHONE = "13800138000";
    /**
     * The date that date() is expected to confirm when it takes the year wheel's item at index 1.
     */
    private static final String NEXT_YEAR = (LocalDate.now().getYear() + 1) + "-01-01";

    /** A new driver: code login with an unknown phone, a password, then step 1 opened from login. */
    private static DriverAttestationFirstActivity newDriver(String phone) {
        // A fresh launcher shows the privacy dialog first, as in signIn.
        LoginVerificationActivity launcher = open(LoginVerificationActivity.class);
        clickInDialog(R.id.dialog_privacy_tv_consent);
        type(launcher, R.id.login_verification_phone, phone);
        click(launcher, R.id.login_verification_code_get);
        // The code request is asynchronous. The success toast shows the backend has issued the
        // code that State.smsCode reads.
        waitFor(() -> "发送成功".equals(toast()));
        // Uses the code the backend generated for this phone in place of a received SMS.
        type(launcher, R.id.login_verification_code, State.smsCode(phone));
        tick(launcher, R.id.login_verification_protocol_check_box);
        click(launcher, R.id.login_verification_login);
        // Waits for the login reply. An unknown phone is routed to setting a password before step
        // 1.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        SettingPasswordActivity password = next(launcher, SettingPasswordActivity.class);
        type(password, R.id.setting_password_edit, "654321");
        click(password, R.id.setting_password_affirm);
        waitFor(() -> shadowOf(password).peekNextStartedActivity() != null);
        return next(password, DriverAttestationFirstActivity.class);
    }

    /** The seeded driver, at the given attestation progress, signs in with the password and lands on a step. */
    private static <T extends Activity> T passwordLogin(int isAuthentication, Class<T> step) {
        // Writes the progress directly into the backend record so login routes to the matching
        // step. The tests below pair 0 with step 1, 1 with step 2 and 2 with step 3.
        State.driver(PHONE).put("isAuthentication", isAuthentication);
        return signIn(step);
    }

    private static String text(Activity screen, int id) {
        // Lets the View-based helper be used on a screen by starting from its window's decor view.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void tick(Activity screen, int id) {
        ((CheckBox) screen.findViewById(id)).setChecked(true);
    }

    /** Picks an item of a wheel in the dialog shown last. */
    private static void wheel(int id, int index) {
        WheelListView wheel = ShadowDialog.getLatestDialog().findViewById(id);
        // Selects the item with an item click, as a tap on a wheel row would, passing the index as
        // both position and id.
        wheel.performItemClick(null, index, index);
    }

    /** Opens a picker row and confirms the item at index. */
    private static void choose(Activity screen, int row, int index) {
        click(screen, row);
        // City, operator and type rows all open dialogs with the same picker and confirm ids, so
        // one helper serves all three.
        wheel(R.id.dialog_join_company_picker_view, index);
        clickInDialog(R.id.dialog_join_company_confirm);
    }

    /** Opens a date row and confirms 1 January of next year. */
    private static void date(Activity screen, int row) {
        click(screen, row);
        // Only the year wheel is moved. The month and day wheels keep their first items.
        wheel(R.id.dialog_id_card_indate_picker_view_year, 1);
        clickInDialog(R.id.dialog_id_card_indate_confirm);
    }

    /** A small real picture in the device's picture storage, where the picker lists it. */
    private static String picture(String name) {
        // The app's external pictures folder, where the picker lists images. mkdirs ensures
        // ImageIO can write into it.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + ".png");
        try {
            dir.mkdirs();
            // A 16 by 12 image. Its 16px width is what shows() later looks for in an upload slot.
            ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    /** Answers the picker (or camera) the screen started last with the given picture(s), as the user would. */
    private static void answer(Activity screen, Class<?> picker, String... paths) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        // The camera reply carries one path as a string extra, and the list picker reply carries
        // all paths as a string list. Both use the key "result".
        Intent data = picker == ISCameraActivity.class ? new Intent().putExtra("result", paths[0])
                : new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(paths)));
        // Delivers the reply to the screen's onActivityResult as if the picker had finished with
        // RESULT_OK.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** The requests the backend received for one call, e.g. "attestation/submit2". */
    private static long sent(String call) {
        // Counts recorded request paths by prefix under "/driver/", so any path that begins with
        // the call name is counted.
        return State.calls().stream().filter(path -> path.startsWith("/driver/" + call)).count();
    }

    /** How many different uploaded pictures the submitted values name. */
    private static long uploads(JSONObject submitted) {
        // Only values under the files URL count, and distinct() keeps a picture named in two
        // fields from counting twice.
        return submitted.values().stream().filter(v -> v.toString().startsWith("https://api.example/driver/files/")).distinct().count();
    }

    /** Waits until the loading dialog the screen opened on start is gone (its reply arrived). */
    private static void loaded() {
        // Relies on the latest dialog being the screen's loading dialog. The wait ends once that
        // dialog is no longer showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Whether the view shows a picture of that width (loaded from the URL the upload's reply gave). */
    private static boolean shows(ImageView view, int width) {
        // The width tells pictures apart: 16 for the written PNGs and 400 for the portrait. A
        // drawable that is not a bitmap never matches.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
    }

    private static void waitShown(ImageView view, int width) {
        waitFor(() -> shows(view, width));
    }

    @Test
    public void newDriverChoosesCityOperatorAndType() {
        DriverAttestationFirstActivity first = newDriver("13911112222");
        // Step 1 loads its cities on start, and the city picker needs them.
        loaded();
        choose(first, R.id.driver_attestation_first_city_lin, 0);
        // Choosing a city loads its operators, which the operator picker needs before it can open.
        loaded();
        // Operator index 1 is expected to be stored as companyId "12" on submit, as checked below.
        choose(first, R.id.driver_attestation_first_company_lin, 1);
        choose(first, R.id.driver_attestation_first_type_lin, 1);
        assertEquals("鹏城约车", text(first, R.id.driver_attestation_first_company));
        tick(first, R.id.driver_attestation_first_check);
        click(first, R.id.driver_attestation_first_next);
        // Next submits step 1. The screen starts step 2 only after the backend replies.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        DriverAttestationSecondActivity second = next(first, DriverAttestationSecondActivity.class);
        // Type index 1 reaches step 2 as the string "2", while the backend stores it as the
        // integer 2.
        assertEquals("2", second.getIntent().getStringExtra("type"));
        assertTrue(second.getIntent().getBooleanExtra("url", false));
        JSONObject d = State.driver("13911112222");
        // Step 1 accepted: the driver's progress moves from 0 to 1.
        assertEquals(1, d.getIntValue("isAuthentication"));
        assertEquals("12", d.getString("companyId"));
        assertEquals(2, d.getIntValue("isDriverType"));
    }

    @Test
    public void firstStepRefusesIncompleteChoices() {
        DriverAttestationFirstActivity first = passwordLogin(0, DriverAttestationFirstActivity.class);
        loaded();
        // Each refusal is checked in the order the screen validates: city, operator, type, then
        // the agreement box.
        click(first, R.id.driver_attestation_first_next);
        assertEquals("请选择您要加入的城市", toast());
        click(first, R.id.driver_attestation_first_company_lin);
        assertEquals("请先选择您要加入的城市", toast());
        // City index 2 has no operators, so the operator picker refuses to open.
        choose(first, R.id.driver_attestation_first_city_lin, 2);
        // Waits for the empty operator list to load before tapping the operator row.
        loaded();
        click(first, R.id.driver_attestation_first_company_lin);
        assertEquals("该地区暂无运营商信息，敬请期待~", toast());
        click(first, R.id.driver_attestation_first_type_lin);
        assertEquals("请选择加入城市的运营商", toast());
        // a city with one operator selects it
        choose(first, R.id.driver_attestation_first_city_lin, 1);
        loaded();
        // City index 1 has exactly one operator, which is filled in without opening the picker.
        assertEquals("莞邑城际", text(first, R.id.driver_attestation_first_company));
        click(first, R.id.driver_attestation_first_next);
        assertEquals("请选择加入类型", toast());
        choose(first, R.id.driver_attestation_first_type_lin, 0);
        click(first, R.id.driver_attestation_first_next);
        assertEquals("请勾选，并仔细阅读《用户服务协议》", toast());
        // another city clears the operator and the type chosen for the last one
        choose(first, R.id.driver_attestation_first_city_lin, 0);
        loaded();
        // Both rows are emptied, so the agreement tick alone cannot pass the operator check.
        assertEquals("", text(first, R.id.driver_attestation_first_company));
        assertEquals("", text(first, R.id.driver_attestation_first_type));
        tick(first, R.id.driver_attestation_first_check);
        click(first, R.id.driver_attestation_first_next);
        assertEquals("请选择加入城市的运营商", toast());
        // a city whose operators cannot be loaded is not taken, so no other city's operator can be
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        choose(first, R.id.driver_attestation_first_city_lin, 1);
        // A failed load leaves no city chosen, which the operator row then reports.
        assertEquals("", text(first, R.id.driver_attestation_first_city));
        click(first, R.id.driver_attestation_first_company_lin);
        assertEquals("请先选择您要加入的城市", toast());
        // None of the refusals reached the backend, and the driver's progress stays at 0.
        assertEquals(0, sent("attestation/submit1"));
        assertEquals(0, State.driver(PHONE).getIntValue("isAuthentication"));
    }

    @Test
    public void personalDocumentsAreUploadedAndSubmitted() {
        // Progress 1 makes login land on step 2.
        DriverAttestationSecondActivity second = passwordLogin(1, DriverAttestationSecondActivity.class);
        type(second, R.id.driver_attestation_second_name, "李四");
        type(second, R.id.driver_attestation_second_id_card, "440301199001011234");
        date(second, R.id.driver_attestation_second_id_indate);
        date(second, R.id.driver_attestation_second_driving_indate);
        date(second, R.id.driver_attestation_second_online_indate);
        // The six document slots, each filled from the camera and waited on until its 16px picture
        // shows, before the next slot starts.
        int[] slots = {R.id.driver_attestation_second_id_card_z_image, R.id.driver_attestation_second_id_card_f_image,
                R.id.driver_attestation_second_driving_z_image, R.id.driver_attestation_second_driving_f_image,
                R.id.driver_attestation_second_online_z_image, R.id.driver_attestation_second_online_f_image};
        for (int slot : slots) {
            click(second, slot);
            answer(second, ISCameraActivity.class, picture("shot" + slot));
            // The next slot is only opened once this upload's picture shows, so replies never
            // overlap.
            waitShown(second.findViewById(slot), 16);
        }
        // the portrait is picked from the device's pictures (the picker crops it)
        picture("portrait");
        click(second, R.id.driver_attestation_second_person_image);
        Intent started = shadowOf(second).getNextStartedActivity();
        // The picker is opened as a real screen, because its list and its result come from the
        // library.
        ISListActivity picker = open(ISListActivity.class, started);
        // Reaches the picture list through the picker's content root, as its third child.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        list.performItemClick(null, 0, 0);
        // Forwards the picker's own result code and intent to step 2, as the system would on
        // finish.
        shadowOf(second).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The portrait shows at 400 wide, not 16, so the cropped image was used rather than the
        // original.
        waitShown(second.findViewById(R.id.driver_attestation_second_person_image), 400);
        // a filled slot opens the uploaded picture full screen
        click(second, R.id.driver_attestation_second_id_card_z_image);
        // The preview's image list, later compared with the URL stored for the same slot.
        List<String> preview = next(second, ImagePreviewActivity.class).getIntent().getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES);
        click(second, R.id.driver_attestation_second_next);
        // Next submits step 2. The screen starts step 3 once the backend replies.
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        DriverAttestationThirdActivity third = next(second, DriverAttestationThirdActivity.class);
        assertEquals("2", third.getIntent().getStringExtra("type"));
        assertTrue(third.getIntent().getBooleanExtra("url", false));
        JSONObject d = State.driver(PHONE);
        // Step 2 accepted: the driver's progress moves from 1 to 2.
        assertEquals(2, d.getIntValue("isAuthentication"));
        JSONObject personal = d.getJSONObject("personal");
        assertEquals("李四", personal.getString("name"));
        assertEquals(NEXT_YEAR, personal.getString("onlineIndate"));
        assertEquals(Arrays.asList(personal.getString("idCardZImage")), preview);
        // Six document slots plus the portrait make seven distinct uploads.
        assertEquals(7, uploads(personal));
    }

    @Test
    public void secondStepRefusesMissingFieldsAndRemovedPhotos() {
        // Each missing field is refused with its own toast, in the order checked below.
        DriverAttestationSecondActivity second = passwordLogin(1, DriverAttestationSecondActivity.class);
        click(second, R.id.driver_attestation_second_next);
        assertEquals("请输入您的姓名", toast());
        type(second, R.id.driver_attestation_second_name, "李四");
        click(second, R.id.driver_attestation_second_next);
        assertEquals("请输入您的身份证号码", toast());
        type(second, R.id.driver_attestation_second_id_card, "440301199001011234");
        click(second, R.id.driver_attestation_second_next);
        assertEquals("请选择您的身份证有效期限", toast());
        date(second, R.id.driver_attestation_second_id_indate);
        click(second, R.id.driver_attestation_second_next);
        assertEquals("请上传身份证人脸面", toast());
        click(second, R.id.driver_attestation_second_id_card_z_image);
        answer(second, ISCameraActivity.class, picture("front"));
        waitShown(second.findViewById(R.id.driver_attestation_second_id_card_z_image), 16);
        click(second, R.id.driver_attestation_second_next);
        assertEquals("请上传身份证国徽面", toast());
        // the small cross removes the photo: refused again, and a tap takes a new one
        click(second, R.id.driver_attestation_second_id_card_z_image_close);
        // The cross hides itself once its slot is empty.
        assertEquals(View.GONE, second.findViewById(R.id.driver_attestation_second_id_card_z_image_close).getVisibility());
        click(second, R.id.driver_attestation_second_next);
        assertEquals("请上传身份证人脸面", toast());
        click(second, R.id.driver_attestation_second_id_card_z_image);
        // An emptied slot opens the camera again rather than a preview.
        assertEquals(ISCameraActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The submit request was never sent, despite the repeated presses.
        assertEquals(0, sent("attestation/submit2"));
    }

    /** Adds pictures to a photo grid through its add cell and the picker, and waits until they show. */
    private static void addPhotos(Activity screen, int grid, String... names) {
        GridView cells = screen.findViewById(grid);
        // Child 0 of the grid is the add cell, and the pictures follow it.
        cells.getChildAt(0).findViewById(R.id.item_driver_attestation_third_src).performClick();
        // All pictures are written first, then returned to the picker in one reply, in the order
        // of the names.
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            paths[i] = picture(names[i]);
        }
        answer(screen, ISListActivity.class, paths);
        // Counts cells showing a 16px bitmap. The wait ends when that count equals the number of
        // names added.
        waitFor(() -> IntStream.range(0, cells.getChildCount())
                .filter(i -> shows(cells.getChildAt(i).findViewById(R.id.item_driver_attestation_third_src), 16)).count() == names.length);
    }

    private static void car(Activity third) {
        type(third, R.id.driver_attestation_third_car_number, "粤B67890");
        type(third, R.id.driver_attestation_third_car_brand, "比亚迪");
        type(third, R.id.driver_attestation_third_car_type, "秦PLUS");
        type(third, R.id.driver_attestation_third_car_color, "白色");
        // The seat count is typed as text, like every other field here.
        type(third, R.id.driver_attestation_third_car_person, "5");
    }

    @Test
    public void vehicleDocumentsAreSubmittedAndLoginEndsOnHome() {
        // Progress 2 makes login land on step 3.
        DriverAttestationThirdActivity third = passwordLogin(2, DriverAttestationThirdActivity.class);
        car(third);
        // Each document pairs its validity date row with its photo grid, and each grid gets two
        // pictures.
        int[][] documents = {{R.id.driver_attestation_third_car_driving_indate, R.id.driver_attestation_third_car_driving_gird},
                {R.id.driver_attestation_third_car_network_indate, R.id.driver_attestation_third_car_network_gird},
                {R.id.driver_attestation_third_car_shipped_indate, R.id.driver_attestation_third_car_shipped_gird},
                {R.id.driver_attestation_third_car_compulsory_indate, R.id.driver_attestation_third_car_compulsory_gird},
                {R.id.driver_attestation_third_car_business_indate, R.id.driver_attestation_third_car_business_gird}};
        for (int[] document : documents) {
            date(third, document[0]);
            addPhotos(third, document[1], "front" + document[1], "back" + document[1]);
        }
        addPhotos(third, R.id.driver_attestation_third_car_photo_gird, "car");
        addPhotos(third, R.id.driver_attestation_third_car_and_photo_gird, "withcar");
        click(third, R.id.driver_attestation_third_submit);
        // Submitting finishes step 3 once the backend replies, and the screen then starts home.
        waitFor(third::isFinishing);
        next(third, MainActivity.class);
        JSONObject d = State.driver(PHONE);
        // Step 3 accepted: the driver's progress reaches 3.
        assertEquals(3, d.getIntValue("isAuthentication"));
        // The application is kept under the driver's type, "2", with both isStatus and checkState
        // at 0.
        JSONObject identity = d.getJSONObject("identities").getJSONObject("2");
        assertEquals(0, identity.getIntValue("isStatus"));
        assertEquals(0, identity.getIntValue("checkState"));
        JSONObject vehicle = d.getJSONObject("vehicle2");
        assertEquals(NEXT_YEAR, vehicle.getString("businessIndate"));
        // the first picked picture is the front, the second the copy; all twelve are different uploads
        assertTrue(vehicle.getString("driving0").compareTo(vehicle.getString("driving1")) < 0);
        // Five documents with two pictures each, plus the car photo and the with-car photo, make
        // twelve.
        assertEquals(12, uploads(vehicle));
    }

    @Test
    public void thirdStepRefusesMissingFieldsAndRemovedPhotos() {
        DriverAttestationThirdActivity third = passwordLogin(2, DriverAttestationThirdActivity.class);
        click(third, R.id.driver_attestation_third_submit);
        assertEquals("请输入车牌号", toast());
        car(third);
        click(third, R.id.driver_attestation_third_submit);
        assertEquals("请输入行驶证有效期", toast());
        date(third, R.id.driver_attestation_third_car_driving_indate);
        click(third, R.id.driver_attestation_third_submit);
        // With the date set, the driving licence's first picture is the next requirement.
        assertEquals("请上传行驶证正本照片", toast());
        addPhotos(third, R.id.driver_attestation_third_car_driving_gird, "front");
        click(third, R.id.driver_attestation_third_submit);
        // One picture in the grid satisfies the front, so the second picture is now required.
        assertEquals("请上传行驶证副本照片", toast());
        // the cross of the picture (after the add cell) removes it
        GridView grid = third.findViewById(R.id.driver_attestation_third_car_driving_gird);
        grid.getChildAt(1).findViewById(R.id.item_driver_attestation_third_close).performClick();
        // Waits until the grid redraws with only the add cell left.
        waitFor(() -> grid.getChildCount() == 1);
        click(third, R.id.driver_attestation_third_submit);
        assertEquals("请上传行驶证正本照片", toast());
        // The submit request was never sent while fields were missing.
        assertEquals(0, sent("attestation/submit3"));
    }

    private static boolean current(RecyclerView rows, int row) {
        // A checked box in a row marks the identity currently in use.
        return ((CheckBox) rows.getChildAt(row).findViewById(R.id.identity_select_status)).isChecked();
    }

    @Test
    public void identitiesAreSwitchedOrAppliedFor() {
        MainActivity main = signIn();
        click(main, R.id.main_personal_center);
        PersonalCenterActivity center = next(main, PersonalCenterActivity.class);
        click(center, R.id.personal_center_my_identity);
        IdentitySwitchActivity identities = next(center, IdentitySwitchActivity.class);
        RecyclerView rows = identities.findViewById(R.id.identity_switch_recycler_view);
        // Rows load from the backend. The seeded driver is expected to have three.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("城际司机已通过", text(rows.getChildAt(0), R.id.identity_select_title) + text(rows.getChildAt(0), R.id.identity_select_status_type));
        // Before switching, the second row is the identity in use.
        assertTrue(current(rows, 1));
        assertEquals("未认证", text(rows.getChildAt(2), R.id.identity_select_status_type));

        // an approved one: switched, and the home screen reloads on the event (1000) the switch posts
        long homeLoads = sent("home/data");
        rows.getChildAt(0).findViewById(R.id.identity_select_lin).performClick();
        // Both the check moving to row 0 and a new home request must happen, which shows the
        // switch reached the home screen.
        waitFor(() -> current(rows, 0) && sent("home/data") > homeLoads);
        // Row 0's identity is stored in the backend as driver type 1.
        assertEquals(1, State.driver(PHONE).getIntValue("isDriverType"));
        // Only one row stays checked after the switch.
        assertFalse(current(rows, 1));

        rows.getChildAt(2).findViewById(R.id.identity_select_lin).performClick();
        // An identity without approval asks for confirmation instead of switching.
        assertEquals("出租车司机未进行认证，是否现在去认证？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_universal_detail));
        clickInDialog(R.id.dialog_universal_confirm);
        DriverAttestationThirdActivity third = next(identities, DriverAttestationThirdActivity.class);
        // Confirming opens step 3 directly, with type "3" and url false.
        assertEquals("3", third.getIntent().getStringExtra("type"));
        assertFalse(third.getIntent().getBooleanExtra("url", false));
    }
}
