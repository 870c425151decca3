/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: a task's failure listener. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
