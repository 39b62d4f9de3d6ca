/*
 * Renders the shelter game by phase and handles taps on the person panel in the same pass,
 * changing shared counters while it draws. GameScreen holds the image fields, sounds, font,
 * sprites and layout settings. Its inner ShelterState holds per-person counters for three people
 * and the shelter stock. ShelterState.drawScene picks a scene from phase and sizes every layer
 * from screenWidth, screenHeight, scaleX and scaleY. Frame counters such as animIndexA,
 * animCounterB and frameCounter advance once per drawScene call, so animation speed follows how
 * often drawScene is called.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.i_2;
import com.badlogic.gdx.graphics.g2d.k_2;

import java.util.Random;

/**
 * Holds the screen's assets and view settings, which the inner ShelterState reads directly while
 * drawing.
 */
public class GameScreen extends R.d_2 implements Z.a_2.c_2, R.m_2 {

	R.p_2 prefs;
	String[] labels;

	X.l_2 boostLabel;
	X.l_2 bonusTexture;
	X.l_2 countdownTexture;
	X.l_2 aisIconTexture;
	X.l_2 aismIconTexture;
	X.l_2 characterMenuTexture;
	X.l_2 tentTexture;
	X.l_2 cloudTexture;
	X.l_2 ghostBen;
	X.l_2 dangerIcon;
	X.l_2 secondBackground;
	X.l_2 medicineOverlay;
	X.l_2 thirdBackground;
	X.l_2 fourthBackground;
	X.l_2 hudPlantIcon;
	X.l_2 hudSuitIcon;
	X.l_2 cellLabel;
	X.l_2 pistolAmmoLabel;
	X.l_2 alarmIcon;
	X.l_2 alarmIconWide;
	X.l_2 bannerTexture;
	X.l_2 crossTexture;
	X.l_2 hudKnockIcon;
	X.l_2 hudGlutaIcon;
	X.l_2 hudWeatherRadioIcon;
	X.l_2 bedIcon;
	X.l_2 alertFlag;
	X.l_2 iconExtra;
	X.l_2 gardenBetterTexture;
	X.l_2 dalekoTexture;
	X.l_2 dalekoBackTexture;
	X.l_2 dalekoOneItemTexture;
	X.l_2 dalekoTwoItemsTexture;
	X.l_2 coinTexture;
	X.l_2 emptyTexture;
	X.l_2 addMoneyTexture;
	X.l_2 backButton;
	X.l_2 alarmIconLabel;
	X.l_2 lockedBackground;
	X.l_2 dialogRegion;
	X.l_2 iconSmallRegion;
	X.l_2 boardTexture;
	X.l_2 extraTexture;
	X.l_2 backgroundLabel;
	X.l_2 counterTexture;
	X.l_2 barTexture;
	X.l_2 footerTexture;
	X.l_2 bannerTexture2;
	X.l_2 changeAmount;
	X.l_2 bgRegion;
	X.l_2 cardBadge;
	X.l_2 backTexture;
	X.l_2 brickStock;
	X.l_2 boardTexture2;
	X.l_2 cabinetTexture;
	X.l_2 healthLabel;
	X.l_2 cardTexture;
	X.l_2 outEastTexture;
	X.l_2 cornerTexture;
	X.l_2 bobFrame;
	X.l_2 bobCenter;
	X.l_2 bobRight;
	X.l_2 newGameTexture;
	X.l_2 overlayTexture;
	X.l_2[] iconTextures;
	S.a_2 clickSound2;
	S.a_2 clickSound3;

	/**
	 * Indexed by drawIndex - 1, so it needs exactly one entry for each of the three people.
	 */
	X.l_2[] digitIcons = new X.l_2[3];
	/**
	 * Indexed directly by stageIndex.value when that value is above -1, so stageIndex must stay in
	 * 0..7.
	 */
	X.l_2[] stageTextures = new X.l_2[8];
	/**
	 * Phase 0 indexes this by rations.value / 3, capped at 7; phase 3 indexes it by storage.value
	 * - 1. Both uses need all 8 entries.
	 */
	X.l_2[] levelTextures = new X.l_2[8];

