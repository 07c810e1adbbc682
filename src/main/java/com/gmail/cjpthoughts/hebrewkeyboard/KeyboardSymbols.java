/*
 * Labels the keys of the sym layout from one of two 34-entry symbol tables and remembers which one
 * is active. GetKeyboard labels from the first table, Toggle flips to the other table and relabels
 * every key, and GetCharacter maps a key code into the active table, so typed output matches the
 * visible labels.
 */
package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardSymbols{

    private Keyboard keyboard;

    enum SELECTION {
        SYMBOLS1,
        SYMBOLS2
    }

    /**
     * Positions line up with layout keys in getKeys() order; both tables have 34 entries, which
     * caps the number of keys the relabel loops can handle.
     */
    private static final String symbols1[] = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "@", "#", "$", "_", "&", "-", "+", "(", ")", "/",
            "=\\<", "*", "\"", "'", ":", ";", "!", "?",
            "\u2190", "A", ",", "\u02fd", ".",
            "\u21b5"
    };

    private static final String symbols2[] = {
            "~", "`", "|", ".", "\u221a", "\u03c0", "\u00f7", "\u00d7", "\u20b9", "\u0394",
            "\u00a3", "\u20ac", "\u20bd", "\u00a2", "^", "\u00b0", "=", "{", "}", "\\",
            "?123", "%", "\u00a9", "\u00ae", "\u2122", "\u2105", "[", "]",
            "\u2190", "A", "<", "\u02fd", ">",
            "\u21b5"
    };


    private SELECTION status = SELECTION.SYMBOLS1;

    KeyboardSymbols(Context context)
    {
        keyboard = new Keyboard(context, R.xml.sym);
    }

    public void Toggle()
    {
        int count = 0;
        if(status == SELECTION.SYMBOLS1)
        {
            status = SELECTION.SYMBOLS2;
            for (Keyboard.Key key:
                    keyboard.getKeys()) {
                key.label =symbols2[count];
                count++;
            }
        }
        else if(status == SELECTION.SYMBOLS2)
        {
            status = SELECTION.SYMBOLS1;
            for (Keyboard.Key key:
                    keyboard.getKeys()) {
                key.label =symbols1[count];
                count++;
            }
        }

    }
    /**
     * Always resets to the first table, so a keyboard fetched after toggling starts on the first
     * set again.
     */
    public  Keyboard GetKeyboard() {
        status = SELECTION.SYMBOLS1;
        int count =0;
        for (Keyboard.Key key: keyboard.getKeys()) {
            key.label =symbols1[count];
            count++;
        }
        return keyboard;
    }

    public String GetCharacter(int primaryCode)
    {
        // Key codes are 1-based: code 1 maps to index 0 and code 34 to index 33.
        return status == SELECTION.SYMBOLS1? symbols1[primaryCode - 1]:symbols2[primaryCode - 1];
    }
}
