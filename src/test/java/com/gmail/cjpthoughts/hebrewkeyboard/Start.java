package com.gmail.cjpthoughts.hebrewkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: loads SimpleIME or Settings as Android would and plays the given keys.
 * mvn -B test -Dtest=Start#keyboard -Dkeys=10,25,33 ; mvn -B test -Dtest=Start#setup
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    SimpleIME ime;
    View root;
    EditText editText;

    /** Creates SimpleIME, waits for its first-run copy, shows its input view and starts input on an EditText. */
    void startKeyboard(int inputType) throws Exception {
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        for (int i = 0; i < 500 && ime.appPreferences.GetVersionCode() != ime.verCode; i++) {
            Thread.sleep(10);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = ime.onCreateInputView();
        activity.setContentView(root);
        editText = new EditText(activity);
        editText.setInputType(inputType);
        EditorInfo info = new EditorInfo();
        ime.onCreateInputMethodInterface().startInput(editText.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
    }

    /** Presses keys, each on the keyboard shown then, through the KeyboardView's listener. */
    void press(int... codes) throws Exception {
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (int code : codes) {
            ((KeyboardView.OnKeyboardActionListener) listener.invoke(root.findViewById(R.id.keyboard)))
                    .onKey(code, new int[]{code});
        }
    }

    /** Taps suggestion slot N. */
    void tap(int suggestion) {
        ((ViewGroup) root.findViewById(R.id.linearLayout_wordSuggestions)).getChildAt(suggestion).performClick();
    }

    List<String> suggestions() {
        ViewGroup bar = root.findViewById(R.id.linearLayout_wordSuggestions);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            String word = ((TextView) bar.getChildAt(i)).getText().toString();
            if (!word.isEmpty()) {
                shown.add(word.trim());
            }
        }
        return shown;
    }

    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Keyboard.Key key : ((KeyboardView) root.findViewById(R.id.keyboard)).getKeyboard().getKeys()) {
            labels.add(String.valueOf(key.label));
        }
        return labels;
    }

    static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? "" : " | started " + (intent.getComponent() != null
                ? intent.getComponent().getClassName() : intent.getAction());
    }

    @Test
    public void keyboard() throws Exception {
        startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        for (String step : System.getProperty("keys", "").split(",")) {
            if (step.equals("gear")) {
                root.findViewById(R.id.image_Settings).performClick();
            } else if (step.startsWith("s")) {
                tap(Integer.parseInt(step.substring(1)));
            } else if (!step.isEmpty()) {
                press(Integer.parseInt(step));
            }
            System.out.println(step + ": text \"" + editText.getText() + "\" | suggestions " + suggestions() + started());
        }
        System.out.println("keys: " + labels());
    }

    /** Starts Settings, clicks its button and returns the heading and the button's text. */
    static String[] clickSetupButton() {
        Activity settings = Robolectric.buildActivity(Settings.class).setup().get();
        TextView button = settings.findViewById(R.id.button_Body);
        button.performClick();
        return new String[]{((TextView) settings.findViewById(R.id.textView_heading)).getText().toString(),
                button.getText().toString()};
    }

    @Test
    public void setup() {
        String[] shown = clickSetupButton();
        System.out.println(shown[0] + " | button " + shown[1]);
        System.out.println("clicked" + started());
    }
}
