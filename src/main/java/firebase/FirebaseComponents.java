/*
 * Provides one shared component factory and two static helpers. The factory hands its container to
 * a Remote Config registrar lambda. escapeString renders each byte of a ByteString as printable
 * text with C-style escapes. createExecutor builds a single-thread, on-demand executor.
 */
package firebase;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import protobuf.ByteString;

public final class FirebaseComponents implements ComponentFactory {
    public static final FirebaseComponents INSTANCE = new FirebaseComponents();

    public static volatile FirebaseComponents instance;

    @Override
    public Object create(ComponentContainer container) {
        // The container is passed straight through and the lambda's result is returned unchanged.
        return RemoteConfigRegistrar._lambda$getComponents$0(container);
    }
    public static String escapeString(ByteString bytes) {
        // The byte count is only the starting capacity, because each escaped byte grows the output
        // by one to three extra characters.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // byteAt yields a signed byte, so values from 0x80 upward arrive here as negative
            // ints.
            int b = bytes.byteAt(i);
            switch (b) {
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\007':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                default:
                    // Printable ASCII from space to tilde is copied as the character itself.
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    } else {
                        // Any other byte becomes a backslash and three octal digits, for example
                        // 0x01 gives \001. The & 3 and & 7 masks drop the sign extension, so a
                        // byte read as -1 still gives \377.
                        builder.append('\\');
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                    }
            }
        }
        return builder.toString();
    }

    public static ExecutorService createExecutor() {
        // No core threads and at most one thread, so one worker starts when work arrives and ends
        // after 30 idle seconds. The unbounded queue makes tasks run one at a time in submission
        // order.
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
    }
}
