/*
 * Runs the screen where the user picks a community by region and, when started with flag 6, also
 * binds a house, filling in identity details, a face photo and cars. The region comes from the
 * stored community area or from one Baidu location fix, or later from the three-level picker. It
 * flows through getCommunityList, then getBuildList on community selection, then getHouseList on
 * building selection, and ends in houseId. onClick validates the shared selection fields, then
 * either posts the chosen community on EventBus or confirms and calls bindHouse, which sends a
 * multipart form and updates MyApplication.currentUser on success. initViews must run before
 * initData, because the network callbacks started there notify the adapters that initViews
 * creates.
 */
package com.jalrolio.smartcommunitycloud.community;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.ListSpinnerAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.util.TextViewUtils;
import app.util.BaiduLocationManager;
import app.util.BaseObserver;
import app.util.ViewUtils;
import app.util.TimeFormatUtil;
import common.base.app.utils.JsonFileUtils;
import app.util.ApiManager;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.util.PhoneUtils;
import app.view.ClickAction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.TakeFacePhotoActivity;
import com.jalrolio.smartcommunitycloud.bean.AppHouse;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.CarBean;
import com.jalrolio.smartcommunitycloud.bean.Community;
import com.jalrolio.smartcommunitycloud.bean.Dictionary;
import com.jalrolio.smartcommunitycloud.bean.EventMessage;
import com.jalrolio.smartcommunitycloud.bean.JsonBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 选择小区页面
 */
