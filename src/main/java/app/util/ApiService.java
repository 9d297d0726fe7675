/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit builds the implementation
 * and each method becomes a request relative to the client's base URL. Every method returns an
 * RxJava Observable of BaseReturnBean, which wraps the server response; a type argument such as
 * AppUser or CarLicense names the payload type to parse into. Simple lookups use GET with query
 * parameters. Small writes use form-encoded POST fields, and uploads pass a prebuilt RequestBody.
 * Many calls share the same keys: tcId, aacId or loginName to scope results, and page/limit pairs
 * for paged lists.
 */
package app.util;

import com.jalrolio.smartcommunitycloud.bean.Aaccount;
import com.jalrolio.smartcommunitycloud.bean.ActivityBean;
import com.jalrolio.smartcommunitycloud.bean.AdviceBean;
import com.jalrolio.smartcommunitycloud.bean.AppCarPayRecord;
import com.jalrolio.smartcommunitycloud.bean.AppDevice;
import com.jalrolio.smartcommunitycloud.bean.AppHouse;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.AppUser;
import com.jalrolio.smartcommunitycloud.bean.AppVisit;
import com.jalrolio.smartcommunitycloud.bean.BaseReturnBean;
import com.jalrolio.smartcommunitycloud.bean.BuildScore;
import com.jalrolio.smartcommunitycloud.bean.CarLicense;
import com.jalrolio.smartcommunitycloud.bean.Community;
import com.jalrolio.smartcommunitycloud.bean.CommunityAnnouncement;
import com.jalrolio.smartcommunitycloud.bean.ConflictMediationRoom;
import com.jalrolio.smartcommunitycloud.bean.CultureResoureceBean;
import com.jalrolio.smartcommunitycloud.bean.Dictionary;
import com.jalrolio.smartcommunitycloud.bean.DirtyExposure;
import com.jalrolio.smartcommunitycloud.bean.Education;
import com.jalrolio.smartcommunitycloud.bean.FunctionBean;
import com.jalrolio.smartcommunitycloud.bean.MicroModelPartyMembers;
import com.jalrolio.smartcommunitycloud.bean.OnlineBusiness;
import com.jalrolio.smartcommunitycloud.bean.OnlineDiscussion;
import com.jalrolio.smartcommunitycloud.bean.Owner;
import com.jalrolio.smartcommunitycloud.bean.OwnerHouse;
import com.jalrolio.smartcommunitycloud.bean.PartyBranch;
import com.jalrolio.smartcommunitycloud.bean.PartyConstructionActivities;
import com.jalrolio.smartcommunitycloud.bean.PartyMembersLife;
import com.jalrolio.smartcommunitycloud.bean.PrivilegePassword;
import com.jalrolio.smartcommunitycloud.bean.PropertyDistribution;
import com.jalrolio.smartcommunitycloud.bean.PropertyPayBean;
import com.jalrolio.smartcommunitycloud.bean.PublicServiceBean;
import com.jalrolio.smartcommunitycloud.bean.Repair;
import com.jalrolio.smartcommunitycloud.bean.ResidentBean;
import com.jalrolio.smartcommunitycloud.bean.ResidentsDemands;
import com.jalrolio.smartcommunitycloud.bean.ServerBean;
import com.jalrolio.smartcommunitycloud.bean.TroubleEverybodyHelp;
import com.jalrolio.smartcommunitycloud.bean.VoteBean;
import com.jalrolio.smartcommunitycloud.bean.WisdomDomestic;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit checks these annotations when it creates the proxy or first calls a method, and rejects
 * wrong combinations; for example, Field or FieldMap parameters need FormUrlEncoded, and Body
 * cannot be mixed with it. Wire names come from the annotation strings, not the Java parameter
 * names, so raiseResident sends appraiseContent as "appraisecontent". Most paths have no leading
 * slash and resolve under the base URL's path. propertyPayMoney starts with "/", so Retrofit
 * resolves it from the host root and drops any path segment of the base URL. Methods using raw
 * BaseReturnBean leave the payload untyped for the caller to interpret.
 */
public interface ApiService {
    /**
     * Fields in an interface are implicitly public static final, so this string is fixed when the
     * interface initializes and can be read without a Retrofit instance. It is a full URL rather
     * than an annotated method, so callers must request it some other way. The relative part has
     * no leading slash, so the joined URL is well formed only if ApiConfig.BASE_URL itself ends
     * with the separator.
     */
    String newEditionUrl = ApiConfig.BASE_URL + "edition/getNewEdition";


