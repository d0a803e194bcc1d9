/*
 * Applies a bi1 mapper in one of two modes chosen at construction.
 */
package app.core;

import java.util.List;

import app.core.bi1;

public final class ListFlattener implements bi1 {
    public final int mode;
    public final bi1 mapper;
    
    public ListFlattener(bi1 function,int mode) {
        this.mode = mode;
        this.mapper = function;
    }
    
    @Override
    public final Object apply_2(Object object) throws Exception {
        // Mode 0 wraps the mapper's non-null Iterable result in IterableSource; any other mode
        // passes the List input to Observable2.zipIterable with buffer-size prefetch.
        if (mode==0) {
            Object t = mapper.apply_2(object);
            ArgumentChecks.requireNonNull(t, "The mapper returned a null Iterable");
            Iterable iterable = (Iterable) t;
            return new IterableSource(iterable);
        }
        List inputList = (List) object;
        int prefetch = Observable2.bufferSize();
        return Observable2.zipIterable(inputList, mapper, false, prefetch);
    }
}
