package com.talvovex.aegame.ui.radiobutton;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.ui.button.MToggleButton;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MRadioButton extends MToggleButton {

	private ArrayList<MRadioButton> group;
	private int index;

	public MRadioButton(MGame game, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(game, pX, pY, pTiledTextureRegion);
		unCheck();
	}

	public MRadioButton(MGame game, int id) {
		super(game, id, false);
		unCheck();
	}

	public void setGroup(ArrayList<MRadioButton> group) {
		// A null group is replaced by a new list that holds only this button.
		if (group == null)
			group = new ArrayList<MRadioButton>();

		this.group = group;
		// Xet index group
		index = group.size();
		group.add(this);
	}

	protected void setState() {
		if (group != null) {
			// Uncheck every button of the group before checking this one
			int size = group.size();
			for (int i = 0; i < size; i++) {
				MRadioButton rbtn = group.get(i);
				rbtn.unCheck();
			}
		}
		// Set after the loop, because the loop also unchecks this button, which is always a member
		// of its own group.
		isChecked = true;
		super.setState();
	}

	// As a tap does, checking one unchecks the rest of its group.
	@Override
	public void check() {
		setState();
	}

	public int getIndex() {
		return index;
	}
}