	Hud hudView;
	/**
	 * Three names, matching the length of the per-person arrays in ShelterState.
	 */
	String[] playerNames = { "Bob", "Ben", "Katrin" };
	ShelterState gameState;
	/**
	 * Only framesA[0] is ever read, as the power animation in phases 0 to 3.
	 */
	com.badlogic.gdx.graphics.g2d.a_2<k_2>[] framesA = new com.badlogic.gdx.graphics.g2d.a_2[1];
	com.badlogic.gdx.graphics.g2d.a_2<k_2> framesB;
	com.badlogic.gdx.graphics.g2d.a_2<k_2> framesC;
	com.badlogic.gdx.graphics.g2d.a_2<k_2> framesD;
	com.badlogic.gdx.graphics.g2d.a_2<k_2> animFrames;
	BitmapFont font;
	i_2 batch;
	h_2 batch2;
	h_2 fanSprite;
	h_2 actorA;
	h_2 actorB;
	h_2 actorC;
	h_2 actorD;
	h_2 actorE;
	h_2 actorF;
	k_2 camera;
	i_2 batch3;

	/**
	 * Layout is written in 160 by 90 units; every size and position is multiplied by scaleX or
	 * scaleY.
	 */
	int screenWidth = 160;
	int screenHeight = 90;
	/**
	 * Both start at 0, so every drawn size is zero until they are set.
	 */
	float scaleX = 0;
	float scaleY = 0;
	int idleTicks = 0;
	boolean soundEnabled = true;
	boolean animateFlag = true;
	int frameCounter = 0;
	boolean finished = false;
	int animCounterA = 0;
	int animCounterB = 0;
	boolean inGame = false;
	int lostCount = 0;
	boolean hardMode = false;
	/**
	 * While true, phase 0 shows the log text panel. A tap in its strip clears the flag and hides
	 * the panel.
	 */
	boolean redrawNeeded = true;
	int animIndexA = 0;
	int animIndexB = 0;
	int animIndexC = 0;
	String log = "";
	int textHeight = 80;
	boolean hideFooter = false;
	/**
	 * The font is switched to buttonScale for bar and log text, then back to this scale, so later
	 * text always starts small.
	 */
	float fontScaleSmall = 0.3F;
	float buttonScale = 0.18F;

	/**
	 * The fixed seed gives the same sequence of idle sprite flips on every run.
	 */
	Random random = new Random(3);

	/**
	 * Per-person arrays all use index 0..2, one slot per entry in playerNames. The panel reaches
	 * them through drawIndex - 1.
	 */
	public class ShelterState {

		/**
		 * 0 hides the person. 1 and above 1 pick different sprites, and the alarm item needs a
		 * value above 1.
		 */
		Counter[] conditions = new Counter[3];
		Counter[] hunger = new Counter[3];
		Counter[] thirst = new Counter[3];
		Counter[] strength = new Counter[3];
		Counter[] health = new Counter[3];
		/**
		 * These four flags are toggled by the panel buttons. The first three mark an item taken
		 * from stock, so clearing a flag puts the item back.
		 */
		boolean[] rationGiven = new boolean[3];
		boolean[] comfortGiven = new boolean[3];
		boolean[] alarmGiven = new boolean[3];
		boolean[] expeditionChosen = new boolean[3];
		/**
		 * Any value above 0 lights that slot's marker in phase 2. Four rows are drawn.
		 */
		Counter[] generatorSlots = new Counter[4];
		/**
		 * A value of -1 marks an empty pot. Any other value indexes iconTextures.
		 */
		Counter[] potSlots = new Counter[3];
		boolean[] characterFlags = new boolean[3];
		X.l_2 shelterTexture1 = new X.l_2("texture_game_schron1.png");
		X.l_2 shelterTexture2 = new X.l_2("texture_game_schron2.png");
		X.l_2 shelterTexture3 = new X.l_2("texture_game_schron3.png");

