/* Stand-in for HUAWEI Mobile Services (HMS), which Maven Central does not serve: the role info a game saves. */
package com.huawei.hms.jos.games;

public class AppPlayerInfo {
    public String area;
    public String role;
    public String rank;
    public String sociaty;
}
