/*
 * Robolectric tests of the main calculator screen, typed as space-separated labels through
 * StartApp.pressAll, which also picks items in open dialogs and popup menus. Each test reads the
 * input, result and status text views after its keys. One test goes further, starting
 * ArgandDiagramActivity from the plot intent and drawing it to see whether a plot error toast
 * appears. Another builds Triangle objects directly.
 */
package com.garvera.zcomplexcalculator;

import static com.garvera.zcomplexcalculator.StartApp.pressAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garvera.utils.Triangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The calculator screen, CalculatorFragment in FullscreenComplexNumbersActivity, driven by its keys. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorScreenTest {

    private FullscreenComplexNumbersActivity activity;

    @Before
    public void launch() {
        // A fresh activity for each test keeps the memory, form and angle unit chosen by one test
        // out of the next.
        activity = Robolectric.buildActivity(FullscreenComplexNumbersActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void keys(String keys) {
        // The assertion message is the whole key string, and it fails when any label is missing
        // from the screen.
        assertTrue(keys, pressAll(activity, keys));
    }

    @Test
    public void equalsEvaluatesComplexArithmetic() {
        keys("3 + 4 i =");
        assertEquals("3+4i", text(R.id.calcualtionResultTextView));
        // A digit after "=" starts a new expression.
        keys("( 3 + 4 i ) × ( 1 − 2 i ) =");
        assertEquals("(3+4i)×(1−2i)", text(R.id.displayInputEditText));
        assertEquals("11−2i", text(R.id.calcualtionResultTextView));
        // An operator after "=" goes on from Ans.
        keys("+ 1 =");
        assertEquals("Ans+1", text(R.id.displayInputEditText));
        assertEquals("12−2i", text(R.id.calcualtionResultTextView));
    }

    @Test
    public void formDialogSetsTheOutputForm() {
        keys("Form");
        // Form opens a list dialog of five output forms, and the next keys pick TRIGONOMETRIC from
        // it before typing.
        assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        keys("TRIGONOMETRIC 3 + 4 i =");
        assertEquals("TRIGONOMETRIC", text(R.id.complexFormsTextView));
        // |3+4i| is 5 and its argument is about 0.927 rad, which is about 0.295π, shown rounded as
        // 0.3π.
        assertEquals("5(cos(0.3π)+isin(0.3π))", text(R.id.calcualtionResultTextView));
        keys("AC 5 =");
        // A positive real has argument 0, hence cos(0).
        assertEquals("5×cos(0)", text(R.id.calcualtionResultTextView));
    }

    @Test
    public void drgDialogSwitchesToDegrees() {
        keys("DRG DEG √ − 4 ) =");
        assertEquals("DEG", text(R.id.degreeTextView));
        // √(−4) is 2i in either angle unit; the sin 90 below gives 1 only in degrees.
        assertEquals("2i", text(R.id.calcualtionResultTextView));
        keys("AC sin 9 0 ) =");
        assertEquals("1", text(R.id.calcualtionResultTextView));
    }

    @Test
    public void memoryStoresAndRecalls() {
        keys("MR");
        assertEquals("Sorry, nothing is stored in memory.", ShadowToast.getTextOfLatestToast());
        // MS stores 2+3 and shows the M indicator. After AC, MR inserts it in brackets, so the
        // product is (2+3)×2 = 10.
        keys("2 + 3 MS AC MR × 2 =");
        assertEquals("M", text(R.id.memoryTextview));
        assertEquals("(2+3)×2", text(R.id.displayInputEditText));
        assertEquals("10", text(R.id.calcualtionResultTextView));
    }

    @Test
    public void shiftTypesTheSecondFunction() {
        keys("SHIFT sin");
        assertEquals("asin(", text(R.id.displayInputEditText));
        // The shift indicator clears after a single shifted key.
        assertEquals("", text(R.id.shiftTextView));
        keys("AC SHIFT √");
        assertEquals("^(1÷(", text(R.id.displayInputEditText));
        keys("AC SHIFT log");
        assertEquals("×10^(", text(R.id.displayInputEditText));
    }

    @Test
    public void cnvtConvertsTheInputToTheChosenForm() {
        keys("cnvt");
        assertEquals("Please supply a complex number to convert.", ShadowToast.getTextOfLatestToast());
        keys("3 + 4 i cnvt EXPONENTIAL");
        assertEquals("5e^(0.3πi)", text(R.id.calcualtionResultTextView));
        assertEquals("RECTANGULAR", text(R.id.complexFormsTextView));
    }

    @Test
    public void errorsWaitForAcOrEquals() {
        keys("1 ÷ 0 =");
        assertTrue(text(R.id.calcualtionResultTextView).endsWith("Press AC to CLEAR or = to CONTINUE."));
        // While the error shows, a digit is ignored and the input stays 1÷0.
        keys("5");
        assertEquals("1÷0", text(R.id.displayInputEditText));
        keys("=");
        // The first = after the error shows 0 and keeps the failed input.
        assertEquals("0", text(R.id.calcualtionResultTextView));
        assertEquals("1÷0", text(R.id.displayInputEditText));
        keys("=");
        keys("AC");
        assertEquals("", text(R.id.displayInputEditText));
        assertEquals("0", text(R.id.calcualtionResultTextView));
        keys("2 + =");
        assertTrue(text(R.id.calcualtionResultTextView).endsWith("Press AC to CLEAR or = to CONTINUE."));
    }

    @Test
    public void deleteRemovesAWholeFunctionName() {
        keys("2 × cos");
        // One C removes cos as a whole rather than one letter; the next C removes the ×.
        keys("C");
        assertEquals("2×", text(R.id.displayInputEditText));
        keys("C");
        assertEquals("2", text(R.id.displayInputEditText));
    }

    @Test
    public void menuKeyOpensAboutAndHelp() {
        keys("⋮");
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(menu).isShowing());
        // About is matched in the open popup menu.
        keys("About");
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        keys("⋮ Help");
        assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shiftCnvtPlotsTheResultOnAnArgandDiagram() {
        keys("AC SHIFT cnvt");
        assertEquals("Please supply a complex number to plot.", ShadowToast.getTextOfLatestToast());
        // The plot intent carries the input's parts: −2−3i gives −2.0 and −3.0.
        keys("− 2 − 3 i SHIFT cnvt");
        Intent plot = shadowOf(activity).getNextStartedActivity();
        assertEquals(-2.0, plot.getDoubleExtra(ArgandDiagramActivity.REAL, 0), 1e-9);
        assertEquals(-3.0, plot.getDoubleExtra(ArgandDiagramActivity.IMAGINARY, 0), 1e-9);
        assertFalse(drawReportsAnError(plot));

        keys("AC 0 SHIFT cnvt");
        // Plotting 0 produces the error toast once the diagram is drawn.
        assertTrue(drawReportsAnError(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void trianglesKeepTheirOwnVertices() {
        Triangle first = new Triangle(new float[] {1, 2, 0});
        // Building a second Triangle with other vertices must leave the first one's x and y
        // unchanged.
        new Triangle(new float[] {3, 4, 0});
        assertEquals(1f, first.getX(0), 0);
        assertEquals(2f, first.getY(0), 0);
    }

    private static boolean drawReportsAnError(Intent plot) {
        // Clearing earlier toasts means only a toast shown during this draw can match.
        ShadowToast.reset();
        View diagram = Robolectric.buildActivity(ArgandDiagramActivity.class, plot).setup().get()
                .findViewById(android.R.id.content);
        // Drawing onto a 320×320 bitmap makes the diagram view draw once, and the check below
        // looks only at the toast that draw leaves.
        diagram.draw(new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));
        return "Error: Could not plot complex number.".equals(ShadowToast.getTextOfLatestToast());
    }
}
