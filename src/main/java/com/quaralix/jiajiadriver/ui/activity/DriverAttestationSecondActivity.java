/*
 * Collects a driver's identity details on one screen: name, ID number, three validity dates and
 * seven photos (ID card front and back, driving licence main and secondary pages, ride-hailing
 * qualification front and back, and a half-length portrait). Each photo slot is numbered 1 to 7,
 * and selectImage, lookBigImage and deleteImage share that numbering. Tapping an empty slot starts
 * capture or picking under a request code. onActivityResult hands the result to driverUpPhoto,
 * which stores the string the upload callback returns in that slot's field and shows it. The next
 * button checks every field in a fixed order, then submits and moves on to
 * DriverAttestationThirdActivity.
 */
package com.quaralix.jiajiadriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.quaralix.jiajiadriver.R;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.BottomDialogUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.MyGlide;
import com.quaralix.jiajiadriver.util.MyImageUtil;
import com.quaralix.jiajiadriver.util.StringUtil;

/**
 * 司机认证
 */
public class DriverAttestationSecondActivity extends BaseActivity {


    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;

    //身份证正面
    @BindView(R.id.driver_attestation_second_id_card_z_image)
    ImageView driverAttestationSecondIdCardZImage;
    /**
     * Delete icon over the ID front photo; driverUpPhoto shows it after a successful upload and
     * deleteImage(1) hides it again.
     */
    @BindView(R.id.driver_attestation_second_id_card_z_image_close)
    ImageView driverAttestationSecondIdCardZImageClose;

    /**
     * ID number input; at submit only an empty check is applied before its text is sent.
     */
    @BindView(R.id.driver_attestation_second_id_card)
    EditText driverAttestationSecondIdCard;

    /**
     * Shows the ID validity date as year-month-day; only the bottom dialog's confirm callback sets
     * it, and empty text blocks submission.
     */
    @BindView(R.id.driver_attestation_second_id_indate)
    TextView driverAttestationSecondIdIndate;

    /**
     * Name input, checked first at submit and sent as typed.
     */
    @BindView(R.id.driver_attestation_second_name)
    EditText driverAttestationSecondName;

    //身份证反面
    @BindView(R.id.driver_attestation_second_id_card_f_image)
    ImageView driverAttestationSecondIdCardFImage;
    /**
     * Each remaining ImageView and close-icon pair below follows the same pattern as the ID front
     * pair, for slots 2 to 7 in order.
     */
    @BindView(R.id.driver_attestation_second_id_card_f_image_close)
    ImageView driverAttestationSecondIdCardFImageClose;

    @BindView(R.id.driver_attestation_second_driving_z_image)
    ImageView driverAttestationSecondDrivingZImage;
    @BindView(R.id.driver_attestation_second_driving_z_image_close)
    ImageView driverAttestationSecondDrivingZImageClose;

    /**
     * Driving licence validity date, filled by its own bottom dialog and required at submit.
     */
    @BindView(R.id.driver_attestation_second_driving_indate)
    TextView driverAttestationSecondDrivingIndate;

    @BindView(R.id.driver_attestation_second_driving_f_image)
    ImageView driverAttestationSecondDrivingFImage;
    @BindView(R.id.driver_attestation_second_driving_f_image_close)
    ImageView driverAttestationSecondDrivingFImageClose;

    /**
     * Ride-hailing qualification validity date, filled the same way and checked after the driving
     * licence images.
     */
    @BindView(R.id.driver_attestation_second_online_indate)
    TextView driverAttestationSecondOnlineIndate;

    @BindView(R.id.driver_attestation_second_online_z_image)
    ImageView driverAttestationSecondOnlineZImage;
    @BindView(R.id.driver_attestation_second_online_z_image_close)
    ImageView driverAttestationSecondOnlineZImageClose;

    @BindView(R.id.driver_attestation_second_online_f_image)
    ImageView driverAttestationSecondOnlineFImage;
    @BindView(R.id.driver_attestation_second_online_f_image_close)
    ImageView driverAttestationSecondOnlineFImageClose;

    /**
     * Portrait slot 7; unlike slots 1 to 6 it is picked with selectPhotoAlone and resets to a
     * different placeholder.
     */
    @BindView(R.id.driver_attestation_second_person_image)
    ImageView driverAttestationSecondPerson;
    @BindView(R.id.driver_attestation_second_person_image_close)
    ImageView driverAttestationSecondPersonClose;

