package com.kika.modulesystem.workman;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs chains of work across threads: obtain a chain, add steps with next (each step gets the
 * previous step's result, on its own WorkMode), then submit the final callback on its WorkMode.
 */
public final class WorkMan {
    private static final WorkMan instance = new WorkMan();

    private WorkMan() {
    }

    public static WorkMan getInstance() {
        return instance;
    }

    public <T> Work<T> obtain(Class<T> resultType) {
        return new Work<>();
    }

    public interface WorkNextCallback {
        Object work(Object arg);
    }

    public interface WorkSubmitCallback<T> {
        void done(T result);
    }

    public static final class Work<T> {
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<WorkNextCallback> steps = new ArrayList<>();

        public Work<T> next(WorkMode mode, WorkNextCallback step) {
            this.modes.add(mode);
            this.steps.add(step);
            return this;
        }

        /** Runs the steps in order, then hands the last result to callback on mode. */
        public void submit(WorkMode mode, WorkSubmitCallback<T> callback) {
            run(0, null, mode, callback);
        }

        /** Runs the steps, then task on mode; its result is dropped. */
        public void submit(WorkMode mode, final Callable<?> task) {
            run(0, null, mode, new WorkSubmitCallback<T>() {
                @Override
                public void done(T result) {
                    try {
                        task.call();
                    } catch (Exception e) {
                        Log.w("WorkMan", "work failed", e);
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        private void run(final int index, final Object value, final WorkMode mode, final WorkSubmitCallback<T> callback) {
            if (index == this.steps.size()) {
                mode.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.done((T) value);
                    }
                });
                return;
            }
            this.modes.get(index).executor.execute(new Runnable() {
                @Override
                public void run() {
                    Object result = Work.this.steps.get(index).work(value);
                    Work.this.run(index + 1, result, mode, callback);
                }
            });
        }
    }
}
