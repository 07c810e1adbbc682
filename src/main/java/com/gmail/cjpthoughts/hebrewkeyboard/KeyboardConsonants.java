/*
 * Builds a key layout from an XML resource and relabels its keys from one of two parallel 36-entry
 * label tables, tracking which table is active. GetKeyboard resets to the first table, Toggle
 * swaps tables and relabels, and GetCharacter returns the string for a key code from whichever
 * table is current, so labels and output stay in step.
 */
package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardConsonants {

    private Keyboard keyboard;

    /**
     * Entries are matched to keys by position, in the order keyboard.getKeys() returns them; both
     * tables hold 36 entries, so the layout must not have more keys than that.
     */
    private static final String consonants1[]=
{"\u05d8","\u05d7","\u05d6","\u05d5","\u05d4","\u05d3","\u05d2","\uFB31","\u05d1","\u05d0","\uFB44","\u05e4","\u05e2","\u05e1","\u05e0","\u05de","\u05dc","\uFB3B","\u05db","\u05d9","...","\u05ea","\uFB2B","\uFB2A","\u05e9","\u05e8","\u05e7","\u05e6","\u2190","A","@","\u05be","\u02fd","\u05c0",".","\u21b5"};
    private static final String consonants2[]=
{"\u05d8","\u05d7\u05f3","\u05d6\u05f3","\u05d5","\u05d4","\u05d3\u05f3","\u05d2\u05f3","\uFB31","\u05d1","\u05d0","\uFB44","\u05e3","\u05e2\u05f3","\u05e1","\u05df","\u05dd","\u05dc","\uFB3B","\u05da","\u05d9","...","\u05ea\u05f3","\uFB2B","\uFB2A","\u05e9","\u05e6\u05f3","\u05e5\u05f3","\u05e5","\u2190","A","@","\u05be","\u02fd","\u05c0",".","\u21b5"};
    private OVELS ovelsState = OVELS.NORMAL;

    enum SELECTION {
        CONSONANTS1,
        CONSONANTS2
    }
    enum OVELS {
        NORMAL,
        COMPLETE
    }
    private SELECTION status = SELECTION.CONSONANTS1;


    KeyboardConsonants(Context context)
    {
        keyboard = new Keyboard(context, R.xml.cons);
    }

    public void Toggle()
    {
        int count = 0;
        if(status == SELECTION.CONSONANTS1)
        {
            status = SELECTION.CONSONANTS2;
            for (Keyboard.Key key:
                    keyboard.getKeys()) {
                key.label =consonants2[count];
                count++;
            }
        }
        else if(status == SELECTION.CONSONANTS2)
        {
            status = SELECTION.CONSONANTS1;
            for (Keyboard.Key key:
                    keyboard.getKeys()) {
                key.label =consonants1[count];
                count++;
            }
        }

    }
    public  Keyboard GetKeyboard() {
        status = SELECTION.CONSONANTS1;
        int count =0;
        for (Keyboard.Key key: keyboard.getKeys()) {
            key.label =consonants1[count];
            count++;
        }
        return keyboard;
    }


    public String GetCharacter(int primaryCode)
    {
        // Key codes are 1-based: code 1 gives index 0 and code 36 the last entry, while a code of
        // 0 or above 36 throws ArrayIndexOutOfBoundsException.
        return status == SELECTION.CONSONANTS1? consonants1[primaryCode - 1]:consonants2[primaryCode - 1];
    }
}
