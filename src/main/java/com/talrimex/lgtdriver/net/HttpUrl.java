/*
 * Collects the driver app's network addresses as string fields. There is one static base address,
 * a few absolute addresses, and many relative endpoint paths. The relative paths are grouped by
 * backend service prefix: lgt-app-member, lgt-app-order, lgt-app-resource, lgt-app-system,
 * lgt-app-finance, lgt-app-complaints, lgt-app-tool and lgt-app-oss. Every absolute address in the
 * class is passed through local, which can swap its scheme and host for the value of the
 * lgt.server system property while keeping the path. The static hostUrl is resolved once, when the
 * class is initialized. The absolute instance fields are resolved again at each construction, so a
 * property set between those moments reaches only the instance fields. The relative paths are
 * never passed to local and so are never rewritten.
 */
package com.talrimex.lgtdriver.net;

/**
 * All addresses sit in public, non-final fields, so any caller can reassign one at run time. Each
 * instance carries its own set of endpoint fields, while hostUrl is shared by all instances and by
 * static code. Some fields hold identical paths: getMoLingRule and selectItem both point at the
 * dictionary select path. Editing one of them does not change the other.
 */
public class HttpUrl {

    public static String hostUrl = local("http://api.example/zuul-lgt/");

    /**
     * The address setting: with the system property lgt.server set (e.g. http://127.0.0.1:8080),
     * an absolute address keeps its path and goes to that server instead; unset, it stays as given.
     */
    public static String local(String url) {
        // Reads the property on every call rather than caching it. The empty-string default makes
        // an unset property and one set to an empty value behave the same: the address is returned
        // untouched.
        String server = System.getProperty("lgt.server", "");
        return server.isEmpty() ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }

    //  上传地址
public String hostUpLoadImgUrl = local("http://api.example/zuul-lgt/lgt-app-oss/oss/upload/file/sampleTwo");


    public String hostDisplayImgUrl = local("http://203.0.113.10:801/");


//-------------------------  登录相关 -------------------------//

    public String getLoginCode = "lgt-app-member/wxLogin/sendMessageByLogin";

    /**
     * This path repeats the lgt-app-system segment twice. So does every other system-service path
     * in the class, such as loginByPwd, getEffectStyle, getMoLingRule, selectItem, hobbySetting
     * and the three driverChangesPhone paths. A new system-service path written with a single
     * segment would differ from all of them.
     */
    public String loginByCode = "lgt-app-system/lgt-app-system/sms/login";

    /**
     * Uses the member service's personalCenter controller, the same one behind getUserInfo,
     * logout, cancelAccount and selectEnduserRoleForLogin further down. The role is set here,
     * separately from both login paths.
     */
    public String setCurrentEnduserRole = "lgt-app-member/personalCenter/setCurrentEnduserRole";

    /**
     * Despite the general field name, the path is the wxBank controller's setHxyhDefault. That
     * places it with the bank-card paths of the wallet group, such as getBankCardList,
     * getBankCardDetail and deleteBankcard, not with login.
     */
    public String setDefault = "lgt-app-member/wxBank/setHxyhDefault";

    /**
     * Password login goes to the system service's oauth/token path, while code login in
     * loginByCode uses sms/login in the same service. The code request itself, getLoginCode, lives
     * in the member service instead.
     */
    public String loginByPwd = "lgt-app-system/lgt-app-system/oauth/token";

    /**
     * The only field that uses the member service's tAccount controller; the other password paths,
     * resetPwd and noLoginResetPwd, sit under wxLogin.
     */
    public String verifyPassword = "lgt-app-member/tAccount/verifyPassword";

//------------------------   业务流程获取信息 ---------------- ----//

    public String selectDischargezh = "lgt-app-order/wxLoadingSignIn/selectByOpenId";

    /**
     * Shares the wxLoadingSignIn controller with selectDischargezh just above. That field's path
     * ends in selectByOpenId rather than in a discharge name, so only the last segment tells the
     * two calls apart.
     */
    public String selectDischargexh = "lgt-app-order/wxLoadingSignIn/selectDischarge";