public class ChooseCommunityActivity extends BaseActivity implements ClickAction, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so all of them are null
     * until that call has run.
     */
    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_commit)
    public TextView mTvCommit;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.sp_community)
    public Spinner mSpCommunity;
    /**
     * This section's child controls are disabled in initViews once the current user already has a
     * card number, which locks the name and card fields.
     */
    @BindView(R.id.lay_data)
    public LinearLayout mLayoutData;
    @BindView(R.id.rg_type)
    public RadioGroup mRgType;
    @BindView(R.id.edt_name)
    public EditText mEdtName;
    @BindView(R.id.edt_card)
    public EditText mEdtCard;
    @BindView(R.id.lay_build)
    public LinearLayout mLayoutBuild;
    @BindView(R.id.sp_build)
    public Spinner mSpBuild;
    @BindView(R.id.lay_house)
    public LinearLayout mLayoutHouse;
    @BindView(R.id.sp_house)
    public Spinner mSpHouse;
    @BindView(R.id.sp_nation)
    public Spinner mSpNation;
    @BindView(R.id.lay_person_type)
    public LinearLayout mLayoutPersonType;
    @BindView(R.id.sp_outlook)
    public Spinner mSpOutLook;
    /**
     * Shown only while the political outlook spinner sits at position 0 or 1, the same values for
     * which bindHouse sends the party organisation.
     */
    @BindView(R.id.lay_relation)
    public LinearLayout mLayoutPartyOrganization;
    @BindView(R.id.edt_relation)
    public EditText mEdtPartyOrganization;
    @BindView(R.id.sp_family)
    public Spinner mSpFamily;
    @BindView(R.id.lay_family)
    public LinearLayout mLayoutFamily;
    @BindView(R.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R.id.lay_time)
    public LinearLayout mLayoutTime;
    @BindView(R.id.btn_face)
    public Button mBtnFace;
    @BindView(R.id.img_face)
    public ImageView mImgFace;
    @BindView(R.id.img_add_car)
    public ImageView mImgAddCar;
    @BindView(R.id.rcv_car)
    public RecyclerView mRcvCar;

    /**
     * Each spinner adapter wraps one of the lists declared below, so those lists are cleared and
     * refilled in place and then notified, never replaced.
     */
    public ListSpinnerAdapter<Community> communityAdapter;
    public ListSpinnerAdapter<AppHouseList> buildAdapter;
    public ListSpinnerAdapter<AppHouse> houseAdapter;
    public ListSpinnerAdapter<String> familyAdapter;
    public ListSpinnerAdapter<String> outLookAdapter;
    public ListSpinnerAdapter<Dictionary> ethnicAdapter;
    public BaseRecyclerAdapter<CarBean> adapter;
    /**
     * Read from the "flag" extra, defaulting to 0. Value 6 turns on house-binding mode, and any
     * non-zero value makes onClick require a chosen house.
     */
    public int intentFlag;
    /**
     * 人脸照片的本地路径或网络地址
     */
    public String facePath;
    /**
     * 被绑定人员的民族字符串
     */
    public String ethnic;
    /**
     * tcId of the community currently selected. onClick treats 0 as no selection and stops there.
     */
    public int communityId;
    /**
     * thId taken from the house spinner in onItemSelected, including the placeholder row's value
     * when that row is selected.
     */
    public int houseId;
    /**
     * After a load this may start with a "请选择小区" placeholder inserted by getCommunityList when the
     * stored community is absent from the results.
     */
    public List<Community> communityList = new ArrayList<>();
    /**
     * Rebuilt by getBuildList with a "请选择楼栋" placeholder always at index 0, so spinner positions
     * are offset by one from the server list.
     */
    public List<AppHouseList> buildList = new ArrayList<>();
    /**
     * Rebuilt by getHouseList with a "请选择房号" placeholder always at index 0, in the same way as
     * buildList.
     */
    public List<AppHouse> houseList = new ArrayList<>();
    public List<String> familyList = new ArrayList<>();
    public List<String> outLookList = new ArrayList<>();
    /**
     * Filled by getEthnic; onItemSelected reads the dicName at the chosen position into ethnic.
     */
    public List<Dictionary> ethnicList = new ArrayList<>();
    /**
     * 车牌颜色数据
     */
    public List<String> colorList = new ArrayList<>();
    /**
     * 车辆列表
     */
    public List<CarBean> carList = new ArrayList<>();
    /**
     * 当前政治面貌
     */
    public int politicalOutlook;
    /**
     * json数据源
     **/
    public ArrayList<JsonBean> provinceList = new ArrayList<>();
    /**
     * Parallel to provinceList by index: cityList.get(p) holds the city names of province p, and
     * areaList.get(p).get(c) holds the area names of city c in that province.
     */
    public ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * A city with no areas gets a single empty string, so every city has at least one third-level
     * entry and the picker's third index always resolves.
     */
    public ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
    /**
     * 选中的小区
     */
    public Community community;

    /**
     * 1：业主 2：家属 3：租客
     */
    public int clientType = 1;
    /**
     * 家属类型
     */
    public int relationType = 1;
    /**
     * 1：选择开始时间 2：选择结束时间
     */
    public int pickerType;

    /**
     * 开始时间
     */
    public String startDate;
    /**
     * 结束时间
     */
    public String endDate;
    /**
     * Cleared after the first non-null location callback, whether or not handling it threw, so the
     * address is filled from location at most once.
     */
    public boolean needsLocation = true;
    /**
     * Built in initData with today as its minimum date, and shown only from the end-time view in
     * onClick.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * pickerType decides whether the picked date becomes startDate or endDate. A pick that would
     * put start after end, or end before start, is rejected with a toast and leaves both fields
     * unchanged.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Callbacks that arrive while the picker view is not on screen are ignored.
            if (view.isShown()) {
                try {
                    if (pickerType == 1) {
                        //刚开始进来 均为空，则可以任意选择 ，若终止时间不为空 开始时间不能大于终止时间
                        if (!TextUtils.isEmpty(endDate) && TimeFormatUtil.getLongTime(PhoneUtils.getStrDate(year, month, dayOfMonth)) > TimeFormatUtil.getLongTime(endDate)) {
                            showToast("开始时间不能大于结束时间");
                            return;
                        }
                        // Only the end date is written back into a view; the start date is kept in
                        // the field alone.
                        startDate = PhoneUtils.getStrDate(year, month, dayOfMonth);
                    } else if (pickerType == 2) {
                        //刚开始则可随意选择，若开始时间不为空，则选择的终止时间不能小于开始时间
                        if (!TextUtils.isEmpty(startDate) && TimeFormatUtil.getLongTime(startDate) > TimeFormatUtil.getLongTime(PhoneUtils.getStrDate(year, month, dayOfMonth))) {
                            showToast("结束时间不能小于开始时间");
                            return;
                        }
                        endDate = PhoneUtils.getStrDate(year, month, dayOfMonth);
                        mTvEndTime.setText(endDate);
                    }
                } catch (Exception e) {
                    LogUtils.e(tag, e.toString());
                }
            }
        }
    };
    /**
     * Receives Baidu location fixes started in initData and turns the first one into a region
     * string for the community query.
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (null == bdLocation) {
                return;
            }
            if (needsLocation) {
                try {
                    // Builds "province/city/district", skipping empty parts, in the same slash
                    // format that the region picker produces; a fix without a city gives "P/D".
                    StringBuffer sb = new StringBuffer();
                    String addrStr = bdLocation.getAddrStr();
                    LogUtils.i(tag, addrStr);
                    bdLocation.getLocationDescribe();
                    if (!TextUtils.isEmpty(bdLocation.getProvince())) {
                        sb.append(bdLocation.getProvince());
                        sb.append("/");
                    }
                    if (!TextUtils.isEmpty(bdLocation.getCity())) {
                        sb.append(bdLocation.getCity());
                        sb.append("/");
                    }
                    if (!TextUtils.isEmpty(bdLocation.getDistrict())) {
                        sb.append(bdLocation.getDistrict());
                    }
                    TextViewUtils.setText(mTvAddress, sb.toString());
                    // Querying with the new region also clears the building and house lists before
                    // the request goes out.
                    getCommunityList(mTvAddress.getText().toString());
                } catch (Exception e) {
                    LogUtils.e(tag, "e=" + e.toString());
                }
                // Placed outside the try block so that a failed first fix still stops later fixes
                // from overwriting a region the user may have picked.
                needsLocation = false;
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // The layout must be set and the views bound before initViews touches them, and initViews
        // must create the adapters before initData starts requests whose callbacks notify them.
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_community);
        ButterKnife.bind(this);
        initViews();
        initData();
    }


    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The extra is missing when the caller only wants a community chosen, which leaves the
        // flag at 0.
        intentFlag = intent.getIntExtra("flag", 0);
        // Binding mode reveals the personal data, person type, building and house sections, which
        // stay hidden in plain selection mode.
        if (intentFlag == 6) {
            //顺便绑定身份证信息和姓名
            mLayoutPersonType.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.VISIBLE);
            mLayoutBuild.setVisibility(View.VISIBLE);
            mLayoutHouse.setVisibility(View.VISIBLE);
            if (MyApplication.currentUser != null) {
                TextViewUtils.setText(mEdtName, MyApplication.currentUser.getToName());
                TextViewUtils.setText(mEdtCard, MyApplication.currentUser.getToCardNum());
            }
            TextViewUtils.setText(mTvTitle, "绑定房屋");
            //已经绑定过身份证的 资料不能再修改 但仍可重新拍摄头像
            if (MyApplication.currentUser != null && !TextUtils.isEmpty(MyApplication.currentUser.getToCardNum())) {
                ViewUtils.disableSubControls(mLayoutData);
                mBtnFace.setEnabled(true);
                mBtnFace.setClickable(true);
            }
        } else {
            TextViewUtils.setText(mTvTitle, "选择小区");
        }
        //添加点击监听
        ViewEvents.viewClick(mImgBack, this);
        ViewEvents.viewClick(mTvCommit, this);
        ViewEvents.viewClick(mTvAddress, this);
        ViewEvents.viewClick(mTvEndTime, this);
        ViewEvents.viewClick(mBtnFace, this);
        ViewEvents.viewClick(mImgAddCar, this);
        //初始化小区列表数据源和适配器
        communityAdapter = new ListSpinnerAdapter<>(communityList, this, 2);
        mSpCommunity.setAdapter(communityAdapter);
        //初始化楼栋列表数据源和适配器
        buildAdapter = new ListSpinnerAdapter<>(buildList, this, 2);
        mSpBuild.setAdapter(buildAdapter);
        //初始化房屋列表数据源和适配器
        houseAdapter = new ListSpinnerAdapter<>(houseList, this, 2);
        mSpHouse.setAdapter(houseAdapter);

        mSpCommunity.setOnItemSelectedListener(this);
        mSpBuild.setOnItemSelectedListener(this);
        mSpHouse.setOnItemSelectedListener(this);
        //初始化民族列表数据源和适配器
        ethnicAdapter = new ListSpinnerAdapter<>(ethnicList, this, 2);
        mSpNation.setAdapter(ethnicAdapter);
        mSpNation.setOnItemSelectedListener(this);

        // Spinner positions follow the resource array order, and the stored outlook value is that
        // position plus one.
        String[] outlookNames = getResources().getStringArray(R.array.array_political_outlook);
        for (int i = 0; i < outlookNames.length; i++) {
            outLookList.add(outlookNames[i]);
        }
        outLookAdapter = new ListSpinnerAdapter<>(outLookList, this, 2);
        mSpOutLook.setAdapter(outLookAdapter);
        mSpOutLook.setOnItemSelectedListener(this);
        //默认选择最后一项
        if (outLookList.size() > 0) {
            mSpOutLook.setSelection(outLookList.size() - 1);
        }
        // The stored outlook is 1-based. For example, "2" selects position 1, provided the array
        // has at least two entries. Any positive value also fills the party organisation field,
        // using "暂未录入" when nothing is stored; bindHouse later refuses to send that text.
        if (MyApplication.currentUser != null && !TextUtils.isEmpty(MyApplication.currentUser.getAacPoliticalOutlook())) {
            int politicalOutlook = PhoneUtils.getIntFromString(MyApplication.currentUser.getAacPoliticalOutlook());
            if (politicalOutlook > 0) {
                if (politicalOutlook <= outLookList.size()) {
                    mSpOutLook.setSelection(politicalOutlook - 1);
                }
                if (!TextUtils.isEmpty(MyApplication.currentUser.getAacPartyOrganization())) {
                    TextViewUtils.setText(mEdtPartyOrganization, MyApplication.currentUser.getAacPartyOrganization());
                } else {
                    TextViewUtils.setText(mEdtPartyOrganization, "暂未录入");
                }
            }
        }

        // relationType becomes the chosen position plus one, so the family array order fixes the
        // numbers sent as toRelation.
        String[] familyNames = getResources().getStringArray(R.array.array_notice_family);
        for (int i = 0; i < familyNames.length; i++) {
            familyList.add(familyNames[i]);
        }

        familyAdapter = new ListSpinnerAdapter<>(familyList, this, 2);
        mSpFamily.setAdapter(familyAdapter);
        mSpFamily.setOnItemSelectedListener(this);


        // The radio group sets clientType and shows the time or family section in
        // onCheckedChanged.
        mRgType.setOnCheckedChangeListener(this);
        // Car colours are stored and sent as these names, and bindViewHolder restores a spinner
        // position by matching the name in this order.
        colorList.add("蓝色");
        colorList.add("黄色");
        colorList.add("白色");
        colorList.add("黑色");
        colorList.add("绿色");
        colorList.add("黄绿色");
        // Car rows are edited in place: each row writes its number and colour straight into its
        // CarBean in carList, which bindHouse later serialises.
        adapter = new BaseRecyclerAdapter<CarBean>(R.layout.item_add_car, carList, true) {
            @Override
            public void bindViewHolder(ViewHolder holder, CarBean carBean, int position) {
                EditText mEdtCar = (EditText) holder.getView(R.id.edt_car);
                // The tag is null only on a view's first bind, so each EditText gets exactly one
                // text subscription. That subscription writes to whichever CarBean is tagged at
                // the time, so a recycled row updates its current bean.
                boolean firstBind = mEdtCar.getTag(R.id.edt_car) == null;
                // The tag is set before setText because setText fires the text subscription.
                // Writing the new text into the previous row's bean would overwrite that bean's
                // number.
                mEdtCar.setTag(R.id.edt_car, carBean);
                mEdtCar.setText(carBean.getNumber());
                if (firstBind) {
                    ViewEvents.viewTextChanged(mEdtCar, new BaseObserver<CharSequence>() {
                        @Override
                        public void onNext(CharSequence charSequence) {
                            ((CarBean) mEdtCar.getTag(R.id.edt_car)).setNumber(charSequence.toString());
                        }
                    });
                }

                Spinner mSpColor = (Spinner) holder.getView(R.id.sp_car);
                // A fresh adapter and listener are attached on every bind, so the listener always
                // captures the bean now shown in this row.
                mSpColor.setAdapter(new ListSpinnerAdapter(colorList, ChooseCommunityActivity.this));
                mSpColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        carBean.setColor(colorList.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // A stored colour that matches no entry in colorList leaves the spinner at its
                // default position.
                if (!TextUtils.isEmpty(carBean.getColor())) {
                    for (int t = 0; t < colorList.size(); t++) {
                        if (TextUtils.equals(carBean.getColor(), colorList.get(t))) {
                            mSpColor.setSelection(t);
                            break;
                        }
                    }
                }
                // Removal uses the bean captured for this row and then refreshes the whole list.
                holder.setItemViewClick(R.id.img_del_car, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carList.remove(carBean);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRcvCar.setAdapter(adapter);
        mRcvCar.setLayoutManager(new LinearLayoutManager(this));
        mRcvCar.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        // Today's date is the initial value of the picker and also its minimum, so only today or
        // later can be chosen.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        try {
            // If the themed constructor throws, the dialog is built again with the default theme,
            // so datePickerDialog is non-null afterwards.
            datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, dateSetListener, year, month, day);
        } catch (Exception e) {
            LogUtils.e(tag, e.toString());
            datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        }
        // 设置显示的最小日期，
        datePickerDialog.getDatePicker().setMinDate(new GregorianCalendar(year, month, day).getTimeInMillis());
        //如果已经登录且选择了小区  则不需要再定位 定位成功后不管成功失败 都不会再定位
        if (MyApplication.currentCommunity != null && !TextUtils.isEmpty(MyApplication.currentCommunity.getTcArea())) {
            // The stored area text already uses the picker's slash format, so it is sent to
            // getTree unchanged and no location request is made.
            TextViewUtils.setText(mTvAddress, MyApplication.currentCommunity.getTcArea());
            getCommunityList(mTvAddress.getText().toString());
        } else {
            //获取当前位置
            BaiduLocationManager.getInstance().initLocation(this).setListner(locationListener).startLocation();
        }
        //获取民族列表
        getEthnic();
        //获取json数据
        initJsonData();
        // Any existing face image is fetched so that a user who already has one passes the face
        // check in onClick without taking a new photo.
        getMyFace();
    }

    /**
     * 获取当前登录用的头像
     */
    private void getMyFace() {
        // On success the message field carries the face image address. It is kept in facePath, and
        // bindHouse later sends it as faceUrl when it begins with "http".
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().faceCollectList(MyApplication.communityId, MyApplication.phone), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                if (baseReturnBean.isSuccess() && !TextUtils.isEmpty(baseReturnBean.getMsg())) {
                    facePath = baseReturnBean.getMsg();
                    ImageUtils.setRoundImage(ChooseCommunityActivity.this, baseReturnBean.getMsg(), mImgFace, false);
                }
            }
        });
    }

    /**
     * 初始化城市列表数据
     */
    private void initJsonData() {//解析数据
        // Reads the bundled province.json asset and builds the three parallel lists that the
        // region picker shows.
        String jsonData = new JsonFileUtils().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> provinces = parseData(jsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        provinceList = provinces;
        // For example, a province with two cities, the second of which has no areas, adds [c1, c2]
        // to cityList and [[a1, a2], [""]] to areaList.
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            ArrayList<String> cityNames = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String city = provinces.get(i).getCityList().get(c).getName();
                cityNames.add(city);//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (provinces.get(i).getCityList().get(c).getArea() == null
                        || provinces.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {

                    cityAreaList.addAll(provinces.get(i).getCityList().get(c).getArea());
                }
                provinceAreas.add(cityAreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityList.add(cityNames);

            /**
             * 添加地区数据
             */
            areaList.add(provinceAreas);
        }
    }

    /**
     * Turns a JSON array of province objects into JsonBean entries. Parsing stops at the first
     * element that fails, and the entries read so far are returned, which is an empty list for
     * unparsable input.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> provinces = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                provinces.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return provinces;
    }

    /**
     * 获取民族列表
     */
    private void getEthnic() {
        // Replaces ethnicList with the server dictionary, then selects the entry whose dicName
        // equals the user's stored ethnicity. The loop stops at the first match, and the spinner
        // is left alone when there is no match.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().ethnic(), new BaseObserver<BaseReturnBean<Dictionary>>() {
            @Override
            public void onNext(BaseReturnBean<Dictionary> baseReturnBean) {
                ethnicList.clear();
                if (baseReturnBean.getList() != null && baseReturnBean.getList().size() > 0) {
                    ethnicList.addAll(baseReturnBean.getList());
                }
                ethnicAdapter.notifyDataSetChanged();
                if (ethnicList.size() > 0 && MyApplication.currentUser != null && !TextUtils.isEmpty(MyApplication.currentUser.getAacEthnic())) {
                    for (int i = 0; i < ethnicList.size(); i++) {
                        if (TextUtils.equals(ethnicList.get(i).getDicName(), MyApplication.currentUser.getAacEthnic())) {
                            mSpNation.setSelection(i);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取小区列表
     *
     * @param address 所在地区
     */
    private void getCommunityList(String address) {
        // The lower levels are cleared before the request so that buildings and houses from the
        // previous community do not remain selectable while the new list loads.
        buildList.clear();
        buildAdapter.notifyDataSetChanged();
        houseList.clear();
        houseAdapter.notifyDataSetChanged();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().getTree(address), new BaseObserver<BaseReturnBean<Community>>() {
            @Override
            public void onNext(BaseReturnBean<Community> listBaseReturnBean) {
                // The list is cleared on every response, so an empty result leaves the spinner
                // empty and community null, and onClick then rejects submission.
                communityList.clear();
                if (listBaseReturnBean.getList() != null && listBaseReturnBean.getList().size() > 0) {
                    communityList.addAll(listBaseReturnBean.getList());
                } else {
                    community = null;
                }
                communityAdapter.notifyDataSetChanged();
                if (communityList.size() > 0) {
                    boolean communitySet = false;
                    // Results are matched to the stored current community by tcId, so returning
                    // users land on their own community.
                    for (int i = 0; i < communityList.size(); i++) {
                        if (MyApplication.currentCommunity != null && MyApplication.currentCommunity.getTcId() == communityList.get(i).getTcId()) {
                            communitySet = true;
                            community = communityList.get(i);
                            mSpCommunity.setSelection(i);
                            break;
                        }
                    }
                    // With no match, a named placeholder is inserted at index 0 and selected
                    // instead, so the first real community is not picked silently.
                    if (!communitySet) {
                        Community placeholder = new Community();
                        placeholder.setTcName("请选择小区");
                        communityList.add(0, placeholder);
                        community = communityList.get(0);
                        mSpCommunity.setSelection(0);
                    }

                    if (community != null) {
                        communityId = community.getTcId();
                    } else {
                        communityId = 0;
                    }
                    // Only reached with a non-empty list, where community was just set by the
                    // match or the placeholder.
                    getBuildList(community.getTcId());
                }
            }
        });
    }

    /**
     * 获取楼栋列表
     *
     * @param communityId 小区id
     */
    private void getBuildList(int communityId) {
        // The community id is sent as a string together with the user's phone. The response
        // replaces buildList behind a fresh "请选择楼栋" placeholder.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().listBuildData(MyApplication.phone, "" + communityId), new BaseObserver<BaseReturnBean<AppHouseList>>() {
            @Override
            public void onNext(BaseReturnBean<AppHouseList> listBaseReturnBean) {
                buildList.clear();
                AppHouseList appHouseList = new AppHouseList();
                appHouseList.setTbName("请选择楼栋");
                buildList.add(appHouseList);
                if (listBaseReturnBean.getList() != null && listBaseReturnBean.getList().size() > 0) {
                    buildList.addAll(listBaseReturnBean.getList());
                }
                buildAdapter.notifyDataSetChanged();
                mSpBuild.setSelection(0);
            }
        });
    }

    /**
     * 获取房屋列表
     *
     * @param buildId 楼栋id
     */
    private void getHouseList(int buildId) {
        // Sent with the building id as a string; the response replaces houseList behind a fresh
        // "请选择房号" placeholder.
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().listHouseData(MyApplication.phone, "" + buildId), new BaseObserver<BaseReturnBean<AppHouse>>() {
            @Override
            public void onNext(BaseReturnBean<AppHouse> listBaseReturnBean) {
                houseList.clear();
                AppHouse appHouse = new AppHouse();
                appHouse.setThSerialNum("请选择房号");
                houseList.add(appHouse);
                if (listBaseReturnBean.getList() != null && listBaseReturnBean.getList().size() > 0) {
                    houseList.addAll(listBaseReturnBean.getList());
                }
                houseAdapter.notifyDataSetChanged();
                mSpHouse.setSelection(0);
            }
        });
    }


    /**
     * 绑定房屋
     */
    private void bindHouse() {
        // Builds the multipart form from the selection fields and form views. Optional parts are
        // added only when their values are present.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("loginName", MyApplication.phone);
        builder.addFormDataPart("thId", "" + houseId);
        builder.addFormDataPart("tcId", "" + communityId);
        builder.addFormDataPart("aacName", mEdtName.getText().toString().trim());
        builder.addFormDataPart("aacPhone", MyApplication.phone);
        builder.addFormDataPart("aacCardType", "1");
        builder.addFormDataPart("aacCardNum", mEdtCard.getText().toString().trim());
        if (!TextUtils.isEmpty(ethnic)) {
            builder.addFormDataPart("aacEthnic", ethnic);
        }
        // politicalOutlook is the outlook spinner position plus one, set in onItemSelected.
        builder.addFormDataPart("aacPoliticalOutlook", "" + politicalOutlook);
        // The party organisation is sent only for outlook values 1 and 2, which are spinner
        // positions 0 and 1. Those are the same positions that show mLayoutPartyOrganization.
        if ((politicalOutlook == 1 || politicalOutlook == 2) && !TextUtils.equals(mEdtPartyOrganization.getText().toString().trim(), "暂未录入")) {
            builder.addFormDataPart("aacPartyOrganization", mEdtPartyOrganization.getText().toString().trim());
        }
        // The 1/2/3 owner, family or tenant value comes from onCheckedChanged.
        builder.addFormDataPart("toClientele", "" + clientType);

        // Tenancy dates are sent only for tenants, and each date only when it has been picked.
        if (clientType == 3) {// 租客
            if (!TextUtils.isEmpty(startDate)) {
                builder.addFormDataPart("tenancyStartTime", startDate);
            }
            if (!TextUtils.isEmpty(endDate)) {
                builder.addFormDataPart("tenancyEndTime", endDate);
            }
        } else if (clientType == 2) { //家属
            builder.addFormDataPart("toRelation", relationType + "");
        }
        // An address that starts with "http" came from getMyFace and is sent as text. Anything
        // else is a local photo path: it is compressed and uploaded as a file, and no face part is
        // sent when that file is gone.
        if (!TextUtils.isEmpty(facePath)) {
            if (facePath.startsWith("http")) {
                builder.addFormDataPart("faceUrl", facePath);
            } else {
                File enclosureFile = new File(facePath);
                if (enclosureFile.exists()) {
                    File tempFile = ImageUtils.compressPicFromFile(this, enclosureFile);
                    RequestBody body =
                            RequestBody.create(MediaType.parse("image/*"), tempFile);
                    builder.addFormDataPart("faceFile", tempFile.getName(), body);
                }
            }
        }
        // Cars are joined as number$colour& per car, with a trailing &. For example, two cars give
        // "A1$蓝色&B2$黄色&", and a field that was never set appears as "null".
        if (carList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < carList.size(); i++) {
                stringBuffer.append(carList.get(i).getNumber());
                stringBuffer.append("$");
                stringBuffer.append(carList.get(i).getColor());
                stringBuffer.append("&");
            }
            builder.addFormDataPart("carLicenses", stringBuffer.toString());
        }
        MultipartBody tempRequestBody = builder.build();
        RxUtils.ObservableForSub(this, ApiManager.getManager().getUrlRequest().bindingHouseData(tempRequestBody), new BaseObserver<BaseReturnBean>() {
            @Override
            public void onError(Throwable e) {
                // The error toast is added on top of the base observer's own error handling.
                super.onError(e);
                showToast("绑定失败");
            }

            @Override
            public void onNext(BaseReturnBean baseReturnBean) {
                // On success, the chosen community becomes the app-wide one and is broadcast as an
                // EventBus message with flag 3, the same message the plain selection path in
                // onClick sends.
                if (baseReturnBean.isSuccess()) {
                    showToast("绑定成功");

                    if (community != null) {
                        MyApplication.communityId = community.getTcId();
                        EventMessage<Community> eventMessage = new EventMessage<>();
                        eventMessage.setFlag(3);
                        eventMessage.setT(community);
                        EventBus.getDefault().post(eventMessage);
                    }

                    Intent intent = new Intent();
                    // The community goes back to the caller only when it has a name; the caller
                    // receives it with result code 50.
                    if (community != null && !TextUtils.isEmpty(community.getTcName())) {
                        intent.putExtra("community", community);
                    }

                    // The submitted values are mirrored into the cached user, so reopening this
                    // screen pre-fills them and locks the identity fields because the card number
                    // is now set.
                    if (MyApplication.currentUser != null) {
                        MyApplication.currentUser.setToName(mEdtName.getText().toString().trim());
                        MyApplication.currentUser.setToCardNum(mEdtCard.getText().toString().trim());
                        MyApplication.currentUser.setAacPoliticalOutlook("" + politicalOutlook);
                        MyApplication.currentUser.setAacPartyOrganization(mEdtPartyOrganization.getText().toString().trim());
                        MyApplication.currentUser.setAacEthnic(ethnic);
                    }
                    setResult(50, intent);
                    finish();
                } else {
                    // A failed bind stays on screen and shows the server message, if there is one.
                    if (!TextUtils.isEmpty(baseReturnBean.getMsg())) {
                        showToast(baseReturnBean.getMsg());
                    }

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Views are told apart by identity; they were registered in initViews.
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mTvCommit) {
            // Checks run in order and only the first failing one shows a toast. A non-zero flag
            // other than 6 still needs a house, but then skips the personal checks and takes the
            // plain selection path.
            if (communityId == 0) {
                showToast("请先选择小区");
            } else if (intentFlag != 0 && houseId == 0) {
                showToast("请先选择房号");
            } else if (community == null) {
                showToast("小区不能为空");
            } else if (intentFlag == 6) {
                if (clientType == 3 && TextUtils.isEmpty(endDate)) {
                    showToast("请选择租期结束时间");
                } else if (TextUtils.isEmpty(mEdtName.getText().toString())) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(mEdtCard.getText().toString())) {
                    showToast("请输入身份证号");
                } else if (TextUtils.isEmpty(facePath)) {
                    showToast("请拍摄头像");
                } else {
                    showCommitDialog();
                }
            } else {
                // Plain selection mode only publishes the community and closes, without contacting
                // the server.
                MyApplication.communityId = community.getTcId();
                EventMessage<Community> eventMessage = new EventMessage<>();
                eventMessage.setFlag(3);
                eventMessage.setT(community);
                EventBus.getDefault().post(eventMessage);
                finish();
            }
        } else if (v == mTvAddress) {
            showPickerView();
        } else if (v == mTvEndTime) {
            // Only the end date is reachable from here. pickerType is set to 2 just before showing
            // the dialog so that dateSetListener stores the pick as endDate.
            if (!datePickerDialog.isShowing()) {
                pickerType = 2;
                datePickerDialog.show();
            }
        } else if (v == mBtnFace) {
            // TakeFacePhotoActivity must answer request 0x10 with result code 17 and an
            // "image_path" extra, as onActivityResult checks.
            Intent intent = new Intent(this, TakeFacePhotoActivity.class);
            startActivityForResult(intent, 0x10);
        } else if (v == mImgAddCar) {
            // Adds a blank row; its number and colour are filled in through the row's bound views.
            carList.add(new CarBean());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * bindHouse runs only from the positive button; cancelling sends nothing.
     */
    private void showCommitDialog() {
        new MaterialDialog.Builder(this).title("温馨提示").content("确定提交数据么？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                bindHouse();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new local photo path replaces any remote face address, so bindHouse uploads the file
        // instead of sending faceUrl.
        if (requestCode == 0x10 && resultCode == 17 && data != null) {
            facePath = data.getStringExtra("image_path");
            ImageUtils.setRoundImage(this, facePath, mImgFace);
        }
    }

    private void showPickerView() {// 弹出选择器

        // The three indices select entries in provinceList, cityList and areaList, and are joined
        // with "/" in the same format locationListener produces before the communities are
        // reloaded.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String address = provinceList.get(options1).getPickerViewText()
                        + "/" + cityList.get(options1).get(options2)
                        + "/" + areaList.get(options1).get(options2).get(options3);
                mTvAddress.setText(address);
                getCommunityList(mTvAddress.getText().toString());
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.main_color_3)) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptions.setSelectOptions(22);//默认选中项
        pvOptions.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing a real community (non-zero id) also stores it globally as
        // MyApplication.currentCommunity, and reloads its buildings after clearing both lower lists.
        if (parent == mSpCommunity) {
            // The spinner shows communityList directly, so the position indexes it, including a
            // placeholder at index 0.
            community = communityList.get(position);
            communityId = communityList.get(position).getTcId();
            if (communityId != 0) {
                MyApplication.currentCommunity = community;
            }
            buildList.clear();
            buildAdapter.notifyDataSetChanged();
            houseList.clear();
            houseAdapter.notifyDataSetChanged();
            if (communityList.size() > position) {
                getBuildList(communityList.get(position).getTcId());
            }
        } else if (parent == mSpBuild) {
            houseList.clear();
            houseAdapter.notifyDataSetChanged();
            if (buildList.size() > position) {
                getHouseList(buildList.get(position).getTbId());
            }
        } else if (parent == mSpHouse) {
            // No bounds check is made here because the house spinner is backed by houseList
            // itself.
            houseId = houseList.get(position).getThId();
        } else if (parent == mSpNation) {
            if (ethnicList.size() > position) {
                ethnic = ethnicList.get(position).getDicName();
            }
        } else if (parent == mSpOutLook) {
            if (position == 0 || position == 1) {
                mLayoutPartyOrganization.setVisibility(View.VISIBLE);
            } else {
                mLayoutPartyOrganization.setVisibility(View.GONE);
            }
            if (outLookList.size() > position) {
                politicalOutlook = position + 1;
            }
        } else if (parent == mSpFamily) {
            // Stored 1-based from the family array order; the third entry, for example, gives 3,
            // which bindHouse sends as toRelation for family members.
            relationType = position + 1;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked child is found by its label text, not by checkedId, and every child is cast
        // to RadioButton. "家属" returns early so the family section stays visible, the other two
        // labels hide it, and an unknown label changes nothing.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            if (radioButton != null && radioButton.isChecked()) {
                if (TextUtils.equals(radioButton.getText().toString(), "业主")) {
                    clientType = 1;
                    mLayoutTime.setVisibility(View.GONE);
                } else if (TextUtils.equals(radioButton.getText().toString(), "家属")) {
                    clientType = 2;
                    mLayoutTime.setVisibility(View.GONE);
                    mLayoutFamily.setVisibility(View.VISIBLE);
                    return;
                } else if (TextUtils.equals(radioButton.getText().toString(), "租客")) {
                    clientType = 3;
                    mLayoutTime.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
                mLayoutFamily.setVisibility(View.GONE);
                break;
            }
        }
    }
}
