/*
 * View model whose only state is addOrDelAttentionsLiveData, which carries HeadBodyPair<Object>
 * values.
 */
package app.core;

public class AttentionViewModel extends androidx.lifecycle.ViewModel {

    public MainThreadLiveData<HeadBodyPair<Object>> addOrDelAttentionsLiveData = new MainThreadLiveData<>();
}