    /**
     * Has a counterpart in loadingSingInThird with the same final segment, spelled loadingSingIn
     * in both. The counterpart sits under thirdParty/order instead of wxLoadingSignIn.
     */
    public String loadingSingIn = "lgt-app-order/wxLoadingSignIn/loadingSingIn";

    /**
     * Grab paths live under the wx/order controller, as does grabHallOrder further down, which is
     * a separate path for resource-hall orders. The third-party grab has its own path under
     * thirdParty/order.
     */
    public String grabOrder = "lgt-app-order/wx/order/grabOrder";

    /**
     * Discharge sign-in shares the wxLoadingSignIn controller with loading sign-in. Its
     * third-party counterpart, dischargeSingInThird, ends in the same segment.
     */
    public String dischargeSingIn = "lgt-app-order/wxLoadingSignIn/dischargeSingIn";

    /**
     * The three third-party paths all sit under one thirdParty/order controller. Their regular
     * counterparts are split between wxLoadingSignIn and wx/order, so a regular path cannot be
     * turned into its third-party form by swapping a single prefix.
     */
    public String loadingSingInThird = "lgt-app-order/thirdParty/order/loadingSingIn";

    /**
     * Ends in grabOrder like the regular field, so the controller segment, thirdParty/order versus
     * wx/order, is the only difference between them.
     */
    public String grabOrderThird = "lgt-app-order/thirdParty/order/grabOrder";

    /**
     * Last of the third-party trio. It keeps the dischargeSingIn spelling used by the regular
     * discharge path.
     */
    public String dischargeSingInThird = "lgt-app-order/thirdParty/order/dischargeSingIn";


    /**
     * 扫码获取运单信息
     */
    public String selectGoodsSource = "lgt-app-resource/appGoodsSource/selectGoodsSource";

    /**
     * 扫码获取用户状态
     */
    public String selectEnduserStatusForScan = "lgt-app-member/api/selectEnduserStatusForScan";

    /**
     * 扫码获取项目信息
     */
    public String selectProjectByCode = "lgt-app-resource/goodsSource/selectProjectByCode";

    /**
     * 扫码获取用户信息
     */
    public String getUserInfo = "lgt-app-member/personalCenter/getData";

    /**
     * 保存保险信息
     */
    public String saveCarInsurance = "lgt-app-order/carInsurance/saveCarInsurance";

    /**
     * 编辑保险信息
     */
    public String updateCarInsurance = "lgt-app-order/carInsurance/updateCarInsurance";

    /**
     * 删除保险信息
     */
    public String deleteCarInsurance = "lgt-app-order/carInsurance/deleteCarInsurance";

    /**
     * 获取车辆列表
     */
    public String getCarList = "lgt-app-member/wxCar/getCarList";

    /**
     * 根据保险号获取保险分页
     */
    public String selectByPageAPP = "lgt-app-order/carInsurance/selectByPageAPP";

    /**
     * 保险详情
     */
    public String selectByCarPolicyNumber = "lgt-app-order/carInsurance/selectByCarPolicyNumber";

    /**
     * 计算运费及保险费
     */
    public String countCarriageFee = "lgt-app-order/wx/order/countCarriageFee";

    /**
     * 解绑接口
     */
    public String unBind = "lgt-app-member/wxCar/jiebang";

    /**
     * 登录时查询用户角色
     */
    public String selectEnduserRoleForLogin = "lgt-app-member/personalCenter/selectEnduserRoleForLogin";

    /**
     * 获取运单详情
     */
    public String getGoodsSourceInfo = "lgt-app-resource/appGoodsSource/select";

    /**
     * 退出登录
     */
    public String logout = "lgt-app-member/personalCenter/logout";

    /**
     * 注销账号
     */
    public String cancelAccount = "lgt-app-member/personalCenter/cancelAccount";

    /**
     * 修改运单
     */
    public String modifyGoodsSource = "lgt-app-resource/appGoodsSource/update";

    /**
     * 获取字典表中指定code
     * 的所有记录
     */
    public String getEffectStyle = "lgt-app-system/lgt-app-system/system/dicCatItem/getList";

    /**
     * 综合查询
     */
    public String queryOrder = "lgt-app-order/wx/order/wxDriverOrder";

    /**
     * 库源
     * /resourceHall/selectByPage
     */
    public String sourceList = "lgt-app-resource/resourceHall/selectByPage";

