package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SimpleIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, View.OnClickListener {
    AppPreferences appPreferences;
    private LANGUAGE currentLanguage = LANGUAGE.TELUGU;
    private KEYBOARD_STATUS status = KEYBOARD_STATUS.CONSONENTS;
    private WordHelper wordHelper;
    private String suggestionCharacterValue = "";
    private String firstCharacter = "";
    private String currentString = "";
    private int characterCount = 0;
    ArrayList<String> list = new ArrayList<String>();
    TextView textView;
    int verCode = 0;

    @Override
    public void onClick(View v) {
        try {
            TextView tv = (TextView) v;
            if (tv.getText().length() == 0) {
                return;
            }
            // remove the partially typed word before inserting the suggestion
            String ct = getCurrentInputConnection().getTextBeforeCursor(1, 0).toString();
            if (!ct.isEmpty()) {
                do {
                    if (ct.equals(" ")) {
                        break;
                    }
                    getCurrentInputConnection().deleteSurroundingText(1, 0);
                    ct = getCurrentInputConnection().getTextBeforeCursor(1, 0).toString();
                    if (ct.isEmpty()) {
                        break;
                    }
                } while (true);
            }
            getCurrentInputConnection().commitText(tv.getText().toString(), 1);
            String word = tv.getText().toString().substring(0, tv.getText().toString().length() - 1);
            if (firstCharacter.equals("")) {
                if (!suggestionCharacterValue.equals("")) {
                    wordHelper.AddWord(suggestionCharacterValue, word, word.length());
                }
            } else {
                wordHelper.AddWord(firstCharacter, word, word.length());
            }
            characterReset();
            if (currentLanguage == LANGUAGE.ENGLISH) {
                showKeyboard(KEYBOARD_STATUS.ENGLISH, "");
            } else {
                showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");
            }
        } catch (Exception ex) {
            clearTextViews();
            characterReset();
            showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");
        }
    }

    private void suggestionCharacter(String character) {
        try {
            if (characterCount == 0) {
                suggestionCharacterValue = character;
                addSuggestions();
            }
        } catch (Exception ex) {
            characterReset();
        }
    }

    private void addCharacter(String character) {
        try {
            if (characterCount == 0) {
                firstCharacter = character;
            }
            currentString += character;
            characterCount += 1;
        } catch (Exception ex) {
            characterReset();
        }
    }

    private void removeCharacter() {
        try {
            if (characterCount != 0) {
                if (characterCount == 1) {
                    suggestionCharacterValue = "";
                    characterCount = 0;
                    currentString = "";
                    clearTextViews();
                    firstCharacter = "";
                } else {
                    currentString = currentString.substring(0, currentString.length() - 1);
                    characterCount -= 1;
                }
            }
        } catch (Exception ex) {
            characterReset();
        }
    }

    private void characterReset() {
        try {
            suggestionCharacterValue = "";
            currentString = "";
            characterCount = 0;
            firstCharacter = "";
            clearTextViews();
        } catch (Exception ex) {

        }
    }

    boolean isPassword = false;

    private void addSuggestions() {
        try {
            if (isPassword == false) {
                if (characterCount > 1)
                    return;
                clearTextViews();
                WordHelper.WordList wordList = wordHelper.QueryWords(suggestionCharacterValue);
                if (wordList != null) {
                    for (String word : wordList.listOfWords
                    ) {
                        list.add(word);
                    }
                }
                WordHelper.WordList wordListCommon = wordHelper.QueryCommonWords(suggestionCharacterValue);
                if (wordListCommon != null) {
                    for (String word1 : wordListCommon.listOfWords
                    ) {
                        if (list.contains(word1)) {
                            continue;
                        }
                        list.add(word1);
                    }
                }

                for (int a = 0; a < list.size(); a++) {
                    if (a <= 9) {
                        textViews[a].setText(list.get(a) + " ");
                    } else {
                        break;
                    }
                }
                list.clear();
            }
        } catch (Exception ex) {
            clearTextViews();
        }
    }

    private TextView[] textViews = new TextView[10];

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (status) {
            case ENGLISH:
                handleEnglish(primaryCode);
                break;
            case CONSONENTS:
                handleConsonents(primaryCode);
                break;
            case GUDINTALU:
                handleGudintalu(primaryCode);
                break;
            case SYMBOLS:
                handleSymbols(primaryCode);
                break;
        }
    }


    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public enum LANGUAGE {
        ENGLISH,
        TELUGU
    }

    public enum KEYBOARD_STATUS {
        CONSONENTS,
        GUDINTALU,
        ENGLISH,
        SYMBOLS
    }

    private void copyDatabase() {
        Thread thr = new Thread(new Runnable() {
            public void run() {
                InputStream myInput = null;
                OutputStream myOutput = null;
                try {
                    String DB_NAME = "cjphebrewcommonwords.db";
                    String DB_PATH = getDatabasePath(DB_NAME).getParent() + "/";
                    File file = new File(DB_PATH);
                    file.mkdir();
                    file = new File(file, DB_NAME);
                    myInput = getApplicationContext().getAssets().open(DB_NAME);
                    // Open the empty db as the output stream
                    myOutput = new FileOutputStream(file);
                    // transfer bytes from the inputfile to the outputfile
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    // Close the streams
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    appPreferences.SetVersionCode(verCode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        if (myOutput != null) {
                            myOutput.close();
                        }
                        if (myInput != null) {
                            myInput.close();
                        }
                    } catch (Exception closeEx) {
                        closeEx.printStackTrace();
                    }
                }
            }
        }

        );
        thr.start();
    }

    @Override
    public void onCreate() {
        try {

            super.onCreate();
            wordHelper = new WordHelper(getApplicationContext());

            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appPreferences = new AppPreferences(getApplicationContext());
            verCode = pinfo.versionCode;
            if (appPreferences.GetVersionCode() != verCode) {
                copyDatabase();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //bind the suggestion text views
    private void initTextViews() {
        textViews[0] = rootView.findViewById(R.id.textView_Suggestion0);
        textViews[1] = rootView.findViewById(R.id.textView_Suggestion1);
        textViews[2] = rootView.findViewById(R.id.textView_Suggestion2);
        textViews[3] = rootView.findViewById(R.id.textView_Suggestion3);
        textViews[4] = rootView.findViewById(R.id.textView_Suggestion4);
        textViews[5] = rootView.findViewById(R.id.textView_Suggestion5);
        textViews[6] = rootView.findViewById(R.id.textView_Suggestion6);
        textViews[7] = rootView.findViewById(R.id.textView_Suggestion7);
        textViews[8] = rootView.findViewById(R.id.textView_Suggestion8);
        textViews[9] = rootView.findViewById(R.id.textView_Suggestion9);
        for (int a = 0; a < textViews.length; a++) {
            textViews[a].setOnClickListener(this);
        }
    }

    private void clearTextViews() {
        for (int a = 0; a < textViews.length; a++) {
            textViews[a].setText("");
        }
    }

    private KeyboardView kv;
    KeyboardConsonants keyboardConsonants;
    KeyboardTeluguGudinta keyboardTeluguGudinta;
    KeyboardEnglish keyboardEnglish;
    KeyboardSymbols keyboardSymbols;

    LinearLayout linearLayoutWordSuggestions;
    View rootView;


    private void hideBanner() {
        AdView mAdView = rootView.findViewById(R.id.adView);
        mAdView.setVisibility(View.GONE);
    }

    private void showBanner() {
        AdView mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        AdListener googleAdListenger = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdView mAdView = rootView.findViewById(R.id.adView);
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdView mAdView = rootView.findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
            }
        };

        mAdView.setAdListener(googleAdListenger);
    }

    @Override
    public View onCreateInputView() {

        status = KEYBOARD_STATUS.CONSONENTS;
        currentLanguage = LANGUAGE.TELUGU;

        rootView = getLayoutInflater().inflate(R.layout.keyboard, null);
        if (appPreferences.GetShowAds() == true) {
            showBanner();
        }
        linearLayoutWordSuggestions = rootView.findViewById(R.id.linearLayout_wordSuggestions);

        initTextViews();
        final ImageView img = rootView.findViewById(R.id.image_Settings);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Settings.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        kv = rootView.findViewById(R.id.keyboard);

        keyboardConsonants = new KeyboardConsonants(getApplicationContext());
        keyboardTeluguGudinta = new KeyboardTeluguGudinta(getApplicationContext());
        keyboardEnglish = new KeyboardEnglish(getApplicationContext());
        keyboardSymbols = new KeyboardSymbols(getApplicationContext());

        kv.setOnKeyboardActionListener(this);
        showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");

        return rootView;
    }

    KeyEvent enterKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        try {
            characterReset();

            if (currentLanguage == LANGUAGE.TELUGU) {
                showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");
            } else {
                showKeyboard(KEYBOARD_STATUS.ENGLISH, "");
            }
            if (info.inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || info.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    || info.inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    || isPasswordInputType(info.inputType)) {
                isPassword = true;
            } else {
                isPassword = false;
            }
            if (appPreferences.GetShowAds() == true) {
                showBanner();
            } else {
                hideBanner();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static boolean isPasswordInputType(int inputType) {
        int classAndVariation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || classAndVariation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || classAndVariation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    private void showKeyboard(KEYBOARD_STATUS keyboards, String input) {
        switch (keyboards) {
            case ENGLISH:
                kv.setKeyboard(keyboardEnglish.GetKeyboard());
                status = KEYBOARD_STATUS.ENGLISH;
                currentLanguage = LANGUAGE.ENGLISH;
                kv.invalidate();
                break;
            case CONSONENTS:
                kv.setKeyboard(keyboardConsonants.GetKeyboard());
                status = KEYBOARD_STATUS.CONSONENTS;
                currentLanguage = LANGUAGE.TELUGU;
                kv.invalidate();
                break;
            case GUDINTALU:
                kv.setKeyboard(keyboardTeluguGudinta.GetKeyboard(input));
                status = KEYBOARD_STATUS.GUDINTALU;
                kv.invalidate();
                break;
            case SYMBOLS:
                kv.setKeyboard(keyboardSymbols.GetKeyboard());
                status = KEYBOARD_STATUS.SYMBOLS;
                kv.invalidate();
                break;
        }
    }
    private void handleEnterKey() {
            if (getCurrentInputEditorInfo().actionId != 0) {
                getCurrentInputConnection().performEditorAction(getCurrentInputEditorInfo().actionId);
            } else {
                sendKeyChar('\n');
            }
            if (!currentString.isEmpty() && isPassword == false) {
                wordHelper.AddWord(firstCharacter, currentString, characterCount);
            }
            characterReset();
            showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");

    }

    private void handleSpace() {
        getCurrentInputConnection().commitText(" ", 1);
        if (!currentString.isEmpty() && isPassword == false) {
            wordHelper.AddWord(firstCharacter, currentString, characterCount);
        }
        characterReset();
    }

    private void handleBackButton() {
        getCurrentInputConnection().deleteSurroundingText(1, 0);
        removeCharacter();

    }

    private void handleUpperhyphen() {
        getCurrentInputConnection().commitText("־", 1);
    }

    private void handleStop() {
        getCurrentInputConnection().commitText("׀", 1);
    }

    private void handleConsonents(int primaryCode) {
        if (primaryCode == 21) {
            keyboardConsonants.Toggle();
            kv.invalidateAllKeys();
        } else if (primaryCode == 29) {
            handleBackButton();
        } else if (primaryCode == 30) {
            showKeyboard(KEYBOARD_STATUS.ENGLISH, "");
        } else if (primaryCode == 31) {
            showKeyboard(KEYBOARD_STATUS.SYMBOLS, "");
        } else if (primaryCode == 32) {
            handleUpperhyphen();
        } else if (primaryCode == 33) {
            handleSpace();
        } else if (primaryCode == 34) {
            handleStop();
        } else if (primaryCode == 35) {
            handleDot();
        } else if (primaryCode == 36) {
            String ch = keyboardConsonants.GetCharacter(primaryCode);
            if (ch.equals("↵")) {
                handleEnterKey();
            } else {
                suggestionCharacter(ch);
                addCharacter(ch);
                getCurrentInputConnection().commitText(ch, 1);
                kv.invalidateAllKeys();
            }
        } else {
            //not a consonent, a gudinta is expected
            String ch = keyboardConsonants.GetCharacter(primaryCode);
            suggestionCharacter(ch);
            showKeyboard(KEYBOARD_STATUS.GUDINTALU, ch);
        }
    }

    private void handleEnglish(int primaryCode) {
        if (primaryCode == 20) {
            keyboardEnglish.Toggle();
            kv.invalidateAllKeys();
        } else if (primaryCode == 28) {
            handleBackButton();
        } else if (primaryCode == 29) {
            showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");
        } else if (primaryCode == 30) {
            showKeyboard(KEYBOARD_STATUS.SYMBOLS, "");
        } else if (primaryCode == 31) {
            handleSpace();
        } else if (primaryCode == 33) {
            handleEnterKey();
        } else {
            String ch = keyboardEnglish.GetCharacter(primaryCode);
            suggestionCharacter(ch);
            addCharacter(ch);
            getCurrentInputConnection().commitText(ch, 1);
        }
    }

    private void handleDot() {
        getCurrentInputConnection().commitText(".", 1);
    }

    private void handleGudintalu(int primaryCode) {
        if (primaryCode == 19) {
            showKeyboard(KEYBOARD_STATUS.ENGLISH, "");
        } else if (primaryCode == 20) {
            showKeyboard(KEYBOARD_STATUS.SYMBOLS, "");
        } else if (primaryCode == 21) {
            handleUpperhyphen();
        } else if (primaryCode == 22) {
            handleSpace();
        } else if (primaryCode == 23) {
            handleStop();
        } else if (primaryCode == 24) {
            handleDot();
        } else {
            //not a gudinta, consonent is expected
            String ch = keyboardTeluguGudinta.GetCharacter(primaryCode);
            addCharacter(ch);
            getCurrentInputConnection().commitText(ch, 1);
            showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");

        }
    }

    private void handleSymbols(int primaryCode) {
        if (primaryCode == 21) {
            keyboardSymbols.Toggle();
            kv.invalidateAllKeys();
        } else if (primaryCode == 29) {
            handleBackButton();
        } else if (primaryCode == 30) {
            if (currentLanguage == LANGUAGE.ENGLISH) {
                showKeyboard(KEYBOARD_STATUS.ENGLISH, "");
            } else {
                showKeyboard(KEYBOARD_STATUS.CONSONENTS, "");
            }
        } else if (primaryCode == 32) {
            handleSpace();
        } else if (primaryCode == 34) {
            handleEnterKey();
        } else {
            String ch = keyboardSymbols.GetCharacter(primaryCode);
            suggestionCharacter(ch);
            addCharacter(ch);
            getCurrentInputConnection().commitText(ch, 1);
        }
    }
}
