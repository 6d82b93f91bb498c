/*
 * Runs the calculator screen: on-screen keypad buttons edit an expression field, and the equals
 * key or the convert dialog evaluates it into the result view. onCreate picks a two-page ViewPager
 * of keypads or two fixed keypad grids, depending on which one the inflated layout contains. Every
 * key press goes through processAllInput, which inserts text at the cursor, edits memory or mode
 * state, or runs MathParser then MathLogic on the whole expression. The angle unit (drg) and
 * display form (complexForm) persist across key presses and feed each evaluation.
 */
package com.garvera.zcomplexcalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

/****************************************************************************************************
 * The main user interface of this Scientific Calculator
 ****************************************************************************************************/

public class MainActivity extends FragmentActivity implements ConvertComplexNumberDialog.ConvertComplexNumberDialogListener,
																View.OnClickListener,
																View.OnLongClickListener {

	private Vibrator viby;
	TextView drgTv;
	TextView hypTv;
	TextView modeTv;
	TextView resultTv;
	EditText expressionInputEt;
	ViewPager pager;
	
	
	/**
	 * Index into degreeForms, also passed as the angle-unit flag to MathLogic.calculate; the DRG
	 * key toggles it between 0 and 1.
	 */
	int drg = 0;	//default drg is RAD
	/**
	 * Index into modeForms and the form code passed to MathLogic.getresult on equals; the Form key
	 * cycles it 0 to 4 and back to 0.
	 */
	int complexForm = 0;
	/**
	 * Memory register: MS copies the whole expression text, MR inserts it at the cursor, and MC
	 * empties it so MR then inserts nothing.
	 */
	String mstore = "";
	/**
	 * Set to 1 after any evaluation or evaluation error; adjustOnResultOrError clears the display
	 * only while it is positive, then resets it to -1.
	 */
	int onEqOrError = -1;
	/**
	 * 2 when the keypads are ViewPager pages, 1 when both grids are laid out together; set once in
	 * onCreate.
	 */
	int panels = 2;
	
	MathParser parser;
	MathLogic logic;
	ZViewPagerAdapter pagerAdapter;
	
	/**
	 * Five labels matching complexForm values 0 to 4, which is why the Form key wraps after index
	 * 4.
	 */
	static final String[] modeForms = {"RECTANGULAR FORM", "TRIGONOMETRIC FORM", "EXPONENTIAL FORM", "CIS FORM", "ANGULAR FORM"};
	static final String[] degreeForms = {"RAD", "DEG"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A negative enableActionItems resource hides the title bar; requestWindowFeature only
		// works before setContentView, so this order is required.
		if(getResources().getInteger(R.integer.enableActionItems) < 0){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.activity_main);
		
		// Sets the alternate input-method focus flag on the window, so the system soft keyboard is
		// not tied to the expression field and text arrives from the keypad buttons.
		getWindow().setFlags(	WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, 
									WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		
		viby = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		
		drgTv = findViewById(R.id.degreeTextView);
		modeTv = findViewById(R.id.complexFormsTextView);
		resultTv = findViewById(R.id.displayOutputTextView);
		hypTv = findViewById(R.id.hypTextView);
		expressionInputEt = findViewById(R.id.displayInputEditText);
		
		// Turning off long click keeps a long press on the field from opening the text selection
		// menu.
		expressionInputEt.setLongClickable(false);
		
		/**
		 * Determine screen size using findViewById(R.id.keypadPanelViewPager);
		 */
		ViewPager vpp = findViewById(R.id.keypadPanelViewPager);
		// The layout variant decides the keypad setup: a pager means two swipeable pages built by
		// ZViewPagerAdapter, no pager means both grids are in the layout and are filled here.
		if(vpp != null){

				panels = 2;
				pagerAdapter = new ZViewPagerAdapter();
				
				pager = findViewById(R.id.keypadPanelViewPager);
				pager.setAdapter(pagerAdapter);
				pager.setCurrentItem(0);
			
		}else{
			
				panels = 1;
				
				GridView advancedGridView = findViewById(R.id.advancedKeyPadGridView);
				// The advanced grid here uses keypad type 2, while the pager's advanced page uses
				// type 1; both grids send clicks to this activity's onClick and onLongClick.
				KeyPadAdapter advancedKeys = new KeyPadAdapter(this, 2);
				advancedKeys.setOnButtonClickListener(this);
				advancedKeys.setOnLongButtonClickListener(this);
				advancedGridView.setAdapter(advancedKeys);
				
				GridView basicGridView = findViewById(R.id.basicKeyPadGridView);
				KeyPadAdapter basicKeys = new KeyPadAdapter(this, 0);
				basicKeys.setOnButtonClickListener(this);
				basicKeys.setOnLongButtonClickListener(this);
				basicGridView.setAdapter(basicKeys);
		}
	}

	/********************** Setup Panels Menu Item option *********************/
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Uses the panes resource rather than the panels field; with a single pane the
		// panel-switch item is hidden and disabled.
		int panes = getResources().getInteger(R.integer.panes);
		if(panes == 1){
			MenuItem switchPanels = menu.findItem(R.id.menu_panel);
			switchPanels.setVisible(false);
			switchPanels.setEnabled(false);
		}
		return true;
	}

	/**
	 * Initialize the contents of the Activity's standard options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * This hook is called whenever an item in your options menu is selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		// Handle item selection
		switch (item.getItemId()) {
		// Flips the pager between its two pages and renames the menu item.
		case R.id.menu_panel: nextPanel(item);
			return true;
		case R.id.help:	
			Intent helpIntent = new Intent(this, HelpActivity.class);
			startActivity(helpIntent);
			return true;
		// The settings item is consumed with no action.
		case R.id.menu_settings:
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	/****************************** END Set Menu Item Option  *******************************/
	
	private void nextPanel(MenuItem item){
		
		// With two pages this toggles: from page 1 it returns to 0, from page 0 it moves to 1 with
		// smooth scrolling; the title names the page the next tap leads to.
		if(pager.getCurrentItem() > 0){
			
			pager.setCurrentItem(0);
			item.setTitle("Advanced Panel");
			
		}else{
			
			pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			item.setTitle("Basic Panel");
		}
	}
	
	/**********************************************
	 * CONVERT COMPLEX EXPRESSION INTO THE DESIRED FORM
	 **********************************************/
	void convertInputToForm(){
		// The dialog reports the chosen form back through convert.
		ConvertComplexNumberDialog convertComplexDialog = new ConvertComplexNumberDialog();
		convertComplexDialog.show(getSupportFragmentManager(), "convert");
	}
	
	/**
	 * Dialog callback: parses and evaluates the current expression again, then shows it in the
	 * requested form, without changing complexForm for later equals presses.
	 */
	@Override
	public void convert(int toForm) {
		try {
			// An empty expression leaves the result view unchanged.
			if(expressionInputEt.getText().toString().length() > 0){
				parser =  new MathParser(expressionInputEt.getText().toString());
				parser.translateSymbolOperators();
				parser.improvise();
				parser.parse();
				logic = new MathLogic(parser.input, parser.parsedTxt, "");
				logic.calculate( drg );
				onEqOrError = 1;
				
				// Dialog choices map to getresult codes: 0 to 0, 1 to 7, and 2 to 5 to codes one
				// lower (2 to 1, 5 to 4); any other value shows a conversion error.
				switch (toForm) {
				case 0:
					resultTv.setText(Html.fromHtml(logic.getresult(0)));
					break;
				case 1:
					resultTv.setText(Html.fromHtml(logic.getresult(7)));
					break;
				case 2:
					resultTv.setText(Html.fromHtml(logic.getresult(1)));
					break;
				case 3:
					resultTv.setText(Html.fromHtml(logic.getresult(2)));
					break;
				case 4:
					resultTv.setText(Html.fromHtml(logic.getresult(3)));
					break;
				case 5:
					resultTv.setText(Html.fromHtml(logic.getresult(4)));
					break;
				default:
					resultTv.setText(Html.fromHtml("Error: Cannot convert invalid input"));
					break;
				}
			}
		} catch (Exception e) {
			// Unlike the equals key, a failed conversion keeps the expression so it can be edited.
			resultTv.setText("Math Error");
			onEqOrError = 1;
		}
	}
	
	/**********************************************
	 * CLICK HANDLERS
	 **********************************************/
	@Override
	public void onClick(View v) {
		// Blank labels are skipped below; every view given this listener is cast to Button.
		String input = ((Button) v).getText().toString();
		// Blank buttons are ignored, so they neither vibrate nor insert anything.
		if(!input.isEmpty()){
			viby.vibrate(50);
			processAllInput(input);
		}
	}

	public void processAllInput(String inputTxt) {
		// getSelectionStart returns -1 when the field has no selection or cursor, and then every
		// key is ignored.
		int cursorPos = expressionInputEt.getSelectionStart();
		
		if(inputTxt.length() == 0 || cursorPos < 0){
			//if the text is empty or the cursor is outside the expressionInput_et
		}else{
			//check if it is an input that is just one character long
			if(inputTxt.length() == 1) {
				if(inputTxt.equals("C")) {
					// If the input was a backspace
					if(cursorPos > 0) {
						// Backspace removes one character left of the cursor; at position 0
						// nothing happens.
						expressionInputEt.getText().delete(cursorPos - 1, cursorPos);
					}
				}
				else if(inputTxt.equals("=")) {
					// If the input was an equals, process it
					try {
						// An empty field or a lone "0" is not evaluated, so the previous result
						// stays shown.
						if(expressionInputEt.getText().toString().length() > 0 && !expressionInputEt.getText().toString().equals("0")){
							parser = new MathParser(expressionInputEt.getText().toString());
							parser.translateSymbolOperators();
							parser.improvise();
							parser.parse();
							logic = new MathLogic(parser.input, parser.parsedTxt, "");
							logic.calculate(drg);
							// The result string is rendered as HTML, so formatting markup from
							// getresult shows as styled text.
							resultTv.setText(Html.fromHtml(logic.getresult(complexForm)));
							onEqOrError = 1;
						}
					}catch (Exception e) {
						resultTv.setText("Math Error");
						onEqOrError = 1;
						// A thrown evaluation error also wipes the expression; errors that
						// MathLogic records itself come back as text through getresult instead.
						expressionInputEt.setText("");
					}
				}else {
					// Otherwise, just insert it at the cursor position
					expressionInputEt.getText().insert(cursorPos, inputTxt);
				}
				
			}else {
				//Other non-standard inputs, including Sin, Cos, Tan, Log
				if(inputTxt.equals("MS")) {
					// Stores the expression text, not the computed result.
					mstore = expressionInputEt.getText().toString();
				}else if(inputTxt.equals("MR")) {
					expressionInputEt.getText().insert(cursorPos, mstore);
				}else if(inputTxt.equals("MC")) {
					mstore = "";
				}else if(inputTxt.equals("DRG")) {
					// Switches between RAD (0) and DEG (1) and updates the label from degreeForms.
					if(drg == 0){
						drg = 1;
						drgTv.setText(degreeForms[drg]);
						
					}else{
						drg = 0;
						drgTv.setText(degreeForms[drg]);
					}
				}else if(inputTxt.equals("Form")) {
					// Steps through forms 0 to 4; from 4 it wraps to 0.
					if(complexForm < 4){
						complexForm++;
					}else{
						complexForm = 0;
					}
					modeTv.setText(modeForms[complexForm]);
				}
				else if(inputTxt.equals("zw") || inputTxt.equals("^")) {
					// Both power labels insert the same opening "^(", leaving the exponent and
					// closing parenthesis to the user.
					expressionInputEt.getText().insert(cursorPos, "^(");
				}else if(inputTxt.equals("z1/w")) {
					expressionInputEt.getText().insert(cursorPos, "^(1/(");
				}else if (inputTxt.contains("x")) {
					expressionInputEt.getText().insert(cursorPos, "^(2)");// If the text has x2 on it, then only put "^(2)"
				}
				else if (inputTxt.contains("10")) {
					expressionInputEt.getText().insert(cursorPos, "10^(");// If the text has 10x on it, then only put 10^(, and not 10x(
				}
				else if (inputTxt.equals("|z|")) {
					expressionInputEt.getText().insert(cursorPos, "Abs(");
				}
				else if (inputTxt.equals("1/z")) {
					expressionInputEt.getText().insert(cursorPos, "1/("); 
				}
				else if(inputTxt.equals("cnvt")){
					// Opens the conversion dialog only when there is an expression to convert.
					if(expressionInputEt.getText().toString().length() > 0){
						convertInputToForm();
					}
				}
				else {

					// Otherwise, just add in whatever text is specified with an open parentheses
					expressionInputEt.getText().insert(cursorPos, inputTxt + "(");
				}
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press on any key clears both the expression and the result, with the result reset
		// to "0".
		expressionInputEt.setText("");
		resultTv.setText("0");
		return true;
	}

	/**
	 * Required by the dialog listener interface; it does nothing here.
	 */
	@Override
	public void updateForm(int form) {
		
	}

	/**
	 * Clear the input, in case an error was made
	 */
	public void clearInput() {
		// Clear the expression so the user can start fresh
		expressionInputEt.setText("");
		expressionInputEt.getText().clear();
		resultTv.setText("0");
	}
		
	public void adjustOnResultOrError() {
		// Clears the input and result only after an evaluation or error has set onEqOrError, and
		// re-arms it so a second call does nothing.
		if(onEqOrError > 0){
			clearInput();
			onEqOrError = -1;
		}
	}
	/****************************************************************************************************
	 * ANDROID VIEWPAGER IMPLEMENTATION
	 ****************************************************************************************************/
	class ZViewPagerAdapter extends PagerAdapter{

		/**
		 * Adapter behind the two-page keypad layout: page 0 is the basic keypad and page 1 the
		 * advanced one, each built on demand with listeners that route into processAllInput and
		 * clearInput.
		 */
		KeyPadAdapter basicKeys;
		KeyPadAdapter advancedKeys;
		/**
		 * Holds the layout resource id of the page inflated most recently, not a page position.
		 */
		int currentitem = 0;
		final int basic = R.id.basicKeyPadGridView;
		final int advanced = R.id.advancedKeyPadGridView;
		int orientation = 0;
		
		/**
		 * Builds the page for a position, attaches it to the pager and returns the view itself as
		 * the page key.
		 */
		@Override
		public Object instantiateItem(View collection, int position) {
			
			LayoutInflater inflater = (LayoutInflater) collection.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			int resId = 0;
			// Any position other than 0 gets the advanced layout; getCount limits positions to 0
			// and 1.
			if(position == 0){
				resId = R.layout.basic_keypad_panel;
				currentitem  = resId;
			}else{
				resId = R.layout.advanced_keypad_panel;
				currentitem  = resId;
			}
			
			// Inflated with no parent so it can be attached with addView below.
			View v = inflater.inflate(resId, null);
			
			if(resId == R.layout.basic_keypad_panel){
				GridView basicGrid = v.findViewById(R.id.basicKeyPadGridView);
				basicKeys = new KeyPadAdapter(v.getContext(), 0);
				basicKeys.setOnButtonClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Button b = (Button) v;
						viby.vibrate(50);
						
						processAllInput(b.getText().toString());
					}
				});
				
				// Long press clears the expression and resets the result to "0", the same effect
				// as the activity's onLongClick.
				basicKeys.setOnLongButtonClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						clearInput();
						return true;
					}
				});
				
				basicGrid.setAdapter(basicKeys);
				
			}else{
				GridView advancedGrid = v.findViewById(R.id.advancedKeyPadGridView);
				// Key presses on this page vibrate and pass the button label to processAllInput,
				// like the basic page.
				advancedKeys = new KeyPadAdapter(v.getContext(), 1);
				advancedKeys.setOnButtonClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Button b = (Button) v;
						viby.vibrate(50);
						processAllInput(b.getText().toString());
					}
				});
				
				advancedKeys.setOnLongButtonClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						clearInput();
						return true;
					}
				});
			
				advancedGrid.setAdapter(advancedKeys);	
			}
			((ViewPager) collection).addView(v, 0);
			
			// The view is both the pager child and the key object, which isViewFromObject and
			// destroyItem rely on.
			return v;	
		}
		
		@Override
		public int getCount() {
			return 2;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the page view as its key.
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}

		/**
		 * Stores the orientation value given by the caller.
		 */
		public void setOri(int orient) {
			orientation = orient;
		}
	}
}
