/*
 * Lists the about and FAQ entries from a string array and opens a page for the tapped one: an
 * in-app activity, a web link or the help screen with the licence.
 */
package com.garvera.zcomplexcalculator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AboutActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private String[] mList;
	private ListView mListView;
	private static final String baseURI = "http://mathtool.example/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		// Item handling compares these strings, so the array entries must match the literals in
		// onItemClick exactly.
		mList = getResources().getStringArray(R.array.aboutfaq_array);

		mListView = findViewById(R.id.about_listview);

		mListView.setAdapter(new ArrayAdapter(this, R.layout.list_aboutfaq,
				mList));

		mListView.setOnItemClickListener(this);
	}

	/**
	 * Reads the tapped row's text, so the row layout's root must be a TextView; text that matches
	 * no literal leaves the tap without effect.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// obtain the text selected
		String text = ((TextView) view).getText().toString();

		// About selected
		if (text.equals("About")) {
			Intent aboutfaqIntent = new Intent(this,
					AboutContentActivity.class);
			startActivity(aboutfaqIntent);
		}
		// ToS selected
		else if (text.equals("Terms of Service")) {
			// ACTION_VIEW with a web URI hands the page to whichever app handles links.
			Intent tosIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseURI
					+ "terms_of_service"));
			startActivity(tosIntent);
		}

		// PP selected
		else if (text.equals("Privacy Policy")) {
			Intent ppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseURI
					+ "privacy_policy"));
			startActivity(ppIntent);
		}
		// License selected
		else if (text.equals("License")) {
			Intent eulaIntent = new Intent(this, HelpActivity.class);
			// Passes EULA under the ID key for HelpActivity to use.
			eulaIntent.putExtra("ID", "EULA");
			startActivity(eulaIntent);
		}
	}
}
