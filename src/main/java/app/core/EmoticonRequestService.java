/*
 * Emoticon (sticker package) requests of the app server, each body in a RequestWrapper: the
 * user's emoticon setting, the store's package pages, one package's stickers, the account's
 * page, the packages the user installed, and installing (1) or removing (0) a package.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EmoticonRequestService {
    @POST("/common/emoticon/updateSetting")
    Call<CallResponse<Object>> updateEmoticonSetting(@Body RequestWrapper<EmoticonPayload> body);

    @POST("/common/emoticon/getPackagePage")
    Call<CallResponse<List<EmojiPackage>>> queryEmoticonPage(@Body RequestWrapper<PageRequest> body);

    @POST("/common/emoticon/getPackageInfo")
    Call<CallResponse<List<EmoticonBean2>>> queryPackageInfo(@Body RequestWrapper<EmoticonPackageInfo> body);

    @POST("/common/emoticon/getAccountPage")
    Call<CallResponse<ResultPayload>> queryAccountPage(@Body RequestWrapper<AccountPageQuery> body);

    @POST("/common/emoticon/getInstallList")
    Call<CallResponse<List<InstallEmojiBean>>> queryInstalledList(@Body RequestWrapper<GetInstallReq> body);

    @POST("/common/emoticon/downPackage")
    Call<CallResponse<Object>> downloadPackage(@Body RequestWrapper<DownPkgRequest> body);
}
