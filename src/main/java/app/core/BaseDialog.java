/*
 * Base for dialogs backed by a ViewModel: VM is the class given as the subclass's type argument,
 * created once per dialog through its own ViewModelStore. The dialog is a LifecycleOwner
 * (ComponentDialog), so subclasses observe LiveData with `this`. onCreate calls initViews, which
 * sets the content, then registerObserver, and only after that applies the entry animation,
 * fills the screen width, wraps the height and sits at the gravity from getGravity.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseDialog<VM extends ViewModel> extends ComponentDialog implements ViewModelStoreOwner {

    private final ViewModelStore viewModelStore = new ViewModelStore();
    private VM viewModel;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 设置Dialog显示动画
     *
     * @return 0：使用默认动画
     */
    public int getAnimationStyle() {
        return com.yuntongxun.plugin.common.R.style.CenterDialogAnimation;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Inflates and sets the content; called from onCreate before registerObserver.
     */
    protected abstract void initViews();

    /**
     * Hooks the view model's LiveData to the views; called from onCreate after initViews.
     */
    protected void registerObserver() {
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * The dialog's view model, made on first use from the type argument VM of the subclass.
     */
    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                    .get((Class<VM>) viewModelClass(getClass()));
        }
        return viewModel;
    }

    private static Class<?> viewModelClass(Class<?> type) {
        // Walks up from the concrete dialog to the class that names BaseDialog's type argument.
        while (type != null && type.getSuperclass() != BaseDialog.class) {
            type = type.getSuperclass();
        }
        if (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
        }
        throw new IllegalStateException("BaseDialog subclass must name its ViewModel class");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        registerObserver();

        Window window = getWindow();
        if (null != window) {
            if (getAnimationStyle() != 0) {
                window.setWindowAnimations(getAnimationStyle());
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModelStore.clear();
        viewModel = null;
    }
}
