/*
 * Stores and looks up keyboard word suggestions in two SQLite databases, one for learned words and
 * one for common words, keyed by an integer that myHashCode computes from a typed prefix. Each
 * query method hashes the prefix, selects every row with that hash, and copies the rows into a
 * WordList of parallel arrays. AddWord reuses QueryWords to find an existing entry for the same
 * prefix and word and raise its frequency, or else inserts a new row starting at 100. Each call
 * opens and closes its own database handle, so no connection is held between calls.
 */
package com.gmail.cjpthoughts.hebrewkeyboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class WordHelper {

	Context context;
	DbHelper dbHelper;
	CommonDbHelper commonDbHelper;
	
	/**
	 * Names of the learned-word table and its columns; WORD_COLUMNS qualifies _id with the table
	 * name and is the projection QueryWords reads.
	 */
	public static final class WordEntry implements BaseColumns {
		public static final String TABLE_NAME = "HebrewWords";
		public static final String COLUMN_HASHCODE = "hash_code";
		public static final String COLUMN_STRING = "string_value";
		public static final String COLUMN_FREQUENCY = "frequency";
		
		public static final String[] WORD_COLUMNS = { TABLE_NAME + "." + _ID, COLUMN_HASHCODE, COLUMN_STRING, COLUMN_FREQUENCY };
	}

	/**
	 * Holds one query result as three parallel arrays of equal length; the entries at a given
	 * index in each array come from the same row, in cursor order.
	 */
	public class WordList {
		public int[] listOfFrequencies;
		public long[] listOfIDs;
		public String[] listOfWords;

		public WordList(int listLength) {
			listOfWords = new String[listLength];
			listOfFrequencies = new int[listLength];
			listOfIDs = new long[listLength];
		}
	}
	
	/**
	 * Opens the learned-word database; SQLiteOpenHelper runs onCreate to build its single table
	 * when the file is first created.
	 */
	public class DbHelper extends SQLiteOpenHelper {

		private static final int DATABASE_VERSION = 1;
		private static final String DATABASE_NAME = "cjphebrewwords.db";

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// hash_code holds the myHashCode value of the typed prefix, not of the stored word, as
			// AddWord shows, so several rows may share one hash.
			final String SQL_CREATE_TABLE = "CREATE TABLE " + WordEntry.TABLE_NAME + " (" +
		               WordEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
		               WordEntry.COLUMN_HASHCODE + " INTEGER NOT NULL, " +
		               WordEntry.COLUMN_STRING + " TEXT NOT NULL, " +
		               WordEntry.COLUMN_FREQUENCY + " INTEGER NOT NULL" + ");";
			db.execSQL(SQL_CREATE_TABLE);
	    }

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    }
	}
	
	/**
	 * Opens the common-word database, which only QueryCommonWords reads.
	 */
	public class CommonDbHelper extends SQLiteOpenHelper {

		private static final int DATABASE_VERSION = 1;
		private static final String DATABASE_NAME = "cjphebrewcommonwords.db";

		public CommonDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
	    }

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    }
		
	}
	
	public static final class WordEntryCommon implements BaseColumns {
		public static final String TABLE_NAME = "HebrewCommonWords";
		public static final String COLUMN_HASHCODE = "hash_code";
		public static final String COLUMN_STRING = "string_value";
		public static final String COLUMN_FREQUENCY = "frequency";
		
		public static final String[] WORD_COLUMNS = { TABLE_NAME + "." + _ID, COLUMN_HASHCODE, COLUMN_STRING, COLUMN_FREQUENCY };
		
	}
	
	public WordHelper(Context c) {
		this.context = c;
		this.dbHelper = new DbHelper(context);
		this.commonDbHelper = new CommonDbHelper(context);
	}
	
	// Sums (char * 31) XOR (remaining length) over the key's characters.
	public static Integer myHashCode(String s) {
	     // Example for "ab": 'a' gives 97*31=3007, XOR 1 = 3006; 'b' gives 98*31=3038, XOR 0 =
	     // 3038; the sum is 6044. Different strings can produce the same sum.
	     Integer h = 0;

	     try {
	         for (int i = 0; i < s.length(); i++) {
	        	 h += s.toCharArray()[i] * 31^(s.length() - (i+1));
	         }
	     }
	     catch (Exception e) {
	         // Any exception, such as one from a null argument, yields 0, so all such keys share
	         // hash 0.
	         return 0;
	     }

	     return h;
	}
	
	/**
	 * Returns the common words stored under the hash of s, or null when no row matches or any step
	 * fails; callers cannot tell these cases apart.
	 */
	public WordList QueryCommonWords(String s) {
		try {
			Integer sHash = myHashCode(s);
			
			// Matches on the hash alone, so rows whose keys collide with s are returned too.
			String sWordQuery = WordEntryCommon.COLUMN_HASHCODE + "=" + sHash.toString();

			SQLiteDatabase db = commonDbHelper.getReadableDatabase();

			if (db == null) {
				return null;
			}

			Cursor cursor = db.query(WordEntryCommon.TABLE_NAME, WordEntryCommon.WORD_COLUMNS, sWordQuery, null, null,
					null, null);

			if (cursor == null) {
				db.close();
				return null;
			}	
			
			cursor.moveToFirst();
			WordList temp = null; 
			// With a count of zero, temp stays null, so an empty result is reported as null rather
			// than as an empty WordList.
			if (cursor.getCount() > 0) {
				// The arrays are sized from the count, and the do-while starts at the row
				// moveToFirst selected, so each slot is filled exactly once.
				temp = new WordList(cursor.getCount());
				int index = 0;
				try {
					do {
						temp.listOfWords[index] = cursor.getString(cursor.getColumnIndex(WordEntryCommon.COLUMN_STRING));
						temp.listOfFrequencies[index] = cursor.getInt(cursor.getColumnIndex(WordEntryCommon.COLUMN_FREQUENCY));
						temp.listOfIDs[index] = cursor.getLong(cursor.getColumnIndex(WordEntryCommon._ID));
						index ++;
					} while (cursor.moveToNext());
				}
				catch (Exception ex) {
					// A read failure discards the partly filled list and returns null after
					// releasing the cursor and database.
					cursor.close();
					db.close();
					return null;
				}
			}
			
			cursor.close();
			db.close();
			return temp;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Same lookup against the learned-word database; AddWord relies on it to find existing
	 * entries.
	 */
	public WordList QueryWords(String s) {
		try {
			Integer sHash = myHashCode(s);
			
			String sWordQuery = WordEntry.COLUMN_HASHCODE + "=" + sHash.toString();

			SQLiteDatabase db = dbHelper.getReadableDatabase();

			if (db == null) {
				return null;
			}

			Cursor cursor = db.query(WordEntry.TABLE_NAME, WordEntry.WORD_COLUMNS, sWordQuery, null, null,
					null, null);

			if (cursor == null) {
				db.close();
				return null;
			}	

			cursor.moveToFirst();
			WordList temp = null; 
			if (cursor.getCount() > 0) {
				temp = new WordList(cursor.getCount());
				int index = 0;
				try {
					do {
						temp.listOfWords[index] = cursor.getString(cursor.getColumnIndex(WordEntry.COLUMN_STRING));
						temp.listOfFrequencies[index] = cursor.getInt(cursor.getColumnIndex(WordEntry.COLUMN_FREQUENCY));
						temp.listOfIDs[index] = cursor.getLong(cursor.getColumnIndex(WordEntry._ID));
						index ++;
					} while (cursor.moveToNext());
				}
				catch (Exception ex) {
					cursor.close();
					db.close();
					return null;
				}
			}
			
			cursor.close();
			db.close();
			return temp;
		} catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * Records that word was chosen after typing partialWord: each stored row under that prefix's
	 * hash whose text equals word gets its frequency raised by one, and if none does, a new row is
	 * inserted only when wordLength is above 1.
	 */
	public void AddWord(String partialWord, String word, int wordLength) {
		Boolean duplicate = false;
		try {
			WordList tempList = QueryWords(partialWord);
			if (tempList != null) {
				int index = 0;
				while (index < tempList.listOfWords.length) {
					// The loop keeps going after a match, so every equal row is updated, not just
					// the first.
					if (tempList.listOfWords[index].equals(word)) {
						duplicate = true;
						int oldFrequency = tempList.listOfFrequencies[index];
						long oldId = tempList.listOfIDs[index];
					
						// The word is already in the table, update its frequency
						SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put(WordEntry.COLUMN_FREQUENCY, oldFrequency + 1);
						// The row is addressed by the id read in QueryWords; "_id" is the same
						// name as BaseColumns._ID.
						writableDb.update(WordEntry.TABLE_NAME, values,  "_id" + "=" + oldId, null);
						writableDb.close();
					}
					index++;
				}
			}
			
			// A null tempList, meaning either no rows or a failed query, also reaches this branch.
			if (!duplicate && wordLength > 1) {
				SQLiteDatabase writableDb2 = dbHelper.getWritableDatabase();
				ContentValues values2 = new ContentValues();
				values2.put(WordEntry.COLUMN_HASHCODE, myHashCode(partialWord));
				values2.put(WordEntry.COLUMN_STRING, word);
				// New entries begin at frequency 100, so one later reuse makes 101.
				values2.put(WordEntry.COLUMN_FREQUENCY, 100);
				writableDb2.insert(WordEntry.TABLE_NAME, null, values2);
				writableDb2.close();
			}
		}
		catch (Exception ex) {
			// Failures are dropped silently; any frequency update already written before the
			// failure stays applied.
			return;
		}
	}

}
