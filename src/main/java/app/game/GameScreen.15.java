/*
 * Draws one of five shelter scenes, picked by a phase number, by layering full-screen textures
 * whose visibility depends on counters and flags. GameScreen holds the textures, font, drawing
 * objects and scale factors, and the inner ShelterState reads them directly while holding the game
 * counters that choose what is drawn. drawShelter opens with assets.begin and a colour clear,
 * draws the base scene first and conditional overlays after it, then closes the batch and assets
 * and passes the assets projection to camera. Every layer uses the 160 by 90 design size
 * multiplied by scaleX and scaleY.
 */
package app.game;

import audio.SoundEffect;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import engine.BaseScreen;
import engine.GameGraphics;
import engine.GameHook;
import graphics.GameTexture;
import input.InputHandler;
import resources.Assets;

/**
 * Its fields are shared with the inner ShelterState, which reads batch, font, textures and scale
 * values without qualification, so they must be set before any drawing.
 */
public class GameScreen extends BaseScreen implements InputHandler.InputCallback, GameHook {
    GameTexture aidTexture;
    GameTexture aisIconTexture;
    GameTexture aismIconTexture;
    GameTexture aliensMenuTexture;
    GameTexture alarmIcon;
    GameTexture alarmIconWide;
    int animCounterA = 0;
    Assets assets;
    GameTexture ammoBar;
    GameTexture ammoIcon;
    com.badlogic.gdx.graphics.g2d.i_2 batch;
    com.badlogic.gdx.graphics.g2d.h_2 batch2;
    com.badlogic.gdx.graphics.g2d.i_2 batch3;
    GameTexture bagImage;
    GameTexture backButton;
    GameTexture backgroundB;
    GameTexture backgroundF;
    GameTexture backgroundLabel;
    GameTexture bannerTexture;
    GameTexture barRegion;
    GameTexture batTexture;
    GameTexture batteryLabel;
    GameTexture bedIcon;
    GameTexture bgRegion;
    GameTexture benAbsentTexture;
    GameTexture bobCenter;
    GameTexture bobLeft;
    GameTexture bobRight;
    GameTexture bonusPoints;
    GameTexture bonusTexture;
    GameTexture brickStock;
    GameTexture cabinetTexture;
    GameTexture cellLabel;
    GameTexture[] slots = new GameTexture[4];
    GameTexture coinTexture;
    GameTexture counterFour;
    GameTexture dayLabel;
    GameTexture dialogRegion;
    GameTexture doneLabel;
    /**
     * Multiplied by scaleX and scaleY at draw time, so with a scale of 8 the font scale becomes
     * 0.3 * 8 = 2.4.
     */
    float fontScaleSmall = 0.3F;

    boolean finished = false;
    GameTexture flashlightDisabledTexture;
    GameTexture flashlightTexture;
    GameTexture foodTexture;
    com.badlogic.gdx.graphics.g2d.k_2 camera;
    GameTexture generatorMenuTexture;
    GameTexture ghostBen;
    GameTexture ghostBob;
    GameTexture hudWeatherRadioIcon;

    BitmapFont font;
    GameTexture hintIcon;
    GameTexture lockOverlay;
    GameTexture mapTexture;
    GameTexture noteIcon;
    /**
     * Design-space size: every layer's rectangle is these values times the scale factors, for
     * example 160 * 12 = 1920 by 90 * 12 = 1080.
     */
    int screenHeight = 90;
    int screenWidth = 160;
    /**
     * Both start at 0, so anything drawn before they are assigned gets a zero-size rectangle and
     * an unreadable font scale of 0.
     */
    float scaleX = 0.0F;
    float scaleY = 0.0F;
    ShelterState gameState;
    SoundEffect soundEffect;
    GameTexture detectorTexture;
    GameTexture toolsTexture;
    GameTexture statusTwo;
    GameTexture stageFour;
    GameTexture wifiOff;


