/*
 * Exercises New, Open, Save, Save As and the unsaved-changes prompt against real files under
 * Robolectric's external storage root. Tests set activity fields such as fileName, textChanged and
 * currentDir to put the activity in a known state. They read results back from those fields, from
 * the editor and title, and from files on disk through read. Open and Save As are list dialogs
 * walked with pick, where BUTTON_NEGATIVE is Go Up and BUTTON_NEUTRAL is Cancel.
 */
package com.bravovo.text_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class FileTest extends Screen {
	/**
	 * Reads the whole file and decodes it as UTF-8, matching how write encodes it.
	 */
	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Test
	public void newAsksThenEmptiesTheEditor() {
		MainActivity activity = start();
		activity.fileName = "old.txt";
		MainActivity.editor.setText("draft");
		tap(activity.Bfile);
		tap(bar(activity, "New"));
		assertEquals("Do you want to Save Changes?", shadowOf(dialog()).getMessage().toString());
		// NEGATIVE means Don't Save: New then clears the editor, the file name and the changed
		// flag.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("", MainActivity.editor.getText().toString());
		assertNull(activity.fileName);
		assertEquals(false, activity.textChanged);

		MainActivity.editor.setText("opened");
		activity.fileName = "o.txt";
		// With textChanged false, New clears everything without asking.
		activity.textChanged = false;
		tap(bar(activity, "New"));
		assertNull(dialog());
		assertEquals("", MainActivity.editor.getText().toString());
		assertNull(activity.fileName);
	}

	@Test
	public void openWalksFoldersAndLoadsAFile() throws Exception {
		// The file is written two folders deep before start, so the Open list has to be walked
		// down.
		write(new File(root(), "a/b/f.txt"), "two deep");
		MainActivity activity = start();
		tap(activity.Bfile);
		tap(bar(activity, "Open"));
		pick("a");
		// The title shows only the folder's name, not its full path.
		assertEquals("Current Directory is: a", shadowOf(dialog()).getTitle().toString());
		press(DialogInterface.BUTTON_NEGATIVE); // Go Up
		// Going up from a returns currentDir to the storage root.
		assertEquals(root(), activity.currentDir);
		pick("a");
		pick("b");
		pick("f.txt");
		assertEquals("two deep", MainActivity.editor.getText().toString());
		assertEquals("f.txt", activity.title.getText().toString());
		// Choosing a file loads it, sets the title and closes the list.
		assertNull(dialog());

		tap(bar(activity, "Open"));
		press(DialogInterface.BUTTON_NEUTRAL); // Cancel
		assertNull(dialog());
	}

	@Test
	public void saveWritesUnderTheFileNameOrGoesToSaveAs() throws Exception {
		MainActivity activity = start();
		MainActivity.editor.setText("first");
		tap(activity.Bfile);
		// With no file name, Save goes to the Save As dialog, tagged "Save Dialog".
		tap(bar(activity, "Save"));
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Save Dialog") != null);

		// With a file name, Save writes straight into currentDir, which starts at the storage
		// root, and clears textChanged.
		activity.fileName = "s.txt";
		MainActivity.editor.setText("second");
		tap(bar(activity, "Save"));
		assertEquals("second", read(new File(root(), "s.txt")));
		assertEquals(false, activity.textChanged);
	}

	@Test
	public void saveAsEntersFoldersAndWritesThere() throws Exception {
		new File(root(), "a/b").mkdirs();
		MainActivity activity = start();
		MainActivity.editor.setText("kept");
		tap(activity.Bfile);
		tap(bar(activity, "Save As"));
		pick("a");
		pick("b");
		assertEquals("Current Folder: b", shadowOf(dialog()).getTitle().toString());
		// Going up from b lands in a, so the file is written as a/x.txt.
		press(DialogInterface.BUTTON_NEGATIVE); // Go Up
		((EditText) dialog().findViewById(R.id.save_edit1)).setText("x.txt");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("kept", read(new File(root(), "a/x.txt")));
		assertEquals("x.txt", activity.fileName);
	}

	/** The unsaved-changes prompt: Save with a name saves before the task, without one it stops at Save As. */
	@Test
	public void promptSavesBeforeNewAndOpen() throws Exception {
		MainActivity activity = start();
		activity.fileName = "p.txt";
		MainActivity.editor.setText("keep me");
		activity.onNew();
		idle();
		// POSITIVE is Save: the file name is known, so p.txt is written first and then New clears
		// the editor.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("keep me", read(new File(root(), "p.txt")));
		assertEquals("", MainActivity.editor.getText().toString());

		MainActivity.editor.setText("unnamed");
		// New left fileName null, so Save stops at the Save As dialog, and the editor keeps its
		// text because Open never runs.
		activity.onOpen();
		idle();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(dialog()).getTitle().toString().startsWith("Current Folder"));
		assertEquals("unnamed", MainActivity.editor.getText().toString());

		// Cancels Save As, asks again and chooses Don't Save, which goes on to the Open list; its
		// title starts with "Current Directory".
		press(DialogInterface.BUTTON_NEUTRAL);
		activity.onOpen();
		idle();
		press(DialogInterface.BUTTON_NEGATIVE); // Don't Save
		assertTrue(shadowOf(dialog()).getTitle().toString().startsWith("Current Directory"));
	}

	@Test
	public void saveIntoAMissingFolderKeepsTheChanges() {
		MainActivity activity = start();
		// The folder does not exist, so saveFile shows a toast starting with "!Error" and leaves
		// textChanged true, which keeps the edits counted as unsaved.
		activity.setCurrentDir(new File(root(), "gone"));
		MainActivity.editor.setText("text");
		activity.saveFile("n.txt");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("!Error"));
		assertTrue(activity.textChanged);
	}
}
