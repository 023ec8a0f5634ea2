/*
 * Shows an about dialog as an overlay. The scene rises from below the screen while the parent
 * scene's first child slides up out of view. Once the dialog is in place, the title and content
 * slide in from the left and right and the back button rises. hide plays this in reverse: it first
 * slides the parts out, then drops the scene while the parent layer returns, and dismisses the
 * scene at the end. loadScene lays the parts out in the dialog's own coordinates, and its resting
 * points (title x 69, content x 81, button y 235) are the targets show animates back to.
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

public class AboutScene extends MScene {

    private Sprite dialog;

    private MGame game;

    private Sprite dialogTitle;

    private Sprite dialogContent;

    private Scene parentScene;

    private MButton backBtn;

    @Override
    public void show() {
        // Parks the title just past the left screen edge; the dialog offset is subtracted because
        // the title is a child of the dialog. Example: a dialog at x 100 and a 300-wide title give
        // local x -400, which is screen x -300, so the title's right edge sits at 0.
        dialogTitle.setPosition(-dialogTitle.getWidth() - dialog.getX(), dialogTitle.getY());
        // In the same way, the content starts with its left edge at the right edge of the screen.
        dialogContent.setPosition(SCREEN.WIDTH - dialog.getX(),
                dialogContent.getY());
        backBtn.setPosition(backBtn.getX(), SCREEN.HEIGHT - dialog.getY());

        // Starts one full screen height below, which is the start value of the 0.5 s slide up.
        this.setPosition(0,SCREEN.HEIGHT);

        // The parent scene must have at least one child, or this lookup fails.
        final IEntity layerOne = this.parentScene.getChild(0);
        MScene.showScene(parentScene, this, true);
        registerEntityModifier(new MoveYModifier(0.5f, SCREEN.HEIGHT, 0,
                new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        layerOne.registerEntityModifier(new MoveYModifier(0.5f, 0, -SCREEN.HEIGHT));
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        // Fires only after the 0.5 s rise, so the parts enter a dialog that is
                        // already at rest.
                        dialogTitle.registerEntityModifier(new MoveXModifier(0.35f,
                                dialogTitle.getX(), 69));
                        dialogContent.registerEntityModifier(new MoveXModifier(0.35f,
                                dialogContent.getX(), 81));
                        backBtn.registerEntityModifier(new MoveYModifier(0.35f,
                                backBtn.getY(),235));
                    }
                }));
    }

    @Override
    public void hide() {

        final IEntity layerOne = this.parentScene.getChild(0);
        // The hide takes 1.1 s in total: a 0.35 s delay while the parts slide out, then a 0.75 s
        // drop. The dismiss waits for both.
        registerEntityModifier(new SequenceEntityModifier(
                new DelayModifier(0.35f, new IEntityModifier.IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                            // The slides out last 0.35 s, matching the delay, so they finish
                            // before the scene starts dropping.
                            dialogTitle.registerEntityModifier(new MoveXModifier(0.35f,
                                    dialogTitle.getX(), -dialogTitle.getWidth() -dialog.getX()));
                            dialogContent.registerEntityModifier(new MoveXModifier(0.35f,
                                    dialogContent.getX(), SCREEN.WIDTH - dialog.getX()));
                            backBtn.registerEntityModifier(new MoveYModifier(0.35f,
                                    backBtn.getY(), SCREEN.HEIGHT - dialog.getY()));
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

                                // Runs only once the scene is back at y SCREEN.HEIGHT, fully off
                                // screen.
                                MScene.dismissScene(parentScene);
                            }
                        })));
    }

    public AboutScene(MGame game,Scene parentScene) {
        super();
        this.setBackgroundEnabled(false);
        this.game = game;
        this.parentScene = parentScene;
        // Builds the sprites; show and hide assume that every field set there is non-null.
        loadScene();
    }

    private void loadScene() {

        this.dialog = MSprite.create(game, R.string.aboutDialog);
        this.dialogTitle = MSprite.create(game, R.string.titleBase);
        Sprite dialogName = MSprite.create(game, R.string.aboutTitle);

        this.dialogContent = MSprite.create(game, R.string.aboutContent);

        this.backBtn = new MButton(game, R.string.btn_back_up, R.string.btn_back_down) {
            @Override
            public void action() {
                AboutScene.this.hide();
            }
        };

        dialogName.setPosition(7, 10);
        this.dialogTitle.attachChild(dialogName);

        // The dialog is centered before its children are attached, and every position below is
        // relative to the dialog.
        MUtil.centerEntity(dialog, game.CAMERA_WIDTH, game.CAMERA_HEIGHT);

        this.attachChild(dialog);
        this.dialogTitle.setPosition(69, 26);

        this.dialog.attachChild(dialogTitle);

        this.dialogContent.setPosition(81, 86);
        this.dialog.attachChild(this.dialogContent);

        // This is the button's resting position; show's rise ends at the same y 235.
        this.backBtn.setPosition(205, 235);

        backBtn.addToScene(this, dialog);

    }
}
