/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the answer that paying is possible here. */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
