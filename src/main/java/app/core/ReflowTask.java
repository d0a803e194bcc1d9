/*
 * Lifecycle component tied to one config object built by the subclass. start reads the config's
 * v() into enabled, and isActive needs both that flag and the inherited running state. onStart
 * passes the config to d on the shared c.t.m.g.v1.a() instance and logs the result. onStop removes
 * the entries keyed by the config's l() value from that instance's map b, or every entry for
 * "All", shutting each provider down. Both paths hold the shared instance's lock.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public abstract class ReflowTask extends LifecycleComponent {
    public boolean enabled = false;
    /**
     * Built once during construction; its l() value is the map key removed in onStop and part of
     * the tag.
     */
    public final c.t.m.g.z1 reflowConfig;

    public abstract c.t.m.g.z1 createConfig();

    /**
     * createConfig runs from the base constructor, before subclass field initializers, so it must
     * not rely on subclass fields.
     */
    public ReflowTask() {
        this.reflowConfig = createConfig();
    }

    @Override
    public final int start() {
        // enabled is re-read from the config's v() on every start, before the superclass start
        // runs.
        this.enabled = this.reflowConfig.v();
        return super.start();
    }

    public final boolean isActive() {
        return this.enabled && this.running;
    }

    @Override
    public void onStart() {
        c.t.m.g.v1 reflowManager = c.t.m.g.v1.a();
        c.t.m.g.z1 config = this.reflowConfig;
        // All access to the shared instance happens under its monitor, matching onStop.
        synchronized (reflowManager) {
            int regCode = reflowManager.d(config);
            StringBuilder sb = new StringBuilder("registerReflow:").append(config == null ? "null" : config.l()).append(", regCode=").append(regCode).append(", mapSize=").append(reflowManager.b.size());
            String string = sb.toString();
            CommonUtils.reportEvent("Reflow", string);
            if (CommonUtils.isLoggerReady()) {
                CollectionUtils2.logInfo("DataReflowMgr", string);
            }
        }
    }

    @Override
    public void onStop() {
        c.t.m.g.v1 reflowManager = c.t.m.g.v1.a();
        String name = this.reflowConfig.l();
        synchronized (reflowManager) {
            // Nothing is removed or logged while the instance's a field is null.
            if (reflowManager.a != null) {
                try {
                    // "All" removes every entry; the iterator's own remove is used so the map is
                    // not changed behind the loop.
                    if ("All".equals(name)) {
                        Iterator it = reflowManager.b.entrySet().iterator();
                        while (it.hasNext()) {
                            BaseRtkProvider baseRtkProvider = (c.t.m.g.a) ((Map.Entry) it.next()).getValue();
                            if (baseRtkProvider != null) {
                                baseRtkProvider.shutdown();
                            }
                            it.remove();
                        }
                    } else {
                        BaseRtkProvider baseRtkProvider2 = (c.t.m.g.a) reflowManager.b.get(name);
                        if (baseRtkProvider2 != null) {
                            baseRtkProvider2.shutdown();
                        }
                        reflowManager.b.remove(name);
                    }
                    // f() runs once either branch has left the map empty.
                    if (reflowManager.b.isEmpty()) {
                        reflowManager.f();
                    }
                } catch (Throwable th) {
                    if (CommonUtils.isLoggerReady()) {
                        CollectionUtils2.logError("DataReflowMgr", "unregisterReflow() error.", th);
                    }
                }
                StringBuilder sb = new StringBuilder("unregisterReflow:");
                sb.append(name).append(", mapSize=").append(reflowManager.b.size());
                String string = sb.toString();
                CommonUtils.reportEvent("Reflow", string);
                if (CommonUtils.isLoggerReady()) {
                    CollectionUtils2.logInfo("DataReflowMgr", string);
                }
            }
        }
    }

    @Override
    public final String getTag() {
        return "Reflow" + this.reflowConfig.l() + "Pro";
    }
}
