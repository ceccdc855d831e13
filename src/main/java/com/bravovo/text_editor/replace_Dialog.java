/*
 * Shows the replace layout and, on Replace All, copies its two fields into the activity's search
 * and replacement strings before calling replace().
 */
package com.bravovo.text_editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

public class replace_Dialog extends DialogFragment {
 MainActivity activity;
 @Override
public Dialog onCreateDialog(Bundle saveInstance) {
	AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
	builder.setView(getActivity().getLayoutInflater().inflate(R.layout.replace_dialog, null))
	.setPositiveButton("Replace All", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			 activity=(MainActivity) getActivity();
			 // The fields are looked up in the shown dialog, which holds the inflated layout; an
			 // empty search string makes replace() return without changes.
			 EditText textfild1=getDialog().findViewById(R.id.replace_edit1);
			 EditText textfild2=getDialog().findViewById(R.id.replace_edit2);
			 activity.stringToFind=textfild1.getText().toString();
			 activity.replaceWith=textfild2.getText().toString();//getting find nad replace string
			 activity.replace();
			
		}
	}).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
		
		// No work is needed here because the alert dismisses itself on any button.
		@Override
		public void onClick(DialogInterface dialog, int which) {
			//if Cancel then return
			
		}
	});
	return builder.create();
}

}
