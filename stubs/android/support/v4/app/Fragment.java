/*
 * Stand-in for the support library's Fragment: a framework android.app.Fragment (Host) is added
 * in its place and passes its lifecycle calls on to it; context, activity, resources and
 * arguments are read from that framework fragment.
 */
package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    final android.app.Fragment host = createHost();

    android.app.Fragment createHost() {
        Host host = new Host();
        host.owner = this;
        return host;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Host never forwards this, so it is never called here. The library calls it after
     * setHasOptionsMenu(true).
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onDetach() {
    }

    public Context getContext() {
        return host.getContext();
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    public Resources getResources() {
        return host.getResources();
    }

    public Bundle getArguments() {
        return host.getArguments();
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    /** The framework fragment that the framework's FragmentManager holds for a support Fragment. */
    public static class Host extends android.app.Fragment {
        Fragment owner;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.onDetach();
        }
    }
}
