package jobfactory;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Makes a new, active parent job for a loader's coroutines. */
public final class JobFactory {
    private JobFactory() {
    }

    public static Job create() {
        return JobKt.Job(null);
    }
}
