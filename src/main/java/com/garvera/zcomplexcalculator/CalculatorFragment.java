/*
 * Runs a complex-number calculator screen. The two keypad grids send every button press to
 * onClick, which edits the input text, toggles SHIFT, manages memory, and on "=" runs the infix
 * text through EquationParser to get a postfix form. Calculator then evaluates that form using the
 * current MODE and drg. The shared fields CALCULATED, ERROR, ANS, previous and shift decide
 * whether the next key starts a fresh expression, continues from Ans, or is ignored while an error
 * is shown. Dialogs for output form, angle unit and conversion are opened here, and the public
 * update methods apply the chosen values. onAttach requires the host to implement
 * OnFragmentInteractionListener, which receives plot requests.
 */
package com.garvera.zcomplexcalculator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.garvera.utils.AngleUnitDialog;
import com.garvera.utils.EquationParser;
import com.garvera.zcomplexcalulator.numbers.Calculator;
import com.garvera.zcomplexcalulator.numbers.ComplexNumber;
import com.garvera.zcomplexcalulator.numbers.MathConstants;

import java.io.IOException;
import java.util.NoSuchElementException;

/**
 * Implements View.OnClickListener so both keypad adapters can hand their button presses straight
 * to onClick.
 */
public class CalculatorFragment extends Fragment implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach; plotComplexNumber passes evaluated
     * numbers to it.
     */
    private OnFragmentInteractionListener mListener;

    public CalculatorFragment() {
    }

    /**
     * Builds the fragment without an arguments Bundle, so mParam1 and mParam2 are never filled
     * from arguments.
     */
    public static CalculatorFragment newInstance() {
        CalculatorFragment fragment = new CalculatorFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_calculator, container, false);
        // CREATE INPUT EDIT TEXT
        inputEditText = v.findViewById(R.id.displayInputEditText);
        // With long-press disabled, the text selection and paste menu cannot be opened on the
        // input field.
        inputEditText.setLongClickable(false);
        inputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field hides the soft keyboard, so the on-screen keypad stays the way
                // to type.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService
                        (android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Runs after the tap has placed the cursor, then moves the cursor past any
                // function name it landed inside.
                updateCursorPosition();
            }
        });

        // CREATE SHIFT TEXT VIEW
        shiftTextView = v.findViewById(R.id.shiftTextView);
        // Clears the SHIFT label to match the initial shift = false.
        shiftTextView.setText("");

        // CREATE RESULT TEXT VIEW
        calculationResultTextView = v.findViewById(R.id.calcualtionResultTextView);

        // CREATE BASIC OPERATOR ADAPTER AND SET GRID
        basicKeypadGridview = v.findViewById(R.id.basicOperatorGridView);
        // Both adapters send presses to this fragment's onClick; they differ only in the int
        // passed to KeyPadAdapter.
        basicKeysAdapter = new KeyPadAdapter(getContext(), 0);
        basicKeysAdapter.setOnButtonClickListener(this);
        basicKeypadGridview.setAdapter(basicKeysAdapter);

        // CREATE ADVANCED OPERATOR ADAPTER AND SET GRID
        advancedKeypadGridview = v.findViewById(R.id.advancedOperatorGridView);
        advancedKeysAdapter = new KeyPadAdapter(getContext(), 1);
        advancedKeysAdapter.setOnButtonClickListener(this);
        advancedKeypadGridview.setAdapter(advancedKeysAdapter);

        // CREATE PARSER AND CALCULATOR OBJECTS
        equationParser = new EquationParser();
        // Built with the field defaults (MODE 0, RADIANS). calculate() sets the mode and angle
        // unit again on every run, so later dialog changes still apply.
        calculator = new Calculator(MODE, drg);

        // CREATE FORM TEXT VIEW LISTENER
        MODE_LIST = getResources().getStringArray(R.array.output_forms_array);
        calculatorFormTextView = v.findViewById(R.id.complexFormsTextView);
        calculatorFormTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the form label opens the same output-form dialog as the Form key without
                // SHIFT.
                setInputToForm();
            }
        });

        // CREATE Degree Reference Text View
        drgTextView = v.findViewById(R.id.degreeTextView);
        drgTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the angle-unit label opens the same dialog as the DRG key.
                updateDegreeMode();
            }
        });

        // CREATE MEMORY TEXT VIEW
        memoryTextView = v.findViewById(R.id.memoryTextview);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    public void onButtonPressed(Uri uri){
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Requires the host to implement the listener; any other host makes attachment fail with a
        // RuntimeException.
        if(context instanceof OnFragmentInteractionListener){
            mListener = (OnFragmentInteractionListener) context;
        }else{
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Releases the activity reference when the fragment detaches.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Assumes every clicked view is a Button. Its label text, or its tag under SHIFT, chooses
        // the action.
        Button b = (Button) v;

        String input = b.getText().toString();

        // While ERROR is set, ANS is dropped and only AC and "=" have an effect, through
        // handleCalculationErrors; every other key is ignored.
        if(ERROR){ ANS = ""; handleCalculationErrors(input); }
        else {
            try{
                // "Ans" goes through appendInput, which inserts it only when a previous answer
                // exists.
                if (input.equals("Ans"))                  { appendInput(input);                     }
                else if (input.equals("C"))               { if (CALCULATED) resetCalculator();
                                                            delete();  toggleShift(false);}
                else if (input.equals("AC"))              { if (CALCULATED) resetCalculator();
                                                            inputEditText.getText().clear();
                                                            toggleShift(false);
                                                            calculationResultTextView.setText("0");}
                else if (input.equals("SHIFT"))           { toggleShift(); }
                else if (input.equals("DRG"))             { updateDegreeMode(); toggleShift(false); }
                else if (input.equals("cnvt"))            { if (shift){ toggleShift(false); plotComplexNumber(); }
                                                            else { convertInputToForm();  toggleShift(false); } }
                else if (input.equals("Form"))            { if (shift){  convertInputToForm(); toggleShift(false);}
                                                            else {setInputToForm(); } }
                else if (input.equals("MS"))              {if (shift){ memoryTextView.setText("");
                                                                memoryInput=""; toggleShift(false);}
                                                            else{
                                                                String r = inputEditText.getText().toString();
                                                                if(!r.isEmpty() && !r.equals("0")){
                                                                    memoryInput = "(" + r.replaceAll("Ans", ANS) + ")";
                                                                    memoryTextView.setText("M");
                                                                }else{
                                                                    Toast.makeText(getContext(), "Sorry, cannot store that result to memory", Toast.LENGTH_SHORT).show();
                                                                }

                                                            }    }
                else if (input.equals("MR"))              {if(!memoryTextView.getText().toString().equals("M")){
                                                                Toast.makeText(getContext(), "Sorry, nothing is stored in memory.", Toast.LENGTH_SHORT).show();
                                                            }else{
                                                                if (CALCULATED) resetCalculator();
                                                                inputEditText.getText().insert(inputEditText.getSelectionStart(), memoryInput);
                                                            }
                    }
                else if (input.equals("\u22ee"))          { if (CALCULATED) resetCalculator();
                                                            toggleShift(false);
                                                            customPopupMenu = new PopupMenu(getContext(), v);
                                                            customPopupMenu.getMenuInflater().
                                                            inflate(R.menu.activity_fullscreen_complexnumbers, customPopupMenu.getMenu());
                                                            customPopupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) getActivity());
                                                            customPopupMenu.show();
                                                            }
                else if (input.equals("="))               { toggleShift(false); calculate();
                                                            CALCULATED = true; }
                else if(shift)                            { Object tag = v.getTag();
                                                            if(tag == null){ appendInput(input); }
                                                            else {           appendInput((String) tag); }
                                                          }
                else                                      { appendInput(input);                     }
            }catch (Exception e){
                // Any exception thrown by a key action enters the error state, so only AC or "="
                // are accepted afterwards.
                ERROR = true;
                calculationResultTextView.setText("ERROR.");
            }
        }
    }

    /**
     * Returns to an empty input and shows "0". The calculator and parser are replaced with fresh
     * instances built from the current MODE and drg only when an error had occurred.
     */
    private void resetCalculator(){
        result = "0";
        inputEditText.setText("");
        calculationResultTextView.setText("0");
        CALCULATED     = false;
        if(ERROR){
            calculator     = new Calculator(MODE, drg);
            equationParser = new EquationParser();
        }
        ERROR = false;
    }


    /**
     * Used when "=" is pressed during an error. Unlike resetCalculator, it keeps the input text so
     * the user can correct it, but it drops ANS.
     */
    private void clearCalculationErrors(){
        result = "0";
        ERROR  = false;
        calculationResultTextView.setText("0");
        CALCULATED     = false;
        if(ERROR){
            calculator     = new Calculator(MODE, drg);
            equationParser = new EquationParser();
        }
        ANS            = "";
        ERROR          = false;
    }

    /**
     * Empty input does nothing. Otherwise every "Ans" is replaced by ANS, the last result in
     * parentheses, so it acts as one operand. For example, with ANS "(2+3i)", "Ans×2" becomes
     * "(2+3i)×2". The text is converted to postfix and evaluated.
     */
    private void calculate(){
        if(!inputEditText.getText().toString().isEmpty()){
            try{
                equationParser.setInfixEquation(inputEditText.getText().toString().replaceAll("Ans", ANS));
                calculator.setPostfixEquation(equationParser.getPostfixEquation());
                // Mode and angle unit are pushed on each run because dialogs can change them
                // between calculations.
                calculator.setCALCULATOR_MODE(MODE);
                calculator.setDEGREE_FORM(drg);
                calculator.calculate();

                calculationResultTextView.setText(calculator.getResult());
                result = calculator.getResult();
                // The result is stored in parentheses so a later Ans substitution cannot merge
                // with neighbouring operators.
                ANS = "(" + calculator.getResult() + ")";
                CALCULATED = true;

            }catch(IOException ioe){
                // An IOException whose message contains "Error" is shown as is; any other
                // IOException gets the generic message.
                result = (ioe.getMessage().contains("Error"))?
                        (ioe.getMessage()+". Press AC to CLEAR or = to CONTINUE."):
                        "Error. Press AC to CLEAR or = to CONTINUE.";
                // Setting ERROR and clearing ANS sends the next key through
                // handleCalculationErrors with no stale answer.
                ERROR = true;
                ANS = "";
                calculationResultTextView.setText(result);
            }catch (NoSuchElementException e){
                result = "Syntax Error.";
                ERROR = true;
                ANS = "";
                calculationResultTextView.setText("Syntax Error. Press AC to CLEAR or = to CONTINUE.");
            }catch (NumberFormatException nfe){
                result = "Syntax Error.";
                ERROR = true;
                ANS = "";
                calculationResultTextView.setText("Error. Press AC to CLEAR or = to CONTINUE.");
            }catch(Exception e){
                result = "Syntax Error.";
                ERROR = true;
                ANS = "";
                calculationResultTextView.setText("Error. Press AC to CLEAR or = to CONTINUE.");
            }
        }
    }

    /**
     * AC clears everything, "=" clears only the error and keeps the input, and any other key does
     * nothing.
     */
    private void handleCalculationErrors(String input){
        if (input.equals("AC")){
            resetCalculator();
        }else if(input.equals("=")){
            clearCalculationErrors();
        }
    }

    /**
     * Inserts a key's token at the cursor. After a result (CALCULATED), the field is reset first
     * and the token is appended. Digits, constants and functions then start fresh, while operators
     * are prefixed with "Ans" to continue from the last answer. For example, after "2+3=",
     * pressing "+" gives "Ans+".
     */
    private void appendInput(String input){
        int cursorPosition = inputEditText.getSelectionStart();

        if (input.equals("Ans")){
            if(ANS.length() > 0){
                if(CALCULATED){
                    resetCalculator();
                    inputEditText.append(input);
                }else if(!previous.equals(input)) inputEditText.getText().insert(cursorPosition, "Ans");
            }
        }
        else if (input.equals("e")){
            if(CALCULATED){  resetCalculator(); inputEditText.append(input); }
            else     inputEditText.getText().insert(cursorPosition, "e");
        }
        else if (input.equals("\u03c0")){
            if(CALCULATED){ resetCalculator(); inputEditText.append(input); }
            else  inputEditText.getText().insert(cursorPosition, input);
        }
        else if (input.equals("i")){
            if(CALCULATED){ resetCalculator(); inputEditText.append(input); }
            else  inputEditText.getText().insert(cursorPosition, input);
        }
        else if (MathConstants.isNumber(input)){
            if(CALCULATED){ resetCalculator(); inputEditText.append(input); }
            else if(!(input.equals(".") && previous.equals("."))) inputEditText.getText().insert(cursorPosition, input);
        }
        else if (MathConstants.isParentheses(input)){
            if(CALCULATED){ resetCalculator(); inputEditText.append(input); }
            else  inputEditText.getText().insert(cursorPosition, input);
            previous = input;
        }
        else if (input.equals("\u2212")){
            // The minus sign is tested before the basic-operator branch, so unlike those operators
            // a repeated minus is not skipped.
            if(CALCULATED){resetCalculator(); inputEditText.append("Ans"+input);}
            else  inputEditText.getText().insert(cursorPosition, input);
        }
        else if (MathConstants.isBasicOperator(input)){
            // A basic operator repeated twice in a row is ignored. CALCULATED is cleared even
            // when the key is ignored.
            if(!input.equals(previous))
                if(CALCULATED){resetCalculator(); inputEditText.append("Ans"+input);}
                else inputEditText.getText().insert(cursorPosition, input);
           CALCULATED = false;
        }
        else if (input.equals("\u221a")){
            // The root symbol opens a parenthesis at once, e.g. "√(".
            if(CALCULATED){resetCalculator(); inputEditText.append(input+"(");}
            else  inputEditText.getText().insert(cursorPosition, input+"(");
        }
        else if (input.equals("10w")){
            // Inserts scientific-notation form, e.g. after result 5 it gives "Ans×10^(".
            String power = "\u00d710^(";
            if(CALCULATED){ resetCalculator();  inputEditText.append("Ans"+power); }
            else inputEditText.getText().insert(cursorPosition, power);
        }
        else if (MathConstants.isExponentOperator(input)){
            String power;
            // An "ez" label loses its last character and gains "^(", giving "e^("; "z2" gives
            // "^2"; other exponent keys give "^(".
            if(input.matches("10w|ez"))
                power = input.substring(0, input.length()-1) + "^(";
            else if(input.matches("z2"))
                power = "^2";
            else
                power = "^(";

            if(CALCULATED){
                resetCalculator();
                inputEditText.append("Ans"+power);
            }else inputEditText.getText().insert(cursorPosition, power);
        }
        else if (MathConstants.isRootOperator(input)){
            // A root label containing "w" becomes a reciprocal power, e.g. "8" then this key gives
            // "8^(1÷(", which the user completes with "3))". Other root labels are inserted as
            // they are.
            String rm_input = (input.contains("w"))? "^(1\u00F7(" : input;

            if(CALCULATED){ resetCalculator(); inputEditText.append(rm_input);}
            else inputEditText.getText().insert(cursorPosition, rm_input);
        }
        else if (MathConstants.isTrigOperator(input)) {
            // A trig label containing "1" loses its last two characters and gains an "a" prefix,
            // e.g. "cos-1" becomes "acos("; other trig labels just gain "(".
            String input_mod = (input.contains("1"))? "a" + input.substring(0, input.length()-2) + "(" : input + "(";

            if(CALCULATED){ resetCalculator(); inputEditText.append(input_mod); }
            else inputEditText.getText().insert(cursorPosition, input_mod);
        }
        else {
            // "|z|" becomes "Abs("; any other remaining label is treated as a function name
            // followed by "(".
            String input_mod = (input.equals("|z|"))? "Abs(" : input + "(";
            if(CALCULATED){ resetCalculator(); inputEditText.append(input_mod); }
            else inputEditText.getText().insert(cursorPosition, input_mod);
        }

        // SHIFT applies to one key only, so it is released after each token.
        toggleShift(false);
        // Records the token so the next call can skip repeats of it.
        previous = input;
    }

    /**
     * If the character before the cursor is a letter other than "e", or a "(" past the first
     * position, and the cursor is not at the end, the cursor jumps right by getRight. For example,
     * in "cos(2)" a tap at position 1 sees 'c'; getRight counts 'o', 's' and '(' as 3, so the
     * cursor moves to 4, just after "(".
     */
    private void updateCursorPosition(){
        int cursorPos = inputEditText.getSelectionStart();
        String input;
        if(cursorPos > 0){ // make sure there is a character before the cursor
            String m = inputEditText.getText().subSequence((cursorPos-1),(cursorPos)).toString();
            if(cursorPos != 0 && cursorPos != inputEditText.getText().length() && !m.equals("e") ){
                if(Character.isLetter(m.charAt(0)) || (m.charAt(0)=='(' && cursorPos > 1) ){
                    inputEditText.setClickable(false);
                    input = inputEditText.getText().toString();
                    inputEditText.setSelection(getRight(input, cursorPos) + cursorPos);
                    inputEditText.setClickable(true);
                }
            }
        }
    }

    /**
     * Counts letters going right from startIndex, stopping at four or at the first non-letter. A
     * "(" that ends the run adds one more.
     */
    private int getRight(String input, int startIndex){
        int right = 0, i = startIndex;
        while(i < input.length() && right < 4){
            if(Character.isLetter(input.charAt(i))){
                right++; i++;
            }else{
                if(input.charAt(i) == '(') right++;
                break;
            }
        }
        return right;
    }

    /**
     * Counts how many characters to delete back from startIndex so a whole function token goes at
     * once, e.g. "cos(" from the "(" gives 4. A lone "e" or "i" counts as 1, only one "(" is
     * taken, the count is capped near 5, and a constant ahead of a whole name stays, as in "πcos(".
     */
    private int getLeft(String input, int startIndex){
        int left = 0, i = startIndex;
        boolean lBP = false;
        // The i > -1 test keeps the backward scan inside the string when the token starts at index
        // 0.
        while(i > -1 && left < 5){
            if( (input.charAt(i)=='e' || input.charAt(i)=='i') && left == 0){
                left++;
                break;
            }else if(input.charAt(i)=='(' && !lBP){
                left++;
                lBP = true;
            }else if("ei\u03c0".indexOf(input.charAt(i)) > -1 && input.substring(i + 1, startIndex + 1)
                    .replace("(", "").matches("Ans|\u03c6|" + String.join("|", MathConstants.longOperatorNames))){
                return left;
            }else{
                if(Character.isLetter(input.charAt(i))){
                    left++;
                }else
                    return left;
            }
            i--;
        }
        return left;
    }

    /**
     * Backspace at the cursor. When the character before the cursor is a letter, or a "(" past the
     * first position, a whole token sized by getLeft goes at once. For example, "2+cos(" with the
     * cursor at 6 gives getLeft 4, leaving "2+". Any other character is removed alone.
     */
    private void delete(){
        String currentInput = inputEditText.getText().toString();
        int inputLength = currentInput.length();
        if(inputLength > 0){
            int cursorPos = inputEditText.getSelectionStart();
            if(cursorPos > 0){ // make sure there is a character before the cursor
                String m = currentInput.subSequence((cursorPos-1),(cursorPos)).toString();
                if(Character.isLetter(m.charAt(0)) || (m.equals("(") && cursorPos > 1))
                    inputEditText.getText().delete(cursorPos-getLeft(currentInput, (cursorPos-1)), cursorPos);
                else
                    inputEditText.getText().delete(cursorPos-1, cursorPos);
            }
        }
    }

    /**
     * Flips shift and keeps the SHIFT label in step with it.
     */
    private void toggleShift(){
        if(shift){ shift = false; shiftTextView.setText("");}
        else{ shift = true; shiftTextView.setText("SHIFT"); }
    }

    /**
     * Sets shift to the given state and touches the label only when the state actually changes.
     */
    private void toggleShift(boolean state){
        if(shift != state){
            shift = state;
            shiftTextView.setText( (shift)? "SHIFT" : "" );
        }
    }

    /*===================================================================*
                             NAVIGATION METHODS
    /*===================================================================*/

     // EVALUATES THE INPUT AND ASKS THE LISTENER TO PLOT THE RESULT
    private void plotComplexNumber(){
        String tmp = inputEditText.getText().toString();
        if(tmp.isEmpty()){
            Toast.makeText(this.getContext(), "Please supply a complex number to plot.", Toast.LENGTH_SHORT).show();
        }else {
            try{
                equationParser.setInfixEquation(inputEditText.getText().toString().replaceAll("Ans", ANS));
                calculator.setPostfixEquation(equationParser.getPostfixEquation());
                calculator.setDEGREE_FORM(drg);
                calculator.calculate();
                CALCULATED = true;

                ComplexNumber z = calculator.getComplexNumber();
                mListener.onPlotComplexNumberRequest(z);

            }catch (IOException e){
                String msg = e.getMessage();
                if (msg.contains("Error")) {
                    ERROR = true;
                    ANS = "";
                    calculationResultTextView.setText(msg + ". Press AC to CLEAR or = to CONTINUE.");
                }
                else{
                    result = "Error.";
                    ERROR = true;
                    ANS = "";
                    calculationResultTextView.setText("Error. Press AC to CLEAR or = to CONTINUE.");
                }
            }catch (Exception e){
                result = "Error.";
                ERROR = true;
                ANS = "";
                calculationResultTextView.setText("Error. Press AC to CLEAR or = to CONTINUE.");
            }

        }
    }

    // Opens the conversion dialog for the current input.
    private void convertInputToForm(){
        // Empty input gets a toast and no dialog.
        String tmp = inputEditText.getText().toString();
        if(tmp.isEmpty()){
            Toast.makeText(this.getContext(), "Please supply a complex number to convert.", Toast.LENGTH_SHORT).show();
        }else{
            ConvertComplexNumberDialog converter = new ConvertComplexNumberDialog();
            // The "type" argument 0 marks this dialog as the conversion dialog; setInputToForm
            // passes 1 to the same dialog class.
            Bundle b = new Bundle(); b.putInt("type", 0); converter.setArguments(b);
            converter.show(getActivity().getSupportFragmentManager(), "convert");
        }
    }

    // Opens the dialog for choosing the output form.
    private void setInputToForm(){
        ConvertComplexNumberDialog converter = new ConvertComplexNumberDialog();
        Bundle b = new Bundle(); b.putInt("type", 1); converter.setArguments(b);
        // Opens with "type" 1 and no input check, since choosing a form does not need an
        // expression.
        converter.show(getActivity().getSupportFragmentManager(), "updateForm");
    }

    public void updateDegreeMode(){
        AngleUnitDialog angular = new AngleUnitDialog();
        // Opens the angle-unit dialog; updateDegreeUnit applies the chosen value.
        angular.show(getActivity().getSupportFragmentManager(), "onDegreeUnitUpdated");
    }

    /**
     * Only stores the form index and updates its label; the new mode takes effect at the next
     * calculate.
     */
    public void updateCalculatorForm(int form){
        MODE = form;
        calculatorFormTextView.setText(MODE_LIST[form]);
    }

    public void updateDegreeUnit(int degree){
        String type = MathConstants.degrees[degree];
        drgTextView.setText(type);
        // Any label other than "RAD" maps to DEGREES, so drg only ever takes these two values
        // here.
        drg = (type.equals("RAD"))? MathConstants.DEGREES.RADIANS : MathConstants.DEGREES.DEGREES;
    }

    /**
     * Evaluates the current input in the toForm mode for this one conversion without changing
     * MODE. The next calculate sets the calculator back to MODE. A successful result becomes the
     * new ANS, just as after "=".
     */
    public void convertComplexNumberToForm(int toForm){
        try{
            equationParser.setInfixEquation(inputEditText.getText().toString().replaceAll("Ans", ANS));
            calculator.setPostfixEquation(equationParser.getPostfixEquation());
            calculator.setCALCULATOR_MODE(toForm);
            calculator.setDEGREE_FORM(drg);
            calculator.calculate();

            calculationResultTextView.setText(calculator.getResult());
            result = calculator.getResult();
            ANS = "(" + calculator.getResult() + ")";
            CALCULATED = true;

        }catch(IOException ioe){
            String msg = ioe.getMessage();
                if (msg.contains("Error")) {
                    ERROR = true;
                    ANS = "";
                    calculationResultTextView.setText(msg + ". Press AC to CLEAR or = to CONTINUE.");
                }
                else{
                    result = "Error.";
                    ERROR = true;
                    ANS = "";
                    calculationResultTextView.setText("Error. Press AC to CLEAR or = to CONTINUE.");
                }
        }catch (Exception e){
                result = "Error.";
                ERROR = true;
                ANS = "";
                calculationResultTextView.setText("Error. Press AC to CLEAR or = to CONTINUE.");
            }
    }

    /*===================================================================*
                         VARIABLES AND COMPONENTS
    /*===================================================================*/

    private boolean shift                = false;
    /**
     * The last result or error text, set alongside what is displayed.
     */
    private String result                = "0";
    /**
     * The last token appended, used to skip repeated "Ans", "." and basic operators.
     */
    private String previous              = "";
    /**
     * Index into MODE_LIST and the output mode passed to Calculator.
     */
    private int MODE                     = 0;
    private MathConstants.DEGREES drg    = MathConstants.DEGREES.RADIANS;
    /**
     * CALCULATED makes the next key start a new expression or continue from Ans. ERROR routes keys
     * to handleCalculationErrors.
     */
    private boolean CALCULATED           = false,  ERROR = false, MISTAKE = false;
    /**
     * memoryInput holds the stored expression in parentheses. ANS holds the last result in
     * parentheses, or "" when there is none or after an error.
     */
    private String memoryInput           = "", memoryInfixInput = "", ANS = "";
    private Calculator calculator;
    private EquationParser equationParser;
    private PopupMenu customPopupMenu;

    // USER INTERFACE
    private GridView basicKeypadGridview, advancedKeypadGridview;
    private KeyPadAdapter basicKeysAdapter, advancedKeysAdapter;
    private TextView memoryTextView, shiftTextView, calculationResultTextView, calculatorFormTextView, drgTextView;
    private EditText inputEditText;
    /**
     * Static, so it is shared by every instance and reloaded from resources in each onCreateView.
     */
    private static String[] MODE_LIST;


    /*===================================================================*
                         SUPPORT INTERFACES / CLASSES
    /*===================================================================*/

    public interface OnFragmentInteractionListener {
        void onCustomMenuClick();
        /**
         * Receives the value evaluated by plotComplexNumber.
         */
        void onPlotComplexNumberRequest(ComplexNumber z);
    }

}
