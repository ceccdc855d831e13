/*
 * Builds a panel of three labelled seek bars for red, green and blue, each running from 0 to 255,
 * and turns every slider move into an opaque colour. That colour becomes the panel background and
 * is written into Font_Setting.fcolor or Font_Setting.backcolor, depending on the type given to
 * the constructor. setColor moves the sliders, so each changed value fires the same listener.
 */
package com.bravovo.text_editor;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorSelector extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Holds 1 until a slider moves; getColor returns it.
	 */
	int color=1;
	SeekBar s_red,s_green,s_blue;
	LinearLayout mScreen;
	/**
	 * Either Font_Color or Back_Color; any other value updates only the panel background.
	 */
	int tp;
	static final int Font_Color=1;
	static final int Back_Color=2;
	MainActivity activity;
	public ColorSelector(Context context,int type) {
		super(context);
		tp=type;
		activity=(MainActivity)context;
		
		mScreen = new LinearLayout(context);
		mScreen.setOrientation(LinearLayout.VERTICAL);
		
		s_red=new SeekBar(context);
        s_green=new SeekBar(context);
        s_blue=new SeekBar(context);
        
        TextView red=new TextView(context);
        red.setText("RED");
        red.setTextColor(Color.RED);
        
        mScreen.addView(red);
        mScreen.addView(s_red);
        
        TextView green=new TextView(context);
        green.setText("GREEN");
        green.setTextColor(Color.GREEN);
        mScreen.addView(green);
        mScreen.addView(s_green);
        
        TextView blue=new TextView(context);
        blue.setText("BLUE");
        blue.setTextColor(Color.BLUE);
        mScreen.addView(blue);
        mScreen.addView(s_blue);
        
        
        s_red.setMax(255);
        s_green.setMax(255);
        s_blue.setMax(255);
        
        s_red.setOnSeekBarChangeListener(this);
        s_green.setOnSeekBarChangeListener(this);
        s_blue.setOnSeekBarChangeListener(this);
        
        this.addView(mScreen);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		
			// All three bars are read whichever one moved, and they are packed as 0xAARRGGBB with
			// alpha fixed at 0xff. For example, red 255, green 128 and blue 0 give 0xffff8000.
			color = 0xff000000 + (s_red.getProgress()*0x10000) + (s_green.getProgress()*0x100) + (s_blue.getProgress());
			
			mScreen.setBackgroundColor(color);
			
			if(tp==Font_Color)
			Font_Setting.fcolor=color;
			
			else if(tp==Back_Color)
			Font_Setting.backcolor=color;
			
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	
	public int getColor() {return color;}
	
	public void setType(int type) {tp=type;}
	
	public void setColor(int color) {
		s_blue.setProgress(Color.blue(color));
        s_red.setProgress(Color.red(color));
        s_green.setProgress(Color.green(color));
	}
	
}//class ColorSelector