    //验证码
    @FormUrlEncoded
    @POST("app/aaccount/getSMS")
    Observable<BaseReturnBean> getSMS(@Field("phone") String phone);

    //重置验证码
    @FormUrlEncoded
    @POST("app/aaccount/getSMSForget")
    Observable<BaseReturnBean> getSMSReset(@Field("phone") String phone);

    //注册
    @FormUrlEncoded
    @POST("app/aaccount/registerApp")
    Observable<BaseReturnBean> registerApp(@Field("aacPhone") String aacPhone, @Field("aacPassword") String aacPassword,
                                  @Field("aacPasswordConfirm") String aacPasswordConfirm, @Field("code") String code);

    //登陆
    @FormUrlEncoded
    @POST("app/aaccount/loginAppData")
    Observable<BaseReturnBean<AppUser>> loginAppData(@Field("aacPhone") String aacPhone, @Field("aacPassword") String aacPassword);

    //重置密码
    @FormUrlEncoded
    @POST("app/aaccount/forgetPassword")
    Observable<BaseReturnBean> resetPsw(@Field("aacPhone") String aacPhone, @Field("aacPasswordNew") String aacPasswordNew,
                               @Field("aacPasswordConfirmNew") String aacPasswordConfirmNew, @Field("code") String code);

    //修改密码
    @FormUrlEncoded
    @POST("app/aaccount/editAppPwd")
    Observable<BaseReturnBean> editAppPwd(@Field("phone") String phone, @Field("oldPsw") String oldPsw, @Field("newPsw") String newPsw);

    //按类型获取资讯
    @GET("app/handyService/getCultureResoureces")
    Observable<BaseReturnBean<CultureResoureceBean>> getCultureResoureces(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId, @Query("type") int type);

    //通过loginName获取用户相关信息
    @FormUrlEncoded
    @POST("app/owner/getById")
    Observable<BaseReturnBean<Aaccount>> getUserInfo(@Field("loginName") String loginName);

    //面部采集
    @POST("app/owner/faceCollect")
    Observable<BaseReturnBean> faceCollect(@Body RequestBody body);

    //面部采集列表
    @FormUrlEncoded
    @POST("app/owner/faceCollectList")
    Observable<BaseReturnBean> faceCollectList(@Field("tcId") int tcId, @Field("loginName") String loginName);

    //添加车辆信息
    @FormUrlEncoded
    @POST("app/license/addCar")
    Observable<BaseReturnBean> addCar(@FieldMap Map<String, Object> map);

    //修改车辆信息
    @FormUrlEncoded
    @POST("app/license/editCar")
    Observable<BaseReturnBean> editCar(@FieldMap Map<String, Object> map);

    //删除车辆
    @FormUrlEncoded
    @POST("app/license/removeCar")
    Observable<BaseReturnBean> removeCar(@Field("carId") int carId);

    //查询我的车
    @FormUrlEncoded
    @POST("app/license/getMyCarList")
    Observable<BaseReturnBean<CarLicense>> getMyCarList(@Field("toId") int toId, @Field("tcId") int tcId,@Field("loginName")String loginName);

    //获取服务器列表
    @GET("app/community/getByArea")
    Observable<BaseReturnBean<ServerBean>> getServerList();

    //搜索服务器
    @FormUrlEncoded
    @POST("app/community/search")
    Observable<BaseReturnBean<ServerBean>> searchServer(@Field("searchText") String searchText);

    //获取民族
    @GET("app/owner/ethnic")
    Observable<BaseReturnBean<Dictionary>> ethnic();

    //添加认证信息
    @POST("app/owner/addData")
    Observable<BaseReturnBean> addOwnerData(@Body RequestBody body);

    //修改认证信息
    @POST("app/owner/editData")
    Observable<BaseReturnBean> editOwnerData(@Body RequestBody body);

    //认证
    @POST("app/owner/certification")
    Observable<BaseReturnBean> certification(@Body RequestBody body);

    //获取用户户信息列表
    @GET("app/owner/listAppData")
    Observable<BaseReturnBean<AppHouseList>> listAppData(@Query("loginName") String loginName, @Query("tcId") int tcId);

    //删除户
    @FormUrlEncoded
    @POST("app/owner/deleteAppHouse")
    Observable<BaseReturnBean> removeHouse(@Field("loginName") String loginName, @Field("tohId") int tohId, @Field("tcId") int tcId);

