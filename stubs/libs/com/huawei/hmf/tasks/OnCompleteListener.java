// A stand-in for Huawei HMS Push (push can't run here): no network. Told when a Task finishes.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
