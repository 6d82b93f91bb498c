/*
 * Stand-in for the support library's FragmentTransaction: adds a support Fragment by adding the
 * framework fragment that drives it.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction frameworkTransaction;

    FragmentTransaction(android.app.FragmentTransaction frameworkTransaction) {
        this.frameworkTransaction = frameworkTransaction;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        frameworkTransaction.add(containerViewId, fragment.host);
        return this;
    }

    public int commit() {
        return frameworkTransaction.commit();
    }
}
