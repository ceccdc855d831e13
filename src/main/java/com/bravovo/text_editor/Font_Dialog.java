/*
 * Builds the form that Font_Setting shows, stacked vertically. It has font name and size fields,
 * one ColorSelector each for text and background colour, and italic and bold checkboxes. The
 * getters return the current field values for Font_Setting to save. When setColor moves the
 * selectors' sliders to the saved colours, it can also write those colours into Font_Setting's
 * static colour fields.
 */
package com.bravovo.text_editor;

import android.content.Context;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Font_Dialog extends LinearLayout {

	EditText fontname,size;
	CheckBox boldBox,italicBox;
	/**
	 * Shared by all instances; they seed the name and size fields each time the form is built.
	 */
	static String fname="",fsize="";
	
	public Font_Dialog(Context context) {
		super(context);
		
		this.setOrientation(LinearLayout.VERTICAL);
		
		
		
		TextView fontTextView=new TextView(getContext());
		fontTextView.setText("Enter Font Name");
		
		this.addView(fontTextView);
		fontname=new EditText(getContext());
		fontname.setHint("Font name");
		fontname.setText(fname);
		fontname.setSingleLine(true);
		this.addView(fontname);
		
		
		
		TextView	sizeTextView=new TextView(context);
		sizeTextView.setText("Enter Font Size");
		this.addView(sizeTextView);
		size =new EditText(context);
		// The number input type brings up a digit keypad for the size that Font_Setting later
		// parses as an int.
		size.setInputType(InputType.TYPE_CLASS_NUMBER);
		size.setHint("Size between 10-50 for best appearances");
		size.setText(fsize);
		this.addView(size);
		
		
		
		TextView fcolorText=new TextView(context);
		fcolorText.setText("Select Text Color");
		this.addView(fcolorText);
		// The constant passed here decides which Font_Setting colour field this selector writes.
		ColorSelector fontColorSelector=new ColorSelector(context,ColorSelector.Font_Color);
		this.addView(fontColorSelector);
		
		
		
		TextView bcolorText=new TextView(context);
		bcolorText.setText("Select Back Color");
		this.addView(bcolorText);
		ColorSelector backColorSelector=new ColorSelector(context,ColorSelector.Back_Color);
		this.addView(backColorSelector);
		
		
		
		
		
		italicBox=new CheckBox(context);
		italicBox.setText("Italic");
		this.addView(italicBox);
	
		
		
		
		boldBox=new CheckBox(context);
		boldBox.setText("Bold");
		this.addView(boldBox);
		
		// Pre-fills from MainActivity.editor, and the sliders from the saved colours. Any failure,
		// such as a null typeface or no saved colours, is logged and leaves the fields as set above.
		try {
			italicBox.setChecked(MainActivity.editor.getTypeface().isItalic());
			boldBox.setChecked(MainActivity.editor.getTypeface().isBold());
			size.setText(MainActivity.editor.getTextSize() + "");
			fontColorSelector.setColor(Integer.parseInt(((MainActivity) context).fontcolor));
			backColorSelector.setColor(Integer.parseInt(((MainActivity) context).backcolor));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//constructor
	
	public String getFontname() {
		return fontname.getText().toString();
	}
	
	public String getFontsize() {
		// Trimmed so that spaces around the number don't break Integer.parseInt. getFontname
		// returns raw text, and its caller trims it only to test for blankness.
		return size.getText().toString().trim();
	}
	
	public boolean getbold() {
		return boldBox.isChecked();
	}
	
	public boolean getItalic() {
		return italicBox.isChecked();
	}

}
