/*
 * A list of radio buttons that checks the button at an index, using the first one when the index
 * is out of range.
 */
package com.talvovex.aegame.ui.radiobutton;

import java.util.ArrayList;

public class MRadioBtnGroup extends ArrayList<MRadioButton>{

	private static final long serialVersionUID = 1L;

	public MRadioBtnGroup() {
	}

	public void check(int index) {
		MRadioButton btn;
		if (index < 0 || index > size() - 1) {
			btn = get(0);
		} else {
			btn = get(index);
		}
		btn.check();
	}

}
