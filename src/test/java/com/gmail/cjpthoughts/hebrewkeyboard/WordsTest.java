package com.gmail.cjpthoughts.hebrewkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {
    Start host = new Start();

    /** Records each cursor that the helper's database hands out. */
    static void watch(SQLiteOpenHelper helper, List<Cursor> cursors) {
        helper.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((db, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());
    }

    @Test
    public void learnedWordsComeBeforeCommonOnes() throws Exception {
        host.startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        host.press(10);
        assertTrue(host.suggestions().containsAll(Arrays.asList("\u05d0\u05ea", "\u05d0\u05e0\u05d9")));
        host.press(25, 17, 25, 33, 10);
        List<String> shown = host.suggestions();
        assertEquals("\u05d0\u05dc", shown.get(0));
        assertEquals(shown.size(), shown.stream().distinct().count());
    }

    @Test
    public void tappingASuggestionReplacesThePartialWord() throws Exception {
        host.startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        host.press(30, 1, 2, 31, 1, 5);
        assertEquals("qw", host.suggestions().get(0));
        host.tap(0);
        assertEquals("qw qw ", host.editText.getText().toString());
        assertEquals(101, new WordHelper(host.ime).QueryWords("q").listOfFrequencies[0]);
        assertEquals("q", host.labels().get(0));
        host.press(29, 10);
        host.tap(1);
        assertEquals("\u05d0\u05e0\u05d9", new WordHelper(host.ime).QueryWords("\u05d0").listOfWords[0]);
        host.press(10, 25);
        host.tap(9);
        assertEquals("qw qw \u05d0\u05e0\u05d9 \u05d0", host.editText.getText().toString());
    }

    @Test
    public void passwordsGetNoSuggestionsAndTeachNothing() throws Exception {
        host.startKeyboard(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        host.press(10);
        assertTrue(host.suggestions().isEmpty());
        host.press(25, 17, 25, 33);
        assertNull(new WordHelper(host.ime).QueryWords("\u05d0"));
    }

    @Test
    public void hashCodes() {
        assertEquals(6044, (int) WordHelper.myHashCode("ab"));
        assertEquals(0x5d0 * 31, (int) WordHelper.myHashCode("\u05d0"));
        assertEquals(0, (int) WordHelper.myHashCode(null));
    }

    @Test
    public void addWordRaisesStoresAndSkipsSingleLetters() throws Exception {
        host.startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        WordHelper words = new WordHelper(host.ime);
        List<Cursor> cursors = new ArrayList<>();
        watch(words.dbHelper, cursors);
        watch(words.commonDbHelper, cursors);
        words.AddWord("b", "b", 1);
        assertNull(words.QueryWords("b"));
        words.AddWord("b", "be", 2);
        assertEquals(100, words.QueryWords("b").listOfFrequencies[0]);
        words.AddWord("b", "be", 2);
        assertEquals(101, words.QueryWords("b").listOfFrequencies[0]);
        assertEquals(2, words.QueryCommonWords("\u05dc").listOfWords.length);
        assertTrue(!cursors.isEmpty() && cursors.stream().allMatch(Cursor::isClosed));
    }

    @Test
    public void preferences() throws Exception {
        host.startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        AppPreferences preferences = new AppPreferences(host.ime);
        assertEquals(1, preferences.GetVersionCode());
        preferences.SetPurchaseDate(System.currentTimeMillis() - 129_600_000L);
        assertEquals(1, preferences.GetElaspsedTime());
    }
}
