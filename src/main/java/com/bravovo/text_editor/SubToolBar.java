package com.bravovo.text_editor;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Builds one row of sub-buttons (file, edit or search) inside a HorizontalScrollView and inserts
 * it at index 1 of baseLayout. Only one row is shown at a time.
 */
public class SubToolBar {
	private MainActivity activity;
	private LinearLayout subtoolbar;
	private Button[] button;
	/**
	 * True while hscv is inside baseLayout. removetoolbar relies on it so that index 1 is removed
	 * only when this bar put it there.
	 */
	private boolean visible = false;
	private HorizontalScrollView hscv = null;

	/*
	 * tool bar will display all the sub button
	 */
	public SubToolBar(MainActivity act) {
		activity = act;
		subtoolbar = new LinearLayout(activity);
		subtoolbar.setOrientation(LinearLayout.HORIZONTAL);
		subtoolbar.setPadding(2, 5, 2, 0);
		hscv = new HorizontalScrollView(activity);

	}

	void creatSearchBar() {
		// Must run first: initButton adds buttons at indexes 0..n-1 of an empty subtoolbar, and a
		// HorizontalScrollView accepts only one child.
		removetoolbar();// remove all button first

		button = new Button[3];// memory allocation
		initButton();// initilizing buttons

		// setting search button
		button[0].setText("Find");
		button[0].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.search_find), null, null);

		button[1].setText("Find next");
		button[1].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.search_find_next), null, null);

		button[2].setText("Replace");
		button[2].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.search_replace), null, null);

		// adding find button click listener
		button[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onFind(); // calling find method
			}
		});

		button[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.onFindNext();
			}
		});
		button[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onReplace();
			}
		});
		addToolbar();// adding buttons to toll bar
	}

	void creatEditBar() {
		removetoolbar();// remove all button of toll bar
		button = new Button[5];// allocating memory
		initButton();// initilizing buttons

		// setting edit button
		button[0].setText("Cut");
		button[0].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.edit_cut), null, null);

		button[1].setText("Copy");
		button[1].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.edit_copy), null, null);

		button[2].setText("Paste");
		button[2].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.edit_paste), null, null);

		button[3].setText("Delete");
		button[3].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.edit_delete), null, null);

		button[4].setText("Select All");
		button[4].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.edit_select), null, null);

		// ////////adding cut button click listener
		button[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onCut(); // cut existing text
			}
		});

		// /////////adding copy button click listener

		button[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onCopy();
			}
		});

		// ///////////adding paste button click listener

		button[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				activity.onPaste(); // paste the text

			}
		});

		// ////////////adding delete button click listener

		button[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onDelete();
			}
		});
		// ///////////adding select all button click listener
		button[4].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MainActivity.editor.selectAll();// selecting the text
			}
		});
		// Paste is enabled from the clipboard state when the bar is built. It is not updated
		// later.
		if (activity.clipboard.hasText() == false) {
			button[2].setEnabled(false);// no data in clipboard
		} else if (button[2].isEnabled() == false) {
			button[2].setEnabled(true);// data in clipboard

		}

		addToolbar();

	}

	void creatFileBar() {
		removetoolbar();
		button = new Button[4];
		initButton();

		// setting file button
		button[0].setText("New");
		button[0].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.file_new), null, null);

		button[1].setText("Open");
		button[1].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.file_open), null, null);

		button[2].setText("Save");
		button[2].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.file_save), null, null);

		button[3].setText("Save As");
		button[3].setCompoundDrawablesWithIntrinsicBounds(null, activity.getResources().getDrawable(R.drawable.file_save_as), null, null);

		// //////adding new button click listener
		button[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onNew();
			}
		});
		// /////////adding open button click listener

		button[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onOpen();
			}
		});

		// ///////////adding save button click listener

		button[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onSave();
			}
		});

		// ////////////adding Saveas button click listener

		button[3].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				activity.onSaveAs();
			}
		});

		addToolbar();

	}

	/**
	 * Requires button to be allocated and subtoolbar to be empty.
	 */
	private void initButton() // setting common properties of all the sub
	// buttons
	{
		for (int i = 0; i < button.length; i++) {
			button[i] = new Button(activity);
			button[i].setCompoundDrawablePadding(2);// inner padding
			button[i].setTextSize(10);// setting text Size
			subtoolbar.addView(button[i], i);
		}
	}

	private void addToolbar() // adding tool bar and visibility is true
	{
		// subtoolbar must have no parent here. removetoolbar detaches it through
		// hscv.removeAllViews.
		hscv.addView(subtoolbar);
		// removetoolbar removes the view at this same index, so nothing may be inserted before it
		// in baseLayout while the bar is shown.
		activity.baseLayout.addView(hscv, 1);
		visible = true;
	}

	void removetoolbar() // removing tool bar and visibility is false
	{
		if (visible) {
			// Detach subtoolbar from hscv, drop hscv from baseLayout, then clear the buttons so
			// the next bar starts empty.
			hscv.removeAllViews();// removing sub button..
			activity.baseLayout.removeViewAt(1);// removing toolbar..
			subtoolbar.removeAllViews();
			visible = false;// toll bar is removed
		}
	}

}
