/*
 * Builds the community home tab and keeps the app-wide community selection in MyApplication in
 * step with it. onCreateView binds the views and registers for EventBus events. initViews then
 * fills two fixed item lists and the community spinner, and initData may prompt the user to bind a
 * house. Choosing a spinner entry writes communityId and currentCommunity, then refreshes
 * MyApplication.functionMap through getPromission. A flag-3 EventMessage carrying a Community
 * merges that community into the spinner list and drops the id-0 placeholder, and onDestroyView
 * undoes the EventBus registration and view binding made in onCreateView.
 */
package com.jalrolio.smartcommunitycloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.ListSpinnerAdapter;
import app.adapter.BaseRecyclerAdapter;
import app.util.ToastUtil;
import app.util.ApiManager;
import app.util.RxUtils;
import app.util.ViewEvents;
import app.view.ViewClickListener;
import app.view.ClickAction;
import app.util.BaseObserver;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrolio.smartcommunitycloud.MyApplication;
import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.Community;
import com.jalrolio.smartcommunitycloud.bean.EventMessage;
import com.jalrolio.smartcommunitycloud.bean.FunctionBean;
import com.jalrolio.smartcommunitycloud.bean.MainItem;
import com.jalrolio.smartcommunitycloud.community.ChooseCommunityActivity;
import com.jalrolio.smartcommunitycloud.community.MoreFunctionActivity;
import com.jalrolio.smartcommunitycloud.community.MsgCenterActivity;
import com.jalrolio.smartcommunitycloud.community.MyCarActivity;
import com.jalrolio.smartcommunitycloud.community.NoticeListActivity;
import com.jalrolio.smartcommunitycloud.community.OneKeyOpenDoorActivity;
import com.jalrolio.smartcommunitycloud.community.PswOpenDoorActivity;
import com.jalrolio.smartcommunitycloud.community.VisitorListActivity;
import com.jalrolio.smartcommunitycloud.community.manage.SmartManagectivity;
import com.jalrolio.smartcommunitycloud.community.party.SmartPartyActivity;
import com.jalrolio.smartcommunitycloud.community.service.SmartServiceActivity;
import com.jalrolio.smartcommunitycloud.infomation.MyFaceActivity;
import com.jalrolio.smartcommunitycloud.infomation.MyHouseListActivity;
import com.jalrolio.smartcommunitycloud.infomation.RealNameActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab for the selected community: a grid of personal functions, a row of service entries and
 * a community spinner. The spinner choice is written to MyApplication.communityId and
 * MyApplication.currentCommunity, and other screens read them from there.
 */
public class CommunityFragment extends BaseFragment implements ClickAction {
    @BindView(R.id.mSpComminity)
    public Spinner mSpComminity;
    @BindView(R.id.mImgAdd)
    public ImageView mImgAdd;
    @BindView(R.id.mImgMsg)
    public ImageView mImgMsg;
    @BindView(R.id.mImgMsgRed)
    public ImageView mImgMsgRed;
    @BindView(R.id.mRcvFun)
    public RecyclerView mRcvFun;
    @BindView(R.id.mRcvService)
    public RecyclerView mRcvService;
    @BindView(R.id.mImgRemote)
    public ImageView mImgRemote;

    /**
     * Backs the spinner adapter. It holds either the user's communities or a single id-0
     * placeholder, and onEvent later edits it in place.
     */
    public List<Community> communityList = new ArrayList<>();
    public ListSpinnerAdapter<Community> communityAdapter;

    public BaseRecyclerAdapter<MainItem> funAdapter;
    /**
     * Function entries for the grid. Each MainItem's flag, not its position, decides which screen
     * a click opens.
     */
    public List<MainItem> funItems = new ArrayList<>();
    public BaseRecyclerAdapter<MainItem> serviceAdapter;
    public List<MainItem> serviceItems = new ArrayList<>();
    /**
     * Set in onCreateView and released in onDestroyView. Calling unbind twice throws, so each bind
     * must be paired with exactly one unbind.
     */
    public Unbinder unbinder;

