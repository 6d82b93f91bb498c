/*
 * Stand-in for the support library's FragmentManager: hands its work on to the framework's
 * android.app.FragmentManager.
 */
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager frameworkManager;

    FragmentManager(android.app.FragmentManager frameworkManager) {
        this.frameworkManager = frameworkManager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(frameworkManager.beginTransaction());
    }
}
