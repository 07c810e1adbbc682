package com.gmail.cjpthoughts.hebrewkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {
    Start host = new Start();
    int actions;

    @Before
    public void setUp() throws Exception {
        host.startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        host.editText.setOnEditorActionListener((v, id, event) -> {
            actions++;
            return true;
        });
    }

    String text() {
        return host.editText.getText().toString();
    }

    String label(int index) {
        return host.labels().get(index);
    }

    @Test
    public void opensOnTheConsonantPage() {
        List<String> labels = host.labels();
        assertEquals(36, labels.size());
        assertEquals("\u05d8", labels.get(0));
        assertEquals("...", labels.get(20));
        assertEquals("\u21b5", labels.get(35));
    }

    @Test
    public void consonantOpensItsMarkPage() throws Exception {
        host.press(10);
        assertEquals(25, host.labels().size());
        assertEquals("\u05d0\u05b2", label(0));
        assertEquals("\u05d0", label(24));
        host.press(1);
        assertEquals("\u05d0\u05b2", text());
        assertEquals(36, host.labels().size());
        host.press(10, 25);
        assertEquals("\u05d0\u05b2\u05d0", text());
    }

    @Test
    public void finalFormsToggle() throws Exception {
        host.press(21);
        assertEquals("\u05e3", label(11));
        host.press(12, 25);
        assertEquals("\u05e3", text());
        assertEquals("\u05e4", label(11));
    }

    @Test
    public void englishPage() throws Exception {
        host.press(30, 1);
        assertEquals("q", label(0));
        host.press(20, 1);
        assertEquals("Q", label(0));
        assertEquals("qQ", text());
        host.press(28, 31, 32);
        assertEquals("q .", text());
        host.press(30, 30);
        assertEquals("q", label(0));
        host.press(33);
        assertEquals(1, actions);
        host.press(30, 29);
        assertEquals("\u05d8", label(0));
    }

    @Test
    public void symbolPage() throws Exception {
        host.press(31, 1, 21);
        assertEquals("~", label(0));
        host.press(1, 29, 32);
        assertEquals("1 ", text());
        host.press(21, 2, 34);
        assertEquals("1 2", text());
        assertEquals(1, actions);
        host.press(31, 30);
        assertEquals("\u05d8", label(0));
    }

    @Test
    public void editingKeys() throws Exception {
        host.press(32, 34, 35, 33, 33, 29);
        assertEquals("\u05be\u05c0. ", text());
        host.press(10, 21, 23, 24, 22, 25);
        assertEquals("\u05be\u05c0. \u05be\u05c0. \u05d0", text());
        host.press(36);
        assertEquals(1, actions);
        host.press(10, 19);
        assertEquals("q", label(0));
        host.press(29, 10, 20);
        assertEquals("1", label(0));
    }

    @Test
    public void bannerFollowsShowAds() {
        View adView = host.root.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        new AppPreferences(host.ime).SetShowAds(false);
        host.ime.onStartInputView(new EditorInfo(), false);
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void gearStartsSettings() {
        host.root.findViewById(R.id.image_Settings).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