    /**
     * 订单详情
     */
    public String orderDetail = "lgt-app-order/app/order/detailed";

    /**
     * 拼车订单
     */
    public String PackOrderPage = "lgt-app-order/wx/order/PackOrderPage";

    /**
     * 选择签约回单公司
     */
    public String chooseCompany = "lgt-app-member/lineGoodsUserRel/selectCompany";

    /**
     * 选择收货方
     */
    public String chooseGoodsSource = "lgt-app-resource/goodsSource/selectSourceByProjectId";

    /**
     * 选择业务类型
     */
    public String chooseEntrust = "lgt-app-resource/tLineCompanyEntrustRel/selectCompanySourceEntrustRel";

    /**
     * 选择客户名称
     */
    public String chooseCustomerName = "lgt-app-resource/tLineCompanyClientRel/selectCompanySourceClient";

    /**
     * 查询车
     * /tEndCarInfo/selectEndCar
     */
    public String searchCar = "lgt-app-member/api/tEndCarInfo/selectEndCar";

    /**
     * 查询司机信息
     */
    public String searchDriver = "lgt-app-member/api/tEndUserInfo/selectEndDriverUser";

    /**
     * 查询客服
     */
    public String searchAgent = "lgt-app-member/api/tEndUserInfo/selectEndManagerUser";

    /**
     * 获取客服详情
     */
    public String getAgentDetail = "lgt-app-member/api/tEndUserInfo/selectByPrimaryKey";

    /**
     * 发货排车
     */
    public String sendOrder = "lgt-app-order/app/order/sendOrder";

    /**
     * 计划单 排车
     */
    public String planSendOrder = "lgt-app-order/app/order/planOrder";

    /**
     * 按计划排车
     */
    public String quickSendOrder = "lgt-app-order/app/order/sendPlanOrder";

    /**
     * 保存运输 模板
     */
    public String creatOrderTemplate = "lgt-app-order/app/order/createOrderTemplate";

    /**
     * 加载已经存好的 模板
     */
    public String loadOrderTemplate = "lgt-app-resource/goodsSource/selectOrderTemplate";

    /**
     * 删除运输模板
     */
    public String delOrderTemplate = "lgt-app-order/app/order/deleteOrderTemplate";

    /**
     * 运价规则
     */
    public String getMoLingRule = "lgt-app-system/lgt-app-system/system/dicCat/select";

    /**
     * 获取运价规则详情
     */
    public String getRuleDetail = "lgt-app-resource/carriageRuleDetail/ruleDetail";

    /**
     * 	获取运价规则快照
     */
    public String getSnapRuleDetail = "lgt-app-order/app/order/snapshotCarriageRule";
    /**
     *  	详细预计单
     */
    public String receiveOrderDetail = "lgt-app-order/tOrderInfo/acceptOrder";

    /**
     * 	预计单接单
     */
    public String receiveOrder = "lgt-app-order/app/order/receiveOrder";

    /**
     * 	预计单重新接单
     */
    public String againReceiveOrder = "lgt-app-order/app/order/reReceiveOrder";

    /**
     * 	计算运费
     */
    public String calcFreight = "lgt-app-order/collectionOrder/collection";

    /**
     * 	计算服务费
     */
    public String calcServiceFee = "lgt-app-order/collectionOrder/calulateServiceFee";

    /**
     * 	获取成员列表
     */
    public String getMemberList = "lgt-app-member/api/selectEndcarAndUserForMember";

    /**
     * 	获取车辆详情
     */
    public String geCarDetail = "lgt-app-member/wxCar/getCarDetail";

    /**
     * 	将选择的银行卡绑定账户
     */
    public String addSaveCard = "lgt-app-member/wxBank/addOpenRoleCard";

    /**
     * 	绑定银行卡发送验证码
     */
    public String sendMessageByAddCard = "lgt-app-member/wxLogin/sendMessageByAddCard";

    /**
     * 	解除银行卡发送验证码
     */
    public String sendMessageByDelCard = "lgt-app-member/wxLogin/sendMessageByDelCard";

    /**
     * 	首页 修改 密码
     */
    public String resetPwd = "lgt-app-member/wxLogin/changePassword";

