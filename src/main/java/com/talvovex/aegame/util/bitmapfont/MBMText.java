/*
 * Lays out a string as animated sprites from a bitmap font, one sprite per visible character,
 * moving a pen for each glyph, space and newline. Sprites are kept between setText calls: existing
 * ones are retiled, surplus ones are frozen into a reuse list, and addChar takes from that list
 * before asking the font for new ones.
 */
package com.talvovex.aegame.util.bitmapfont;

import com.talvovex.aegame.util.MUtil;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;

public class MBMText extends Entity {

	/**
	 * These are the alignment modes for setAlign; any value besides CENTER and RIGHT, including
	 * LEFT, puts the text at x 0.
	 */
	public static final int CENTER = 0;
	public static final int RIGHT = 2;
	public static final int LEFT = 1;

	private MBitmapFont font;

	protected ArrayList<AnimatedSprite> text;
	private ArrayList<AnimatedSprite> textToReuse;
	/**
	 * Pen position after the last layout; getWidth and getHeight are derived from it.
	 */
	private float cursorY, cursorX;
	/**
	 * Zero means no tint has been set, so setText skips reapplying one.
	 */
	private int color;

	private String mText;

	public MBMText(float pX, float pY, String t, MBitmapFont font) {
		this.font = font;
		text = new ArrayList<AnimatedSprite>();
		textToReuse = new ArrayList<AnimatedSprite>();
		cursorY = 0;
		cursorX = 0;
		setText(t);
		color = 0;
	}

	public MBMText(String t, MBitmapFont font) {
		this(0, 0, t, font);
	}

	public void addToScene(Scene scene, int layer) {
		scene.getChild(layer).attachChild(this);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(this);
	}

	public void setText(String t) {
		mText = t;
		cursorX = 0;
		cursorY = 0;

		int i = 0;
		int j = 0;
		char c;
		while (i < t.length()) {
			c = t.charAt(i);
			if (c == '\n') {
				cursorX = 0;
				cursorY += font.LINE_SPACING;
				// j counts sprites only, so spaces and newlines undo the increment below.
				j--;
			} else if (c == ' ') {
				cursorX += font.SPACE;
				j--;
			} else {
				AnimatedSprite sprite;
				try {
					// text.get throws when j is past the current sprites, and the catch then takes
					// a pooled or new sprite.
					sprite = text.get(j);
					addChar(sprite, c);
				} catch (Exception e) {
					addChar(null, c);
				}
			}
			i++;
			j++;
		}
		// Surplus sprites are hidden and paused rather than detached; for example, going from 5
		// glyphs to 3 moves two into the reuse list.
		while (text.size() > j) {
			AnimatedSprite sprite = text.remove(text.size() - 1);
			textToReuse.add(sprite);
			MUtil.freezeEntity(sprite);
		}
		// reapply the current color to the new characters
		if (color != 0)
			setColor(color);
	}

	public String getText() {
		return mText;
	}

	public void setColor(int color) {
		this.color = color;
		for (int i = 0; i < text.size(); i++) {
			MUtil.setColor(text.get(i), color);
		}
	}

	public float getWidth() {
		// Uses the pen position at the end of the last line, minus the CHAR_SPACE gap added after
		// its final glyph.
		return cursorX - font.CHAR_SPACE;
	}

	public float getHeight() {
		// Adds one glyph height, read from a newly built font sprite, to the top of the last line.
		return cursorY + font.getSprite().getHeight();
	}

	public void setAlign(int mode, int camW) {
		switch (mode) {
		case CENTER:
			// For example, camW 480 and width 100 give x 190; y is kept.
			setPosition((camW - getWidth()) * 0.5f, mY);
			break;
		case RIGHT:
			setPosition(camW - getWidth(), mY);
			break;
		default:
			setPosition(0, mY);
		}
	}

	private void addChar(AnimatedSprite sprite, char c) {
		if (sprite == null) {
			if (textToReuse.isEmpty()) {
				sprite = font.getSprite();
				text.add(sprite);
				attachChild(sprite);
			} else {
				sprite = textToReuse.remove(0);
				text.add(sprite);
				MUtil.unfreezeEntity(sprite);
			}
		}

		// The font retiles the sprite and returns its advance; a character outside its set returns
		// 0, so the next glyph lands on top of it.
		float d = font.setChar(sprite, c);

		sprite.setPosition(cursorX, cursorY);
		cursorX += d;

	}
}
