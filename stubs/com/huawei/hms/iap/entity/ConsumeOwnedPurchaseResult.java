/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the answer to a consumed purchase. */
package com.huawei.hms.iap.entity;

/**
 * Empty, unlike the HMS result, which carries the consumed data and its signature.
 */
public class ConsumeOwnedPurchaseResult {
}
