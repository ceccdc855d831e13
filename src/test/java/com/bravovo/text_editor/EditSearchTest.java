/*
 * Drives the Edit and Search sub-bars and the options menu the way a user would, then checks the
 * text, selection and clipboard after each action. Each test starts a fresh MainActivity and
 * writes text into the static MainActivity.editor. It then taps a toolbar button so that its
 * sub-bar is shown before bar looks up a button by its label. Find, Find next and Replace go
 * through dialogs, so each dialog is filled through its edit fields and closed with press before
 * the next check, and messages are read from Robolectric's latest toast.
 */
package com.bravovo.text_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditSearchTest extends Screen {
	/**
	 * start may be greater than end, which gives a backwards selection, as the Cut test below
	 * uses.
	 */
	static void select(int start, int end) {
		MainActivity.editor.setSelection(start, end);
	}

	static String text() {
		return MainActivity.editor.getText().toString();
	}

	/**
	 * Works only while a Find dialog is the latest shown dialog, so it must follow a tap on Find,
	 * or on Find next before a term is known.
	 */
	static void find(String word) {
		((EditText) dialog().findViewById(R.id.Findedit1)).setText(word);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void editBarCutsCopiesPastesDeletesAndSelects() {
		MainActivity activity = start();
		MainActivity.editor.setText("hello world");
		tap(activity.Bedit);
		// Nothing has been copied yet, so Paste starts disabled; Edit is tapped again below before
		// Paste is checked as enabled.
		assertFalse(bar(activity, "Paste").isEnabled());
		select(0, 5);
		tap(bar(activity, "Copy"));
		assertEquals("hello", activity.clipboard.getText().toString());
		tap(bar(activity, "Cut"));
		assertEquals(" world", text());

		tap(activity.Bedit);
		assertTrue(bar(activity, "Paste").isEnabled());
		// The caret sits at 6, the end of " world", so the paste appends "hello".
		select(6, 6);
		tap(bar(activity, "Paste"));
		assertEquals(" worldhello", text());
		tap(bar(activity, "Select All"));
		// 11 is the full length of " worldhello".
		assertEquals(11, MainActivity.editor.getSelectionEnd() - MainActivity.editor.getSelectionStart());
		tap(bar(activity, "Delete"));
		assertEquals("", text());

		MainActivity.editor.setText("ab");
		// Cut and Paste must handle a selection whose start is after its end: "ab" is cut, then
		// pasted over all of "xy".
		select(2, 0); // selected backwards
		tap(bar(activity, "Cut"));
		MainActivity.editor.setText("xy");
		select(2, 0);
		tap(bar(activity, "Paste"));
		assertEquals("ab", text());
	}

	@Test
	public void findSelectsTheMatchOrSaysWhy() {
		MainActivity activity = start();
		MainActivity.editor.setText("one two three");
		tap(activity.Bsaerch);
		tap(bar(activity, "Find"));
		// An empty term gives a toast and no selection.
		find("");
		assertEquals("You Have Enter Nothing !!!", ShadowToast.getTextOfLatestToast());
		tap(bar(activity, "Find"));
		find("two");
		// "two" spans indexes 4 to 7 of "one two three".
		assertEquals(4, MainActivity.editor.getSelectionStart());
		assertEquals(7, MainActivity.editor.getSelectionEnd());
		tap(bar(activity, "Find"));
		// The result is 0 although the last match ended at 7, so Find searches from the start of
		// the text, not from the selection.
		find("one");
		assertEquals(0, MainActivity.editor.getSelectionStart());
		tap(bar(activity, "Find"));
		find("four");
		assertEquals("Not Found !!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void findNextAsksForATermThenSelectsTheNextMatch() {
		MainActivity activity = start();
		MainActivity.editor.setText("cat dog cat");
		tap(activity.Bsaerch);
		// No term is known yet, so Find next first asks for one and selects the first "cat", at 0.
		tap(bar(activity, "Find next"));
		find("cat");
		assertEquals(0, MainActivity.editor.getSelectionStart());
		// No dialog is filled this time: the remembered term moves the selection to the second
		// "cat", at 8 to 11.
		tap(bar(activity, "Find next"));
		assertEquals(8, MainActivity.editor.getSelectionStart());
		assertEquals(11, MainActivity.editor.getSelectionEnd());
	}

	@Test
	public void replaceChangesEveryMatch() {
		MainActivity activity = start();
		MainActivity.editor.setText("cat dog cat");
		tap(activity.Bsaerch);
		tap(bar(activity, "Replace"));
		((EditText) dialog().findViewById(R.id.replace_edit1)).setText("cat");
		((EditText) dialog().findViewById(R.id.replace_edit2)).setText("bird");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("bird dog bird", text());
	}

	@Test
	public void optionsMenuDoesWhatTheButtonsDo() {
		MainActivity activity = start();
		// A PopupMenu provides a real Menu for onCreateOptionsMenu to inflate into, without an
		// action bar.
		Menu menu = new PopupMenu(activity, MainActivity.editor).getMenu();
		activity.onCreateOptionsMenu(menu);
		MainActivity.editor.setText("abc abc");

		// items and tags are paired by index: each item must leave a fragment under its tag, and
		// BUTTON_NEUTRAL closes it before the next item. New shows ExitDialog because the text was
		// just changed.
		int[] items = { R.id.n_e_w, R.id.saveas, R.id.Find, R.id.replace };
		String[] tags = { "ExitDialog", "Save Dialog", "find", "replace" };
		for (int i = 0; i < items.length; i++) {
			activity.onOptionsItemSelected(menu.findItem(items[i]));
			idle();
			assertTrue(tags[i], activity.getSupportFragmentManager().findFragmentByTag(tags[i]) != null);
			press(DialogInterface.BUTTON_NEUTRAL);
		}
		// Save has no file name here, so it only checks that some dialog was shown.
		activity.onOptionsItemSelected(menu.findItem(R.id.save));
		idle();
		assertTrue(dialog() != null);
		press(DialogInterface.BUTTON_NEUTRAL);

		// The edit item refreshes Paste's enabled state, in the same way the Edit button does.
		activity.onOptionsItemSelected(menu.findItem(R.id.edit));
		assertFalse(menu.findItem(R.id.paste).isEnabled());
		select(0, 3);
		activity.onOptionsItemSelected(menu.findItem(R.id.cut));
		assertEquals(" abc", text());
		activity.onOptionsItemSelected(menu.findItem(R.id.edit));
		assertTrue(menu.findItem(R.id.paste).isEnabled());
		// The caret is left at 0 after the cut, so the paste restores "abc abc".
		activity.onOptionsItemSelected(menu.findItem(R.id.paste));
		assertEquals("abc abc", text());
		activity.onOptionsItemSelected(menu.findItem(R.id.selectAll));
		activity.onOptionsItemSelected(menu.findItem(R.id.copy));
		assertEquals("abc abc", activity.clipboard.getText().toString());
		activity.onOptionsItemSelected(menu.findItem(R.id.delete));
		assertEquals("", text());

		MainActivity.editor.setText("x x");
		// With stringToFind set directly, Find next searches at once without asking; the check
		// expects the second x, at index 2.
		activity.stringToFind = "x";
		activity.onOptionsItemSelected(menu.findItem(R.id.find_next));
		assertEquals(2, MainActivity.editor.getSelectionStart());

		// With textChanged cleared, Open skips the save prompt and shows the "open" list at once,
		// and Exit finishes the activity.
		activity.textChanged = false;
		activity.onOptionsItemSelected(menu.findItem(R.id.open));
		idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("open") != null);
		activity.onOptionsItemSelected(menu.findItem(R.id.exit));
		assertTrue(activity.isFinishing());
	}
}
