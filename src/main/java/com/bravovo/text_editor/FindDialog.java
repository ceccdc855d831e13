/*
 * Shows the find_dialog layout. On Find it passes the typed text to MainActivity as stringToFind,
 * resets findStartIndex to 0 so the search starts from the beginning, and calls find.
 */
package com.bravovo.text_editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Toast;

public class FindDialog extends DialogFragment {

	MainActivity activity;

	@Override
	public Dialog onCreateDialog(Bundle saveInstance) {
		AlertDialog.Builder builder= new AlertDialog.Builder(getActivity());
		
		
		builder.setView(getActivity().getLayoutInflater().inflate(R.layout.find_dialog,null))
		.setPositiveButton("Find", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				activity=(MainActivity) getActivity();
				
				// The field is looked up in the dialog's inflated view at click time rather than
				// kept in a field.
				EditText textfild=getDialog().findViewById(R.id.Findedit1);
				
				String stf=textfild.getText().toString();
				
				// Empty input only shows a toast and leaves the earlier search string and start
				// index unchanged.
				if(stf.equals("")){
					Toast.makeText(activity.getApplicationContext(),"You Have Enter Nothing !!!", Toast.LENGTH_LONG).show();
					}
				else{
					activity.stringToFind=stf;
					activity.findStartIndex=0;
					
					activity.find();
					
				}
			}
		}).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
			}
		});
		return builder.create();
	}
}
