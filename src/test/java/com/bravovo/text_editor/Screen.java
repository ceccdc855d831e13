/*
 * Helpers shared by the test classes, which also inherit the Robolectric runner from the @RunWith
 * on this abstract base. Each tap calls performClick and then idles the main looper, so that
 * posted work such as showing a dialog is done before the next check. dialog returns the latest
 * AlertDialog only while it is showing, and press and pick both act on that dialog.
 */
package com.bravovo.text_editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** What the tests share: starting the app and using it as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen {
	static File root() {
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * setup runs the activity through create, start and resume.
	 */
	static MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static MainActivity start() {
		return start(new Intent(Intent.ACTION_MAIN));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	/** The sub-bar button with this word, after a tap on File, Edit or Search. */
	static Button bar(MainActivity activity, String word) {
		// While a sub-bar is shown it is child 1 of baseLayout, and its first child is the row of
		// buttons searched here.
		ViewGroup row = (ViewGroup) ((ViewGroup) activity.baseLayout.getChildAt(1)).getChildAt(0);
		for (int i = 0; i < row.getChildCount(); i++)
			if (((Button) row.getChildAt(i)).getText().toString().equals(word))
				return (Button) row.getChildAt(i);
		throw new AssertionError("no " + word + " button");
	}

	static AlertDialog dialog() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// A dismissed dialog counts as none, so tests can use assertNull(dialog()) after it
		// closes.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	static void press(int which) {
		tap(dialog().getButton(which));
	}

	/** Taps the row of the shown list that reads name. */
	static void pick(String name) {
		AlertDialog dialog = dialog();
		// The row is found by matching the list's item texts against name.
		shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(name));
		idle();
	}

	static File write(File file, String text) throws Exception {
		// Creates any missing parent folders so that nested paths such as a/b/f.txt can be
		// written.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return file;
	}
}
