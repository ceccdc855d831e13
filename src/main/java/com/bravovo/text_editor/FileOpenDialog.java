/*
 * Shows the entries of MainActivity.currentDir in a pick list. Choosing a directory, or pressing
 * Go Up, changes the activity's current directory and calls onOpen. Choosing a file cancels this
 * dialog, passes the file to setNewFile and then calls open.
 */
package com.bravovo.text_editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.io.File;

public class FileOpenDialog extends DialogFragment {
	File dir;
	File[] filelist;
	MainActivity activity;
	String[] filenamelist;

	@Override
	public Dialog onCreateDialog(Bundle saveInstance) {
		
		AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());

		activity=(MainActivity)getActivity();
		dir=activity.currentDir;
		// The index of the tapped name is used to look up filelist, so the two arrays are expected
		// to match entry for entry.
		filenamelist = dir.list(); // for names
		filelist = dir.listFiles(); // for files
		builder.setTitle("Current Directory is: "+dir.getName()		);
		
		
		builder.setItems(filenamelist, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface diloag, int which) {
				File selectedFile = filelist[which];
		        if (selectedFile.isDirectory()){
		            activity.setCurrentDir(selectedFile);
		            activity.onOpen();
		        }
		        else{
		        	diloag.cancel();
		        	
		        	activity.setNewFile(selectedFile);
		        	activity.open();
		        }
			}// onClick
		});
		
		builder.setNegativeButton("Go Up", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// At a filesystem root getParentFile is null, so Go Up changes nothing and the
				// dialog just closes.
				if(dir.getParentFile()!=null){
				activity.setCurrentDir(dir.getParentFile());
				activity.onOpen();
				}
			}
		}).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				dismiss();
			}
		});
		
		
		
		return builder.create();
	}//onCreateDialog
}// FileOpenDialog class