	    /**
	     * Draws one frame of the current phase and, in phase 0, also applies panel taps. Calling
	     * it changes stock, flags and frame counters, so it must run once per frame and no more.
	     */
	    void drawScene() {
	        switch (this.phase) {
			default:
				break;
			case 0:
				batch3.z(camera, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.glutaCount > 0) {
					batch3.F(backTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// Picks the stock image from the ration count. For example, 10 gives 10 / 3 = 3.
				// Values 1 to 21 map to indices 0 to 7, above 21 stays at 7, and 0 draws nothing.
				if (this.rations.value > 0 && this.rations.value < 22) {
					batch3.F(levelTextures[this.rations.value / 3], -35.0f * scaleX, 2.0f * scaleY,
							screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.rations.value > 21) {
					batch3.F(levelTextures[7], -35.0f * scaleX, 2.0f * scaleY, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				if (this.stageIndex.value > -1) {
					batch3.F(stageTextures[this.stageIndex.value], 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				// The extra image shows only while a bonus is present and checkCounter is 0.
				if (this.bonusCounter.value > 0 && this.checkCounter.value == 0) {
					batch3.F(extraTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// Each person has two sprite pairs: value 1 uses the first sprite, and any value
				// above 1 uses the second.
				if (this.conditions[0].value == 1) {
					actorA.p(batch3);
				} else if (this.conditions[0].value > 1) {
					actorB.p(batch3);
				}
				if (this.conditions[1].value == 1) {
					actorC.p(batch3);
				} else if (this.conditions[1].value > 1) {
					actorD.p(batch3);
				}
				if (this.conditions[2].value == 1) {
					actorE.p(batch3);
				} else if (this.conditions[2].value > 1) {
					actorF.p(batch3);
				}

				// Red is used for the "!" marks, then set back to black before the rest of the
				// scene.
				font.setColor(Color.RED);
				if (this.conditions[0].value > 0) {
					batch3.z(framesC.a(++animIndexA), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					// The warning shows at hunger 9 or more, or thirst 18 or more. Hard mode never
					// shows it.
					if (this.hunger[0].value >= 9 || this.thirst[0].value >= 18) {
						if (!hardMode) {
							font.draw(batch3, "!", 60f * scaleX, 54f * scaleY);
						}
					}
				}
				if (this.conditions[1].value > 0) {
					batch3.z(framesB.a(++animIndexB), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					if (this.hunger[1].value >= 9 || this.thirst[1].value >= 18) {
						if (!hardMode) {
							font.draw(batch3, "!", 21f * scaleX, 45f * scaleY);
						}
					}
				}
				if (this.conditions[2].value > 0) {
					batch3.z(framesD.a(++animIndexC), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					if (this.hunger[2].value >= 9 || this.thirst[2].value >= 18) {
						if (!hardMode) {
							font.draw(batch3, "!", 40f * scaleX, 54f * scaleY);
						}
					}
				}

				font.setColor(Color.BLACK);
				// This power indicator is repeated in phases 0 to 3. With power, the animation
				// plays if animateFlag is set. Without power, dangerIcon shows at danger 2 or
				// more, otherwise emptyTexture. With power but animateFlag off, nothing is drawn.
				if (animateFlag && this.power.value > 0) {
					batch3.z(framesA[0].a(++animCounterB), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value > 1) {
					batch3.F(dangerIcon, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value < 2) {
					batch3.F(emptyTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (redrawNeeded) {
					batch3.F(boostLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);

					// The log is drawn at the larger button scale and wraps within 97 units, then
					// the scale is restored.
					font.getData().l(buttonScale * scaleX, buttonScale * scaleY);
					font.draw(batch3, log, 54 * scaleX, textHeight * scaleY, 97 * scaleX, 3,
							true);
					font.getData().l(fontScaleSmall * scaleX, fontScaleSmall * scaleY);

					if (isTouchInRect(49, 68, 150, 8)) {
						redrawNeeded = false;
					}
				}
				// Panel of the selected person: stat bars and item buttons
				if (this.drawIndex > 0 && this.drawIndex < 4) {
					// Shown only for drawIndex 1 to 3, one per person. Index 0 closes the panel.
					batch3.F(characterMenuTexture, 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
					batch3.F(digitIcons[this.drawIndex - 1], 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);

					// People 1 to 3 take their title from Strings.texts[9] to [11].
					font.draw(batch3, Strings.texts[this.drawIndex + 8], 51 * scaleX, 74 * scaleY,
							51 * scaleX, 1, false);
					font.getData().l(buttonScale * scaleX, buttonScale * scaleY);
					// All four bars are scaled so a full stat spans 96 units. Health and strength
					// use value * 8, so 12 gives 96.
					batch3.F(hudKnockIcon, 28 * scaleX, 60 * scaleY,
							this.health[this.drawIndex - 1].value * 8 * scaleX, 5 * scaleY);
					font.draw(batch3, String.valueOf(this.health[this.drawIndex - 1].value) + "/12",
							28 * scaleX, 64 * scaleY, 96 * scaleX, 1, false);
					batch3.F(hudGlutaIcon, 28 * scaleX, 52 * scaleY,
							this.strength[this.drawIndex - 1].value * 8 * scaleX, 5 * scaleY);
					font.draw(batch3, String.valueOf(this.strength[this.drawIndex - 1].value) + "/12",
							28 * scaleX, 56 * scaleY, 96 * scaleX, 1, false);
					// Hunger counts up, so it is shown inverted as 12 - hunger. For example,
					// hunger 3 gives 9/12 and a 72-unit bar.
					batch3.F(hudWeatherRadioIcon, 28 * scaleX, 44 * scaleY,
							(12 - this.hunger[this.drawIndex - 1].value) * 8 * scaleX, 5 * scaleY);
					font.draw(batch3, String.valueOf(12 - this.hunger[this.drawIndex - 1].value) + "/12",
							28 * scaleX, 48 * scaleY, 96 * scaleX, 1, false);
					// Thirst runs on a 0..20 scale, so 4.8 per point makes the full bar 20 * 4.8 =
					// 96 units.
					batch3.F(hudWeatherRadioIcon, 28 * scaleX, 36 * scaleY,
							(20 - this.thirst[this.drawIndex - 1].value) * 4.8f * scaleX, 5 * scaleY);
					font.draw(batch3, String.valueOf(20 - this.thirst[this.drawIndex - 1].value) + "/20",
							28 * scaleX, 40 * scaleY, 96 * scaleX, 1, false);
					font.getData().l(fontScaleSmall * scaleX, fontScaleSmall * scaleY);

					// Minimum strength for an expedition: 10 in hard mode, 8 otherwise.
					int guntaMax = hardMode ? 10 : 8;
					// Allowed when no one is marked in checkCounter (0) or when the selected
					// person is the one marked.
					boolean gunkaAllowed = (this.checkCounter.value == 0 || this.checkCounter.value == this.drawIndex);
					// Each button shows a tick mark if already chosen. Otherwise it shows a cross
					// when it cannot be chosen, checked with the same rules the tap handler uses
					// below.
					if (this.rationGiven[this.drawIndex - 1]) {
						batch3.F(bannerTexture, 53 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.rations.value < 1) {
						batch3.F(crossTexture, 36 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					if (this.comfortGiven[this.drawIndex - 1]) {
						batch3.F(bannerTexture, 78 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.comfort.value < 1) {
						batch3.F(crossTexture, 61 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					if (this.alarmGiven[this.drawIndex - 1]) {
						batch3.F(bannerTexture, 103 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.alarmCounter.value < 1 || this.conditions[this.drawIndex - 1].value < 2) {
						batch3.F(crossTexture, 86 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					if (this.expeditionChosen[this.drawIndex - 1]) {
						batch3.F(bannerTexture, 128 * scaleX, 14 * scaleY, 7 * scaleX, 5 * scaleY);
					} else if (this.strength[this.drawIndex - 1].value < guntaMax || this.gear.value <= 0 || !gunkaAllowed) {
						batch3.F(crossTexture, 111 * scaleX, 14 * scaleY, 22 * scaleX, 20 * scaleY);
					}
					font.getData().l(fontScaleSmall * scaleX, fontScaleSmall * scaleY);

					if (this.medicineCount > 0) {
						batch3.F(medicineOverlay, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
					}
					// The taps form one else-if chain, so one call acts on at most one button.
					// Closing needs inGame to be false, and it sets drawIndex to 0 before
					// drawShelter runs.
					if ((isTouchInRect(11, 80, 28, 68) || R.i_2.d.c(4)) && !inGame) {
						this.drawIndex = 0;
						if (soundEnabled) clickSound2.r();
						idleTicks = 0;
						drawShelter();
					} else if (isTouchInRect(35, 76, 57, 56)) {
						idleTicks = 0;
						if (this.rations.value > 0 && !this.rationGiven[this.drawIndex - 1]) {
							if (soundEnabled) clickSound2.r();
							this.rations.decrease(1);
							this.rationGiven[this.drawIndex - 1] = true;
						} else if (this.rationGiven[this.drawIndex - 1]) {
							if (soundEnabled) clickSound2.r();
							this.rations.increase(1);
							this.rationGiven[this.drawIndex - 1] = false;
						}
					} else if (isTouchInRect(61, 76, 83, 56)) {
						idleTicks = 0;
						if (this.comfort.value > 0 && !this.comfortGiven[this.drawIndex - 1]) {
							if (soundEnabled) clickSound2.r();
							this.comfort.decrease(1);
							this.comfortGiven[this.drawIndex - 1] = true;
						} else if (this.comfortGiven[this.drawIndex - 1]) {
							if (soundEnabled) clickSound2.r();
							this.comfort.increase(1);
							this.comfortGiven[this.drawIndex - 1] = false;
						}
					} else if (isTouchInRect(85, 76, 108, 56)) {
						idleTicks = 0;
						if (this.alarmCounter.value > 0 && this.conditions[this.drawIndex - 1].value > 1 && !this.alarmGiven[this.drawIndex - 1]) {
							if (soundEnabled) clickSound2.r();
							this.alarmCounter.decrease(1);
							this.alarmGiven[this.drawIndex - 1] = true;
						} else if (this.alarmGiven[this.drawIndex - 1]) {
							if (soundEnabled) clickSound2.r();
							this.alarmCounter.increase(1);
							this.alarmGiven[this.drawIndex - 1] = false;
						}
					} else if (isTouchInRect(110, 76, 133, 56)) {
						idleTicks = 0;
						if (this.strength[this.drawIndex - 1].value >= guntaMax && this.gear.value > 0 && gunkaAllowed) {
							if (soundEnabled) clickSound2.r();
							this.expeditionChosen[this.drawIndex - 1] = !this.expeditionChosen[this.drawIndex - 1];
						}
					} else if (isTouchInRect(3, 58, 24, 38)) {
						idleTicks = 0;
						if (this.medicineCount > 0) {
							this.medicineCount--;
							this.health[this.drawIndex - 1].set(12);
						}
					}
				}
				// Over one 125-call cycle, sprites E and F flip at 75, A and B at 100, C and D at
				// 125, and then the counter resets.
				frameCounter++;
				if (frameCounter == 100) {
					actorA.a(random.nextBoolean(), false);
					actorB.a(random.nextBoolean(), false);
				} else if (frameCounter == 75) {
					actorE.a(random.nextBoolean(), false);
					actorF.a(random.nextBoolean(), false);
				} else if (frameCounter == 125) {
					actorC.a(random.nextBoolean(), false);
					actorD.a(random.nextBoolean(), false);
					frameCounter = 0;
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			// Phase 1 draws only the backdrop, the power indicator and the top layer.
			case 1:
				batch3.z(camera, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (animateFlag && this.power.value > 0) {
					batch3.z(framesA[0].a(++animCounterB), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value > 1) {
					batch3.F(dangerIcon, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value < 2) {
					batch3.F(emptyTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 2:
				batch3.z(camera, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				// Pots sit 22 units apart on x. For example, pot 2 is offset by 44 units.
				for (int potIndexA = 0; potIndexA < 3; potIndexA++) {
					if (this.potSlots[potIndexA].value > -1) {
						batch3.F(iconTextures[this.potSlots[potIndexA].value], (potIndexA * 22) * scaleX, 0.0f,
								screenWidth * scaleX, screenHeight * scaleY);
					}
				}
				font.getData().l(buttonScale * scaleX, buttonScale * scaleY);

				// The generator rows, alert readout and fan spin appear only while power is above
				// 0. The fan is still drawn without power, just not turned.
				if (gameState.power.value > 0) {
					for (int potIndexB = 0; potIndexB < 4; potIndexB++) {
						if (this.generatorSlots[potIndexB].value > 0) {
							batch3.F(barTexture, 103 * scaleX, (50 - (potIndexB * 8)) * scaleY, 2 * scaleX,
									2 * scaleY);
						}
						// Rows step down 8 units from y 52.5, with labels from Strings.texts[28]
						// to [31].
						font.draw(batch3, Strings.texts[potIndexB + 28], 109 * scaleX,
								(52.5f - (potIndexB * 8)) * scaleY, 37 * scaleX, 1, false);
					}
					font.draw(batch3, Strings.texts[32] + ": " + gameState.alertLevel.value + "/72", 106 * scaleX,
							78.5f * scaleY, 38 * scaleX, 1, false);
					// The alert bar is 37 units at 72. For example, level 36 gives 18.5 units.
					batch3.F(hudGlutaIcon, 107 * scaleX, 65 * scaleY,
							this.alertLevel.value * 37.0f / 72.0f * scaleX, 4 * scaleY);
					fanSprite.A(2.5f);
				}
				batch3.F(boardTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);

				fanSprite.p(batch3);
				font.getData().l(fontScaleSmall * scaleX, fontScaleSmall * scaleY);
				if (animateFlag && this.power.value > 0) {
					batch3.z(framesA[0].a(++animCounterB), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value > 1) {
					batch3.F(dangerIcon, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value < 2) {
					batch3.F(emptyTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 3:
				batch3.z(camera, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				// A storage value of 1 uses levelTextures[0]. A value of 0 draws no stock image.
				if (this.storage.value > 0) {
					batch3.F(levelTextures[this.storage.value - 1], 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				if (animateFlag && this.power.value > 0) {
					batch3.z(framesA[0].a(++animCounterB), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value > 1) {
					batch3.F(dangerIcon, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				} else if (this.power.value == 0 && this.dangerLevel.value < 2) {
					batch3.F(emptyTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 4:
				batch3.z(camera, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.guestWaiting) {
					batch3.F(gardenBetterTexture, 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				if (this.alienSeen) {
					batch3.F(cloudTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// animCounterA moves forward only in frames where personA is 1.
				if (this.personA == 1) {
					batch3.z(animFrames.a(animCounterA++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (!hideFooter) {
					batch3.F(footerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				break;
			case 5:
				batch3.F(iconSmallRegion, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.alarmActive) {
					batch3.F(tentTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				// Phases 5 to 8 add cellLabel when dayTarget equals the current phase.
				if (this.dayTarget == this.phase) {
					batch3.F(cellLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.personA == 1) {
					batch3.z(animFrames.a(animCounterA++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch3.F(footerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 6:
				batch3.F(outEastTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.dayTarget == this.phase) {
					batch3.F(cellLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.personA == 1) {
					batch3.z(animFrames.a(animCounterA++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch3.F(footerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 7:
				batch3.F(cornerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.dayTarget == this.phase) {
					batch3.F(cellLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.personA == 1) {
					batch3.z(animFrames.a(animCounterA++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch3.F(footerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 8:
				batch3.F(bannerTexture2, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				if (this.dayTarget == this.phase) {
					batch3.F(cellLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				}
				if (this.personA == 1) {
					batch3.z(animFrames.a(animCounterA++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch3.F(footerTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			case 9:
				batch3.F(dalekoTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				// Below scout level 2, a text notice replaces the item images. The notice is set
				// in white.
				if (gameState.scoutLevel.value < 2) {
					batch3.F(emptyTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
					font.setColor(Color.WHITE);
					font.draw(batch3, Strings.texts[78], 0.0f, 83.0f * scaleY, 160.0f * scaleX, 1, true);
				} else {
					// More than one item at the chosen location shows the two-item image, and
					// exactly one shows the single-item image.
					if (this.locationItems[this.expeditionLocation].value > 1) {
						batch3.F(dalekoTwoItemsTexture, 0.0f, 0.0f, screenWidth * scaleX,
								screenHeight * scaleY);
					} else if (this.locationItems[this.expeditionLocation].value > 0) {
						batch3.F(dalekoOneItemTexture, 0.0f, 0.0f, screenWidth * scaleX,
								screenHeight * scaleY);
					}
				}
				if (this.personA == 1) {
					batch3.z(animFrames.a(animCounterA++), 0.0f, 0.0f, screenWidth * scaleX,
							screenHeight * scaleY);
				}
				batch3.F(pistolAmmoLabel, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				batch3.F(dalekoBackTexture, 0.0f, 0.0f, screenWidth * scaleX, screenHeight * scaleY);
				break;
			}
		}
	}
}