    /**
     * 	注册页面 修改 密码
     */
    public String noLoginResetPwd = "lgt-app-member/wxLogin/noLoginChangePassword";

    /**
     * 	注册页面修改密码 发送验证码
     */
    public String noLoginSendSms = "lgt-app-member/wxLogin/noLoginSendMessageEditPassword";

    /**
     * 	创建车辆信息
     */
    public String creatCar = "lgt-app-member/bandingCar/bindingCarNew";

    /**
     * 	删除 车辆信息  和司机信息
     */
    public String delDriverOrCar = "lgt-app-member/app/logicDelMemberCar";

    /**
     * 修改运价规则
     */
    public String modifyRuleByHyxq = "lgt-app-resource/carriageRuleDetail/updateRule";

    /**
     * 	订单进度
     */
    public String orderProgress = "lgt-app-order/tOrderInfo/appOrderTrajectory";

    /**
     * 	订单支付
     */
    public String orderPay = "lgt-app-order/app/order/payOrder";

    /**
     * 	拒绝呼车
     */
    public String rejectOrder = "lgt-app-order/app/order/rejectOrder";


//----------------------------  登录注册相关 ---------------------//



    /**
     * 	取消订单 发送短信
     */
    public String sendSmsByCancelOrder = "lgt-app-order/app/order/cancelResourceHallOrderSms";

    /**
     * 	取消订单
     */
    public String cancelOrder = "lgt-app-order/app/order/cancelResourceHallOrder";

    /**
     * 	注册页面 发送注册的验证码
     */
    public String sendSmsByRegister = "lgt-app-member/wxLogin/sendMessageCodeByRegister";

    /**
     * 	注册成为司机
     */
    public String register = "lgt-app-member/wxAndAppLogin/wxAndAppReg";

    /**
     * 	注册成为货主
     */
    public String registerCustomer = "lgt-app-member/wxLogin/register";

    /**
     * 	车牌号是否注册
     */
    public String carNumisRegister = "lgt-app-member/wxCar/isZhuce";

    /**
     * 	保存车辆识别码 录入识别码
     */
    public String saveCarShibiema = "lgt-app-member/wxCar/saveCLSBDM";

    /**
     * 	首页 找回密码 发送验证
     */
    public String sendSmsByResetPwd = "lgt-app-member/wxLogin/sendMessageByFindPassword";

    /**
     * 	删除银行卡
     */
    public String deleteBankcard = "lgt-app-member/wxBank/delHxyhCard";

    /**
     * 	更改运价
     */
    public String changeCarried = "lgt-app-resource/carriageChange/selectCarriageChange";

    /**
     * 	检查最新版本
     */
    public String getLatestVersion = local("https://www.pgyer.com/apiv2/app/check/");

    /**
     * 	获取应用信息
     */
    public String getAppInfo = local("https://www.pgyer.com/apiv2/app/view/");

    /**
     * 	提交合同
     */
    public String uploadContract = "lgt-app-order/tOrderInfo/uploadContract";

    /**
     * 	偏好设置
     */
    public String hobbySetting = "lgt-app-system/lgt-app-system/api/tSysUserAppAnrH5/updateParam2";

    /**
     * 	app的分享
     */
    public String appShare = "lgt-app-member/app/appDownloadShare";

    /**
     * 	获取问题类型
     */
    public String questionList = "lgt-app-complaints/problem/treeList";

    /**
     * 	查询问题内容
     */
    public String findQuestion = "lgt-app-complaints/problem/findProblem";

    /**
     * 	添加问题
     */
    public String addQuestion = "lgt-app-complaints/problem/add";

    /**
     * 	运单异常找回或者问题反馈
     */
    public String dataQuestion = "lgt-app-complaints/orderFeedback/info";

    /**
     * 	运单异常找回 展示
     */
    public String dataQuestionLists = "lgt-app-complaints/walletFeedback/selectByPage";

    /**
     * 	添加运单异常找回
     */
    public String addDataQuestion = "lgt-app-complaints/walletFeedback/add";

    /**
     * 	查询验证码
     */
    public String queryVerifiCode = "lgt-app-member/app/tVerification/selectByPhone";

//------------------------  评价相关 ----------------------//

