// A stand-in for Huawei HMS Push (push can't run here): no network. An already finished task.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final Exception exception;

    /** A finished task: successful when exception is null. */
    public Task(Exception exception) {
        this.exception = exception;
    }

    /** The task is finished already, so the listener is called at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
