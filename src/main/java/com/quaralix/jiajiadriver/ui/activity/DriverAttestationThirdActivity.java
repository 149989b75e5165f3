/*
 * Collects a driver's vehicle details and certificate photos for the third attestation step, then
 * sends them in one request. Five text fields are typed in, five expiry dates are picked through a
 * bottom dialog, and seven photo grids each have their own adapter. Tapping a grid's add cell
 * starts photo selection with a request code tied to that grid. onActivityResult uploads the
 * chosen paths, and each string the server returns is appended to the adapter that matches the
 * code. Submitting checks every item in screen order, then sends two entries from each certificate
 * grid and one from each photo grid; the "url" extra decides whether leaving goes to MainActivity.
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
import com.quaralix.jiajiadriver.adapter.DriverAttestationThirdAdapter;
import com.quaralix.jiajiadriver.base.BaseActivity;
import com.quaralix.jiajiadriver.base.MyApp;
import com.quaralix.jiajiadriver.network.MyRequest;
import com.quaralix.jiajiadriver.network.RequestCallBack;
import com.quaralix.jiajiadriver.util.BottomDialogUtil;
import com.quaralix.jiajiadriver.util.MyCode;
import com.quaralix.jiajiadriver.util.MyImageUtil;
import com.quaralix.jiajiadriver.util.StringUtil;
import com.quaralix.jiajiadriver.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机赛选-四辆车证信息
 */
public class DriverAttestationThirdActivity extends BaseActivity {
    @BindView(R.id.title_bar_close)
    ImageView titleBarClose;
    @BindView(R.id.driver_attestation_third_car_number)
    EditText driverAttestationThirdCarNumber;
    @BindView(R.id.driver_attestation_third_car_brand)
    EditText driverAttestationThirdCarBrand;
    @BindView(R.id.driver_attestation_third_car_type)
    EditText driverAttestationThirdCarType;
    @BindView(R.id.driver_attestation_third_car_color)
    EditText driverAttestationThirdCarColor;
    @BindView(R.id.driver_attestation_third_car_person)
    EditText driverAttestationThirdCarPerson;
    @BindView(R.id.driver_attestation_third_car_driving_indate)
    TextView driverAttestationThirdCarDrivingIndate;
    @BindView(R.id.driver_attestation_third_car_driving_gird)
    MyGridView driverAttestationThirdCarDrivingGird;
    @BindView(R.id.driver_attestation_third_car_network_indate)
    TextView driverAttestationThirdCarNetworkIndate;
    @BindView(R.id.driver_attestation_third_car_network_gird)
    MyGridView driverAttestationThirdCarNetworkGird;
    @BindView(R.id.driver_attestation_third_car_shipped_indate)
    TextView driverAttestationThirdCarShippedIndate;
    @BindView(R.id.driver_attestation_third_car_shipped_gird)
    MyGridView driverAttestationThirdCarShippedGird;
    @BindView(R.id.driver_attestation_third_car_compulsory_indate)
    TextView driverAttestationThirdCarCompulsoryIndate;
    @BindView(R.id.driver_attestation_third_car_compulsory_gird)
    MyGridView driverAttestationThirdCarCompulsoryGird;
    @BindView(R.id.driver_attestation_third_car_business_indate)
    TextView driverAttestationThirdCarBusinessIndate;
    @BindView(R.id.driver_attestation_third_car_business_gird)
    MyGridView driverAttestationThirdCarBusinessGird;
    @BindView(R.id.driver_attestation_third_car_photo_gird)
    MyGridView driverAttestationThirdCarPhotoGird;
    @BindView(R.id.driver_attestation_third_car_and_photo_gird)
    MyGridView driverAttestationThirdCarAndPhotoGird;

    /**
     * Read from the boolean "url" extra in initView. When true, both back navigation and a
     * successful submission call MyApp's finishAllActivity and open MainActivity instead of simply
     * returning to the caller.
     */
    private boolean isLoginStart;
    /**
     * Comes from the "type" extra after StringUtil.getString, and is passed unchanged as the last
     * field of the submission request.
     */
    private String driverType;