    /**
     * 	评价详情
     */
    public String evaluateDetail = "lgt-app-order/score/selectUserScore";

    /**
     * 	提交评价详情
     */
    public String commitEvaluate = "lgt-app-order/scoreDetail/addScoreDetail";

//--------------------------   钱包相关  ---------------//

    /**
     * 	字典详情
     */
    public String selectItem = "lgt-app-system/lgt-app-system/system/dicCat/select";

    /**
     * 	银行卡列表
     */
    public String getBankCardList = "lgt-app-member/wxBank/hxyhGetBankCardList";

    /**
     * 	银行卡列表
     */
    public String getJdBankCardList = "lgt-app-member/wxBank/getBankCardList";

    /**
     * 	银行卡详情
     */
    public String getBankCardDetail = "lgt-app-member/wxBank/getHxyhBankCardDetail";

    /**
     * 	完善银行卡信息
     */
    public String perfectBankCardInfo = "lgt-app-member/wxBank/perfectCardInfo";

    /**
     * 	完善银行卡信息
     */
    public String perfectCard = "lgt-app-member/wxBank/perfectCard";

    /**
     * 	钱包
     */
    public String walletList = "lgt-app-finance/walletChangeLog/walletList";

    /**
     * 	提现列表
     */
    public String tixianList = "lgt-app-order/wx/order/tixianList";

    /**
     * 	提现记录
     */
    public String txRecord = "lgt-app-order/wx/order/txRecord";

    /**
     * 	根据id 获取交易流水列表
     */
    public String getWalletDetail = "lgt-app-finance/walletChangeLog/getWalletDetail";

    /**
     * 	注册提现 查询已提现 未提现 获取 司机详情 CapitalRecordEntity
     */
    public String tixianPage = "lgt-app-order/wx/order/tixianPage";

    /**
     * 	注册限行提现
     */
    public String hxtixian = "lgt-app-order/wx/order/hx/tx";

    /**
     * 	人脸识别
     */
    public String query = "lgt-app-member/facialRecognitionRecords/query";

    /**
     *	提现 查询已提现 未提现
     */
    public String hxTixianPage = "lgt-app-order/wx/order/hxTixianPage";

    /**
     * 提现 发送验证码
     */
    public String sendMessageByTiXian = "lgt-app-member/wxLogin/sendMessageByTiXian";

    /**
     * 车队长
     */
    public String selectCaptain = "lgt-app-member/api/tEndUserInfo/selectByCaptainListPage";

    /**
     * 完善资料页面信息
     */
    public String perfectDataPage = "lgt-app-member/wxLogin/perfectDataPage";

    /**
     * 保存开户人个人信息
     */
    public String perfectData = "lgt-app-member/wxLogin/perfectData";

    /**
     * 保存车辆个人信息
     */
    public String perfectCarData = "lgt-app-member/wxCar/perfectData";

    /**
     * 签署运输协议
     */
    public String transportAgreement = "lgt-app-order/wxLoadingSignIn/transportAgreement";

    /**
     * 根据身份证判断是否注册过
     */
    public String isRegById = "lgt-app-member/wxLogin/IdcardBeOverdue";

    /**
     * 判断是否同意过合同
     */
    public String ifAgreement = "lgt-app-member/wxLogin/ifAgreement";


    /**
     * 	同意合同
     */
    public String changeAgreement = "lgt-app-member/wxLogin/updateIfAgreement";

    /**
     * 	验证身份证
     */
    public String idOCR = "lgt-app-tool/trajectoryApi/idCardLicenseV2";

    /**
     * 	验证驾驶证
     */
    public String driveLicenseOCR = "lgt-app-tool/trajectoryApi/drivingLicenseOCRV2";

    /**
     * 	验证行驶证
     */
    public String vehicleLicenseOCR = "lgt-app-tool/trajectoryApi/vehicleLicenseOCRV2";

    /**
     * 	验证道路运输证
     */
    public String roadTransportLicenseOCR = "lgt-app-tool/trajectoryApi/vehicleRoadLicenseOCR";

    /**
     * 	获取服务费比例
     */
    public String selectByCdService = "lgt-app-member/tServicefeeInfo/selectByCdService";


