package com.vellenia.context;

import android.app.Activity;
import android.app.Application;

import com.vellenia.net.NetInterface;

/**
 * The application base: a subclass names its login screen, product id and what to do before a
 * new login, for the network layer (which this version leaves out of the build).
 */
public abstract class BaseApplication extends Application {

    protected abstract NetInterface.IRelogin getRelogin();

    protected abstract Class<? extends Activity> getLoginActivity();

    protected abstract String getProductId();
}
