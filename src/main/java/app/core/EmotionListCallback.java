/*
 * Pairs the SDK result with its list payload in a HeadBodyPair and hands the pair to the view
 * model's emotionListBeanLiveData through j.
 */
package app.core;

import java.util.List;

public final class EmotionListCallback extends ApiCallback {

    final VoipUserViewModel viewModel;

    public EmotionListCallback(VoipUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onGetResult(ApiResponse3 res, Object object) {
        List list = (List) object;
        HeadBodyPair voipHeadBodyPair =
                new HeadBodyPair<>(
                res, list
        );
        viewModel.emotionListBeanLiveData.setOrPostValue(voipHeadBodyPair);
    }
}
