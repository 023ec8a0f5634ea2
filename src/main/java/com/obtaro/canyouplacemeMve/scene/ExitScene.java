/*
 * Asks the player to confirm leaving the game. The dialog animates like the about dialog: the
 * scene slides up from below while the parent scene's first child slides up out of view, then the
 * title and the confirm message slide in from the left and both buttons rise into place. The yes
 * button calls game.finish(). The no button runs hide, which slides the parts out, drops the scene
 * while the parent layer comes back, and dismisses it. loadScene fixes the resting layout in
 * dialog coordinates, and show's targets (x 69, x 120, y 196) repeat those values, so the two must
 * be changed together.
 */
package com.obtaro.canyouplacemeMve.scene;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.mscene.MScene;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.ui.button.MButton;
import com.talvovex.aegame.util.MUtil;
import com.obtaro.canyouplaceme.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class ExitScene extends MScene {

    private Sprite dialog;

    private MGame game;

    private Sprite dialogTitle;

    private Sprite confirmExit;

    private Scene parentScene;

    private MButton btnYes;

    private MButton btnNo;

    @Override
    public void show() {
        // Both sprites are dialog children, so the dialog offset is subtracted; a negative local x
        // then puts their right edges at the left screen edge. Example: a dialog at x 100 and a
        // 400-wide message give local x -500, which is screen x -400.
        dialogTitle.setPosition(-dialogTitle.getWidth() - dialog.getX(), dialogTitle.getY());
        confirmExit.setPosition(-confirmExit.getWidth() - dialog.getX(),
                confirmExit.getY());
        // Both buttons start with their tops at the bottom screen edge. Only their y values
        // change, so their x values of 129 and 357 are kept.
        btnYes.setPosition(btnYes.getX(), SCREEN.HEIGHT - dialog.getY());
        btnNo.setPosition(btnNo.getX(), SCREEN.HEIGHT - dialog.getY());

        // Parked one screen height down, which is the start value of the 0.5 s rise.
        this.setPosition(0,SCREEN.HEIGHT);

        // Fails if the parent scene has no children.
        final IEntity layerOne = this.parentScene.getChild(0);
        MScene.showScene(parentScene, this, true);
        registerEntityModifier(new MoveYModifier(0.5f, SCREEN.HEIGHT, 0,
                new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Runs in step with the rise for the same 0.5 s and the same distance, so
                        // the parent layer and the dialog move together by one screen height.
                        layerOne.registerEntityModifier(new MoveYModifier(0.5f, 0, -SCREEN.HEIGHT));
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Starts only after the rise ends, and each part takes 0.35 s.
                        dialogTitle.registerEntityModifier(new MoveXModifier(0.35f,
                                dialogTitle.getX(), 69));
                        confirmExit.registerEntityModifier(new MoveXModifier(0.35f,
                                confirmExit.getX(), 120));
                        btnYes.registerEntityModifier(new MoveYModifier(0.35f,
                                btnYes.getY(),196));
                        btnNo.registerEntityModifier(new MoveYModifier(0.35f,
                                btnNo.getY(),196));
                    }
                }));
    }

    @Override
    public void hide() {

        final IEntity layerOne = this.parentScene.getChild(0);
        // A 0.35 s delay while the parts leave, then a 0.75 s drop while the parent layer slides
        // back from -SCREEN.HEIGHT to 0. That makes 1.1 s in total before the dismiss.
        registerEntityModifier(new SequenceEntityModifier(
                new DelayModifier(0.35f, new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        dialogTitle.registerEntityModifier(new MoveXModifier(0.35f,
                                dialogTitle.getX(), -dialogTitle.getWidth() -dialog.getX()));
                        // The message leaves to the left, the side it came in from.
                        confirmExit.registerEntityModifier(new MoveXModifier(0.35f,
                                confirmExit.getX(), -confirmExit.getWidth() - dialog.getX()));
                        btnYes.registerEntityModifier(new MoveYModifier(0.35f,
                                btnYes.getY(), SCREEN.HEIGHT - dialog.getY()));
                        btnNo.registerEntityModifier(new MoveYModifier(0.35f,
                                btnNo.getY(), SCREEN.HEIGHT - dialog.getY()));
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    }
                }), new MoveYModifier(0.75f, 0, SCREEN.HEIGHT,
                        new IEntityModifier.IEntityModifierListener() {

                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier,
                                                          IEntity pItem) {
                                layerOne.registerEntityModifier(new MoveYModifier(0.75f,
                                        -SCREEN.HEIGHT, 0));
                            }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier,
                                                           IEntity pItem) {

                                // Runs only after the drop ends, with the scene fully off screen.
                                MScene.dismissScene(parentScene);
                            }
                        })));
    }

    public ExitScene(MGame game,Scene parentScene) {
        super();
        this.setBackgroundEnabled(false);
        this.game = game;
        this.parentScene = parentScene;
        loadScene();
    }

    private void loadScene() {

        this.dialog = MSprite.create(game, R.string.exitDialog);
        this.dialogTitle = MSprite.create(game, R.string.titleBase);
        Sprite dialogName = MSprite.create(game, R.string.exitTitle);

        this.confirmExit = MSprite.create(game, R.string.exitConfirmMessage);

        this.btnYes = new MButton(game,R.string.btnYes) {
            @Override
            public void action() {
                // Ends the game right away, with no exit animation.
                ExitScene.this.game.finish();
            }
        };

        this.btnNo = new MButton(game, R.string.btnNo) {
            @Override
            public void action() {
                // Closes the dialog with the reverse animation and returns to the parent scene.
                ExitScene.this.hide();
            }
        };

        dialogName.setPosition(7, 10);
        this.dialogTitle.attachChild(dialogName);

        // Centering happens before the children are attached, and all their positions are relative
        // to the dialog.
        MUtil.centerEntity(dialog, game.CAMERA_WIDTH, game.CAMERA_HEIGHT);


        this.attachChild(dialog);
        this.dialogTitle.setPosition(69, 26);
        this.dialog.attachChild(dialogTitle);

        this.confirmExit.setPosition(120,114);
        this.dialog.attachChild(confirmExit);

        this.btnYes.setPosition(129,196);
        btnYes.addToScene(this, dialog);
        this.btnNo.setPosition(357,196);
        btnNo.addToScene(this, dialog);
    }
}
