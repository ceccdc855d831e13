/*
 * Builds a save dialog that lists the subfolders of the activity's current folder and lets the
 * user save there, step into a subfolder or move up. Stepping in or up changes the activity's
 * folder and calls onSaveAs, which reopens the dialog for the new location. Save hands the typed
 * name to the activity's saveFile.
 */
package com.bravovo.text_editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.widget.EditText;

import java.io.File;

public class saveAsDialog extends DialogFragment {
	
	File dir, dirlist[], filelist[];
	MainActivity activity;
	String[] dirnamelist;
	int dirCounter = 0;
	
	@Override
	public Dialog onCreateDialog(Bundle saveInstance){
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		activity = (MainActivity) getActivity();
		dir = activity.currentDir;
		
		filelist = dir.listFiles();
		// listFiles() returns null for unreadable folders
		if (filelist == null)
			filelist = new File[0];
		
		// count subfolders first to size the arrays
		for (File f : filelist)
			if (f.isDirectory())
				dirCounter++;
		
		dirlist = new File[dirCounter];
		dirnamelist = new String[dirCounter];
		// Reset so the second pass reuses the counter as the write index; for example, three
		// subfolders fill slots 0, 1 and 2.
		dirCounter = 0;
		
		for (File f : filelist)
			if (f.isDirectory()){
				dirlist[dirCounter] = f;
				dirnamelist[dirCounter] = f.getName();
				dirCounter++;
			}
		
		builder.setView(inflater.inflate(R.layout.save_as_dialog, null));
		builder.setTitle("Current Folder: " + dir.getName());
		
		
		builder
		.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// The edit field sits in the inflated custom view, so it is looked up through the
				// shown dialog.
				EditText textfild = getDialog().findViewById(R.id.save_edit1);
				activity.saveFile(textfild.getText().toString());
			}
		})
		.setNegativeButton("Go Up", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
							
				// At the filesystem root getParentFile returns null, so the button then only
				// closes the dialog.
				if(dir.getParentFile() != null){
					
					activity.setCurrentDir(dir.getParentFile());
					activity.onSaveAs();
				}
			}
		})
		.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {

							
			}
		})
		.setItems(dirnamelist, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				
				// which indexes dirnamelist, and dirlist holds the same folders in the same order,
				// so the index maps back to the File.
				activity.currentDir = dirlist[which];
				activity.onSaveAs();
			}
		});
		
		return builder.create();
	}	
}