    /**
     * Each adapter owns the upload results for one grid. getListData is what the viewer,
     * validation and submission read, and setAddData and setDeleteData are the only calls this
     * screen uses to change it.
     */
    private DriverAttestationThirdAdapter mCarDrivingAdapter;
    private DriverAttestationThirdAdapter mCarNetworkAdapter;
    private DriverAttestationThirdAdapter mCarShippedAdapter;
    private DriverAttestationThirdAdapter mCarCompulsoryAdapter;
    private DriverAttestationThirdAdapter mCarBusinessAdapter;
    private DriverAttestationThirdAdapter mCarPhotoAdapter;
    private DriverAttestationThirdAdapter mCarAndPhotoAdapter;

    private List<String> mCarDriving = new ArrayList<>();
    private List<String> mCarNetwork = new ArrayList<>();
    private List<String> mCarShipped = new ArrayList<>();
    private List<String> mCarCompulsory = new ArrayList<>();
    private List<String> mCarBusiness = new ArrayList<>();
    private List<String> mCarPhoto = new ArrayList<>();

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

    /**
     * Location updates are ignored on this screen.
     */
    @Override
    protected void initLocation(AMapLocation location) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_attestation_third;
    }

    @Override
    protected void initView() {
        // Both extras are read once here, before any listener can act on them.
        isLoginStart = getIntent().getBooleanExtra("url", false);
        driverType = StringUtil.getString(getIntent().getStringExtra("type"));
        // The five certificate grids are built with 2 and the two photo grids with 1, which
        // matches how many entries driverAttestationSubmit3 later reads from each.
        mCarDrivingAdapter = new DriverAttestationThirdAdapter(this, 2);
        driverAttestationThirdCarDrivingGird.setAdapter(mCarDrivingAdapter);
        mCarNetworkAdapter = new DriverAttestationThirdAdapter(this, 2);
        driverAttestationThirdCarNetworkGird.setAdapter(mCarNetworkAdapter);
        mCarShippedAdapter = new DriverAttestationThirdAdapter(this, 2);
        driverAttestationThirdCarShippedGird.setAdapter(mCarShippedAdapter);
        mCarCompulsoryAdapter = new DriverAttestationThirdAdapter(this, 2);
        driverAttestationThirdCarCompulsoryGird.setAdapter(mCarCompulsoryAdapter);
        mCarBusinessAdapter = new DriverAttestationThirdAdapter(this, 2);
        driverAttestationThirdCarBusinessGird.setAdapter(mCarBusinessAdapter);
        mCarPhotoAdapter = new DriverAttestationThirdAdapter(this, 1);
        driverAttestationThirdCarPhotoGird.setAdapter(mCarPhotoAdapter);
        mCarAndPhotoAdapter = new DriverAttestationThirdAdapter(this, 1);
        driverAttestationThirdCarAndPhotoGird.setAdapter(mCarAndPhotoAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Each grid gets the same three callbacks. Tapping an image opens the viewer over the
        // adapter's full list at that index. Tapping the add cell starts selection with the
        // adapter's maxSize, the cell position and CODE_1000, and that code comes back as
        // requestCode so the upload lands in this adapter. Delete removes the entry at the given
        // position.
        mCarDrivingAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarDrivingAdapter.getListData(), item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarDrivingAdapter.maxSize, position, MyCode.CODE_1000, "上传行驶证");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarDrivingAdapter.setDeleteData(position);
            }
        });

        // Same wiring as the first grid; CODE_1010 routes uploads back to mCarNetworkAdapter.
        mCarNetworkAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarNetworkAdapter.getListData(), item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarNetworkAdapter.maxSize, position, MyCode.CODE_1010, "上传网约车证");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarNetworkAdapter.setDeleteData(position);
            }
        });

        // Same wiring; CODE_1020 routes uploads back to mCarShippedAdapter.
        mCarShippedAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarShippedAdapter.getListData(), item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarShippedAdapter.maxSize, position, MyCode.CODE_1020, "上传承运险");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarShippedAdapter.setDeleteData(position);
            }
        });

        // Same wiring; CODE_1030 routes uploads back to mCarCompulsoryAdapter.
        mCarCompulsoryAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarCompulsoryAdapter.getListData(),
                        item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarCompulsoryAdapter.maxSize, position,
                        MyCode.CODE_1030, "上传交强险");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarCompulsoryAdapter.setDeleteData(position);
            }
        });

        // Same wiring; CODE_1040 routes uploads back to mCarBusinessAdapter.
        mCarBusinessAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarBusinessAdapter.getListData(), item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarBusinessAdapter.maxSize, position,
                        MyCode.CODE_1040, "上传商业险");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarBusinessAdapter.setDeleteData(position);
            }
        });

        // Same wiring; CODE_1050 routes uploads back to mCarPhotoAdapter.
        mCarPhotoAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarPhotoAdapter.getListData(), item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarPhotoAdapter.maxSize, position, MyCode.CODE_1050,
                        "上传车辆实景图");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarPhotoAdapter.setDeleteData(position);
            }
        });

        // Same wiring; CODE_1060 routes uploads back to mCarAndPhotoAdapter. A code here must
        // match a case in driverUpPhoto, or the uploaded result is dropped.
        mCarAndPhotoAdapter.setOnItemClickListener(new DriverAttestationThirdAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int item, String path) {
                MyImageUtil.lookBigPhoto(DriverAttestationThirdActivity.this, mCarAndPhotoAdapter.getListData(), item);
            }

            @Override
            public void setOnItemAddClickListener(int item, int position) {
                MyImageUtil.selectPhoto(DriverAttestationThirdActivity.this, mCarAndPhotoAdapter.maxSize, position,
                        MyCode.CODE_1060, "上传人车合影图");
            }

            @Override
            public void setOnItemDeleteClickListener(int position) {
                mCarAndPhotoAdapter.setDeleteData(position);
            }
        });

        // The close icon goes through onBackPressed so that the login-start branch applies to it
        // as well.
        titleBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with "url" true, plain back navigation is replaced by
        // finishAllActivity and a fresh MainActivity, then this screen finishes. Otherwise the
        // default back behaviour runs.
        if (isLoginStart) {
            MyApp.getInstance().finishAllActivity(this);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.driver_attestation_third_car_driving_indate, R.id.driver_attestation_third_car_network_indate,
            R.id.driver_attestation_third_car_shipped_indate, R.id.driver_attestation_third_car_compulsory_indate,
            R.id.driver_attestation_third_car_business_indate, R.id.driver_attestation_third_submit})
    public void onViewClicked(View view) {
        // Each expiry field maps to a type number from 1 to 5, which showDateSelect uses to pick
        // the TextView to fill. The submit button starts validation instead.
        switch (view.getId()) {
            case R.id.driver_attestation_third_car_driving_indate:
                showDateSelect(1);
                break;
            case R.id.driver_attestation_third_car_network_indate:
                showDateSelect(2);
                break;
            case R.id.driver_attestation_third_car_shipped_indate:
                showDateSelect(3);
                break;
            case R.id.driver_attestation_third_car_compulsory_indate:
                showDateSelect(4);
                break;
            case R.id.driver_attestation_third_car_business_indate:
                showDateSelect(5);
                break;
            case R.id.driver_attestation_third_submit:
                driverAttestationSubmit3();
                break;
        }
    }

    /**
     * 日期选择
     */
    private void showDateSelect(final int type) {
        // A new dialog is built on every tap, using the ID-card expiry mode. On confirm, the
        // picked parts are joined as year-month-day; for example, year y, month m and day d become
        // "y-m-d" in the field chosen by type.
        new BottomDialogUtil(this, BottomDialogUtil.DIALOG_SHOW_ID_CARD_INDATE)
                .setOnIDCardIndateViewClickListener(new BottomDialogUtil.OnIDCardIndateViewClickListener() {
                    @Override
                    public void setOnConfirmClickListener(Dialog dialog, String year, String month, String day) {
                        // The type is captured from the enclosing call, so the same dialog code
                        // serves all five fields. A value outside 1 to 5 would leave every field
                        // untouched.
                        switch (type) {
                            case 1://行驶证
                                driverAttestationThirdCarDrivingIndate.setText(String.format("%s-%s-%s", year,
                                        month, day));
                                break;
                            case 2://网约车证
                                driverAttestationThirdCarNetworkIndate.setText(String.format("%s-%s-%s", year,
                                        month, day));
                                break;
                            case 3://承运险
                                driverAttestationThirdCarShippedIndate.setText(String.format("%s-%s-%s", year,
                                        month, day));
                                break;
                            case 4://交强险
                                driverAttestationThirdCarCompulsoryIndate.setText(String.format("%s-%s-%s", year,
                                        month, day));
                                break;
                            case 5://商业险
                                driverAttestationThirdCarBusinessIndate.setText(String.format("%s-%s-%s", year,
                                        month, day));
                                break;
                        }
                    }

                    // Cancelling keeps whatever date text the field already had.
                    @Override
                    public void setOnCancelClickListener(Dialog dialog) {

                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a non-null result with RESULT_OK continues, so a cancelled selection changes
        // nothing. requestCode is the CODE_10x0 passed to selectPhoto, and it is forwarded as
        // activityCode so the upload result reaches the right grid.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            List<String> selectedPaths = data.getStringArrayListExtra("result");
            // The upload chain always starts at index 0 of the returned "result" list.
            driverUpPhoto(selectedPaths, 0, requestCode);
        }
    }


    /**
     * 司机赛选-四辆车证信息
     */
    private void driverAttestationSubmit3() {

        // Checks run top to bottom in screen order and return on the first failure, so each tap
        // shows at most one toast and sends nothing until every check passes.
        if (StringUtil.isEmpty(driverAttestationThirdCarNumber.getText().toString())) {
            showToast("请输入车牌号");
            return;
        }
        if (StringUtil.isEmpty(driverAttestationThirdCarBrand.getText().toString())) {
            showToast("请输入车辆品牌");
            return;
        }
        if (StringUtil.isEmpty(driverAttestationThirdCarType.getText().toString())) {
            showToast("请输入车辆型号");
            return;
        }
        if (StringUtil.isEmpty(driverAttestationThirdCarColor.getText().toString())) {
            showToast("请输入车辆颜色");
            return;
        }
        if (StringUtil.isEmpty(driverAttestationThirdCarPerson.getText().toString())) {
            showToast("请输入车辆核定载人数");
            return;
        }
        //行驶证
        if (StringUtil.isEmpty(driverAttestationThirdCarDrivingIndate.getText().toString())) {
            showToast("请输入行驶证有效期");
            return;
        }
        // A certificate grid needs at least two entries. With 0 entries the toast asks for the
        // first photo, with 1 it asks for the second, and 2 or more pass; the same rule repeats
        // for the next four certificates.
        if (mCarDrivingAdapter.getListData().size() == 0) {
            showToast("请上传行驶证正本照片");
            return;
        } else if (mCarDrivingAdapter.getListData().size() == 1) {
            showToast("请上传行驶证副本照片");
            return;
        }

        //网约车证
        if (StringUtil.isEmpty(driverAttestationThirdCarNetworkIndate.getText().toString())) {
            showToast("请输入网约车证有效期");
            return;
        }
        if (mCarNetworkAdapter.getListData().size() == 0) {
            showToast("请上传网约车证正本照片");
            return;
        } else if (mCarNetworkAdapter.getListData().size() == 1) {
            showToast("请上传网约车证副本照片");
            return;
        }

        //承运险
        if (StringUtil.isEmpty(driverAttestationThirdCarShippedIndate.getText().toString())) {
            showToast("请输入承运险有效期");
            return;
        }
        if (mCarShippedAdapter.getListData().size() == 0) {
            showToast("请上传承运险正面照片");
            return;
        } else if (mCarShippedAdapter.getListData().size() == 1) {
            showToast("请上传承运险保单照片");
            return;
        }

        //交强险
        if (StringUtil.isEmpty(driverAttestationThirdCarCompulsoryIndate.getText().toString())) {
            showToast("请输入交强险有效期");
            return;
        }
        if (mCarCompulsoryAdapter.getListData().size() == 0) {
            showToast("请上传交强险正面照片");
            return;
        } else if (mCarCompulsoryAdapter.getListData().size() == 1) {
            showToast("请上传交强险保单照片");
            return;
        }

        //商业险
        if (StringUtil.isEmpty(driverAttestationThirdCarBusinessIndate.getText().toString())) {
            showToast("请输入商业险有效期");
            return;
        }
        if (mCarBusinessAdapter.getListData().size() == 0) {
            showToast("请上传商业险正面照片");
            return;
        } else if (mCarBusinessAdapter.getListData().size() == 1) {
            showToast("请上传商业险保单照片");
            return;
        }

        //实景图
        if (mCarPhotoAdapter.getListData().size() == 0) {
            showToast("请上传车辆实景图照片");
            return;
        }

        //人车合影图
        if (mCarAndPhotoAdapter.getListData().size() == 0) {
            showToast("请上传人车合影图照片");
            return;
        }

        // The loading dialog is shown just before the request, and every callback below hides it
        // again.
        showLoadDialog();
        // Argument order matters. First come the five text fields. Then each certificate follows
        // as its date and list entries 0 and 1, in the order driving, network, shipped,
        // compulsory, business. Then come entry 0 of both photo grids, and finally driverType. The
        // earlier size checks guarantee that every get used here exists.
        MyRequest.driverAttestationSubmit3(this,
                driverAttestationThirdCarNumber.getText().toString(),
                driverAttestationThirdCarBrand.getText().toString(),
                driverAttestationThirdCarType.getText().toString(),
                driverAttestationThirdCarColor.getText().toString(),
                driverAttestationThirdCarPerson.getText().toString(),

                driverAttestationThirdCarDrivingIndate.getText().toString(),
                mCarDrivingAdapter.getListData().get(0),
                mCarDrivingAdapter.getListData().get(1),

                driverAttestationThirdCarNetworkIndate.getText().toString(),
                mCarNetworkAdapter.getListData().get(0),
                mCarNetworkAdapter.getListData().get(1),


                driverAttestationThirdCarShippedIndate.getText().toString(),
                mCarShippedAdapter.getListData().get(0),
                mCarShippedAdapter.getListData().get(1),


                driverAttestationThirdCarCompulsoryIndate.getText().toString(),
                mCarCompulsoryAdapter.getListData().get(0),
                mCarCompulsoryAdapter.getListData().get(1),

                driverAttestationThirdCarBusinessIndate.getText().toString(),
                mCarBusinessAdapter.getListData().get(0),
                mCarBusinessAdapter.getListData().get(1),

                mCarPhotoAdapter.getListData().get(0),
                mCarAndPhotoAdapter.getListData().get(0),

                driverType, new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        // On success the message is ignored and this screen finishes. If it was
                        // opened from login, finishAllActivity is called and MainActivity is
                        // started first.
                        hideLoading();
                        if (isLoginStart) {
                            MyApp.getInstance().finishAllActivity(DriverAttestationThirdActivity.this);
                            startActivity(new Intent(DriverAttestationThirdActivity.this, MainActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        // On error the screen stays open with all inputs kept, so the user can
                        // retry after reading the message.
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    public void noNetwork(int code, String msg) {
                        // The no-network case is handled the same way as a server error.
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 司机赛选-图片上传
     */
    private void driverUpPhoto(final List<String> pathList, final int position, final int activityCode) {
        // Each upload in the chain shows its own loading dialog, which is hidden in every
        // callback.
        showLoadDialog();
        // Only the path at the given position is sent. The list is passed along so the next call
        // can reach the following path.
        MyRequest.driverUpPhoto(this, pathList.get(position), new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                // The msg returned by a successful upload, not the local path, is what gets stored
                // in the adapter and later submitted. An activityCode matching no case stores
                // nothing, but the chain still continues.
                switch (activityCode){
                    case MyCode.CODE_1000:
                        mCarDrivingAdapter.setAddData(msg);
                        break;
                    case MyCode.CODE_1010:
                        mCarNetworkAdapter.setAddData(msg);
                        break;
                    case MyCode.CODE_1020:
                        mCarShippedAdapter.setAddData(msg);
                        break;
                    case MyCode.CODE_1030:
                        mCarCompulsoryAdapter.setAddData(msg);
                        break;
                    case MyCode.CODE_1040:
                        mCarBusinessAdapter.setAddData(msg);
                        break;
                    case MyCode.CODE_1050:
                        mCarPhotoAdapter.setAddData(msg);
                        break;
                    case MyCode.CODE_1060:
                        mCarAndPhotoAdapter.setAddData(msg);
                        break;
                }
                // two selected photos are uploaded one after the other
                if (pathList.size() == 2 && position == 0) {
                    driverUpPhoto(pathList, 1, activityCode);
                }
            }

            @Override
            public void error(int code, String msg) {
                // A failed upload stops the chain, so with two paths a failure on the first means
                // the second is never uploaded.
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                // A lost connection ends the chain in the same way as a server error.
                hideLoading();
                showToast(msg);
            }
        });
    }

}
