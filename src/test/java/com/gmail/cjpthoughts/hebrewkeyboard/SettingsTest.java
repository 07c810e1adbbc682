package com.gmail.cjpthoughts.hebrewkeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Counts the picker calls, which Robolectric's own shadow does not record. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    @Test
    public void enableOpensInputMethodSettings() {
        String[] shown = Start.clickSetupButton();
        assertEquals("Enable Hebrew Keyboard to use it", shown[0]);
        assertEquals("Enable", shown[1]);
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void selectShowsThePickerOnceEnabled() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), SimpleIME.class.getName(), "Hebrew", null)));
        String[] shown = Start.clickSetupButton();
        assertEquals("Select Hebrew Keyboard to use it", shown[0]);
        assertEquals("Select", shown[1]);
        assertEquals(1, PickerShadow.shown);
    }
}
