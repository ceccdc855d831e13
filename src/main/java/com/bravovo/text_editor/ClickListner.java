/*
 * Routes taps from the menu buttons and the editor view to MainActivity. Three buttons open a
 * sub-bar on activity.toolbar, one shows the Font_Setting dialog and one calls onExit. A tap on
 * the editor removes the toolbar.
 */
package com.bravovo.text_editor;

import android.support.v4.app.DialogFragment;
import android.view.View;

public class ClickListner implements View.OnClickListener {
	
	MainActivity activity;
	
	public ClickListner(MainActivity act) {
		activity=act;
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.Bfile:
			activity.toolbar.creatFileBar();
			break;
		
		case R.id.Bedit:
			activity.toolbar.creatEditBar();
			break;
		
		case R.id.Bsearch:
			activity.toolbar.creatSearchBar();
			break;
			
		case R.id.Bsetting:
			DialogFragment FontDialog = new Font_Setting();
			FontDialog.show(activity.getSupportFragmentManager(),"font");
			break;
			
		case R.id.Bexit:
			activity.onExit();
			break;
			
		case R.id.editor:
			activity.toolbar.removetoolbar();
			break;
		}
	}
}
