/*
 * Bridges a selection result to the chat presenter: the integer it receives decides one flag
 * passed to handleSelectedMessages, and it always returns null.
 */
package app.core;

public final class ResultInvoker implements AppConfig2 {
    public final ChattingMoreBtnHelper.MoreClickListener listener;

    public ResultInvoker(ChattingMoreBtnHelper.MoreClickListener listener){
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        ChattingMoreBtnHelper.MoreClickListener clickListener = this.listener;
        // The activity, session target and selected messages all come from the listener's helper;
        // only a value of 2 makes the last argument true.
        ChattingMoreBtnHelper.getPresenter(clickListener.helper).handleSelectedMessages(ChattingMoreBtnHelper.getActivity4(clickListener.helper).getActivity(), ChattingMoreBtnHelper.getActivity4(clickListener.helper).getSessionTarget().toString(), ChattingMoreBtnHelper.getSelectedMessages(clickListener.helper), intValue == 2);
        return null;
    }
}
