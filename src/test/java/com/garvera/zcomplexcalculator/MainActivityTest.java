/*
 * Robolectric tests of MainActivity. In portrait, the basic and advanced keypads sit on two pages
 * of a ViewPager; in landscape, both grids show. Keys are pressed by label through
 * StartApp.pressAll, which only finds visible views. The menu_panel option flips the pager between
 * pages, so each test flips to the page holding its next keys before pressing them.
 */
package com.garvera.zcomplexcalculator;

import static com.garvera.zcomplexcalculator.StartApp.pressAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The classic calculator screen, MainActivity, with its keypads in a pager. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void keys(String keys) {
        assertTrue(keys, pressAll(activity, keys));
    }

    private void advancedPanel() {
        shadowOf(activity).clickMenuItem(R.id.menu_panel);
        // Runs the work that the menu click posted to the main looper, so it has finished before
        // the next key is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void equalsEvaluates() {
        keys("2 + 3 =");
        assertEquals("5", text(R.id.displayOutputTextView));
    }

    @Test
    public void malformedInputShowsAnError() {
        keys("2 + =");
        assertEquals("Syntax Error", text(R.id.displayOutputTextView));
    }

    @Test
    public void formCyclesTheOutputForm() {
        keys("3 + 4 i");
        advancedPanel();
        keys("Form");
        // One Form press moves from the rectangular form to the trigonometric one.
        assertEquals("TRIGONOMETRIC FORM", text(R.id.complexFormsTextView));
        advancedPanel();
        keys("=");
        // 3+4i has modulus 5 and argument atan(4/3) ≈ 0.927295218 rad.
        assertEquals("5(cos0.927295218+isin0.927295218)", text(R.id.displayOutputTextView));
        advancedPanel();
        // Four more presses return to RECTANGULAR FORM, so the cycle holds five forms.
        keys("Form Form Form Form");
        assertEquals("RECTANGULAR FORM", text(R.id.complexFormsTextView));
    }

    @Test
    public void drgSwitchesBetweenRadiansAndDegrees() {
        advancedPanel();
        keys("DRG");
        assertEquals("DEG", text(R.id.degreeTextView));
        // Each advancedPanel call below flips the page, so sin and ) are pressed on the advanced
        // page, and 9 0 and = on the basic one.
        keys("sin");
        advancedPanel();
        keys("9 0");
        advancedPanel();
        keys(")");
        advancedPanel();
        keys("=");
        assertEquals("1", text(R.id.displayOutputTextView));
        advancedPanel();
        keys("DRG");
        assertEquals("RAD", text(R.id.degreeTextView));
    }

    @Test
    public void cnvtListsSixFormsAndConverts() {
        advancedPanel();
        keys("cnvt");
        // With empty input, cnvt opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        advancedPanel();
        keys("3 + 4 i");
        advancedPanel();
        keys("cnvt");
        assertEquals(6, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        keys("Polar_coordinates");
        // Polar_coordinates matches the dialog item labelled Polar coordinates, and the argument
        // comes out in radians.
        assertEquals("r=5,arg=0.927295218", text(R.id.displayOutputTextView));
    }

    @Test
    public void memoryStoresTheExpression() {
        keys("1 2");
        advancedPanel();
        keys("MS MR");
        // MS stores the input 12 and MR appends it, giving 1212.
        assertEquals("1212", text(R.id.displayInputEditText));
    }

    @Test
    public void cDeletesAndALongPressClears() {
        keys("1 2 3 C");
        assertEquals("12", text(R.id.displayInputEditText));
        keys("= long:7");
        // After =, a long press on 7 clears the input and resets the output to 0.
        assertEquals("", text(R.id.displayInputEditText));
        assertEquals("0", text(R.id.displayOutputTextView));
    }

    @Test
    public void menuSwitchesPanelsAndOpensHelp() {
        ViewPager pager = activity.findViewById(R.id.keypadPanelViewPager);
        View basic = activity.findViewById(R.id.basicKeyPadGridView);
        advancedPanel();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(basic.isShown());
        assertTrue(activity.findViewById(R.id.advancedKeyPadGridView).isShown());
        advancedPanel();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(basic.isShown());

        shadowOf(activity).clickMenuItem(R.id.help);
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsBothKeypadsAndHidesThePanelItem() {
        // The landscape layout has no pager, so both grids are on screen at once and keys from
        // either need no flip.
        assertNull(activity.findViewById(R.id.keypadPanelViewPager));
        assertTrue(((GridView) activity.findViewById(R.id.basicKeyPadGridView)).getCount() > 0);
        assertNotNull(((GridView) activity.findViewById(R.id.advancedKeyPadGridView)).getAdapter());
        keys("9 0 × 9 = DRG");
        assertEquals("810", text(R.id.displayOutputTextView));
        assertEquals("DEG", text(R.id.degreeTextView));

        // A PopupMenu supplies an empty Menu, so the activity's own menu callbacks can fill it and
        // set item visibility.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_panel).isVisible());
    }
}
