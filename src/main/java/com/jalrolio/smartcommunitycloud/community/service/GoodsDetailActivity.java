/*
 * Shows the detail page for one online goods listing passed in through the launching Intent.
 * onCreate inflates the layout, lets ButterKnife fill the view fields, then initViews reads the
 * OnlineBusiness extra and collects up to three picture paths into pictures. It feeds those to an
 * auto-playing Banner loaded through Glide, then writes the name, price, description, contact,
 * phone, time and category label. The banner and its click handler share the pictures list, so a
 * banner position indexes the same path in both.
 */
package com.jalrolio.smartcommunitycloud.community.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.TextViewUtils;
import app.util.ViewEvents;
import app.view.ClickAction;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.base.BaseActivity;
import com.jalrolio.smartcommunitycloud.base.LargePicActivity;
import com.jalrolio.smartcommunitycloud.bean.OnlineBusiness;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 好东西详情界面
 *
 */
public class GoodsDetailActivity extends BaseActivity implements ClickAction {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.banner)
    public Banner mBanner; //图片轮播
    @BindView(R.id.tv_goods_name)
    public TextView mTvGoodsName;  //商品名称
    @BindView(R.id.tv_goods_price)
    public TextView mTvGoodsPrice; //商品价格
    @BindView(R.id.tv_goods_remark)
    public TextView mTvGoodsRemark;    //商品介绍
    @BindView(R.id.tv_goods_type)
    public TextView mTvGoodsType;  //商品类型
    @BindView(R.id.tv_name)
    public TextView mTvName;   //联系人
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;  //联系电话
    @BindView(R.id.tv_add_time)
    public TextView mTvAddTime;    //添加时间

    /**
     * Paths in slot order one, two, three, skipping empty or null ones; e.g. if only slots one and
     * three are set, the list holds two entries and banner position 1 maps to slot three.
     */
    public List<String> pictures = new ArrayList<>();
    public OnlineBusiness business;    //业务对象
    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Expects a Serializable OnlineBusiness under the key "item"; every line below reads from
        // it, so the launching code must put it there.
        business = (OnlineBusiness) getIntent().getSerializableExtra("item");
        //添加商品图片
        if(!TextUtils.isEmpty(business.getObPictureOne())) {
            pictures.add(business.getObPictureOne());
        }
        if(!TextUtils.isEmpty(business.getObPictureTwo())) {
            pictures.add(business.getObPictureTwo());
        }
        if(!TextUtils.isEmpty(business.getObPictureThree())) {
            pictures.add(business.getObPictureThree());
        }
        //设置banner样式
        mBanner.setBannerStyle(6);
        //设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each picture to fill the banner frame whatever its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置图片集合
        mBanner.setImages(pictures);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击图片查看大图
                Intent intent = new Intent(GoodsDetailActivity.this, LargePicActivity.class);
                // position indexes the same pictures list handed to setImages, so it picks the
                // tapped picture's path for the full-size view.
                intent.putExtra("picPath", pictures.get(position));
                startActivity(intent);
            }
        });

        TextViewUtils.setText(mTvTitle,"商品详情");
        ViewEvents.viewClick(mImgBack,this);

        // 设置业务对象数据
        TextViewUtils.setText(mTvGoodsName,business.getObName());
        // The yuan sign is prepended to the price's string form, e.g. a price of 25 shows as ¥25.
        TextViewUtils.setText(mTvGoodsPrice,"¥"+business.getObPrice());
        TextViewUtils.setText(mTvGoodsRemark,business.getObText());
        TextViewUtils.setText(mTvName,business.getObContact());
        TextViewUtils.setText(mTvPhone,business.getObContactPhone());
        TextViewUtils.setText(mTvAddTime,business.getCreatTime());

        //设置分类类型
        if (business.getObType()==1){
            TextViewUtils.setText(mTvGoodsType,"零食");
        }else if(business.getObType()==2){
            TextViewUtils.setText(mTvGoodsType,"茶酒");
        }else if(business.getObType()==3){
            TextViewUtils.setText(mTvGoodsType,"水果");
        }else {
            TextViewUtils.setText(mTvGoodsType,"其他");
        }
    }

    @Override
    public void onClick(View v) {
        if(v==mImgBack){
            onBackPressed();
        }
    }


    /***********************************生命周期******************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and initViews in turn needs the bound fields.
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        initViews();
        initData();
    }
    //开始轮播
    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts each time the page returns to the foreground, pairing with the stop in
        // onStop.
        mBanner.startAutoPlay();    //开始轮播
    }
    //停止轮播
    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }
    //页面结束释放轮播资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBanner.releaseBanner();
    }

}
