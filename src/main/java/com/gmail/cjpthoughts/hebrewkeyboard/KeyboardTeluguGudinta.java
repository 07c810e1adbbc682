/*
 * Builds marked variants of an input string for a key layout. GetKeyboard(input) fills a 25-entry
 * label table from the input and writes it onto the keys of the gudintalu layout in order, and
 * GetCharacter then returns the entry for a pressed key. GetKeyboard must run before GetCharacter,
 * since the table is only filled there.
 */
package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardTeluguGudinta {
    private Keyboard keyboard;
    /**
     * Static, so one table is shared by every instance; the last GetKeyboard call on any instance
     * decides what GetCharacter returns.
     */
    private static final String[] gudinta = new String[25];

    public  Keyboard GetKeyboard(String input) {

        // For input of two or more chars, each mark goes between the first and second char and any
        // chars after the second are dropped; for "xy", entry 0 is x, the mark, then y. A one-char
        // input gets the mark appended, and an empty input gives the bare mark.
        if(input.length()>1)
        {
            gudinta[0] = input.charAt(0)+"\u05b2"+input.charAt(1);
            gudinta[1] = input.charAt(0)+"\u05b3"+input.charAt(1);
            gudinta[2] = input.charAt(0)+"\u05b4"+input.charAt(1);
            gudinta[3] = input.charAt(0)+"\u05b5"+input.charAt(1);
            gudinta[4] = input.charAt(0)+"\u05b6"+input.charAt(1);
            gudinta[5] = input.charAt(0)+"\u05b7"+input.charAt(1);
            gudinta[6] = input.charAt(0)+"\u05bc"+input.charAt(1);
            gudinta[7] = input.charAt(0)+"\u05bb"+input.charAt(1);
            gudinta[8] = input.charAt(0)+"\u05b9"+input.charAt(1);
            gudinta[9] = input.charAt(0)+"\u05b8"+input.charAt(1);
            gudinta[10] = input.charAt(0)+"\u05b0"+input.charAt(1);
            gudinta[11] = input.charAt(0)+"\u05b1"+input.charAt(1);
            gudinta[12] = input.charAt(0)+"\u0591"+input.charAt(1);
            gudinta[13] = input.charAt(0)+"\u0594"+input.charAt(1);
            gudinta[14] = input.charAt(0)+"\u05ab"+input.charAt(1);
            gudinta[15] = input.charAt(0)+"\u05bd"+input.charAt(1);
            // Entries 16 to 23 are fixed labels that do not depend on the input; entry 24 is the
            // whole input unchanged.
            gudinta[16] = "\ufb4b";
            gudinta[17] = "\ufb35";
            gudinta[18] = "A";
            gudinta[19] = "@";
            gudinta[20] = "\u05be";
            gudinta[21] = "\u02fd";
            gudinta[22] = "\u05c0";
            gudinta[23] = ".";
            gudinta[24] = input;
        }
        else
        {
            gudinta[0] = input+"\u05b2";
            gudinta[1] = input+"\u05b3";
            gudinta[2] = input+"\u05b4";
            gudinta[3] = input+"\u05b5";
            gudinta[4] = input+"\u05b6";
            gudinta[5] = input+"\u05b7";
            gudinta[6] = input+"\u05bc";
            gudinta[7] = input+"\u05bb";
            gudinta[8] = input+"\u05b9";
            gudinta[9] = input+"\u05b8";
            gudinta[10] = input+"\u05b0";
            gudinta[11] = input+"\u05b1";
            gudinta[12] = input+"\u0591";
            gudinta[13] = input+"\u0594";
            gudinta[14] = input+"\u05ab";
            gudinta[15] = input+"\u05bd";
            gudinta[16] = "\ufb4b";
            gudinta[17] = "\ufb35";
            gudinta[18] = "A";
            gudinta[19] = "@";
            gudinta[20] = "\u05be";
            gudinta[21] = "\u02fd";
            gudinta[22] = "\u05c0";
            gudinta[23] = ".";
            gudinta[24] = input;
        }

        int count =0;
        for (Keyboard.Key key:
                keyboard.getKeys()) {
            key.label = gudinta[count];
            count++;
        }
        return keyboard;
    }

    KeyboardTeluguGudinta(Context context)
    {
        keyboard = new Keyboard(context, R.xml.gudintalu);
    }

    public String GetCharacter(int primaryCode)
    {
        // Key code 1 maps to entry 0 and code 25 to entry 24; other codes throw
        // ArrayIndexOutOfBoundsException.
        return gudinta[primaryCode - 1];
    }
}
