package logging;

import appservices.Service;
import reporting.LogReporter;

/** The log service that ServiceManager creates for SERVICE_LOG; it holds the reporter. */
public final class LogService implements Service {
    public final LogReporter reporter = new LogReporter();

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
