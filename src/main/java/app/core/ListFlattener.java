/*
 * Applies a Function mapper in one of two modes chosen at construction.
 */
package app.core;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import io.reactivex.Observable;

import java.util.List;


public final class ListFlattener implements Function {
    public final int mode;
    public final Function mapper;
    
    public ListFlattener(Function function,int mode) {
        this.mode = mode;
        this.mapper = function;
    }
    
    @Override
    public final Object apply(Object object) throws Exception {
        // Mode 0 wraps the mapper's non-null Iterable result in ObservableFromIterable; any other mode
        // passes the List input to Observable.zipIterable with buffer-size prefetch.
        if (mode==0) {
            Object t = mapper.apply(object);
            ArgumentChecks.requireNonNull(t, "The mapper returned a null Iterable");
            Iterable iterable = (Iterable) t;
            return new ObservableFromIterable(iterable);
        }
        List inputList = (List) object;
        int prefetch = Observable.bufferSize();
        return Observable.zipIterable(inputList, mapper, false, prefetch);
    }
}
