/*
 * Retrofit service for the login, registration, account, configuration, emoji and feedback
 * endpoints of the backend. Each method only builds a Call, and no request is sent until the
 * caller executes or enqueues it. Most methods post a RequestWrapper around a model object and
 * parse the reply into a CallResponse envelope typed by the expected payload. Object or JSONObject
 * stands in where the payload has no fixed model.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.BackgroundConfig;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.login.net.model.BindInviteCodeRequest;
import com.yuntongxun.plugin.login.net.model.CheckSMSCode;
import com.yuntongxun.plugin.login.net.model.ClientAuth;
import com.yuntongxun.plugin.login.net.model.ConfirmScanCode;
import com.yuntongxun.plugin.login.net.model.EmotionListBean;
import com.yuntongxun.plugin.login.net.model.EmotionReqBean;
import com.yuntongxun.plugin.login.net.model.FaceConfigBean;
import com.yuntongxun.plugin.login.net.model.FeedBack;
import com.yuntongxun.plugin.login.net.model.FindPersonLevel;
import com.yuntongxun.plugin.login.net.model.GetConfigInfo;
import com.yuntongxun.plugin.login.net.model.GetEnvironmentConfig;
import com.yuntongxun.plugin.login.net.model.GetEnvironmentConfigResp;
import com.yuntongxun.plugin.login.net.model.GetImgCode;
import com.yuntongxun.plugin.login.net.model.GetRegisterSMS;
import com.yuntongxun.plugin.login.net.model.GetResourceListInfo;
import com.yuntongxun.plugin.login.net.model.GetVOIPUserInfo;
import com.yuntongxun.plugin.login.net.model.GetVerifyCodeResp;
import com.yuntongxun.plugin.login.net.model.GetVersion;
import com.yuntongxun.plugin.login.net.model.ImgCodeBase;
import com.yuntongxun.plugin.login.net.model.RegisterRequest;
import com.yuntongxun.plugin.login.net.model.SetUserInfo;
import com.yuntongxun.plugin.login.net.model.UpdateClientInfo;
import com.yuntongxun.plugin.login.net.model.UpdatePwd;
import com.yuntongxun.plugin.login.net.model.UpdatePwdInfo;
import com.yuntongxun.plugin.login.net.model.VerifyCode;
import com.yuntongxun.plugin.login.net.model.VersionInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The exceptions to the common shape are these. getEmotionList, getResourceList and getConfig post
 * their model objects without a RequestWrapper. clientAuth, getMaxUploadFileSize and
 * findPersonLevel return a raw fastjson JSONObject. getFaceConfig is the only GET; it sends
 * paramKey as a query parameter and reads an ApiResponse. getMaxUploadFileSize sends just a sig
 * query parameter and no body. clientAuth and getMaxUploadFileSize lack a leading slash, so
 * Retrofit resolves them against the base URL's path. Every other path starts with "/" and
 * resolves from the host root.
 */
public interface LoginApi {
	//获取验证码
	@POST("/common/login/getAuthSMS")
	Call<CallResponse<GetVerifyCodeResp>> getAuthSMS(@Body RequestWrapper<VerifyCode> request);

	//客户端认证
	@POST("common/login/clientAuth")
	Call<JSONObject> clientAuth(@Body RequestWrapper<ClientAuth> request);

	//获取环境配置信息
	@POST("/common/client/getEnvironmentConfig")
	Call<CallResponse<GetEnvironmentConfigResp>> getEnvironmentConfig(@Body RequestWrapper<GetEnvironmentConfig> request);

	//设置用户信息
	@POST("/common/userInfo/setUserInfo")
	Call<CallResponse<UpdateClientInfo>> setUserInfo(@Body RequestWrapper<SetUserInfo> request);

	//更新表情状态
	@POST("/common/userInfo/updateEmotionStatus")
	Call<CallResponse<JSONObject>> updateEmotionStatus(@Body RequestWrapper<EmotionReqBean> request);
	
	//表情包列表获取
	@POST("/user/emotion/list")
	Call<CallResponse<List<EmotionListBean>>> getEmotionList(@Body EmotionReqBean request);

	//获取人员信息
	@POST("/common/userInfo/getVoipUserInfo")
	Call<CallResponse<VoipUserInfoList>> getVoipUserInfo(@Body RequestWrapper<GetVOIPUserInfo> request);

	//扫描二维码
	@POST("/common/login/qrcode/scan")
	Call<CallResponse<JSONObject>> scanCode(@Body RequestWrapper<ConfirmScanCode> request);

	//扫码登陆确认
	@POST("/common/login/qrcode/confirm")
	Call<CallResponse<JSONObject>> confirmScanCode(@Body RequestWrapper<ConfirmScanCode> request);

	//获取资源列表
	@POST("/common/appstore/getResourceList")
	Call<CallResponse<BackgroundConfig>> getResourceList(@Body GetResourceListInfo resourceRequest);

	//客户端获取配置信息
	@POST("/common/comp/getConfig")
	Call<CallResponse<GetConfig>> getConfig(@Body GetConfigInfo request);

	//客户端获取版本信息
	@POST("/common/client/getVersion")
	Call<CallResponse<VersionInfo>> getVersion(@Body RequestWrapper<GetVersion>  request);

	//客户端意见反馈
	@POST("/common/client/feedBack")
	Call<CallResponse<Object>> submitFeedBack(@Body RequestWrapper<FeedBack>  request);

	//获取文件上传大小限制
	@POST("2015-03-26/Corp/yuntongxun/maxUploadFileSize")
	Call<JSONObject> getMaxUploadFileSize(@Query("sig") String sig);

	//图片验证码获取
	@POST("/common/login/getImgCode")
	Call<CallResponse<ImgCodeBase>> getImgCode(@Body RequestWrapper<GetImgCode> request);

	//注册-绑定企业或邀请码注册
	@POST("/common/user/bindCompany")
	Call<CallResponse<Object>> bindCompany(@Body RequestWrapper<BindInviteCodeRequest> request);

	//获取注册验证码
	@POST("/common/login/getRegisterSMS")
	Call<CallResponse<Object>> getRegisterSMS(@Body RequestWrapper<GetRegisterSMS> request);

	//修改密码
	@POST("/common/login/updatePwd")
	Call<CallResponse<UpdatePwdInfo>> updatePassword(@Body RequestWrapper<UpdatePwd> request);

	//注册
	@POST("/common/user/registerC")
	Call<CallResponse<Object>> register(@Body RequestWrapper<RegisterRequest> request);

	//获取人脸配置信息
	@GET("/attendance/sysParam/findOne")
	Call<ApiResponse<FaceConfigBean>> getFaceConfig(@Query("paramKey") String paramKey);

	//查询人员等级
	@POST("/personLevel/findPersonLevel")
	Call<JSONObject> findPersonLevel(@Body RequestWrapper<FindPersonLevel> request);

	//校验短信验证码
	@POST("/common/login/checkSMSCode")
	Call<CallResponse<Object>> checkSMSCode(@Body RequestWrapper<CheckSMSCode> request);

}
