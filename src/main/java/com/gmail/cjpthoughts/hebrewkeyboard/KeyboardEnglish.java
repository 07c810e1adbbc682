package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardEnglish {

    private Keyboard keyboard;

    enum SELECTION {
        LOWER,
        UPPER
    }

    /**
     * 33 entries, one per key of the english layout in key order. primaryCode n maps to entry n-1:
     * 20 shift, 28 backspace, 29 Hebrew, 30 symbols, 31 space, 33 enter.
     */
    private static final String english1[] = {
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l",
            "\u21e7", "z", "x", "c", "v", "b", "n", "m", "\u2190",
            "\u05d0", "?123", "\u02fd", ".", "\u21b5"
    };

    private static final String english2[] = {
            "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
            "A", "S", "D", "F", "G", "H", "J", "K", "L",
            "\u21e7", "Z", "X", "C", "V", "B", "N", "M", "\u2190",
            "\u05d0", "?123", "\u02fd", ".", "\u21b5"
    };

    private SELECTION status = SELECTION.LOWER;

    KeyboardEnglish(Context context)
    {
        keyboard = new Keyboard(context, R.xml.english);
    }

    /**
     * Flips between lower and upper case and relabels all keys.
     */
    public void Toggle()
    {
        status = status == SELECTION.LOWER ? SELECTION.UPPER : SELECTION.LOWER;
        label(status == SELECTION.LOWER ? english1 : english2);
    }

    /**
     * Always resets to lower case before returning the keyboard.
     */
    public Keyboard GetKeyboard() {
        status = SELECTION.LOWER;
        label(english1);
        return keyboard;
    }

    private void label(String[] labels) {
        int count = 0;
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = labels[count];
            count++;
        }
    }

    public String GetCharacter(int primaryCode)
    {
        return status == SELECTION.LOWER ? english1[primaryCode - 1] : english2[primaryCode - 1];
    }
}
