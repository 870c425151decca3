/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: a task's success listener. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
