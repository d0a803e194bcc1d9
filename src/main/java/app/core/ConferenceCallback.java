/*
 * Forwards an observed property value to one of two call kit views. The mode chooses which view
 * type and which static method receive the view, the context and the value.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallHintView;

public final class ConferenceCallback implements Observer2 {

    public final View view;

    public final Context context;

    /**
     * Mode 0 expects a CallHintView and a Constants.NetworkQualityHint value. Mode 1 and any other
     * value expect a VideoCallerAndCalleeAcceptedView and a Boolean.
     */
    public final int mode;

    public ConferenceCallback(Context context, View view, int mode) {
        this.mode = mode;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onValueChanged(Object propertyValue) {

        switch (mode){
            case 0:
                final View view = this.view;
                final Context context = this.context;
                // These casts throw ClassCastException when the view or value does not fit the
                // mode. The mode given to the constructor must therefore agree with both the view
                // and the property observed.
                final Constants.NetworkQualityHint hint = (Constants.NetworkQualityHint) propertyValue;

                CallHintView.f((CallHintView) view, context, hint);
                break;
            case 1:
            default:
                final View view1 = this.view;
                final Context context1 = this.context;
                final Boolean value = (Boolean) propertyValue;

                // The value stays a Boolean object, so a null property value reaches the view
                // method as null.
                VideoCallerAndCalleeAcceptedView.g((VideoCallerAndCalleeAcceptedView) view1, context1, value);
                break;

        }

    }

}
