/*
 * Shelf sprite that lays its jigsaw pieces out in equal side-by-side slots, then slides itself
 * between y = 392 and the screen's bottom edge over half a second while asking each piece to show
 * or hide as well.
 */
package com.obtaro.canyouplacemeMve.shelf;

import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.msprite.MSprite;
import com.obtaro.canyouplacemeMve.piece.JigsawPiece;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class Shelf extends MSprite {
	private static final float ORGIN_Y = 392;

	private JigsawPiece[] pieces;
	
	public Shelf(BaseGameActivity game, ITextureRegion pTextureRegion, JigsawPiece[] pieces) {
		super(game, 14, ORGIN_Y, pTextureRegion);
		this.pieces = pieces;
	}

	public void arrangeToShelf(Scene scene) {
		scene.attachChild(this);
		setZIndex(99);
		// Each piece gets a slot of width w and is centred in it and within the shelf height; e.g.
		// a 400-wide shelf with 4 pieces gives w = 100, so an 80-wide piece at i = 1 sits at mX +
		// 10 + 100.
		float w = mWidth / pieces.length;
		for (int i = 0; i < pieces.length; i++) {
			pieces[i].addToShelf(
				mX + ( w - pieces[i].piece.getWidthScaled()) * 0.5f + i * w,
				mY + ( mHeight - pieces[i].piece.getHeightScaled()) * 0.5f,
				scene
			);
		}
	}
	
	public void show() {
		// Clearing first stops an unfinished slide from running against the new one.
		this.clearEntityModifiers();
		this.registerEntityModifier(
			new MoveYModifier(0.5f, SCREEN.HEIGHT, ORGIN_Y)
		);
		for (int i = 0; i < pieces.length; i++) pieces[i].show();
	}
	
	public void hide() {
		this.clearEntityModifiers();
		this.registerEntityModifier(
			new MoveYModifier(0.5f, ORGIN_Y, SCREEN.HEIGHT)
		);
		for (int i = 0; i < pieces.length; i++) pieces[i].hide();
		
	}
	
	
	
}