    /**
     * These seven strings hold what the upload callback returned for each slot; they start null
     * and deleteImage sets them to "". StringUtil.isEmpty on them decides between picking and
     * previewing, and whether submission may go ahead.
     */
    private String idCardZImage;
    private String idCardFImage;
    private String drivingZImage;
    private String drivingFImage;
    private String onlineZImage;
    private String onlineFImage;
    private String personImage;

    /**
     * Read from the "url" extra, defaulting to false; it controls back navigation and is passed on
     * to the next step unchanged.
     */
    private boolean isLoginStart;
    /**
     * Read from the "type" extra through StringUtil.getString; this class only forwards it to
     * DriverAttestationThirdActivity.
     */
    private String driverType;

    @Override
    protected int getLayoutId() {
        // Layout supplying every view id bound above and listed in onViewClicked.
        return R.layout.activity_driver_attestation_second;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    protected void initView() {
        // Extras are read here so both values are set before any click or back press can use them.
        isLoginStart = getIntent().getBooleanExtra("url", false);
        driverType = StringUtil.getString(getIntent().getStringExtra("type"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Routing the close icon through onBackPressed keeps one exit path for both the icon and
        // the back key.
        titleBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from the login flow, back does not return to the previous
        // screen: it calls finishAllActivity with this activity, starts MainActivity, then
        // finishes itself. Otherwise the default back behaviour applies.
        if (isLoginStart) {
            MyApp.getInstance().finishAllActivity(this);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initLocation(AMapLocation location) {

    }

    /**
     * Single click handler for all image slots, delete icons, the three date rows and the next
     * button; each case maps its view to a slot number or an action.
     */
    @OnClick({R.id.driver_attestation_second_id_card_z_image, R.id.driver_attestation_second_id_card_f_image,
            R.id.driver_attestation_second_driving_z_image, R.id.driver_attestation_second_driving_f_image,
            R.id.driver_attestation_second_online_z_image, R.id.driver_attestation_second_online_f_image,
            R.id.driver_attestation_second_person_image, R.id.driver_attestation_second_id_indate,
            R.id.driver_attestation_second_id_card_z_image_close,
            R.id.driver_attestation_second_id_card_f_image_close,
            R.id.driver_attestation_second_driving_z_image_close,
            R.id.driver_attestation_second_driving_f_image_close,
            R.id.driver_attestation_second_online_z_image_close,
            R.id.driver_attestation_second_online_f_image_close,
            R.id.driver_attestation_second_person_image_close,
            R.id.driver_attestation_second_driving_indate, R.id.driver_attestation_second_online_indate,
            R.id.driver_attestation_second_next})
    public void onViewClicked(View view) {
        // Both text inputs lose focus on every click, so neither keeps focus while a dialog,
        // picker or the next screen takes over.
        driverAttestationSecondName.clearFocus();
        driverAttestationSecondIdCard.clearFocus();
        switch (view.getId()) {
            case R.id.driver_attestation_second_id_card_z_image://身份证正面
                // An empty slot opens the picker and a filled one opens a preview; for example,
                // tapping the ID front before any upload calls selectImage(1), which uses
                // CODE_1000.
                if (StringUtil.isEmpty(idCardZImage))
                    selectImage(1);
                else
                    lookBigImage(1);
                break;
            case R.id.driver_attestation_second_id_card_f_image://身份证反面
                if (StringUtil.isEmpty(idCardFImage))
                    selectImage(2);
                else
                    lookBigImage(2);
                break;
            case R.id.driver_attestation_second_driving_z_image://驾驶证主页
                if (StringUtil.isEmpty(drivingZImage))
                    selectImage(3);
                else
                    lookBigImage(3);
                break;
            case R.id.driver_attestation_second_driving_f_image://驾驶证副页
                if (StringUtil.isEmpty(drivingFImage))
                    selectImage(4);
                else
                    lookBigImage(4);
                break;
            case R.id.driver_attestation_second_online_z_image://网约车资格证
                if (StringUtil.isEmpty(onlineZImage))
                    selectImage(5);
                else
                    lookBigImage(5);
                break;
            // Despite the shared label, this is the secondary-page slot 6, backed by onlineFImage
            // and CODE_1050.
            case R.id.driver_attestation_second_online_f_image://网约车资格证
                if (StringUtil.isEmpty(onlineFImage))
                    selectImage(6);
                else
                    lookBigImage(6);
                break;
            case R.id.driver_attestation_second_person_image://人像照片
                if (StringUtil.isEmpty(personImage))
                    selectImage(7);
                else
                    lookBigImage(7);
                break;
            case R.id.driver_attestation_second_id_indate: //身份证有效期限弹窗
                // 底部弹窗
                new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_ID_CARD_INDATE)
                        .setOnIDCardIndateViewClickListener(new BottomDialogUtil.OnIDCardIndateViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String year, String month, String day) {
                                driverAttestationSecondIdIndate.setText(String.format("%s-%s-%s", year, month, day));
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });
                break;
            case R.id.driver_attestation_second_driving_indate: // 驾驶证有效期限弹窗
                // Reuses the same dialog mode as the ID date; only the target TextView differs.
                new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_ID_CARD_INDATE)
                        .setOnIDCardIndateViewClickListener(new BottomDialogUtil.OnIDCardIndateViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String year, String month, String day) {
                                driverAttestationSecondDrivingIndate.setText(String.format("%s-%s-%s", year, month, day));
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });
                break;
            case R.id.driver_attestation_second_online_indate: // 网约车资格证有效期限弹窗
                // Same dialog again, writing into the qualification date row.
                new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_ID_CARD_INDATE)
                        .setOnIDCardIndateViewClickListener(new BottomDialogUtil.OnIDCardIndateViewClickListener() {
                            @Override
                            public void setOnConfirmClickListener(Dialog dialog, String year, String month, String day) {
                                driverAttestationSecondOnlineIndate.setText(String.format("%s-%s-%s", year, month, day));
                            }

                            @Override
                            public void setOnCancelClickListener(Dialog dialog) {

                            }
                        });
                break;
            case R.id.driver_attestation_second_next://下一步
                // All validation and the network call happen inside driverAttestationSubmit2; this
                // case only triggers it.
                driverAttestationSubmit2();
                break;
            case R.id.driver_attestation_second_id_card_z_image_close://身份证正面
                // Delete icons only clear local state through deleteImage; no request is sent to
                // remove an uploaded image.
                deleteImage(1);
                break;
            case R.id.driver_attestation_second_id_card_f_image_close://身份证反面
                deleteImage(2);
                break;
            case R.id.driver_attestation_second_driving_z_image_close://驾驶证主页
                deleteImage(3);
                break;
            case R.id.driver_attestation_second_driving_f_image_close://驾驶证副页
                deleteImage(4);
                break;
            case R.id.driver_attestation_second_online_z_image_close://网约车资格证主页
                deleteImage(5);
                break;
            case R.id.driver_attestation_second_online_f_image_close://网约车资格证副页
                deleteImage(6);
                break;
            case R.id.driver_attestation_second_person_image_close://人像半身
                deleteImage(7);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, so the slot keeps its previous state and can
        // be tapped again.
        if (data != null && resultCode == RESULT_OK) {
            // The portrait picker, CODE_1060, returns a list under "result" and only its first
            // entry is uploaded. The camera codes return a single string under the same key.
            if (requestCode == MyCode.CODE_1060) {
                driverUpPhoto(data.getStringArrayListExtra("result").get(0), requestCode);
            } else {
                // requestCode is passed through so driverUpPhoto can route the upload result to
                // the matching slot.
                driverUpPhoto(data.getStringExtra("result"), requestCode);
            }
        }
    }

    /**
     * Resets one slot to "no image": the stored string becomes "", the placeholder is restored and
     * the delete icon is hidden. Slots 1 to 6 share the sfzzm placeholder and slot 7 uses tjzp.
     */
    private void deleteImage(int type) {
        switch (type) {
            case 1:
                idCardZImage = "";
                driverAttestationSecondIdCardZImage.setImageResource(R.mipmap.sfzzm);
                driverAttestationSecondIdCardZImageClose.setVisibility(View.GONE);
                break;
            case 2:
                idCardFImage = "";
                driverAttestationSecondIdCardFImage.setImageResource(R.mipmap.sfzzm);
                driverAttestationSecondIdCardFImageClose.setVisibility(View.GONE);
                break;
            case 3:
                drivingZImage = "";
                driverAttestationSecondDrivingZImage.setImageResource(R.mipmap.sfzzm);
                driverAttestationSecondDrivingZImageClose.setVisibility(View.GONE);
                break;
            case 4:
                drivingFImage = "";
                driverAttestationSecondDrivingFImage.setImageResource(R.mipmap.sfzzm);
                driverAttestationSecondDrivingFImageClose.setVisibility(View.GONE);
                break;
            case 5:
                onlineZImage = "";
                driverAttestationSecondOnlineZImage.setImageResource(R.mipmap.sfzzm);
                driverAttestationSecondOnlineZImageClose.setVisibility(View.GONE);
                break;
            case 6:
                onlineFImage = "";
                driverAttestationSecondOnlineFImage.setImageResource(R.mipmap.sfzzm);
                driverAttestationSecondOnlineFImageClose.setVisibility(View.GONE);
                break;
            case 7:
                personImage = "";
                driverAttestationSecondPerson.setImageResource(R.mipmap.tjzp);
                driverAttestationSecondPersonClose.setVisibility(View.GONE);
                break;
        }
    }

    //选择照片
    private void selectImage(int type) {
        // Maps a slot number to its request code: 1 to 6 become CODE_1000 through CODE_1050 in
        // steps of ten via cameraPhoto, and 7 becomes CODE_1060 via selectPhotoAlone. These codes
        // come back in onActivityResult and select the field that driverUpPhoto fills.
        switch (type) {
            case 1://身份证正面
                MyImageUtil.cameraPhoto(this, MyCode.CODE_1000);
                break;
            case 2://身份证副页
                MyImageUtil.cameraPhoto(this, MyCode.CODE_1010);
                break;
            case 3://驾驶证主页
                MyImageUtil.cameraPhoto(this, MyCode.CODE_1020);
                break;
            case 4://驾驶证副页
                MyImageUtil.cameraPhoto(this, MyCode.CODE_1030);
                break;
            case 5://网约车资格证主页
                MyImageUtil.cameraPhoto(this, MyCode.CODE_1040);
                break;
            case 6://网约车资格证副页
                MyImageUtil.cameraPhoto(this, MyCode.CODE_1050);
                break;
            case 7://人像半身
                MyImageUtil.selectPhotoAlone(this, MyCode.CODE_1060);
                break;
        }
    }

    //放大图片
    private void lookBigImage(int type) {
        // Called only for slots whose stored string is non-empty; it passes that stored upload
        // result to the preview.
        switch (type) {
            case 1://身份证正面
                MyImageUtil.lookBigPhoto(this, idCardZImage);
                break;
            case 2://身份证副页
                MyImageUtil.lookBigPhoto(this, idCardFImage);
                break;
            case 3://驾驶证主页
                MyImageUtil.lookBigPhoto(this, drivingZImage);
                break;
            case 4://驾驶证副页
                MyImageUtil.lookBigPhoto(this, drivingFImage);
                break;
            case 5://网约车资格证主页
                MyImageUtil.lookBigPhoto(this, onlineZImage);
                break;
            case 6://网约车资格证副页
                MyImageUtil.lookBigPhoto(this, onlineFImage);
                break;
            case 7://人像半身
                MyImageUtil.lookBigPhoto(this, personImage);
                break;
        }
    }


    //上传照片
    private void driverUpPhoto(String image, final int activityCode) {
        // The loading dialog covers the upload. Every callback path hides it before anything else,
        // so it never stays on screen after a response, error or missing network.
        showLoadDialog();
        MyRequest.driverUpPhoto(this, image, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                hideLoading();
                // activityCode is the original request code, so CODE_1020, for example, stores the
                // result in drivingZImage, loads it into the driving licence main image and shows
                // its delete icon. A code outside these seven cases changes nothing.
                switch (activityCode) {
                    case MyCode.CODE_1000: //身份证正面
                        idCardZImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, idCardZImage, driverAttestationSecondIdCardZImage);
                        driverAttestationSecondIdCardZImageClose.setVisibility(View.VISIBLE);
                        break;
                    case MyCode.CODE_1010: //身份证副页
                        idCardFImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, idCardFImage, driverAttestationSecondIdCardFImage);
                        driverAttestationSecondIdCardFImageClose.setVisibility(View.VISIBLE);
                        break;
                    case MyCode.CODE_1020: //驾驶证主页
                        drivingZImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, drivingZImage, driverAttestationSecondDrivingZImage);
                        driverAttestationSecondDrivingZImageClose.setVisibility(View.VISIBLE);
                        break;
                    case MyCode.CODE_1030: //驾驶证副页
                        drivingFImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, drivingFImage, driverAttestationSecondDrivingFImage);
                        driverAttestationSecondDrivingFImageClose.setVisibility(View.VISIBLE);
                        break;
                    case MyCode.CODE_1040: //网约车资格证主页
                        onlineZImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, onlineZImage, driverAttestationSecondOnlineZImage);
                        driverAttestationSecondOnlineZImageClose.setVisibility(View.VISIBLE);
                        break;
                    case MyCode.CODE_1050: //网约车资格证副页
                        onlineFImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, onlineFImage, driverAttestationSecondOnlineFImage);
                        driverAttestationSecondOnlineFImageClose.setVisibility(View.VISIBLE);
                        break;
                    case MyCode.CODE_1060://个人肖像照
                        personImage = message;
                        MyGlide.loadImage(DriverAttestationSecondActivity.this, personImage, driverAttestationSecondPerson);
                        driverAttestationSecondPersonClose.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void error(int code, String message) {
                // On failure the slot's field is left as it was, so an empty slot stays empty and
                // tapping it starts picking again.
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });

    }


    //基本信息提交下一步
    private void driverAttestationSubmit2() {
        // Checks run in screen order: name, ID number, ID date, ID front, ID back, driving date,
        // driving main, driving secondary, qualification date, qualification front, qualification
        // back, portrait. The first empty item shows its toast and returns, so only one message
        // appears per tap.
        if (StringUtil.isEmpty(driverAttestationSecondName.getText().toString())) {
            showToast("请输入您的姓名");
            return;
        }

        if (StringUtil.isEmpty(driverAttestationSecondIdCard.getText().toString())) {
            showToast("请输入您的身份证号码");
            return;
        }

        // Date rows are checked by their displayed text, which stays empty until the matching
        // dialog's confirm sets it.
        if (StringUtil.isEmpty(driverAttestationSecondIdIndate.getText().toString())) {
            showToast("请选择您的身份证有效期限");
            return;
        }

        // Image checks use the stored upload strings, not the ImageViews, so a placeholder image
        // never counts as uploaded.
        if (StringUtil.isEmpty(idCardZImage)) {
            showToast("请上传身份证人脸面");
            return;
        }

        if (StringUtil.isEmpty(idCardFImage)) {
            showToast("请上传身份证国徽面");
            return;
        }

        if (StringUtil.isEmpty(driverAttestationSecondDrivingIndate.getText().toString())) {
            showToast("请选择驾驶证有效期限");
            return;
        }

        if (StringUtil.isEmpty(drivingZImage)) {
            showToast("请上传驾驶证主页");
            return;
        }

        if (StringUtil.isEmpty(drivingFImage)) {
            showToast("请上传驾驶证副页");
            return;
        }

        if (StringUtil.isEmpty(driverAttestationSecondOnlineIndate.getText().toString())) {
            showToast("请选择网约车资格证有效期限");
            return;
        }

        if (StringUtil.isEmpty(onlineZImage)) {
            showToast("请选择网约车资格证主页");
            return;
        }

        if (StringUtil.isEmpty(onlineFImage)) {
            showToast("请选择网约车资格证副页");
            return;
        }

        if (StringUtil.isEmpty(personImage)) {
            showToast("请上传人像半身照");
            return;
        }

        // Arguments are positional and follow the request method's own order, starting with the ID
        // back image rather than following screen order, so each value must stay in its slot when
        // this call is edited.
        showLoadDialog();
        MyRequest.driverAttestationSubmit2(this, idCardFImage,
                driverAttestationSecondIdIndate.getText().toString(),
                driverAttestationSecondIdCard.getText().toString(),
                idCardZImage, drivingFImage, driverAttestationSecondDrivingIndate.getText().toString(), drivingZImage,
                driverAttestationSecondName.getText().toString(), driverAttestationSecondOnlineIndate.getText().toString(),
                onlineFImage, onlineZImage, personImage, new RequestCallBack() {
                    @Override
                    public void response(int code, String message) {
                        hideLoading();
                        // On success the type and the login-flow flag are forwarded under the same
                        // "type" and "url" keys this screen read, and this screen is finished so
                        // back from the next step does not return here.
                        startActivity(new Intent(DriverAttestationSecondActivity.this,
                                DriverAttestationThirdActivity.class)
                                .putExtra("type", driverType).putExtra("url", isLoginStart));
                        finish();
                    }

                    @Override
                    public void error(int code, String message) {
                        // On error or no network the entered fields and uploads remain in place,
                        // so the user can tap next again without re-entering anything.
                        hideLoading();
                        showToast(message);
                    }

                    @Override
                    public void noNetwork(int code, String message) {
                        hideLoading();
                        showToast(message);
                    }
                });

    }

}
