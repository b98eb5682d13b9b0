package board.state;

import java.util.HashMap;
import java.util.Map;

/**
 * A panel's session on a piece of keyboard state (key, e.g. "KeyboardSize"). Messages sent on it
 * go to the pipeline that handles that state, if one is registered.
 */
public final class StateSession {
    private static final Map<String, Pipeline> pipelines = new HashMap<>();

    public final String owner;
    public String key;

    public StateSession(String owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /** Registers (or with null removes) the handler of state key. */
    public static synchronized void setPipeline(String key, Pipeline pipeline) {
        if (pipeline == null) {
            pipelines.remove(key);
        } else {
            pipelines.put(key, pipeline);
        }
    }

    public Pipeline getPipeline() {
        synchronized (StateSession.class) {
            return key == null ? null : pipelines.get(key);
        }
    }

    public void send(String action, Object data) {
        Pipeline pipeline = getPipeline();
        if (pipeline != null) {
            pipeline.onMessage(owner, action, data);
        }
    }

    public void close() {
        key = null;
    }

    public interface Pipeline {
        void onMessage(String owner, String action, Object data);
    }
}