    /**
     * 	上传图片
     */
    public String upLoadImage = "lgt-app-oss/oss/upload/file/sample";

    /**
     * 	判断身份是否完全
     */
    public String userInfoIfComplete = "lgt-app-member/api/userInfoIfComplete";

    /**
     * 	开通限行银行
     */
    public String openHxBank = "lgt-app-member/tCarrierCompanyOpenRole/openAccount";


    //    ======================== 开通永安财险  =====================//

    /**
     * 	获取所有字段
     */
    public String openRoleInfo = "lgt-app-member/TEndUserOpenRole/echoUserOpenRoleInfo";

    /**
     * 	限行商保开户信息一体化
     */
    public String cardElement = "lgt-app-member/TEndUserOpenRole/openRoleIntegrationCard";

    /**
     * 	限行商保信息一体化 发送验证码
     */
    public String sendMessageByOpenRole = "lgt-app-member/wxLogin/sendMessageByAddHxyhCard";

    /**
     * 	验证开户消息
     */
    public String userOpenRole = "lgt-app-member/TEndUserOpenRole/userOpenRole";

    /**
     * 	永安开户 同意协议
     */
    public String userIfAgreement = "lgt-app-member/TEndUserOpenRole/userIfAgreement";

    /**
     * 	永安开户 修改 保存
     */
    public String updateUserOpenRoleInfo = "lgt-app-member/api/updateUserOpenRoleInfo";

    /**
     * 	添加限行卡
     */
    public String addOpenRoleCard = "lgt-app-member/wxBank/addHxyhBankCard";

    /**
     * 	开户发送验证码
     */
    public String sendMessageByAddOneselfCard = "lgt-app-member/wxLogin/sendMessageByAddOneselfCard";


    //------------------------------ 开户 数字签名 ---------------------- ---//

    /**
     * 	注册数字签名
     */
    public String diverRegisterSign = "lgt-app-member/tFifthGenerationSignOpenAccount/diverRegisterSign";

    /**
     * 	创建签署链接
     */
    public String createUrl = "lgt-app-member/tFifthGenerationSignOpenAccount/createUrl";

    /**
     * 	创建印章
     */
    public String diverCreateSeal = "lgt-app-member/tFifthGenerationSignOpenAccount/diverCreateSeal";


    /**
     * 	更新数字签名
     */
    public String updateDiverRegisterSign = "lgt-app-member/tFifthGenerationSignOpenAccount/updateDiverRegisterSign";

    /**
     * 城市树
     */
    public String cityTree = "lgt-app-resource/tLineInfo/cityTree";

    /**
     * 库源详情
     */
    public  String  sourceDetail = "lgt-app-resource/resourceHall/detail";

    /**
     * 抢单
     */
    public  String  grabHallOrder = "lgt-app-order/wx/order/grabHallOrder";

    /**
     * 	库源 所有的货物类型
     */
    public String goodsType = "lgt-app-resource/tGoodsInfo/selectResourceHallGoodsType";

    /**
     * 	库源订单
     */
    public String hallOrder = "lgt-app-order/wx/order/wxDriverResourceHallOrder";

    /**
     * 	上传身份证
     */
    public String saveIDCard = "lgt-app-member/wxAndAppLogin/saveIDCard";

    /**
     * 	上传驾驶证
     */
    public String saveDrivingCard = "lgt-app-member/wxAndAppLogin/saveDrivingCard";

    /**
     * 	上传从业资格证
     */
    public String saveQualificationCard = "lgt-app-member/wxAndAppLogin/saveQualificationCard";
    /**
     * 	获取颜色
     */
    public String getColor = "lgt-app-member/wxCar/getColor";
    /**
     * 	确认上传到数据库
     */
    public String saveUserRole = "lgt-app-member/wxAndAppLogin/saveUserRole";

    //    ========================= OCR 重新识别 =========================//

    /**
     * 	身份证
     */
    public String getIDCardDesc = "lgt-app-member/wxAndAppLogin/getIDCardDesc";

    /**
     * 	驾驶证
     */
    public String getDrivingLicenceDesc = "lgt-app-member/wxAndAppLogin/getDrivingLicenceDesc";

