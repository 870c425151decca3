/*
 * Keeps the Application in the static ctx once Android creates it.
 */
package cn.ss911.android;

import android.app.Application;

public class KillerApplication extends Application {
    public static Application ctx = null;

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
    }
}