    //添加可看手机号的用户id
    @FormUrlEncoded
    @POST("app/owner/updateByToId")
    Observable<BaseReturnBean> addLookPhone(@Field("toPhoneLevel") int toPhoneLevel, @Field("toId") int toId);

    //获取住户手机号可见等级
    @FormUrlEncoded
    @POST("app/openDoor/getToPhoneLevel")
    Observable<BaseReturnBean<Owner>> getToPhoneLevel(@Field("thId") int thId);

    //获取用户的组织架构树
    @FormUrlEncoded
    @POST("app/publicTree/getTreeApp")
    Observable<BaseReturnBean<Community>> getTree(@Field("area") String area);

    //获取云单元
    @FormUrlEncoded
    @POST("app/taleGateway/sortPage")
    Observable<BaseReturnBean<Owner>> getCloudList(@Field("thId") int thId);

    //添加绑定的云单元
    @FormUrlEncoded
    @POST("app/taleGateway/add")
    Observable<BaseReturnBean> addCloudPhone(@Field("thId") int thId, @Field("toCloudPhone") int toCloudPhone, @Field("toId") int toId);

    //删除绑定的云单元
    @FormUrlEncoded
    @POST("app/taleGateway/delete")
    Observable<BaseReturnBean> deleteCloudPhone(@Field("thId") int thId, @Field("toId") int toId);

    //排序绑定的云单元
    @FormUrlEncoded
    @POST("app/taleGateway/sort")
    Observable<BaseReturnBean> cloudSort(@Field("thId") int thId,@Field("sort")String sort);

    //获取用户协议与隐私政策
    @GET("app/aaccount/agreementAndPolicy")
    Observable<BaseReturnBean> getUserControl(@Query("type") int type);

    //zxb支付
    @GET("app/pay/zxbPay")
    Observable<BaseReturnBean> carAlipay(@Query("aacId") int aacId, @Query("tcId") int tcId,@Query("onlyStr") String onlyStr);

    //物业费支付
    @GET("app/pay/propertyManagementFee")
    Observable<BaseReturnBean> propertyPayInfo(@Query("aacId") int aacId, @Query("tcId") int tcId, @Query("tbId") int tbId, @Query("thId") int thId, @Query("month") int month);

    //车烦费支付
    @GET("app/pay/carMonthPay")
    Observable<BaseReturnBean> carMonthPayInfo(@Query("aacId") int aacId,@Query("tcId") int tcId, @Query("strNumber") String strNumber, @Query("numner") int number);

    //物业费
    @GET("/app/chargeStandard/chargeStandard")
    Observable<BaseReturnBean<PropertyPayBean>> propertyPayMoney(@Query("tcId") int tcId, @Query("thId") int thId, @Query("month") int month);

    /**
     * -----------------------门禁模块 Start----------------------
     */
    //开门id指令
    @FormUrlEncoded
    @POST("app/openDoor/oneOpenDoor")
    Observable<BaseReturnBean> oneOpenDoor(@Field("loginName") String loginName, @Field("actId") String actId);

    //门禁列表
    @GET("app/openDoor/listData")
    Observable<BaseReturnBean<AppDevice>> doorList(@Query("actCategory") String actCategory, @Query("loginName") String loginName, @Query("tcId") int tcId);

    //获取特权密码
    @FormUrlEncoded
    @POST("app/openDoor/getPrivilegePassword")
    Observable<BaseReturnBean<PrivilegePassword>> getPrivilegePassword(@Field("actId") String actId);


