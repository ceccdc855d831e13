/*
 * Checks the start-up screen, opening a file through a VIEW intent, the size limit on opened
 * files, hiding the sub-bar and the banner following the activity's lifecycle. Each test starts
 * the activity through Screen, optionally with an intent, and reads the title, the editor, toasts
 * and views.
 */
package com.bravovo.text_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class StartTest extends Screen {
	@Test
	public void startShowsTitleToolbarEditorAndBanner() {
		MainActivity activity = start();
		// Start-up shows a toast whose view is an image rather than text.
		assertTrue(ShadowToast.getLatestToast().getView() instanceof ImageView);
		assertEquals("Text Editor", activity.title.getText().toString());
		Button[] tools = { activity.Bfile, activity.Bedit, activity.Bsaerch, activity.Bsetting, activity.Bexit };
		String[] words = { "File", "Edit", "Search", "Font", "Exit" };
		for (int i = 0; i < tools.length; i++)
			assertEquals(words[i], tools[i].getText().toString());
		assertEquals("", MainActivity.editor.getText().toString());
		// The banner shows "Ad" once its ad is loaded.
		assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());

		tap(activity.Bfile);
		for (String word : new String[] { "New", "Open", "Save", "Save As" })
			bar(activity, word);
	}

	@Test
	public void viewIntentOpensTheFileWithExactlyItsText() throws Exception {
		// A non-ASCII letter and a newline check that the text comes back byte for byte.
		File file = write(new File(root(), "notes.txt"), "hello wörld\nsecond hello");
		MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
		assertEquals("hello wörld\nsecond hello", MainActivity.editor.getText().toString());
		assertEquals("notes.txt", activity.title.getText().toString());
		assertEquals(false, activity.textChanged);
	}

	@Test
	public void viewIntentLeavesAFileOverMaxsizeOut() throws Exception {
		// One character over MAXSIZE is enough to reject the file.
		File file = write(new File(root(), "big.txt"), "x".repeat(MainActivity.MAXSIZE + 1));
		MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
		assertEquals("", MainActivity.editor.getText().toString());
		assertEquals("Text Editor", activity.title.getText().toString());
		assertEquals(" File is too large..", ShadowToast.getTextOfLatestToast());
		MainActivity.editor.setText("small");
		// The file length stays MAXSIZE + 1, so saving after a rejected open leaves that file
		// untouched.
		activity.onSave();
		assertEquals(MainActivity.MAXSIZE + 1, file.length());
	}

	@Test
	public void tapOnEditorHidesTheBar() {
		MainActivity activity = start();
		tap(activity.Bsaerch);
		// With a sub-bar shown, baseLayout has 3 children; a tap on the editor removes the bar and
		// leaves the editor at index 1.
		assertEquals(3, activity.baseLayout.getChildCount());
		tap(MainActivity.editor);
		assertEquals(2, activity.baseLayout.getChildCount());
		assertEquals(MainActivity.editor, activity.baseLayout.getChildAt(1));
	}

	@Test
	public void bannerFollowsTheActivity() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		AdView banner = (AdView) controller.get().findViewById(R.id.adView);
		// The banner's state holds the last lifecycle call it received: resumed after setup,
		// paused and resumed again as the activity is paused and resumed, then destroyed after the
		// activity is destroyed.
		assertEquals("resumed", banner.state);
		controller.pause();
		assertEquals("paused", banner.state);
		controller.resume();
		assertEquals("resumed", banner.state);
		controller.pause().stop().destroy();
		assertEquals("destroyed", banner.state);
	}
}
