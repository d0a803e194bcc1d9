/*
 * A dynamic proxy handler that forwards every call to the wrapped target and returns its result
 * unchanged.
 */
package com.yuntongxun.ecsdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LiveLogInvocationHandler implements InvocationHandler {

    public Object target ;
    
    public LiveLogInvocationHandler(Object target )
    {
        this.target = target ;
    }

    public Object invoke(Object proxy, Method method, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
                // An exception thrown by the target comes back wrapped in
                // InvocationTargetException, so the print below runs only when the call returns
                // normally.
                Object obj = method.invoke(this.target , args);
         // Log after the call only for this method
         if(method.getName().equals("doSomeThing2"))
         {
             System.out.println("记录日志");
         }
         
        return obj;
    }

}