    /**
     * Non-static inner class, so it only exists with a GameScreen instance and draws with that
     * instance's batch, font and textures.
     */
    public class ShelterState {
        /**
         * Per-character state, one slot per character: 1 or more shows the character, -1 picks one
         * of three skeletonSlots-driven textures, and -2 at index 1 draws benAbsentTexture in
         * phase 1.
         */
        Counter[] columnD = new Counter[3];
        Counter[] columnF = new Counter[3];
        boolean[] flagsP = new boolean[3];
        boolean[] flagsQ = new boolean[3];
        boolean[] flagsR = new boolean[3];
        boolean[] flagsX = new boolean[3];
        /**
         * Read only when the matching columnD value is -1: below 3, at least 6, or 3 to 5 each
         * choose a different texture.
         */
        Counter[] skeletonSlots = new Counter[3];
        GameTexture shelterTexture1 = new GameTexture("texture_game_schron1.png");
        GameTexture shelterTexture2 = new GameTexture("texture_game_schron2.png");
        GameTexture shelterTexture3 = new GameTexture("texture_game_schron3.png");
        GameTexture schronTexture4 = new GameTexture("texture_game_schron4.png");
        GameTexture benSchron = new GameTexture("BenSchron1.png");
        GameTexture bobSchron = new GameTexture("BobSchron1.png");
        GameTexture katrinShelterTexture = new GameTexture("KatrinSchron1.png");
        GameTexture benShelterZgonTexture = new GameTexture("BenShelterZgon.png");
        GameTexture bobShelterZgonTexture = new GameTexture("BobShelterZgon.png");
        GameTexture drawFrame = new GameTexture("KatrinShelterZgon.png");
        GameTexture bobIllTexture = new GameTexture("BobSchronIll.png");
        Counter counterN = new Counter(1);
        Counter alarmCounter = new Counter(0);
        /**
         * Fixed once when the state is created as nextInt(4) plus 5, so a result of 0 to 3 gives 5
         * to 8.
         */
        int dayTarget = random.nextInt(4) + 5;
        Counter ammoCounter = new Counter(0);
        Counter counterU = new Counter(0);
        String coordinates = "";
        Counter bandageCounter = new Counter(0);
        Counter counterS = new Counter(0);
        int materialCount = 0;
        Counter counterX = new Counter(1);
        Counter ammo = new Counter(0);
        int eventCounter = 0;
        Counter cloth = new Counter(0);
        Counter counterR2 = new Counter(0);
        Counter counterO = new Counter(3);
        Counter comfort = new Counter(3);
        /**
         * Only affects phase 0, where it adds lockOverlay on top of whichever ammoCounter texture
         * is shown.
         */
        boolean doorsLocked = false;

        /**
         * Fields without initializers start at 0, false or null, so a new state draws phase 0 on
         * day 0 and the Counter fields here stay null until assigned.
         */
        int helperCount;
        boolean active;
        int electronicsCount;
        Counter counterK;
        Counter counterYy;
        Counter checkCounter;
        Counter cardCount;
        int phase;
        int day;
        int glutaCount2;

