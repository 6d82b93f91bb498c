/*
 * Stand-in for the support library's FragmentActivity (the registry serves only an old support-v4
 * without the members this app calls): a framework Activity whose support fragment manager wraps
 * the framework one.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // This returns a fresh wrapper on every call, while the library reuses one.
        return new FragmentManager(getFragmentManager());
    }
}
