/*
 * Stores app state in a private shared-preferences file: a saved version code, an ads flag and a
 * purchase time in milliseconds, plus a count of whole days elapsed since that time. One editor,
 * made in the constructor, is reused for every write.
 */
package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppPreferences {
    public static final String MyPREFERENCES = "MyPrefsHebrewKeyboard";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    AppPreferences(Context context)
    {
         sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public int GetVersionCode()
    {
        return sharedPreferences.getInt("VersionCode",0);
    }

    public void SetVersionCode(int verCode)
    {
        editor.putInt("VersionCode",verCode);
        editor.commit();
        editor.apply();
    }

    public boolean GetShowAds()
    {
        // Stored as an int: 5 means ads are off, while 0 (the default when the key is absent) or
        // any other value means on.
        int retVal = sharedPreferences.getInt("ShowAds", 0);
        if(retVal==5)
            return false;
        else
            return true;
    }
    public void SetShowAds(boolean value)
    {
        if(value)
        {
            editor.putInt("ShowAds", 0);
            editor.commit();
            editor.apply();
        }
        else
        {
            editor.putInt("ShowAds", 5);
            editor.commit();
            editor.apply();
        }

    }

    public long GetPurchaseDate()
    {
        long longPurchaseTime = sharedPreferences.getLong("PurchaseTime",0);
        return longPurchaseTime;
    }

    public void SetPurchaseDate(long value)
    {
        editor.putLong("PurchaseTime",value);
        editor.commit();
        editor.apply();
    }


    public int GetElaspsedTime()
    {
        long longPurchaseTime = sharedPreferences.getLong("PurchaseTime",0);
        Calendar purchasedDate = Calendar.getInstance();
        purchasedDate.setTimeInMillis(longPurchaseTime);
        Calendar today = Calendar.getInstance();
        long diff = today.getTimeInMillis() - purchasedDate.getTimeInMillis();
        // The long division truncates before the cast, so a difference of 129,600,000 ms (1.5
        // days) gives 1. With no stored time the base is 0, so the result counts days since the
        // epoch.
        Double days = (double) (diff / (1000 * 60 * 60 * 24));
        return days.intValue();
    }

}
