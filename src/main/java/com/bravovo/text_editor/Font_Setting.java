/*
 * Runs the Font Settings dialog around a scrolling Font_Dialog. On opening, it loads the saved
 * text and background colours from MainActivity into the static fields and falls back to black on
 * white if they don't parse. The ColorSelectors then change those fields as their sliders move.
 * Save Setting turns the checkboxes into a Typeface style, reads the size and name, writes all
 * five values to the settings file and then calls fontSetter on the activity.
 */
package com.bravovo.text_editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.PrintWriter;

public class Font_Setting extends DialogFragment {
	Font_Dialog fontview;
	static String FontFace="serif";
	MainActivity activity;
	int Fontsize=12;
	
	/**
	 * Static so that ColorSelector instances can set them directly without a reference to this
	 * dialog.
	 */
	static int fcolor=Color.BLACK;
	static int backcolor=Color.WHITE;
	int style=Typeface.NORMAL;
	
	@Override
	public Dialog onCreateDialog(Bundle saveInstance) {
		AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
		
		activity = (MainActivity) getActivity();
		ScrollView scroll=new ScrollView(activity);
		
		fontview = new Font_Dialog(getActivity());
		
		scroll.addView(fontview);
		
		builder.setTitle("Font Settings");
		
		try {
			fcolor=Integer.parseInt(activity.fontcolor);
			backcolor=Integer.parseInt(activity.backcolor);
		} catch (Exception e1) {
			fcolor=Color.BLACK;
			backcolor=Color.WHITE;
		}
		
		
		
		builder.setView(scroll);
		builder.setPositiveButton("Save Setting", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				try {
					if(fontview.getbold()&&fontview.getItalic())
						{style=Typeface.BOLD_ITALIC;}
					
					else if(fontview.getbold()){style=Typeface.BOLD;}
					
					else if(fontview.getItalic()){style=Typeface.ITALIC;}
					
					else{style=Typeface.NORMAL;}
					
					try {
						// An empty or non-numeric entry falls back to the activity's stored
						// fontsize. If that fails to parse too, the outer catch shows the failure
						// toast and nothing is written.
						Fontsize=Integer.parseInt(fontview.getFontsize());
					} catch (Exception e) {
						Fontsize=Integer.parseInt(activity.fontsize);
					}
					
					// A blank name keeps the current FontFace, which starts as serif and otherwise
					// holds the last name saved.
					if(fontview.getFontname().trim().length() > 0){
						FontFace = fontview.getFontname();
					}
					
					
					writeSetting();
					activity.fontSetter();
					
				} catch (Exception e) {
					Toast.makeText(activity, "Font setting can not Saved", Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
			}

			
		}).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				dismiss();
			}
		});
		return builder.create();
	}//oncCreate

	protected void writeSetting() {
		
		try {
			if(!activity.settingFile.exists()){
				(activity.settingFile).getParentFile().mkdirs();
				activity.settingFile.createNewFile();
			}
			// A new PrintWriter truncates the file, so it then holds only these five label;value;
			// lines, for example "Font Size;12;".
			PrintWriter writer=new PrintWriter(activity.settingFile);
			writer.println("Font Name ;"+FontFace+";");
			
			writer.println("Font Size;"+Fontsize+";");
			writer.println("Font Style;"+style+";");
			writer.println("Font Color;"+fcolor+";");
			writer.println("Back Color;"+backcolor+";");
			writer.close();
			Toast.makeText(activity, "Saving Setting..",Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(activity, "Setting File Cannot be Written...", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		
		
	}
}