    /**
     * 	从业资格证
     */
    public String getCertificationDesc = "lgt-app-member/wxAndAppLogin/getCertificationDesc";

    /**
     * 	行驶证
     */
    public String getTravelCardDesc = "lgt-app-member/bandingCar/getTravelCardDesc";

    /**
     * 	道路运输证
     */
    public String getTransportLicenseDesc = "lgt-app-member/bandingCar/getTransportLicenseDesc";

    /**
     * 司机详情
     */
    public String getEndUserInfo = "lgt-app-member/api/getEndUserInfo";

    /**
     * 车辆详情
     */
    public String getEndCar = "lgt-app-member/api/getEndCar";

    /**
     * 司机复审
     */
    public String driverReview = "lgt-app-member/tEndAutomatedAuditing/driverReview";

    /**
     * 车辆复审
     */
    public String carReview = "lgt-app-member/tEndAutomatedAuditing/carReview";

    /**
     * 行驶证 重新上传 保存
     */
    public String saveTravelCard = "lgt-app-member/bandingCar/saveTravelCard";

    /**
     * 	道路运输证 重新上传 保存
     */
    public String saveTransportLicense = "lgt-app-member/bandingCar/saveTransportLicense";
    /**
     * 	三合一 --- 获取token
     */
    public String getTokenObtain = "lgt-app-member/wxLogin/getTokenObtain";

    /**
     * 	人脸识别 URL
     */
    public String h5live = local("https://h5live.chinadatapay.com/?token=");

    /**
     * 	调用通话
     */
    public String communicationPersonal = "lgt-app-member/wxLogin/communicationPersonal";

    /**
     * 	提现短信验证
     */
    public String hxcheckSmsCode = "lgt-app-order/wx/order/hx/tx/hxcheckSmsCode";

    /**
     * 	提现是否存在实名认证
     */
    public String checkWithdrawal = "lgt-app-order/wx/order/hx/checkWithdrawal";

    /**
     * 	查询小黄车 预提单
     */
    public String getYdListNew = "lgt-app-order/tOrderInfo/getYdListNew";

    /**
     * 	小黄车申请合同
     */
    public String repairContractNew = "lgt-app-order/tRepairHt/repairContractNew";

    //    ================================  电子签章 ==============================//

    /**
     * 	司机注册时和车辆注册时 通过手机号获取用户信息
     */
    public String personMobile3 = "lgt-app-member/netSign/personMobile3";

    /**
     * 	校验验证码
     */
    public String verifyCaptcha = "lgt-app-member/netSign/verifyCaptcha";

    /**
     * 	生成个人手写签名
     */
    public String makePersonSeal = "lgt-app-member/netSign/makePersonSeal";

    /**
     * 	重发验证码
     */
    public String captchaResend = "lgt-app-member/netSign/captchaResend";

    /**
     * 	电子章开户
     */
    public String addPersonalUserV2 = "lgt-app-member/netSign/addPersonalUserV2";

    /**
     * 	小黄车换绑号码 发送验证码
     */
    public String driverChangesPhoneVerificationCode = "lgt-app-system/lgt-app-system/api/login/driverChangesPhoneVerificationCode";

    /**
     * 	小黄车换绑号码 验证验证码是否正确
     */
    public String driverChangesPhoneVerificationVerify = "lgt-app-system/lgt-app-system/api/login/driverChangesPhoneVerificationVerify";

    /**
     * 	小黄车换绑 绑定
     */
    public String driverChangesPhoneUpdate = "lgt-app-system/lgt-app-system/api/login/driverChangesPhoneUpdate";

    /**
     * 	获取个人签署链接
     */
    public String personalUrl = "lgt-app-member/netSign/personalUrl";

    /**
     * 	查询盖章记录
     */
    public String getAuthRecordInfo = "lgt-app-member/netSign/getAuthRecordInfo";

    /**
     * 	成员资料详情
     */
    public String getMemberDetail = "lgt-app-member/wxMember/getMemberDetail";

    /**
     * 	成员资料提交
     */
    public String memberDetailCommit = "lgt-app-member/wxMember/memberDetailCommit";

    /**
     * 	提现
     */
    public String tixian = "lgt-app-order/wx/order/tixian";

}
