/*
 * Delivers an API result to the attention view model: each response and its result are paired and
 * pushed into addOrDelAttentionsLiveData.
 */
package app.core;

public final class AttentionResultCallback extends ApiCallback<Object> {
    final AttentionViewModel viewModel;

    public AttentionResultCallback(AttentionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object result) {
        HeadBodyPair pair = new HeadBodyPair<>(response, result);
        viewModel.addOrDelAttentionsLiveData.setOrPostValue(pair);
    }
}