    /**
     * 获取小区对应权限
     */
    private void getPromission() {
        // Id 0 is the placeholder community, so no request is made and functionMap is left as it
        // was.
        if (MyApplication.communityId != 0) {
        RxUtils.ObservableForSub(this,ApiManager.getManager().getUrlRequest().getByTcId(MyApplication.communityId), new BaseObserver<BaseReturnBean<FunctionBean>>() {
            @Override
            public void onNext(BaseReturnBean<FunctionBean> bean) {
                // The map is cleared before refilling, so a null or empty list from the server
                // leaves no permissions at all. Each entry maps its perms string to its sub-menus.
                // Entries with empty perms or null sub-menus are skipped, and when a perms key
                // repeats, the later entry's sub-menus win.
                MyApplication.functionMap.clear();
                if (null != bean.getList() && bean.getList().size() > 0) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (!TextUtils.isEmpty(bean.getList().get(i).getPerms()) && bean.getList().get(i).getSubMenus() != null) {
                            MyApplication.functionMap.put(bean.getList().get(i).getPerms(), bean.getList().get(i).getSubMenus());
                        }
                    }
                }
            }
        });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_community, null);
        unbinder = ButterKnife.bind(this, view);
        // Balanced by unregister in onDestroyView. EventBus throws if the same instance registers
        // twice, so this pairing must hold.
        EventBus.getDefault().register(this);
        // initViews must run after binding, because it dereferences the bound RecyclerViews and
        // spinner.
        initViews();
        initData();
        return view;
    }

    @Override
    public void initData() {
        // A logged-in user with an empty card number has no bound house yet, so the bind prompt is
        // shown. With no current user nothing happens.
        if (null != MyApplication.currentUser && TextUtils.isEmpty(MyApplication.currentUser.getToCardNum())) {
            showBindDialog();
        }
    }


    private void showBindDialog() {
        // Not cancelable, so back or an outside tap cannot dismiss it and only the two buttons
        // close it. Only the positive button has a handler.
        new MaterialDialog.Builder(getActivity())
                .title("温馨提示")
                .content("还没有绑定房屋，现在去绑定?")
                .cancelable(false)
                .positiveColor(getResources().getColor(R.color.mainColor))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.textColor_66))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(activity, MyHouseListActivity.class);
                        // Request code 3 is shared with the add button in onClick.
                        // onActivityResult only forwards to super, so the returned result is not
                        // acted on here.
                        startActivityForResult(intent, 3);
                    }
                }).show();
    }


    @Override
    public void initViews() {
        // These lists are fields and outlive the view, so they are cleared before refilling.
        // Without this, a recreated view would show every entry twice.
        funItems.clear();
        serviceItems.clear();
        communityList.clear();
        // The third argument is the flag the click switch dispatches on, while the order here only
        // sets the grid position. For example, the third entry carries flag 9 and opens
        // MyFaceActivity.
        funItems.add(new MainItem("我的房屋", R.mipmap.onekey_wywy, 2));
        funItems.add(new MainItem("我的车辆", R.mipmap.onekey_wdcl, 4));
        funItems.add(new MainItem("我的人脸", R.mipmap.onekey_wdrl, 9));
        funItems.add(new MainItem("访客通行", R.mipmap.onekey_ff, 1));
        funItems.add(new MainItem("密码开门", R.mipmap.onekey_mm, 5));
        funItems.add(new MainItem("实名认证", R.mipmap.onekey_smrz, 6));
        funItems.add(new MainItem("社区公告", R.mipmap.onekey_sqgg, 3));
        funAdapter = new BaseRecyclerAdapter<MainItem>(R.layout.item_home_grid, funItems) {
            @Override
            public void bindViewHolder(ViewHolder holder, MainItem obj, int pos) {
                holder.setImageResource(R.id.mImgIcon,obj.getResId(),activity);
                holder.setTextString(R.id.mTvName, obj.getName());
            }
        };
        mRcvFun.setAdapter(funAdapter);
        // With four columns, the seven entries lay out as a row of four and a row of three.
        mRcvFun.setLayoutManager(new GridLayoutManager(activity, 4));

        funAdapter.setAdapterClick(new ViewClickListener<MainItem>() {
            @Override
            public void Click(View mView, final int pos, MainItem item) {
                Intent intent;
                // Each case either builds an intent or returns early. The default return keeps
                // intent definitely assigned before startActivity.
                switch (item.getFlag()) {
                    case 1://通行记录
                        intent = new Intent(activity, VisitorListActivity.class);
                        break;
                    case 3://社区公告
                        intent = new Intent(activity, NoticeListActivity.class);
                        break;
                    case 4:
                        intent = new Intent(activity, MyCarActivity.class);
                        break;
                    case 6://实名认证
                        // 2 = already authenticated
                        if (null == MyApplication.currentUser || MyApplication.currentUser.getIsAuthentication() == 2) {
                            ToastUtil.toast(getActivity(), "您已进行实名认证，无须再次认证");
                            return;
                        }
                        intent = new Intent(activity, RealNameActivity.class);
                        break;
                    case 2://我的房屋
                        intent = new Intent(activity, MyHouseListActivity.class);
                        break;
                    case 5://密码开门
                        intent = new Intent(activity, PswOpenDoorActivity.class);
                        break;
                    case 8://更多功能
                        // Needs a real community selected, since communityId 0 is the placeholder.
                        if (MyApplication.communityId == 0) {
                            ToastUtil.toast(getActivity(),"请先绑定小区");
                            return;
                        }
                        intent = new Intent(activity, MoreFunctionActivity.class);
                        break;
                    case 7:
                        ToastUtil.toast(getActivity(), "本小区暂未开放此功能");
                        return;
                    case 9://我的人脸
                        intent = new Intent(activity, MyFaceActivity.class);
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });

        //智慧服务
        serviceItems.add(new MainItem("智慧党建", R.mipmap.service_hdzz, 1));
        serviceItems.add(new MainItem("智慧服务", R.mipmap.service_zhfw, 2));
        serviceItems.add(new MainItem("智慧治理", R.mipmap.service_zhzl, 3));
        serviceAdapter = new BaseRecyclerAdapter<MainItem>(R.layout.item_home_linear, serviceItems) {
            @Override
            public void bindViewHolder(ViewHolder holder, MainItem obj, int pos) {
                // Only the icon is bound, so the item name is not shown in this row.
                holder.setImageResource(R.id.mImg, obj.getResId(), activity);
            }
        };
        mRcvService.setAdapter(serviceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal, so the service entries form a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvService.setLayoutManager(layoutManager);
        serviceAdapter.setAdapterClick(new ViewClickListener<MainItem>() {
            @Override
            public void Click(View mView, final int pos, MainItem item) {
                Intent intent;
                switch (item.getFlag()) {
                    case 1://智慧党建
                        intent = new Intent(activity, SmartPartyActivity.class);
                        break;
                    case 2://智慧服务
                        intent = new Intent(activity, SmartServiceActivity.class);
                        break;
                    case 3://智慧治理
                        intent = new Intent(activity, SmartManagectivity.class);
                        break;

                    default:
                        return;
                }
                startActivity(intent);
            }
        });
        // When the user has no communities, a single entry with id 0 and the placeholder name
        // stands in, so the spinner is never empty. onEvent and onItemSelected recognise this
        // entry by its id of 0.
        if (null != MyApplication.currentUser && null != MyApplication.currentUser.getCommunitys() && MyApplication.currentUser.getCommunitys().size() > 0) {
            communityList.addAll(MyApplication.currentUser.getCommunitys());
        } else {
            Community cu = new Community();
            cu.setTcName("暂无小区");
            cu.setTcId(0);
            communityList.add(cu);
        }
        communityAdapter = new ListSpinnerAdapter<>(communityList, getActivity(), 1);
        mSpComminity.setAdapter(communityAdapter);
        // All three image buttons route to onClick, which tells them apart by reference.
        ViewEvents.viewClick(mImgMsg, this);
        ViewEvents.viewClick(mImgAdd, this);
        ViewEvents.viewClick(mImgRemote, this);
        // A Spinner also reports its initial selection, so once it is laid out, position 0 is
        // written to the globals without a user tap.
        mSpComminity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected community's id becomes the global communityId. Every later request
                // that reads communityId, including getPromission and the notice list, uses this
                // id.
                MyApplication.communityId = communityList.get(position).getTcId();
                MyApplication.currentCommunity = communityList.get(position);
                // This prompt covers the opposite case to initData: the user has a card number,
                // but the selected entry is the placeholder (id 0 with the placeholder name).
                // Example: a user with a card number and no communities gets the list
                // [placeholder]. Selecting position 0 matches both checks and the dialog appears,
                // and getPromission then makes no request.
                if (null != MyApplication.currentUser && !TextUtils.isEmpty(MyApplication.currentUser.getToCardNum()) && communityList.get(position).getTcId() == 0 && TextUtils.equals("暂无小区", communityList.get(position).getTcName())) {
                    showBindDialog();
                }

                getPromission();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onClick(View mView) {
        Intent intent;
        // Views are compared by reference, so only the three bound images navigate and any other
        // view returns.
        if (mView == mImgMsg) {
            intent = new Intent(activity, MsgCenterActivity.class);
        } else if (mView == mImgAdd) {
            intent = new Intent(activity, ChooseCommunityActivity.class);
            // Started for a result with code 3 and returned early, so the startActivity below does
            // not launch it a second time.
            startActivityForResult(intent, 3);
            return;
        } else if (mView == mImgRemote) {
            intent = new Intent(activity, OneKeyOpenDoorActivity.class);
        } else {
            return;
        }
        startActivity(intent);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without unregistering, events could still reach this instance after unbind has set its
        // views to null, and the next onCreateView would register it again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread because the handler edits the adapter's list and the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventBean) {
        if (eventBean == null) {
            return;
        }
        // Only flag 3 is handled, and only when its payload is a Community. Other flags and
        // payloads are ignored.
        switch (eventBean.getFlag()) {
            case 3://切换小区
                if (null != eventBean && eventBean.getFlag() == 3 && eventBean.getT() instanceof Community) {
                    Community cu = (Community) eventBean.getT();
                    boolean hasId = false;
                    Iterator<Community> iterator = communityList.iterator();
                    // Iterator.remove lets the placeholder be dropped mid-loop without a
                    // ConcurrentModificationException. Every id-0 entry is removed, and hasId
                    // becomes true if any entry, removed or not, shares the event's id.
                    while (iterator.hasNext()) {
                        Community community = iterator.next();
                        if (community.getTcId() == 0){
                            iterator.remove();
                        }
                        if (community.getTcId() == cu.getTcId()) {
                            hasId = true;
                        }
                    }
                    // Example: the list [placeholder 0] with an event for id 12 ends as [12]. The
                    // list [5, 7] with an event for id 7 stays [5, 7].
                    if (!hasId) {
                        communityList.add(cu);
                    }
                    communityAdapter.notifyDataSetChanged();
                    // The selection is restored to the current communityId. If that id is no
                    // longer in the list, for example the removed placeholder 0, the spinner keeps
                    // its position.
                    for (int i = 0; i < communityList.size(); i++) {
                        if (communityList.get(i).getTcId() == MyApplication.communityId){
                            mSpComminity.setSelection(i);
                            return;
                        }
                    }
                }


                break;

        }
    }
}
