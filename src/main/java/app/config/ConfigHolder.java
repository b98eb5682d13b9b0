/*
 * Holds an optional parsed result; getConfig returns its data, or null when there is no result.
 */
package app.config;

import com.bralerix.model.app.Config;
import com.bralerix.model.app.ResultData;

public final class ConfigHolder<T extends ResultData<V>, V extends Config> {
    public T result;

    public final V getConfig() {
        T t = this.result;
        return t == null ? null : t.data;
    }
}
