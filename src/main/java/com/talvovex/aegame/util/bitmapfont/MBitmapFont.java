/*
 * Loads a bitmap font from gfx/<name>.txt and a tiled texture built under the same name. The text
 * file's first line lists the glyph characters and then, after the last '|', comma-separated
 * values: tile width, tile height, columns, rows and one width per glyph. Each sprite gets a
 * deepCopy of the region, and setChar maps a character to its tile and returns its horizontal
 * advance.
 */
package com.talvovex.aegame.util.bitmapfont;

import android.content.res.AssetManager;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.graphics.GraphicsUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MBitmapFont {

	public float SPACE = 5;
	public int CHAR_SPACE = 3;
	public float LINE_SPACING = 15;

	private MGame game;
	private TiledTextureRegion region;
	private int[] charWidths;

	private String charGroup;

	public MBitmapFont(MGame game, String filename) throws Exception {
		this.game = game;

		AssetManager manager = game.getAssets();
		InputStreamReader reader = new InputStreamReader(
				manager.open("gfx/" + filename + ".txt"), "UTF-8");
		BufferedReader br = new BufferedReader(reader);
		String line = br.readLine();
		br.close();

		// Using the last '|' lets the character list itself contain '|'.
		int separator = line.lastIndexOf('|'); // character delimiter

		charGroup = line.substring(0, separator);
		String[] split = line.substring(separator + 1).split(","); // separate
																	// tileset
																	// size from
																	// table
		charWidths = new int[split.length - 4];

		// The first four numbers describe the tiles, and the rest are widths indexed like
		// charGroup; for example, "AB|16,16,8,8,9,7" gives A width 9 and B width 7.
		for (int i = 0; i < charWidths.length; i++) {
			charWidths[i] = Integer.parseInt(split[i + 4]);
		}
		int w = Integer.parseInt(split[0]);
		int h = Integer.parseInt(split[1]);
		int col = Integer.parseInt(split[2]);
		int row = Integer.parseInt(split[3]);

		region = GraphicsUtils.tiledRegion(game, filename, col, row, w, h);

		// A space advances by one tile width, and each line steps by the tile height plus 5.
		SPACE = region.getWidth(0);
		LINE_SPACING = region.getHeight(0) + 5;

	}

	public AnimatedSprite getSprite() {
		return new AnimatedSprite(0, 0, region.deepCopy(), game
				.getVertexBufferObjectManager());
	}

	public void setCharSpacing(int value) {
		CHAR_SPACE = value;
	}
	public void setLineSpacing(int value) {
		// Adds value minus 5 to the current spacing, so setLineSpacing(5) changes nothing and
		// repeated calls add up.
		LINE_SPACING += value-5;
	}

	public float setChar(AnimatedSprite sprite, char c) {
		float res = -1;
		// A space or a null sprite yields only the space advance.
		if (c == ' ' || sprite == null) {
			return SPACE;
		}
		int index = charGroup.indexOf(c);
		if (index != -1) {
			sprite.setCurrentTileIndex(index);
			// A character beyond the widths table advances like a space plus the gap; for example,
			// width 9 with CHAR_SPACE 3 advances 12.
			res = index >= charWidths.length ? SPACE + CHAR_SPACE : charWidths[index] + CHAR_SPACE;
		} else
			res = 0;
		return res;
	}
}
