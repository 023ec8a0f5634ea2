/*
 * Models one draggable puzzle piece together with the empty outline it must be dropped on. Both
 * sprites start at the same point, and only the piece is shrunk so that its height is at most 94.
 * A caller places the piece with addToShelf and drags it with move. After a drop, the caller
 * either calls match, which snaps the piece onto the outline, hides the outline and plays the
 * sound, or calls backToShelf, which flies it home. state and isMoving are shared by that flight
 * and by show/hide, which slide shelf pieces vertically, and only the flight's listener clears
 * isMoving.
 */
package com.obtaro.canyouplacemeMve.piece;

import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.sound.SndUtils;
import com.talvovex.aegame.util.MUtil;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.IModifier;

public class JigsawPiece {
    public static final int STATIC = 0;
    public static final int MOVING = 1;
    public static final int MATCHED = 2;

    private String id;
    private Sound sound;

    private float shelfX;
    private float shelfY;
    private float scale;
    private boolean isMoving;

    public Sprite emptyPiece;
    public Sprite piece;
    private String text;

    public int state;

    public JigsawPiece(BaseGameActivity game, float pX, float pY, String rawId, ITextureRegion pPieceRegion, ITextureRegion pEmptyPieceRegion) {
        this.emptyPiece = new MSprite(game, pX, pY, pEmptyPieceRegion);
        this.piece = new MSprite(game, pX, pY, pPieceRegion);

        if (piece.getHeight() > 94) {
            // Example: a 188-tall region gives scale 94/188 = 0.5, while a 60-tall one keeps scale
            // 1. The same value is restored after every flight back to the shelf.
            scale = 94 / piece.getHeight();
        } else {
            scale = 1;
        }
        this.piece.setScale(scale);

        this.isMoving = false;
        // rawId must have at least 8 characters, or substring throws.
        this.id = convertToRegularOrder(rawId);
    }

    /**
     * Joins the two-character groups at 6..8, 4..6 and 2..4, in that order.
     */
    private String convertToRegularOrder(String t) {
        // Example: "abcdefgh" yields "gh" + "ef" + "cd" = "ghefcd", so the first two characters
        // never appear in the id.
        return t.substring(6, 8)
                + t.substring(4, 6)
                + t.substring(2, 4);
    }

    public void setText(String t) {
        // Lowercased with the default locale. A null argument throws, so text stays null and
        // getText keeps falling back to the id.
        this.text = t.toLowerCase();
    }

    public String getText() {
        return text != null ? text: id;
    }

    public String getId() {
        return id;
    }

    public void setSound(Sound s) {
        this.sound = s;
    }

    private void say() {
        SndUtils.playSound(sound);
    }

    public void move(TouchEvent e) {
        // Centers the sprite under the finger by subtracting half its width and half its height
        // from the touch point.
        piece.setPosition(e.getX() - piece.getWidth() / 2, e.getY() - piece.getHeight() / 2);
    }

    public boolean isCollied() {
        // False while a flight back is running, so a piece passing over its outline on the way
        // home cannot be matched.
        return piece.collidesWith(emptyPiece) && !isMoving;
    }

    public boolean isTouched(TouchEvent e) {
        return piece.contains(e.getX(), e.getY());
    }

    public void match() {

        state = MATCHED;
        // Lower than the 100 given on the shelf, so in z order matched pieces rank below the ones
        // still loose.
        piece.setZIndex(98);
        piece.setPosition(emptyPiece);
        MUtil.invisibleEntity(emptyPiece);
        say();
    }

    public void backToShelf() {
        float dx = this.piece.getX() - this.shelfX;
        float dy = this.piece.getY() - this.shelfY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        // The piece moves at a constant 300 units per second: one that is 150 units from its shelf
        // spot takes 0.5 s.
        float duration = (float) (distance / 300.0);
        this.state = STATIC;
        this.isMoving = true;
        // Cancels any show/hide slide still running, so that it cannot fight the flight over the
        // position.
        this.piece.clearEntityModifiers();

        // Position and scale animate over the same duration, and the scale runs from 1 to the
        // shelf scale.
        this.piece.registerEntityModifier(new ParallelEntityModifier(
                new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Once the flight finishes, sets the end position and scale directly, then
                        // re-enables matching and show/hide.
                        piece.setPosition(shelfX, shelfY);
                        piece.setScale(scale);
                        isMoving = false;
                    }

                }, new MoveModifier(duration, piece.getX(), shelfX, piece.getY(), shelfY),
                new ScaleModifier(duration, 1, scale)) );

    }

    public void addToShelf(float pX, float pY, Scene s) {
        this.state = STATIC;
        // shelfX and shelfY stay 0 until this runs, and backToShelf, show and hide all read them.
        this.shelfX = pX;
        this.shelfY = pY;
        this.piece.setPosition(this.shelfX, this.shelfY);
        this.piece.setZIndex(100);
        s.attachChild(this.piece);
        s.registerTouchArea(this.piece);

    }

    public void show() {
        // Only pieces on the shelf slide; matched pieces stay where they were placed, and a piece
        // flying back finishes its flight, which ends at its shelf place and scale.
        if (state == STATIC && !isMoving) {
            piece.clearEntityModifiers();

            piece.registerEntityModifier(new MoveYModifier(0.5f,
                    SCREEN.HEIGHT + 100, shelfY));
        }
    }

    public void hide() {
        // Uses the same guard as show, so matched pieces and pieces still flying home are left
        // alone.
        if (state == STATIC && !isMoving) {
            piece.clearEntityModifiers();

            piece.registerEntityModifier(new MoveYModifier(0.5f,
                    shelfY, SCREEN.HEIGHT + 100));
        }
    }
}
