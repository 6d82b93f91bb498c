/*
 * Drives any activity of the package from the command line and gives press and pressAll to the
 * other tests. start launches the named screen, presses each key, and follows any activity a press
 * started, so later keys apply to the newest screen. pressOnScreen tries, in order, the showing
 * AlertDialog's list, the showing popup menu, the options menu and then the view tree. A label in
 * an open dialog therefore wins over a same-named key behind it.
 */
package com.garvera.zcomplexcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: launches the activity named by -Dactivity in Robolectric, presses the keys,
 * list and menu items whose labels -Dkeys lists (space-separated, "_" for a space in a label;
 * "long:X" long-presses X),
 * follows any screen that opens, then prints what the screen shows and saves target/NAME.png.
 * -Dqualifiers=land starts in landscape. Not matched by surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Qualifiers must be set before the activity is built for the land layout to be chosen.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        Activity activity = launch(new Intent(RuntimeEnvironment.getApplication(), Class.forName(
                "com.garvera.zcomplexcalculator." + System.getProperty("activity", "FullscreenComplexNumbersActivity"))));
        // An empty keys property splits to one empty string, which the next line skips.
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) continue;
            if (!press(activity, key)) System.out.println("no key on screen: " + key);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as the about list's ACTION_VIEW intents, cannot be
            // built as an activity here, so it is only printed.
            if (next != null && next.getComponent() == null) {
                System.out.println("sent " + next.getAction() + " " + next.getData());
            } else if (next != null) {
                activity = launch(next);
            }
        }
        print(activity);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs work posted during setup, such as fragment commits, before any key is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }

    /** Presses each of the space-separated keys in turn; false as soon as one is not on screen. */
    static boolean pressAll(Activity activity, String keys) {
        for (String key : keys.split(" ")) {
            if (!press(activity, key)) return false;
        }
        return true;
    }

    /** Presses one key, dialog item or menu item, then lets the main looper run. */
    static boolean press(Activity activity, String key) {
        // Underscores become spaces so one key can name a multi-word label: Polar_coordinates
        // presses Polar coordinates.
        boolean pressed = pressOnScreen(activity, key.replace('_', ' '));
        // The looper runs even after a failed press, so dialogs, toasts and started activities
        // from this press are in place for the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    private static boolean pressOnScreen(Activity activity, String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog items are tried only while the latest dialog is still showing, so a dismissed
        // dialog's list is ignored.
        if (dialog instanceof AlertDialog && dialog.isShowing() && clickItem(((AlertDialog) dialog).getListView(), key)) {
            return true;
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (key.contentEquals(item.getTitle())) {
                    // The listener's return value becomes the press result, so an item it leaves
                    // unhandled counts as not pressed.
                    popup.dismiss();
                    return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                }
            }
        }
        // The options menu is rebuilt on every press through the activity's own callbacks, so
        // visibility follows current state; in landscape, MainActivity hides menu_panel and it
        // will not match.
        Menu options = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(options);
        activity.onPrepareOptionsMenu(options);
        for (int i = 0; i < options.size(); i++) {
            MenuItem item = options.getItem(i);
            if (item.isVisible() && key.contentEquals(item.getTitle())) {
                return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            }
        }
        boolean longPress = key.startsWith("long:");
        View view = find(activity.getWindow().getDecorView(), longPress ? key.substring(5) : key);
        if (view == null) return false;
        if (view.getParent() instanceof ListView) {
            // List rows go through performItemClick so the list's item listener fires, not the row
            // view's own click.
            return clickItem((ListView) view.getParent(), key);
        }
        return longPress ? view.performLongClick() : view.performClick();
    }

    private static boolean clickItem(ListView list, String label) {
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // getChildAt takes a position among the rows on screen, hence the offset by the
                // first visible position.
                return list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
            }
        }
        return false;
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Buttons are TextViews, so keypad keys match by their text. A label must also be
        // clickable or sit directly in an AdapterView such as a list or grid.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())
                && (view.isClickable() || view.getParent() instanceof AdapterView)) {
            return view;
        }
        // The search is depth-first in child order and the first match wins; a hidden view hides
        // its whole subtree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(Activity activity) throws Exception {
        int[] ids = {R.id.shiftTextView, R.id.memoryTextview, R.id.hypTextView, R.id.degreeTextView,
                R.id.complexFormsTextView, R.id.displayInputEditText, R.id.calcualtionResultTextView,
                R.id.displayOutputTextView};
        for (int id : ids) {
            TextView view = activity.findViewById(id);
            // Views absent from the current screen return null and are skipped, so one id list
            // serves every activity.
            if (view != null) {
                System.out.println(activity.getResources().getResourceEntryName(id) + ": " + view.getText());
            }
        }
        WebView page = activity.findViewById(R.id.helpWebView);
        if (page != null) System.out.println("helpWebView: " + shadowOf(page).getLastLoadedUrl());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, and the class's NATIVE graphics mode lets
        // the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getPath());
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
