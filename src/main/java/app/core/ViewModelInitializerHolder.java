/*
 * Pairs a class extending androidx.lifecycle.ViewModel with the initializer that builds instances of it from
 * CreationExtras.
 */
package app.core;

/**
 * ViewModel初始化器Holder
 * @param <T>
 */
public final class ViewModelInitializerHolder<T extends androidx.lifecycle.ViewModel> {

    // ViewModel的Class
    public final Class<T> viewModelClass;
    // 初始化器
    public final AppConfig2<androidx.lifecycle.viewmodel.CreationExtras, T> initializer;

    // viewModelClass 初始化ViewModel的Class
    // initializer 类型转换T的初始化器
    public ViewModelInitializerHolder(Class<T> viewModelClass, AppConfig2<? super androidx.lifecycle.viewmodel.CreationExtras, ? extends T> initializer) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initializer, "initializer");

        this.viewModelClass = viewModelClass;
        // The cast through the raw type narrows the wildcards. It holds because an initializer
        // that accepts a supertype of CreationExtras accepts CreationExtras, and one that
        // returns a subtype of T returns a T.
        this.initializer = (AppConfig2<androidx.lifecycle.viewmodel.CreationExtras, T>) (AppConfig2) initializer;
    }
}
