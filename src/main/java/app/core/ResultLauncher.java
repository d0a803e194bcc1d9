/*
 * Launches an activity result request: it looks up the request code stored for the key in the
 * registry and hands code, contract and input to the registry.
 */
package app.core;

public final class ResultLauncher extends ResultCallback11<Object> {
    public final androidx.activity.result.a registry;
    public final String key;
    public final ResultContract contract;

    public ResultLauncher(androidx.activity.result.a registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void onResult(Object input) {
        androidx.activity.result.a registry = this.registry;
        Integer num = (Integer) registry.b.get(this.key);
        if (num != null) {
            // The key is added to registry.d before the call and removed if the call throws, so a
            // failed launch leaves registry.d as it was.
            registry.d.add(this.key);
            try {
                registry.b(num, this.contract, input);
                return;
            } catch (Exception e) {
                registry.d.remove(this.key);
                throw e;
            }
        }
        // Reached only when the registry holds no code for the key.
        throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
