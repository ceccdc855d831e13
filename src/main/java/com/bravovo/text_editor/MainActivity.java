/*
 * Single-screen text editor: one EditText holds the whole document, while a toolbar and the
 * options menu route to file, edit and search actions. Dialog fragments collect file names, search
 * strings and save choices, then call back into the public methods and fields here. The
 * textChanged flag is set by a watcher on every edit and cleared after a load, save or discard; it
 * decides whether New, Open and Exit must ask first. Search and replace share findStartIndex,
 * stringToFind and replaceWith, which the dialogs fill before calling find or replace.
 */
package com.bravovo.text_editor;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MainActivity extends FragmentActivity {
	TextView title;
	SubToolBar toolbar;
	ClipboardManager clipboard;
	/**
	 * True once the editor text has been edited since the last load, save or discard; onSave
	 * writes nothing while it is false.
	 */
	boolean textChanged = false;
	/**
	 * Directory that saveFile writes into; starts at the external storage root and is replaced
	 * through setCurrentDir.
	 */
	File currentDir = null;
	String fileName = null;
	/**
	 * File that the next open() call reads; open() resets it to the external storage root
	 * afterwards.
	 */
	File newFile = null;
	File currentFile = null;
	Editable currentData = null;
	/**
	 * Index where the last match began, or -1 after a failed search; find searches from here.
	 */
	int findStartIndex = 0;
	String stringToFind = null;
	String replaceWith = null;
	File settingFile = null;
	LinearLayout baseLayout = null;
	// tool button
	Button Bfile = null;
	Button Bedit = null;
	Button Bsaerch = null;
	Button Bsetting = null;
	Button Bexit = null;
	ClickListner onclick = null;
	String fontname = null;
	String fontsize = "12";
	String fontstyle = null;
	String fontcolor = null;
	String backcolor = null;
	/**
	 * Static so OnExitDialog and SubToolBar can reach the editor through the class.
	 */
	static EditText editor;

	/**
	 * Largest file length, in bytes as reported by File.length, that open() will load.
	 */
	static final int MAXSIZE = 1700000;

	/** for Advitisment */
	private AdView mAdView;
	TextView mAdStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// ###########splash logo############//////////
		ImageView primi = new ImageView(this);
		primi.setImageResource(R.drawable.primi11);
		Toast toast = new Toast(getApplicationContext());
		toast.setView(primi);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 1, 1);
		toast.show();

		// /////////////initilization////////////////////

		settingFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.bravovo.text_editor/TEconfig.conf");

		title = findViewById(R.id.title);
		baseLayout = findViewById(R.id.baseLayout);
		toolbar = new SubToolBar(MainActivity.this);
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		editor = findViewById(R.id.editor);
		onclick = new ClickListner(MainActivity.this);

		// ###########raise the editor's length limit to the int limit###########//
		InputFilter[] FilterArray = new InputFilter[1];
		// setFilters replaces the whole filter array, so this single filter is all that applies
		// afterwards.
		FilterArray[0] = new InputFilter.LengthFilter(Integer.MAX_VALUE);
		editor.setFilters(FilterArray);
		editor.setOnClickListener(onclick);

		// applying all font setting
		fontSetter();

		// initilizing and adding listner to tool buttons
		inittoolbtn();
		// Both steps need the buttons found here and the onclick listener created above, so
		// inittoolbtn must run first.
		initListner();

		currentDir = new File(Environment.getExternalStorageDirectory().getPath());
		// Any edit, including every setText call made by this class, marks the document as
		// modified.
		editor.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// will be call's if any changes occur in editor.
				textChanged = true;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			// The URI's path is taken directly as a local file path for open().
			newFile = new File(uri.getPath());
			editor.setText(uri.getPath());
			open(); // opening the file if intent is send by another
		}
		// The setText calls above fired the watcher, so the flag is cleared to start the session
		// unmodified.
		textChanged = false;

		// ###################### Advitisment ###########
		mAdView = findViewById(R.id.adView);
		// Requests test ads when running on the emulator.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		mAdView.loadAd(adRequest);

	}

	/** Initialisation tool Bar */
	private void inittoolbtn() {
		Bfile = findViewById(R.id.Bfile);
		Bedit = findViewById(R.id.Bedit);
		Bsaerch = findViewById(R.id.Bsearch);
		Bsetting = findViewById(R.id.Bsetting);
		Bexit = findViewById(R.id.Bexit);
	}

	/** linking the button with Click interface */
	private void initListner() {
		Bfile.setOnClickListener(onclick);
		Bedit.setOnClickListener(onclick);
		Bsaerch.setOnClickListener(onclick);
		Bsetting.setOnClickListener(onclick);
		Bexit.setOnClickListener(onclick);

	}

	/**
	 * Reads five lines in order (face, size, style, text color, background color) and keeps the
	 * text between the first and last ';' of each, so "x;14;" gives "14". Style and colors are
	 * parsed as ints and size as a float. Without the file only the default typeface is set; a
	 * missing line or bad number throws, shows the toast and keeps whatever was applied before the
	 * failure.
	 */
	public void fontSetter() {
		/** applying setting of Font setting */
		if (settingFile.exists()) {
			try {
				FileInputStream fin = new FileInputStream(settingFile);
				BufferedReader in = new BufferedReader(new InputStreamReader(fin));
				fontname = in.readLine();
				fontsize = in.readLine();
				fontstyle = in.readLine();
				fontcolor = in.readLine();
				backcolor = in.readLine();
				in.close();
				fontname = fontname.substring(fontname.indexOf(';') + 1, fontname.lastIndexOf(';'));
				Font_Setting.FontFace = fontname;
				fontsize = fontsize.substring(fontsize.indexOf(';') + 1, fontsize.lastIndexOf(';'));
				fontstyle = fontstyle.substring(fontstyle.indexOf(';') + 1, fontstyle.lastIndexOf(';'));
				fontcolor = fontcolor.substring(fontcolor.indexOf(';') + 1, fontcolor.lastIndexOf(';'));
				backcolor = backcolor.substring(backcolor.indexOf(';') + 1, backcolor.lastIndexOf(';'));

				/////// Applying Setting to editor.
				editor.setTypeface(Typeface.create(fontname, Integer.parseInt(fontstyle)));
				// Mirrors the loaded face and size into the font dialog's static fields.
				Font_Dialog.fname = fontname;
				Font_Dialog.fsize = fontsize;
				editor.setTextSize(Float.parseFloat(fontsize));
				editor.setTextColor(Integer.parseInt(fontcolor));
				editor.setBackgroundColor(Integer.parseInt(backcolor));
				baseLayout.setBackgroundColor(Integer.parseInt(backcolor));
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Font Setting can not applied Properly!", Toast.LENGTH_LONG).show();
				e.printStackTrace();

			}
		} else {
			editor.setTypeface(Typeface.DEFAULT);
		}
	}

	// Menu creation
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every branch falls through to the superclass call, so the returned value is always the
		// base implementation's.
		switch (item.getItemId()) {
		case R.id.n_e_w:
			onNew();
			break;
		case R.id.open:
			onOpen();
			break;
		case R.id.save:
			onSave();
			break;
		case R.id.saveas:
			onSaveAs();
			break;
		case R.id.exit:
			onExit();
			break;

		case R.id.copy:
			onCopy();
			break;

		case R.id.cut:
			onCut();
			break;

		case R.id.paste:
			onPaste();
			break;
		case R.id.delete:
			onDelete();
			break;
		case R.id.selectAll:
			editor.selectAll();
			break;
		// Runs when the Edit submenu itself is chosen, before its items appear, so Paste is
		// enabled only while the clipboard holds text.
		case R.id.edit:
			// disable paste if clipboard is empty
			MenuItem paste = item.getSubMenu().findItem(R.id.paste);
			if (clipboard.hasText() == false) {
				paste.setEnabled(false);
			} else if (paste.isEnabled() == false) {
				paste.setEnabled(true);
			}
			break;
		case R.id.Find:
			onFind();
			break;
		case R.id.find_next:
			onFindNext();
			break;
		case R.id.replace:
			onReplace();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Replaces the current selection, made in either direction, with the clipboard text, then
	 * writes the buffer back, which marks the document changed.
	 */
	public void onPaste() {
		CharSequence pastData = clipboard.getText();
		currentData = editor.getText();
		currentData.delete(Math.min(editor.getSelectionStart(), editor.getSelectionEnd()), Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));// deleting
		// current
		// selected
		// data(if
		// any
		// selected)
		currentData.insert(editor.getSelectionStart(), pastData); // inserting
		// data
		// from
		// clip
		// board
		editor.setText(currentData);// setting data to text view
	}

	public void onReplace() {
		DialogFragment replace = new replace_Dialog();
		replace.show(getSupportFragmentManager(), "replace");
	}

	public void onFind() {
		DialogFragment finddialog = new FindDialog();
		finddialog.show(getSupportFragmentManager(), "find");
	}

	public void onCut() {
		// Copy must come first because delete removes the selected text.
		onCopy();
		onDelete();
	}

	public void onNew() {
		onfileclose(OnExitDialog.FLAG_NEW); // call a Flag on exit dialog new
	}

	public void onExit() {
		if (textChanged) { // if text is modified then
			OnExitDialog exit = new OnExitDialog();
			exit.Flag = OnExitDialog.FLAG_EXIT;// setting the flag
			exit.show(getSupportFragmentManager(), "ExitDialog");

		} else {
			finish();// when file is un-changed
		}
	}

	public void onSave() {
		// With no file name yet, the Save As dialog is shown instead, so the save finishes only
		// after that dialog returns.
		if (textChanged) {
			if (fileName == null) {
				onSaveAs();
			} else {
				saveFile(fileName);
			}
		}
	}

	public void onSaveAs() {
		DialogFragment saveAs = new saveAsDialog();
		saveAs.show(getSupportFragmentManager(), "Save Dialog");
	}

	/** Saving file */
	public void saveFile(String fName) {
		// fileName is recorded before writing, so a failed write still leaves it set. The target
		// is currentDir/fName; an existing file is truncated by FileOutputStream, and textChanged
		// is cleared only after the write succeeds.
		try {
			fileName = fName;
			currentFile = new File(currentDir.getPath() + "/" + fName);
			currentFile.createNewFile();
			FileOutputStream fout = new FileOutputStream(currentFile);
			OutputStreamWriter writer = new OutputStreamWriter(fout);
			try {
				writer.append(editor.getText());
			} finally {
				writer.close();
				fout.close();
			}
			Toast.makeText(this, "File Save Successfully", Toast.LENGTH_SHORT).show();
			textChanged = false;
		} catch (Exception e) {
			Toast.makeText(this, "!Error" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/** Opening new file or file Manager */
	public void onOpen() {
		// With unsaved changes the save prompt runs first and, through FLAG_OPEN, calls back here
		// once the flag is cleared.
		if (textChanged == false)// if current file is not modified
		{
			DialogFragment dialog = new FileOpenDialog();
			dialog.show(getSupportFragmentManager(), "open");
		} else {
			onfileclose(OnExitDialog.FLAG_OPEN);// calling a Flag on exit
			// dialog open
		}

	}

	/** Reading File Data */
	public void open() {
		// Loads newFile with one read into an array sized by its byte length; readCount then holds
		// the chars actually read, so a 10-byte UTF-8 file holding 8 characters yields readCount
		// 8. Above MAXSIZE the editor stays empty and the title and fileName are reset.
		// textChanged ends false on both paths.
		try {

			currentFile = newFile;
			fileName = currentFile.getName();
			title.setText(fileName);
			FileInputStream fin = new FileInputStream(currentFile);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
			Log.d("File length", "length=" + currentFile.length());

			editor.setText("");

			long length = currentFile.length();
			if (length <= MAXSIZE)// files above MAXSIZE are not loaded
			{

				int readCount = (int) length;
				char dataArray[] = new char[readCount];
				readCount = reader.read(dataArray);
				editor.setText("");
				editor.setText(String.valueOf(dataArray, 0, readCount));
				Log.d("reading", "100 percentage");

				Toast.makeText(getApplicationContext(), " Reading Complete!", Toast.LENGTH_LONG).show();
			} else {
				title.setText("Text Editor");
				fileName = null;
				Toast t = Toast.makeText(getApplicationContext(), " File is too large..", Toast.LENGTH_LONG);
				t.setGravity(Gravity.CENTER_VERTICAL, 1, 1);
				t.show();
			}
			fin.close();
			reader.close();
			// Resets the pending file so a later open() without setNewFile does not reread the
			// same file.
			newFile = new File(Environment.getExternalStorageDirectory().getPath());
			textChanged = false;
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "!Error " + e, Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}

	/**
	 * if stringToFind is null then Show find dialog else call find
	 * method
	 */
	public void onFindNext() {
		// Steps past the current match by its length, so overlapping matches are skipped:
		// searching "aa" in "aaa" finds 0, then restarts at 2 and reports not found.
		if (stringToFind == null) {
			onFind();
		} else {
			findStartIndex = findStartIndex + stringToFind.length();
			find();
		}
	}

	/**
	 * Searches the editor text from findStartIndex and selects the match; a miss leaves
	 * findStartIndex at -1, which replace() uses as its stop condition.
	 */
	public void find() {
		currentData = editor.getText();
		findStartIndex = currentData.toString().indexOf(stringToFind, findStartIndex);
		if (findStartIndex >= 0) {
			editor.setSelection(findStartIndex, findStartIndex + stringToFind.length());
		} else {
			Toast.makeText(getApplicationContext(), "Not Found !!!", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Replaces matches left to right in the editor's own Editable. After each one the index moves
	 * by the length difference and onFindNext adds the search length back, so searching resumes
	 * just after the inserted text: in "aXbX", replacing "X" with "YY" at 1 gives "aYYbX", the
	 * index becomes 2 then 3, and the next match is at 4. The final miss shows the not-found
	 * toast.
	 */
	public void replace() {
		if (stringToFind == null || stringToFind.length() == 0) {
			return;
		}
		findStartIndex = 0;
		find();
		while (findStartIndex != -1) {
			currentData = currentData.replace(findStartIndex, findStartIndex + stringToFind.length(), replaceWith);
			// continue searching after the inserted text
			findStartIndex += replaceWith.length() - stringToFind.length();
			onFindNext();

		}
		// Setting the edited buffer back fires the watcher, so the document counts as modified.
		editor.setText(currentData);
	}

	public void setNewFile(File file) {
		// Sets which file the next open() reads.
		newFile = file;
	}

	public void setCurrentDir(File dir) {
		currentDir = dir;
	}

	/**
	 * Copies the selection as a plain string; with no selected span the clipboard receives an
	 * empty string.
	 */
	public void onCopy() {
		// A selection made backwards has its start after its end.
		int startIndex = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
		int endIndex = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
		char selectedText[] = new char[endIndex - startIndex];
		editor.getText().getChars(startIndex, endIndex, selectedText, 0);
		clipboard.setText(new String(selectedText));
	}

	public void onDelete() {
		currentData = editor.getText();
		currentData.delete(Math.min(editor.getSelectionStart(), editor.getSelectionEnd()), Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
		editor.setText(currentData);
	}

	/** call on exit file dialog according to the passed argument */
	public void onfileclose(int taskFlag) {
		// Prompts only when there are unsaved changes. Otherwise New empties the editor at once.
		if (textChanged) {
			OnExitDialog exit = new OnExitDialog();
			exit.Flag = taskFlag;
			exit.show(getSupportFragmentManager(), "ExitDialog");
		} else if (taskFlag == OnExitDialog.FLAG_NEW) {
			// Same reset that OnExitDialog performs for FLAG_NEW after a save or discard.
			editor.setText("");
			fileName = null;
			textChanged = false;
		}
	}

	/**
	 * Back routes through onExit, so unsaved changes bring up the save prompt instead of closing.
	 */
	@Override
	public void onBackPressed() {
		onExit();
	}

	// /////// advitisment//////////

	/**
	 * Called when leaving the activity
	 */
	@Override
	public void onPause() {
		// The ad view follows the activity lifecycle: paused here before the superclass, resumed
		// after it, destroyed before it.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/**
	 * Called when returning to the activity
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}

	}

	/**
	 * Called before the activity is destroyed
	 */
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

}
