/*
 * Checks the Font dialog and Exit. Font settings are written to the settings file and applied to
 * the editor and background at once, then again when a new activity reads the file at start.
 * openFont returns the fragment's Font_Dialog form so tests can set its fields directly. Within
 * the form, the colour selector at child 5 sets the text colour and the one at child 7 sets the
 * background, as assertApplied confirms.
 */
package com.bravovo.text_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class FontExitTest extends Screen {
	static Font_Dialog openFont(MainActivity activity) {
		tap(activity.Bsetting);
		// The Font button shows the fragment tagged "font"; its fontview is the form being filled
		// in.
		return ((Font_Setting) activity.getSupportFragmentManager().findFragmentByTag("font")).fontview;
	}

	@Test
	public void fontSettingsApplyNowAndAtTheNextStart() throws Exception {
		MainActivity activity = start();
		Font_Dialog form = openFont(activity);
		form.fontname.setText("monospace");
		form.size.setText("20");
		form.boldBox.setChecked(true);
		form.italicBox.setChecked(true);
		((ColorSelector) form.getChildAt(5)).s_red.setProgress(255);
		((ColorSelector) form.getChildAt(7)).s_blue.setProgress(255);
		press(DialogInterface.BUTTON_POSITIVE);

		assertEquals("Font Name ;monospace;", Files.readAllLines(activity.settingFile.toPath()).get(0));
		assertApplied(activity);
		// A second start reads the same settings file, so the same values must be applied again.
		MainActivity again = start();
		assertApplied(again);

		// One slider moved keeps the other channels of the saved colour.
		((ColorSelector) openFont(again).getChildAt(5)).s_green.setProgress(255);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.YELLOW, MainActivity.editor.getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) again.baseLayout.getBackground()).getColor());
	}

	static void assertApplied(MainActivity shown) {
		EditText editor = (EditText) shown.findViewById(R.id.editor);
		assertEquals(20f, editor.getTextSize(), 0);
		// Style 3 is Typeface.BOLD (1) combined with ITALIC (2).
		assertEquals(3, editor.getTypeface().getStyle());
		assertEquals(Color.RED, editor.getCurrentTextColor());
		assertEquals(Color.BLUE, ((ColorDrawable) shown.baseLayout.getBackground()).getColor());
	}

	/** A blank name keeps the face, a size that is no number falls back; an unreadable file warns at start. */
	@Test
	public void fontSettingsFallBackAndBadFilesWarn() throws Exception {
		MainActivity activity = start();
		// The current face is read before the dialog, so the blank name can be checked to keep it.
		String face = Font_Setting.FontFace;
		Font_Dialog form = openFont(activity);
		form.fontname.setText(" ");
		form.size.setText("big");
		press(DialogInterface.BUTTON_POSITIVE);
		// "big" is not a number, so 12 is stored as the size.
		assertEquals("Font Size;12;", Files.readAllLines(activity.settingFile.toPath()).get(1));
		assertEquals("Font Name ;" + face + ";", Files.readAllLines(activity.settingFile.toPath()).get(0));

		// A size of "x" in the file makes the next start show a warning toast.
		write(activity.settingFile, "Font Name ;serif;\nFont Size;x;\n");
		start();
		assertEquals("Font Setting can not applied Properly!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesUnchangedAndAsksWhenChanged() {
		MainActivity activity = start();
		MainActivity.editor.setText("unsaved");
		tap(activity.Bexit);
		assertEquals("Do you want to Save Changes?", shadowOf(dialog()).getMessage().toString());
		// NEUTRAL cancels, so the activity keeps running.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(activity.isFinishing());

		// Back, both down and up, raises the same save prompt while the text is changed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(dialog() != null);
		press(DialogInterface.BUTTON_NEUTRAL);

		// A fresh activity with no edits finishes as soon as Exit is tapped.
		MainActivity unchanged = start();
		tap(unchanged.Bexit);
		assertTrue(unchanged.isFinishing());
	}
}
