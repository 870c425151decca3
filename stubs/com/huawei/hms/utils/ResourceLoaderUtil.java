/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: it keeps the context it is given. */
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context mContext = null;

    public static void setmContext(Context context) {
        mContext = context;
    }
}
