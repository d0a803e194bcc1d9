/*
 * Provides one shared ServiceProvider through a nested HOLDER class that creates it on first use.
 * getConferenceService returns a new ContactPlaceholder on every call.
 */
package com.yuntongxun.rongxin.lite.service;

import app.core.ContactEntry;
import app.core.ContactPlaceholder;
import app.core.ServiceProvider;

public class ServiceManager implements ServiceProvider {

    public static class HOLDER{
        public static ServiceProvider instance = new ServiceManager();
    }

    public static ServiceProvider getInstance(){
        return HOLDER.instance;
    }

    public ContactEntry getConferenceService() {
        return new ContactPlaceholder();
    }
}
