/*
 * Pairs a class extending ConfBaseActivity2 with the initializer that builds instances of it from
 * InitializerArgs.
 */
package app.core;

/**
 * ViewModel初始化器Holder
 * @param <T>
 */
public final class ViewModelInitializerHolder<T extends ConfBaseActivity2> {

    // ViewModel的Class
    public final Class<T> viewModelClass;
    // 初始化器
    public final AppConfig2<InitializerArgs, T> initializer;

    // viewModelClass 初始化ViewModel的Class
    // initializer 类型转换T的初始化器
    public ViewModelInitializerHolder(Class<T> viewModelClass, AppConfig2<? super InitializerArgs, ? extends T> initializer) {
        super();
        Checks.checkParameterNotNull(initializer, "initializer");

        this.viewModelClass = viewModelClass;
        // The cast through the raw type narrows the wildcards. It holds because an initializer
        // that accepts a supertype of InitializerArgs accepts InitializerArgs, and one that
        // returns a subtype of T returns a T.
        this.initializer = (AppConfig2<InitializerArgs, T>) (AppConfig2) initializer;
    }
}