    //楼栋评分列表
    @GET("app/bulidScore/getByBulidLong")
    Observable<BaseReturnBean<BuildScore>> getByBulidLong(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //楼栋评分
    @GET("app/bulidScore/saveScore")
    Observable<BaseReturnBean> saveScore(@Query("tohId") int tohId, @Query("aacId") int aacId,@Query("blScore")double blScore);

    //按小区获取功能配置
    @GET("app/community/getByTcId")
    Observable<BaseReturnBean<FunctionBean>> getByTcId(@Query("tcId") int tcId);

    //公告列表
    @GET("app/communityAnnouncement/listData")
    Observable<BaseReturnBean<CommunityAnnouncement>> listNoticeData(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //公告
    @GET("app/communityAnnouncement/getById")
    Observable<BaseReturnBean> getNoticeById(@Query("ca_id") int ca_id);

    //公益广场
    @GET("app/publicServiceStation/getPublicServiceStation")
    Observable<BaseReturnBean<PublicServiceBean>> getPublicServiceStation(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //公益广场/请求帮助
    @FormUrlEncoded
    @POST("app/publicServiceStation/saveHelp")
    Observable<BaseReturnBean> saveHelp(@Field("ntId") int ntId, @Field("aacId") int aacId, @Field("pssType") int pssType);


    //在线法律
    @GET("app/ruleLawOnline/listData")
    Observable<BaseReturnBean<Education>> getOnlineLaw(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //在线投票列表/在线投票
    @GET("app/communityVote/listData")
    Observable<BaseReturnBean<VoteBean>> getOnlineVote(@Query("aacId") int aacId, @Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //在线投票列表/在线投票(党员)
    @GET("app/communityVote/partyMemberlistData")
    Observable<BaseReturnBean<VoteBean>> getPartyVoteList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId, @Query("aacId") int aacId);

    //在线投票/投票
    @FormUrlEncoded
    @POST("app/communityVote/vote")
    Observable<BaseReturnBean> uploadVote(@Field("cvId") int cvId, @Field("voId") int voId, @Field("aacId") int aacId, @Field("cvVotingOptions") int cvVotingOptions
            , @Field("voteString") String voteString);

    //在线法律/调解室
    @GET("app/conflictMediationRoom/listData")
    Observable<BaseReturnBean<ConflictMediationRoom>> getAdjustment(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //人才调配
    @GET("app/insert/getDispatching")
    Observable<BaseReturnBean> getDispatching();

    //人才调配(单条)
    @GET("app/insert/getDispatchingOne")
    Observable<BaseReturnBean<Education>> getDispatchingOne();

    //制度建设
    @GET("app/insert/getOrganizing")
    Observable<BaseReturnBean> getOrganizing();

    //教育平台
    @GET("app/insert/getEducationServicese")
    Observable<BaseReturnBean> getEducationServicese();

    //健康咨询
    @GET("app/insert/getMedicalAdvice")
    Observable<BaseReturnBean> getMedicalAdvice();

    //家政保洁
    @GET("app/insert/getHomemaking")
    Observable<BaseReturnBean> getHomemaking();

    //智慧家政
    @GET("app/wisdomDomestic/listData")
    Observable<BaseReturnBean<WisdomDomestic>> getWisdomDomestic(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //再生资源回收
    @GET("app/insert/getRecovery")
    Observable<BaseReturnBean> getRecovery();

    //党员积分
    @GET("app/partyMemberDatabase/getPartyMemberDatabase")
    Observable<BaseReturnBean<Owner>> getPartyMemberDatabase(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //党员加分
    @GET("app/partyMemberDatabase/addData")
    Observable<BaseReturnBean> addScore(@Query("toId") int toId, @Query("aacId") int aacId, @Query("pmdScore") float pmdScore);

    //上传党员事迹
    @POST("app/microModelPartyMembers/addData")
    Observable<BaseReturnBean> uploadDeeds(@Body RequestBody body);

    //党员事迹
    @GET("app/microModelPartyMembers/listData")
    Observable<BaseReturnBean<MicroModelPartyMembers>> getDeedsList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //(上报)党员活动
    @GET("app/partyConstructionActivities/listData")
    Observable<BaseReturnBean<PartyConstructionActivities>> getPartySports(@Query("aacId") int aacId, @Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //参加党员活动
    @GET("app/partyConstructionActivities/addData")
    Observable<BaseReturnBean> joinSport(@Query("pcaId") int pcaId, @Query("aacId") int aacId, @Query("psType") int psType);

    //添加我的回收
    @POST("app/publicItem/add")
    Observable<BaseReturnBean> addResident(@Body RequestBody body);

    //删除我的回收
    @FormUrlEncoded
    @POST("app/publicItem/remove")
    Observable<BaseReturnBean> deleteResident(@Field("id") int id);

    //评价我的回收
    @FormUrlEncoded
    @POST("app/publicItem/appraise")
    Observable<BaseReturnBean> raiseResident(@Field("id") int id, @Field("appraisecontent") int appraiseContent);

    //(我的发布)党员事迹
    @GET("app/microModelPartyMembers/myListData")
    Observable<BaseReturnBean<MicroModelPartyMembers>> getMyDeedsList(@Query("page") int page, @Query("limit") int limit, @Query("aacId") int aacId);

    //(我的加分)党员积分
    @GET("app/integration/getPeopleAndAivities")
    Observable<BaseReturnBean<OwnerHouse>> getPeopleAndAivities(@Query("tcId") int tcId);

    //积分活动列表
    @GET("app/integration/getActivities")
    Observable<BaseReturnBean<ActivityBean>> getActivities(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //(我的回收)再生资源回收记录
    @GET("app/publicItem/detailList")
    Observable<BaseReturnBean<ResidentBean>> getMyResident();

    //(我的发布)在线议事
    @GET("app/onlineDiscussion/myListData")
    Observable<BaseReturnBean<OnlineDiscussion>> getMyHandsList(@Query("page") int page, @Query("limit") int limit, @Query("aacId") int aacId);

    //选择积分类型
    @FormUrlEncoded
    @POST("app/integration/insertAivities")
    Observable<BaseReturnBean> insertAivities(@Field("tp_aac_id") int tp_aac_id,
                                     @Field("tp_activityId") int tp_activityId);

    //在线议事
    @GET("app/onlineDiscussion/listData")
    Observable<BaseReturnBean<OnlineDiscussion>> getHandsList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //在线议事(举报)
    @POST("app/onlineDiscussion/addData")
    Observable<BaseReturnBean> addHands(@Body RequestBody body);

    //网上商品列表
    @GET("app/onlineBusiness/listData")
    Observable<BaseReturnBean<OnlineBusiness>> getGoodsList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //车辆缴费记录
    @GET("app/license/getFrendsCarPayMsg")
    Observable<BaseReturnBean<AppCarPayRecord>> getCarPayRecord(@Query("tcId") int tcId, @Query("strNumber") String strNumber);

    //脏乱差
    @GET("app/dirtyExposure/listData")
    Observable<BaseReturnBean<DirtyExposure>> getDirtyList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //(我的发布)脏乱差
    @GET("app/dirtyExposure/myListData")
    Observable<BaseReturnBean<DirtyExposure>> getMyDirtyList(@Query("page") int page, @Query("limit") int limit, @Query("aacId") int aacId);

    //脏乱差(举报)
    @POST("app/dirtyExposure/addData")
    Observable<BaseReturnBean> addDirty(@Body RequestBody body);

    //物业分布
    @GET("app/propertyDistribution/listData")
    Observable<BaseReturnBean<PropertyDistribution>> getPropertyDistribution(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //智慧租房(获取户信息)
    @FormUrlEncoded
    @POST("app/wisdomRentHouse/getByBuildAndHouse")
    Observable<BaseReturnBean<AppHouseList>> getRentHouseByBuildAndHouse(@Field("tcId") int tcId, @Field("loginName") String loginName);

    //报修(获取户信息)
    @FormUrlEncoded
    @POST("app/repair/getByBuildAndHouse")
    Observable<BaseReturnBean<AppHouseList>> getByBuildAndHouse(@Field("tcId") int tcId);

    //(我的发布)智慧租房
    @FormUrlEncoded
    @POST("app/wisdomRentHouse/listData")
    Observable<BaseReturnBean<Repair>> getMyHouseData(@Field("tcId") int tcId, @Field("aacId") int aacId, @Field("page") int page, @Field("limit") int limit);

    //我的报修
    @FormUrlEncoded
    @POST("app/repair/listData")
    Observable<BaseReturnBean<Repair>> getMyRepair(@Field("tcId") int tcId, @Field("aacId") int aacId, @Field("page") int page, @Field("limit") int limit);

    //添加报修
    @POST("app/repair/addData")
    Observable<BaseReturnBean> addRepair(@Body RequestBody body);

    //绑定房屋
    @POST("app/owner/binding")
    Observable<BaseReturnBean> bindingHouseData(@Body RequestBody body);

    //添加民意收集
    @POST("app/residentsDemands/addData")
    Observable<BaseReturnBean> addResidentsDemands(@Body RequestBody body);

    //(我的发布)民意收集
    @GET("app/residentsDemands/myListData")
    Observable<BaseReturnBean<ResidentsDemands>> getMyResidentsList(@Query("page") int page, @Query("limit") int limit, @Query("aacId") int aacId);


    //民意收集
    @GET("app/residentsDemands/listData")
    Observable<BaseReturnBean<ResidentsDemands>> getResidentsList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //添加访客记录
    @POST("app/appVisit/addVisit")
    Observable<BaseReturnBean<AppVisit>> addVisitor(@Body RequestBody body);

    //访问记录(查询)
    @GET("app/appVisit/listAfterVisitData")
    Observable<BaseReturnBean<AppVisit>> listAfterVisitData(@Query("tcId") int tcId, @Query("loginName") String loginName);

    //访问记录(楼栋)
    @FormUrlEncoded
    @POST("app/appVisit/listBuildData")
    Observable<BaseReturnBean<AppHouseList>> listBuildData(@Field("loginName") String loginName, @Field("tcId") String tcId);

    //访问记录(房屋)
    @FormUrlEncoded
    @POST("app/appVisit/listHouseData")
    Observable<BaseReturnBean<AppHouse>> listHouseData(@Field("loginName") String loginName, @Field("tbId") String tbId);

    //访问详情
    @GET("app/appVisit/getOneById")
    Observable<BaseReturnBean<AppVisit>> getVisiortDetail(@Query("viId") int viId);

    //添加求助
    @POST("app/troubleEverybodyHelp/addData")
    Observable<BaseReturnBean> addTroubleHelp(@Body RequestBody body);

    //我的求助
    @GET("app/troubleEverybodyHelp/myListData")
    Observable<BaseReturnBean<TroubleEverybodyHelp>> getMyTroubleHelpList(@Query("page") int page, @Query("limit") int limit, @Query("aacId") int aacId);

    //求助列表
    @GET("app/troubleEverybodyHelp/listData")
    Observable<BaseReturnBean<TroubleEverybodyHelp>> troubleHelpList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //添加邻里圈
    @POST("app/neighborhoodCircle/addData")
    Observable<BaseReturnBean> addNeighbor(@Body RequestBody body);

    //我的邻里圈
    @GET("app/neighborhoodCircle/myListData")
    Observable<BaseReturnBean<PublicServiceBean>> getMyNeighborList(@Query("page") int page, @Query("limit") int limit, @Query("aacId") int aacId);

    //邻里圈列表
    @GET("app/neighborhoodCircle/listData")
    Observable<BaseReturnBean<PublicServiceBean>> neighborList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //支部风采
    @GET("app/advice/getPartyBranch")
    Observable<BaseReturnBean<PartyBranch>> getPartyBranch(@Query("tcId") int tcId);

    //党员签到
    @FormUrlEncoded
    @POST("app/partyMembersSign/saveClock")
    Observable<BaseReturnBean> partySign(@Field("aacId") int aacId, @Field("tcId") int tcId);

    //党员生活
    @GET("app/partyMembersLife/listData")
    Observable<BaseReturnBean<PartyMembersLife>> partyMembersLifeList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //我的党员生活
    @GET("app/partyMembersLife/myListData")
    Observable<BaseReturnBean<PartyMembersLife>> getMyPartyLifeList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId, @Query("aacId") int aacId);

    //添加党员生活
    @POST("app/partyMembersLife/addData")
    Observable<BaseReturnBean> addPartyLife(@Body RequestBody body);


    //党员自学
    @GET("app/partyMemberGasStation/listData")
    Observable<BaseReturnBean<Education>> partyStudy(@Query("page") int page, @Query("limit") int limit);

    //智慧就业
    @GET("app/repair/wisdomEmployment")
    Observable<BaseReturnBean> smartEmployment();

    //通用反馈记录
    @GET("app/advice/listData")
    Observable<BaseReturnBean<AdviceBean>> getAdviceList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId);

    //我的反馈/通用反馈记录
    @GET("app/advice/myListData")
    Observable<BaseReturnBean<AdviceBean>> getMyAdviceList(@Query("page") int page, @Query("limit") int limit, @Query("tcId") int tcId, @Query("aacId") int aacId);

    //查询我的车辆缴费记录
    @GET("app/license/getMyCarMonth")
    Observable<BaseReturnBean<AppCarPayRecord>> getMyCarMonth(@Query("id") int id);

    //获取HK授权码
    @GET("app/openDoor/getHK_AUTH_CODE")
    Observable<BaseReturnBean> getHkToken();

    //添加通用反馈记录
    @POST("app/advice/addData")
    Observable<BaseReturnBean> addAdvice(@Body RequestBody body);

    /**
     * -----------------------云教室-----------------------
     * 云教室
     */
    @GET("app/repair/cloudClassroom")
    Observable<BaseReturnBean> smartCloudClass();

    /**
     * 云教室(当前)
     */
    @GET("app/repair/cloudClassroomNow")
    Observable<BaseReturnBean<Education>> smartCloudClassNew();
}
