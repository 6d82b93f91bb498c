/*
 * Robolectric checks of AboutActivity's list. Each test presses a list label through
 * StartApp.press and captures the activity that the press starts. For the licence and help cases,
 * it then launches HelpActivity with that intent to read which asset page its WebView loaded.
 */
package com.garvera.zcomplexcalculator;

import static com.garvera.zcomplexcalculator.StartApp.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about list, its content screen, and the help and licence pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own freshly
     * set-up AboutActivity.
     */
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent choose(String item) {
        assertTrue(item, press(about, item));
        // This is the pending started intent, or null if the press started nothing.
        return shadowOf(about).getNextStartedActivity();
    }

    private static String pageOf(Intent intent) {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        return shadowOf((WebView) help.findViewById(R.id.helpWebView)).getLastLoadedUrl();
    }

    @Test
    public void aboutListsItsItemsAndOpensTheContentScreen() {
        assertEquals(4, ((ListView) about.findViewById(R.id.about_listview)).getCount());
        Intent content = choose("About");
        assertEquals(AboutContentActivity.class.getName(), content.getComponent().getClassName());
        Robolectric.buildActivity(AboutContentActivity.class, content).setup();
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        // press turns underscores into spaces, so this matches the item labelled Terms of Service.
        Intent terms = choose("Terms_of_Service");
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("http://mathtool.example/terms_of_service", terms.getDataString());
        assertEquals("http://mathtool.example/privacy_policy", choose("Privacy_Policy").getDataString());
    }

    @Test
    public void licenseOpensTheLicencePageAndHelpTheHelpPage() {
        assertEquals("file:///android_asset/eula.html", pageOf(choose("License")));
        // An intent without the ID extra gets the help page.
        assertEquals("file:///android_asset/help.html", pageOf(new Intent(about, HelpActivity.class)));
    }
}
