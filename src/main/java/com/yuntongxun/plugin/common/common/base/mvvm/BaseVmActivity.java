/*
 * Base for activities backed by a ViewModel: VM is the class given as the subclass's type argument,
 * created once per activity through the activity's ViewModelProvider and kept in mViewModel. The
 * layout is built by RongXinCompatActivity from getLayoutId; after that onCreate creates the view
 * model, then calls initView, which binds the views, and then registerObserver, which hooks the view
 * model's LiveData to them.
 */
package com.yuntongxun.plugin.common.common.base.mvvm;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVmActivity<VM extends ViewModel> extends RongXinCompatActivity {

    protected VM mViewModel;

    /**
     * Binds the views of the layout; called from onCreate once the view model exists.
     */
    public abstract void initView();

    /**
     * Observes the view model's LiveData; called from onCreate after initView.
     */
    public void registerObserver() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get((Class<VM>) viewModelClass(getClass()));
        initView();
        registerObserver();
    }

    private static Class<?> viewModelClass(Class<?> type) {
        // Walks up from the concrete activity to the class that names BaseVmActivity's type argument.
        while (type != null && type.getSuperclass() != BaseVmActivity.class) {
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
        throw new IllegalStateException("BaseVmActivity subclass must name its ViewModel class");
    }
}