        /** Draws the shelter view for the current phase. */
        void drawShelter() {

            // Paired with assets.end at the close of the method, after the batch is finished.
            assets.begin();

            // clear the screen
            GameGraphics.gl.glClearColor(0f, 0f, 0f, 0f);
            // 16384 is the OpenGL colour buffer bit, so only colour is cleared, to transparent
            // black, before any layer is drawn.
            GameGraphics.gl.glClear(16384);

            batch.x();

            // Font settings live on the shared font object and persist after this method returns.
            font.getData().setScale(fontScaleSmall * scaleX, fontScaleSmall * scaleY);
            font.setColor(Color.BLACK);

            // Any phase outside 0 to 4 leaves just the cleared screen.
            if (phase == 0) {

                // Drawn first because every later layer uses the same full rectangle at the origin
                // and must sit over this base.
                batch.F(shelterTexture1, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);

                if (glutaCount2 >= 1) {
                    batch.F(bagImage, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (comfort.value >= 1) {
                    batch.F(foodTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (counterO.value >= 1) {
                    batch.F(alarmIconWide, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (ammo.value >= 1) {
                    batch.F(ammoBar, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (cloth.value >= 1) {
                    batch.F(statusTwo, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (alarmCounter.value >= 1) {
                    batch.F(aidTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (bandageCounter.value >= 1) {
                    batch.F(batTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // More than 1 shows detectorTexture and exactly 1 shows ammoIcon; 0 or less shows
                // neither, and then lockOverlay is skipped too.
                if (ammoCounter.value > 1) {
                    batch.F(detectorTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    if (doorsLocked) {
                        batch.F(lockOverlay, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    }
                } else if (ammoCounter.value == 1) {
                    batch.F(ammoIcon, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    if (doorsLocked) {
                        batch.F(lockOverlay, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                    }
                }
                if (counterU.value >= 1) {
                    batch.F(flashlightTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (counterU.value == 1) {
                    batch.F(flashlightDisabledTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (counterS.value >= 1) {
                    batch.F(mapTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // Drawn on every phase 0 frame, after the item overlays and before the count text
                // and character layers.
                batch.F(toolsTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                // Writes counterN's value in a box 16 units wide starting at 61,61, with alignment
                // 1 centring it; at scale 10 the box runs from 610 to 770 on x.
                font.draw(batch, "" + counterN.value, 61 * scaleX, 61 * scaleY, 16 * scaleX, 1, false);

                // The checks run in order: >= 6 is tested before >= 3, so a value of 7 takes the
                // second texture, while 4 fails both earlier tests and takes the third. Swapping
                // them would leave the >= 6 branch unreachable.
                if (columnD[0].value >= 1) {
                    batch.F(bobSchron, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[0].value == -1 && skeletonSlots[0].value < 3) {
                    batch.F(bobShelterZgonTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[0].value == -1 && skeletonSlots[0].value >= 6) {
                    batch.F(ghostBen, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[0].value == -1 && skeletonSlots[0].value >= 3) {
                    batch.F(bobLeft, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // Same four-way selection as the slot above, using index 1 of columnD and
                // skeletonSlots.
                if (columnD[1].value >= 1) {
                    batch.F(benSchron, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[1].value == -1 && skeletonSlots[1].value < 3) {
                    batch.F(benShelterZgonTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[1].value == -1 && skeletonSlots[1].value >= 6) {
                    batch.F(ghostBob, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[1].value == -1 && skeletonSlots[1].value >= 3) {
                    batch.F(bobRight, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // Same selection again, for index 2.
                if (columnD[2].value >= 1) {
                    batch.F(katrinShelterTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[2].value == -1 && skeletonSlots[2].value < 3) {
                    batch.F(drawFrame, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[2].value == -1 && skeletonSlots[2].value >= 6) {
                    batch.F(doneLabel, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                } else if (columnD[2].value == -1 && skeletonSlots[2].value >= 3) {
                    batch.F(bobCenter, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 1) {
                // Phase 1 base scene; checkCounter is read below, so it must be assigned before
                // this phase is drawn.
                batch.F(shelterTexture2, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                if (columnD[1].value == -2) {
                    batch.F(benAbsentTexture, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // counterX starts at 1, so the note shows as soon as checkCounter's value is 0.
                if (counterX.value > 0 && checkCounter.value == 0) {
                    batch.F(noteIcon, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                // materialCount is a plain int starting at 0, so the hint stays hidden until it is
                // raised.
                if (materialCount > 0) {
                    batch.F(hintIcon, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 2) {
                batch.F(shelterTexture3, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                // Flag and count are independent, so both overlays can appear together.
                if (active) {
                    batch.F(brickStock, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
                if (electronicsCount > 0) {
                    batch.F(counterFour, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 3) {
                batch.F(schronTexture4, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                batch.F(stageFour, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                // Reads eventCounter through the outer gameState field, not this object's own
                // field. The coin is shifted 15 units along x and -23 along y, so at scale 10 it
                // starts at 150, -230.
                if (GameScreen.this.gameState.eventCounter > 0) {
                    batch.F(coinTexture, 15.0f * scaleX, (-23.0f * scaleY), ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
                }
            } else if (phase == 4) {
                // Phase 4 draws only this label, with no base shelter scene under it.
                batch.F(batteryLabel, 0.0f, 0.0f, ((float) screenWidth) * scaleX, ((float) screenHeight) * scaleY);
            }
            // Closes the batch opened after the clear, before assets.end; camera then gets the
            // projection from assets once assets has been ended.
            batch.e();
            assets.end();
            camera.o(assets.getProjection());
        }

    }
}
