/*
 * Asks whether to save unsaved changes before the action named by Flag (exit, open or new) runs.
 * Save calls MainActivity.onSave and continues only if a file name exists; Don't Save clears
 * textChanged and continues; Cancel changes nothing.
 */
package com.bravovo.text_editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

public class OnExitDialog extends DialogFragment {

	static final int FLAG_NEW = 3;
	static final int FLAG_EXIT = 2;
	static final int FLAG_OPEN = 1;
	/**
	 * Set by the caller before show(); defaults to exit.
	 */
	public int Flag = FLAG_EXIT;// it is for traking Current operation
	MainActivity activity;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		activity = (MainActivity) getActivity();
		builder.setMessage("Do you want to Save Changes?").setTitle("Alert...").setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				activity = (MainActivity) getActivity();
				// Without a file name onSave opens Save As instead, and the pending action is
				// dropped.
				activity.onSave();// saving the Changes
				Toast.makeText(getActivity(), "Saving ...", Toast.LENGTH_LONG).show();

				// if fileName still not define then
				// don't let's activity to doTask
				if (activity.fileName != null) {

					doTask();
				}

			}
		}).setNegativeButton("Don`t Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				activity.textChanged = false;// discard the changes
				doTask();

			}

		}).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		return builder.create();
	}

	private void doTask() {// performing current task
		switch (Flag) {
		case FLAG_EXIT:
			// Ends the whole process rather than finishing the activity.
			System.exit(0);

			break;
		case FLAG_OPEN:
			// If the save failed, textChanged is still set and onOpen shows this prompt again.
			activity.onOpen();
			break;
		case FLAG_NEW:
			MainActivity.editor.setText("");
			activity.fileName = null;
			activity.textChanged = false;
			break;
		}

	}
}
