/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: asks for the owned purchases (all are consumables here). */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
