/*
 * Stand-in for the support library's DialogFragment: show() shows a framework
 * android.app.DialogFragment (DialogHost) whose dialog comes from this fragment's onCreateDialog.
 */
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    @Override
    android.app.Fragment createHost() {
        DialogHost host = new DialogHost();
        host.owner = this;
        return host;
    }

    /**
     * The library passes getTheme() here; this stub uses the default theme.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        ((DialogHost) host).show(manager.frameworkManager, tag);
    }

    /** The framework dialog fragment that shows a support DialogFragment's dialog. */
    public static class DialogHost extends android.app.DialogFragment {
        DialogFragment owner;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            owner.onAttach(context);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return owner.onCreateDialog(savedInstanceState);
        }
    }
}
