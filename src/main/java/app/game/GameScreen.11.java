/*
 * Runs a turn-based shelter simulation. All turn data lives in ShelterState as Counter objects,
 * and each Counter keeps a checksum (value*3+137) beside its value. ShelterState.update() advances
 * one turn: it bumps the day counter, ticks three per-slot columns and consumes per-slot flags set
 * elsewhere. It then tracks one slot that may be away through checkCounter, drains the generator
 * and pot timers, appends text from Strings.lines to log, and calls checkGameOver. Lasting
 * statistics go to prefs as value and checksum pairs. Random is seeded with 3L, so a new screen
 * always replays the same roll sequence.
 */
package app.game;

import java.util.Random;
import core.BaseScreen;
import core.GameHook;
import core.Preferences;
import audio.Sound;
import gfx.Texture;
import input.InputListener;

/**
 * Fields declared here are shared state that ShelterState.update reads and writes directly, such
 * as the sound flags, log, hardMode and the screen switch values.
 */
public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {

    int pendingAction = 0;
    /**
     * -1 means no pending switch; update only ever sets 5, and only on the expedition branch,
     * where it also resets pendingAction and alertDuration.
     */
    int nextScreen = -1;
    /**
     * Guards every play() call in update; alarmSound.stop() runs regardless of this flag.
     */
    boolean soundEnabled = true;

    Controller controllerRef;

    GameEvents hudView;

    /**
     * Starts at 180; update lowers it to 150 when it schedules screen 5.
     */
    int alertDuration = 180;
    boolean bonusRound = false;
    /**
     * When true for a turn, every slot has columnE cleared and a coin flip may bump columnD;
     * update clears it after the slot loop, so it lasts one turn.
     */
    boolean forcedEvent = false;

    Preferences prefs;
    /**
     * Index 4 counts losses of slot 1; each increment is saved together with its checksum so the
     * pair can be checked again after loading.
     */
    Counter[] stats = {new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0)};

    /**
     * Rebuilt from scratch on each update; its length also decides textHeight.
     */
    String log = "";
    boolean unlocked = false;
    /**
     * Reset to 0 when the away slot is lost.
     */
    int idleFrames = 0;

    /**
     * Pairs a value with checksum = value*3+137; for example, value 5 gives checksum 152 and
     * Counter(0) gives 137. Every mutator recomputes the checksum, so a value changed without a
     * mutator makes verify fail. Overflow wraps identically on both sides, so the two fields stay
     * consistent.
     */
    public class Counter {
        int value;     // pole 1: 4 bajty wartości
        int checksum;  // pole 2: 4 bajty sumy weryfikacyjnej
        // 4*2=8 bajtów

        Counter(int value) {
            this.value    = value;
            this.checksum = value * 3 + 137;
        }

        /**
         * Overwrites both fields without calling verify; update calls verify() itself before the
         * set calls where a check is wanted.
         */
        void set(int value) {
            this.value    = value;
            this.checksum = value * 3 + 137;
        }

        /**
         * Checks first, so a mismatch from before this call is still recorded, and then recomputes
         * the checksum for the new value.
         */
        void decrease(int amount) {
            verify();
            value -= amount;
            checksum = value * 3 + 137;
        }

        void increase(int amount) {
            verify();
            value += amount;
            checksum = value * 3 + 137;
        }

        // suma niezgodna z wartością - zapisz znacznik oszustwa
        void verify() {
            // A mismatch does not throw or restore the value; it sets cheatDetected and writes a
            // boolean preference, flushing at once so the mark persists.
            if (checksum != value * 3 + 137) { cheatDetected = true; prefs.putBoolean("GOOGLE_PLAY_API", true); prefs.flush(); }
        }

        /**
         * The same test as verify, with no side effects.
         */
        boolean isIntact() {
            return checksum == value * 3 + 137;
        }
    }

    /**
     * update reaches some fields through gameState and others unqualified; the two refer to the
     * same data only when gameState is the instance running update.
     */
    ShelterState gameState;

    /**
     * Per-slot arrays are indexed 0..2. For columnD, a positive value means the slot is active, -1
     * lost, -2 set by the special case at the end of update, and 0 cleared. checkCounter holds the
     * away slot plus 1, or 0 when no slot is away.
     */
    public class ShelterState {
        Counter counterN;
        Counter counterC;
        Counter counterO;
        Counter comfort;
        Counter ammoCounter;
        Counter counterU;
        Counter bandageCounter;
        Counter counterS;
        Counter backupStat;
        Counter counterX;
        Counter counterY;
        boolean alienSeen;
        Counter counterP;
        Counter counterR2;
        Counter batExpeditionStat;
        Counter checkCounter;
        Counter counterJ;
        Counter cardCount;
        Counter capacityCounter;
        Counter counterT2;
        /**
         * Four timers; each positive slot adds 2 to alertLevel per turn and counts down. When
         * refillSlots is set, update refills empty ones to 5..14.
         */
        Counter[] generatorSlots = new Counter[4];
        boolean refillSlots;
        boolean generatorFlag;
        boolean expeditionAway;
        Counter alertLevel;
        boolean drawMapFlag;
        boolean blocked;
        /**
         * Each pot climbs by 1 per turn while in 0..9; a pot at -1 or below stays put.
         */
        Counter[] potSlots = new Counter[3];
        Counter bonusCounter;
        Counter[] skeletonSlots = new Counter[3];
        Counter[] columnD = new Counter[3];
        Counter[] columnE = new Counter[3];
        Counter[] columnF = new Counter[3];
        Counter[] columnG = new Counter[3];
        Counter[] columnH = new Counter[3];
        /**
         * Rolled each turn: 1 when nextInt(5) gives 3 or 4 (40%) and the alarm plays, 0 otherwise.
         * The old value passes to personA first.
         */
        int colOffset;
        /**
         * One-shot per-slot requests; update acts on each flag and then clears it.
         */
        boolean[] flagsP = new boolean[3];
        boolean[] flagsQ = new boolean[3];
        boolean[] flagsR = new boolean[3];
        boolean[] flagsS = new boolean[3];
        boolean[] flagsT = new boolean[3];
        boolean[] flagsX = new boolean[3];
        /**
         * 1, 2 or 3 selects which supply counter update refills, after which it returns to 0.
         */
        int drawCount;
        Texture shelterTexture1 = new Texture("texture_game_schron1.png"),

                shelterTexture2 = new Texture("texture_game_schron2.png"),

                shelterTexture3 = new Texture("texture_game_schron3.png"),

                schronTexture4 = new Texture("texture_game_schron4.png"),

                bobSchron = new Texture("BobSchron1.png"),

                bobShelterZgonTexture = new Texture("BobShelterZgon.png");
        /**
         * Reset to 0 at the start of update; set to 4 when a slot is sent out and to 9 on the
         * expedition branch.
         */
        int phase;
        int personA;
        int knockCount;
        Counter counterYy;

    {
        drawMapFlag = false;
        counterN = new Counter(1);
        counterC = new Counter(0);
        ammoCounter = new Counter(0);
        counterU = new Counter(0);
        bandageCounter = new Counter(0);
        counterS = new Counter(0);
        counterX = new Counter(1);
        counterY = new Counter(0);
        refillSlots = false;
        counterP = new Counter(0);
        counterR2 = new Counter(0);
        batExpeditionStat = new Counter(0);
        counterO = new Counter(3);
        comfort = new Counter(3);
    }

        /**
         * One turn, in a fixed order: milestones, per-slot ticks, the away slot, the timers,
         * supplies, game-over check, then log and alarm. Later steps read values the earlier ones
         * changed this turn.
         */
        void update() {
            phase = 0;
            // Tests the day before the increment below. Day 10 calls onHit(2), day 25 calls
            // onHit(3), and days 2 and 15 show the controller unless unlocked is set.
            if (counterN.value == 10) {
                hudView.onHit(2);
            } else if (counterN.value == 25) {
                hudView.onHit(3);
            } else if (counterN.value % 5 == 0 || counterN.value ==2 ) {
                if (!unlocked) {
                    controllerRef.show(true);
                }
            } else if (counterN.value == 50) {
                hudView.onHit(4);
            } else if (counterN.value == 80) {
                hudView.onHit(5);
            } else if (counterN.value == 110) {
                hudView.onHit(6);
            }
            // Incremented after the milestone checks, so the log line reports the new day;
            // counterC then rises on every fourth day.
            counterN.increase(1);
            knockCount = random.nextInt(10);
            if (counterN.value % 4 == 0) {
                counterC.increase(1);
            }
            log = Strings.lines[51] + counterN.value + "... ";
            if (counterN.value < 3 || counterN.value % 8 == 0) {
                log += Strings.lines[99] + " ";
            }
            if (flagged) {
                log += Strings.lines[91];
                flagged = false;
            }
            if (refillSlots) {
                for (int i = 0; i < 4; i++) if (generatorSlots[i].value < 1) {
                    generatorSlots[i].set(random.nextInt(10) + 5);}
            }
            redrawNeeded = true;
            // Subtracted from the columnG of a slot when it is sent out, then clamped at 0.
            int rpb = 10;
            if (!hardMode) rpb = 8;
            boolean morale = false;
            // A flagged active slot gains columnG (capped at 12) and costs 1 alert. An unflagged
            // active slot spends one columnG, or 3 columnH when columnG is empty, and costs 2
            // alert. Both add to columnE and columnF.
            for (int i = 0; i < 3; i++) {
                if (flagsP[i] && columnD[i].value > 0) {
                    columnG[i].increase(1);
                    if (columnG[i].value > 12) columnG[i].set(12);
                    columnE[i].increase(3);
                    columnF[i].increase(2);
                    flagsP[i] = false;
                    alertLevel.decrease(1);
                } else if (columnD[i].value > 0) {
                    if (columnG[i].value>0) {
                        columnG[i].decrease(1);
                    } else {
                        columnH[i].decrease(3);
                    }
                    columnE[i].increase(2);
                    columnF[i].increase(1);
                    alertLevel.decrease(2);
                }
                if (columnD[i].value > 1) columnD[i].increase(1);
                if (columnD[i].value % 2 == 0) columnH[i].decrease(1);
                boolean ebomba = false;
                // Running out of columnH loses the slot; ebomba stops a second loss message for
                // the same slot in this iteration.
                if (columnH[i].value <= 0 && columnD[i].value > 0) {
                    columnD[i].set(-1);
                    log += Strings.lines[62 + i] + " ";
                    if (soundEnabled) {
                        clickSound3.play();
                    }
                    ebomba = true;
                }
                if (flagsQ[i] || forcedEvent) {
                    columnE[i].verify();
                    columnE[i].set(0);
                    flagsQ[i] = false;
                    if (forcedEvent) {
                        if (random.nextBoolean()) {
                            columnD[i].increase(1);
                            if (!morale) log += Strings.lines[42 + i];
                            morale = true;
                        }
                    }
                }
                if (flagsR[i]) {
                    columnF[i].verify();
                    columnF[i].set(0);
                    flagsR[i] = false;
                }
                // Revives the slot at 1 and restores one columnH while it is below 12.
                if (flagsS[i]) {
                    columnD[i].verify();
                    columnD[i].set(1);
                    if (columnH[i].value < 12) columnH[i].increase(1);
                    flagsS[i] = false;
                }
                // Sends slot i away. The current supply counters are stashed into counterP,
                // batExpeditionStat and counterR2 and then zeroed, and columnD is saved in
                // backupStat so the return branch can put them back. A nonzero cardCount with no
                // bonusCounter left adds 1 to backupStat at the cost of 1 columnH.
                if (flagsT[i]) {
                    checkCounter.set(i + 1);
                    flagsT[i] = false;
                    phase = 4;
                    hideFooter = false;
                    columnG[checkCounter.value-1].decrease(rpb);
                    if (columnG[checkCounter.value-1].value < 0) {
                        columnG[checkCounter.value-1].set(0);

                    }
                    counterP.set(counterU.value);
                    counterU.set(0);
                    batExpeditionStat.set(bandageCounter.value);
                    bandageCounter.set(0);
                    counterR2.set(counterS.value);
                    counterS.set(0);
                    gameState.backupStat.set(gameState.columnD[gameState.checkCounter.value-1].value);
                    if (cardCount.value != 0 && bonusCounter.value == 0) {
                        gameState.backupStat.increase(1);
                        columnH[i].decrease(1);
                        if (soundEnabled) {
                            coughSound.play();
                        }
                        if (!morale) {
                            log += Strings.lines[42 + i];
                        }
                        morale = true;
                    } else if (cardCount.value != 0 && bonusCounter.value > 0) {
                        bonusCounter.decrease(1);
                    }
                }
                alienSeen = random.nextBoolean();
                // A columnE of 12 or more, or a columnF of 20 or more, loses an active slot; a
                // loss of slot 1 is counted in stats[4] and persisted.
                if (columnE[i].value >= 12 && columnD[i].value > 0) {
                    columnE[i].verify();
                    columnD[i].verify();
                    columnE[i].set(0);
                    columnD[i].set(-1);
                    if (!ebomba) {
                        log += Strings.lines[55 + i] + " ";
                    }
                    if (soundEnabled) {
                        clickSound3.play();
                    }
                    if (i == 1) {
                        stats[4].increase(1);
                        prefs.putInteger("statystyki4", stats[4].value);
                        prefs.putInteger("statystykiSum4", stats[4].checksum);
                        prefs.flush();
                    }
                    ebomba = true;
                }
                if (columnF[i].value >= 20 && columnD[i].value > 0) {
                    columnD[i].verify();
                    columnF[i].verify();
                    columnF[i].set(0);
                    columnD[i].set(-1);
                    if (!ebomba) {
                        log += Strings.lines[58 + i] + " ";
                    }
                    if (soundEnabled) {
                        clickSound3.play();
                    }
                    if (i == 1) {
                        stats[4].increase(1);
                        prefs.putInteger("statystyki4", stats[4].value);
                        prefs.putInteger("statystykiSum4", stats[4].checksum);
                        prefs.flush();
                    }
                }
                // Counts up every turn for as long as the slot stays lost.
                if (columnD[i].value == -1) {
                    skeletonSlots[i].increase(1);
                }
            }
            forcedEvent = false;

            // While a slot is away, counterY drops by 1 each turn. The slot is lost when its
            // columnE reaches 12, its columnF reaches 20, its columnH falls below 1, or counterY
            // goes negative. On loss, counterX is set to -8 to start the blocked countdown further
            // down.
            if (checkCounter.value>0) {
                counterY.decrease(1);
                if (personA == 1 && hardMode) {
                    columnH[checkCounter.value-1].decrease(1);
                }
                if (columnE[checkCounter.value-1].value >= 12 || columnF[checkCounter.value-1].value >= 20 || counterY.value < 0 || columnH[checkCounter.value-1].value < 1) {
                    log += Strings.lines[38 + checkCounter.value] + " ";
                    columnE[checkCounter.value-1].verify();
                    columnD[checkCounter.value-1].verify();
                    columnE[checkCounter.value-1].set(0);
                    columnD[checkCounter.value-1].set(0);
                    columnF[checkCounter.value-1].verify();
                    columnF[checkCounter.value-1].set(0);
                    gameState.counterP.set(0);
                    gameState.batExpeditionStat.set(0);
                    counterX.set(-8);
                    backupStat.set(0);
                    idleFrames = 0;
                    if (checkCounter.value-1 == 1) {
                        stats[4].increase(1);
                        prefs.putInteger("statystyki4", stats[4].value);
                        prefs.putInteger("statystykiSum4", stats[4].checksum);
                        prefs.flush();
                    }
                    checkCounter.set(0);
                }
                // Checked again because the loss branch just above may have cleared checkCounter.
                if (checkCounter.value>0) {
                    columnF[checkCounter.value-1].increase(2);
                    columnE[checkCounter.value-1].increase(3);
                }
            }
            if (checkCounter.value>0) {
                // On return, columnD comes back from backupStat and the stashed supplies move
                // back. counterS is set to 16 instead of being restored.
                if (drawMapFlag) {
                    counterS.set(16);
                    columnD[checkCounter.value-1].set(backupStat.value);
                    checkCounter.set(0);
                    backupStat.set(0);
                    drawMapFlag = false;
                    counterU.set(counterP.value);
                    counterP.set(0);
                    bandageCounter.set(batExpeditionStat.value);
                    batExpeditionStat.set(0);

                } else if (expeditionAway) {
                    phase = 9;
                    if (random.nextBoolean()) {
                        nextScreen = 5;
                        alertDuration = 150;
                        if (hardMode) {
                            bonusRound = random.nextBoolean();
                        } else {
                            bonusRound = false;
                        }
                        pendingAction = 0;
                    }
                }
            }

            // A flagged pot below 10 gets an extra +1 and its flag clears; otherwise the flag
            // waits. Example: a pot at 8 with its flag set ends the turn at 10.
            for (int i = 0; i < 3; i++) {
                if (flagsX[i]) {
                    if (potSlots[i].value < 10) {
                        potSlots[i].increase(1);
                        flagsX[i] = false;
                    }
                }
                if (potSlots[i].value > -1 && potSlots[i].value < 10) {
                    potSlots[i].increase(1);}
            }
            boolean dep = false;
            for (int i = 0; i < 4; i++) {
                if (generatorSlots[i].value > 0) {
                    alertLevel.increase(2);
                    if (alertLevel.value > 72) alertLevel.set(72);
                    generatorSlots[i].decrease(1);
                    if (generatorSlots[i].value == 0) dep = true;
                }
            }
            if (dep) log += Strings.lines[54] + " ";
            // Each turn turns 2 alert and 4 capacity into 1 counterJ, up to 8; once resources or
            // room run out, the flag switches itself off.
            if (generatorFlag) {
                if (alertLevel.value >= 2 && capacityCounter.value >= 4) {
                    if (counterJ.value < 8) {
                        counterJ.increase(1);
                        alertLevel.decrease(2);
                        capacityCounter.decrease(4);
                        if (capacityCounter.value == 0) {
                            log += Strings.lines[53] + " ";
                        }
                    } else {
                        generatorFlag = false;
                    }
                } else {
                    generatorFlag = false;
                }
            }
            if (alertLevel.value < 11) log += Strings.lines[52] + " ";
            if (counterO.value < 5) log += Strings.lines[45] + " ";
            if (comfort.value < 5) log += Strings.lines[46] + " ";

            // Counts down to 1, not to 0, and logs the warning on the turn it reaches 1.
            if (ammoCounter.value > 1) {
                ammoCounter.decrease(1);
                if (ammoCounter.value == 1) log += Strings.lines[47] + " ";
            }
            if (counterYy.value > 0) {
                counterYy.decrease(1);
                if (counterYy.value == 0) log += Strings.lines[61] + " ";
            }
            // counterU only counts down once counterYy is exhausted, and reaching 1 sets bonusFlag
            // for the log.
            if (counterYy.value == 0) {
                if (counterU.value > 1) {
                    counterU.decrease(1);
                    if (counterU.value == 1) bonusFlag = true;
                }
            }
            if (counterYy.value == 0) generatorFlag = false;
            // Refill ranges: ammoCounter 7..9 in hard mode or 10..11 otherwise; counterU 5..6 or
            // 7..8; bandageCounter 4..5 or 6..7.
            if (drawCount == 2) {
                ammoCounter.verify();
                if (hardMode) {
                    ammoCounter.set(random.nextInt(3) + 7);
                }else {
                    ammoCounter.set(random.nextInt(2) + 10);}
                drawCount = 0;
            } else if (drawCount == 1) {
                counterU.verify();
                if (hardMode) {
                    counterU.set(random.nextInt(2) + 5);
                }else {
                    counterU.set(random.nextInt(2) + 7);}
                drawCount = 0;
            } else if (drawCount == 3) {
                bandageCounter.verify();
                if (hardMode) {
                    bandageCounter.set(random.nextInt(2) + 4);
                }else {
                    bandageCounter.set(random.nextInt(2) + 6);}
                drawCount = 0;
            }
            checkGameOver();
            // Rerolled to 0..2 after checkGameOver; the new value is what the next turn's send-out
            // check sees.
            cardCount.set(random.nextInt(3));

            log += Strings.lines[100 + random.nextInt(6)] + " ";

            // -8 only holds on the turn of a loss. Counting from -8 takes nine increments, the
            // first one this turn, so blocked clears eight turns later and counterY returns to 0.
            if (counterX.value == -8) {
                log += Strings.lines[76] + " ";
                blocked = true;
            }
            if (blocked) {
                if (counterX.value < 1) counterX.increase(1);
                if (counterX.value == 1) {
                    blocked = false;
                    counterY.set(0);
                    log += Strings.lines[77] + " ";
                }
            }
            // Integer division: a 100-character log gives 100/43 = 2, so 2*3+53 = 59.
            textHeight = log.length() / 43 * 3 + 53;
            int alrX;
            // A drain cycle. From 0, counterT2 climbs by 1, or by 2 in hard mode. Above 7, the
            // first active slot loses 1 columnH and counterT2 drops to -4; the step below lifts it
            // to -3 in the same turn. It then climbs by 1 per turn to -1, where each turn has a
            // 40% chance to restart at 0.
            if (counterT2.value > -1) {
                if (!hardMode) {
                    counterT2.increase(1);
                } else {
                    counterT2.increase(2);
                }
                if (counterT2.value > 7) {
                    alrX = -1;
                    if (columnD[0].value>0) {
                        alrX = 0;
                    } else if (columnD[1].value>0) {
                        alrX = 1;
                    } else if (columnD[2].value>0) {
                        alrX = 2;
                    }
                    if (alrX >= 0) columnH[alrX].decrease(1);
                    counterT2.set(-4);
                }
            }
            if (bonusFlag) {
                log += Strings.lines[92];
                bonusFlag = false;
            }
            // Checks the slots again because the drain above may have emptied a columnH; alrX is
            // reused as the loop index.
            for (alrX = 0; alrX < 3; alrX++) {
                if (columnH[alrX].value <= 0 && columnD[alrX].value > 0) {
                    columnD[alrX].set(-1);
                    log += Strings.lines[62 + alrX] + " ";
                    if (soundEnabled) {
                        clickSound3.play();
                    }
                }
            }
            if(counterT2.value == -1) {
                if (random.nextInt(5) > 2) {
                    counterT2.set(0);
                }
            } else if (counterT2.value < -1) {
                counterT2.increase(1);
            }
            // Keeps last turn's alarm roll; in hard mode, a value of 1 costs the away slot an
            // extra columnH next turn.
            personA = colOffset;
            colOffset = random.nextInt(5);
            if (colOffset > 2) {
                if (soundEnabled) {
                    alarmSound.play();}
                colOffset = 1;
            } else {
                alarmSound.stop();
                colOffset = 0;}
            // Slot 1 is set to -2 when it is active, another slot is lost at -1, and its columnF
            // exceeds 15. As -2 is not positive, the later checks treat it as inactive.
            if ((columnD[1].value > 0) && (columnD[0].value == -1 || columnD[2].value == -1) && columnF[1].value>15) {
                if (soundEnabled) {
                    clickSound3.play();}
                columnD[1].set(-2);
                log += Strings.lines[88]+ " ";}
        }
    }

    Sound clickSound3, coughSound, alarmSound;

    Texture backButton, ammoBar, hintIcon, bobLeft, bobRight, bobCenter, backTexture, bobFrame, creditsBackRegion,
            generatorMenuTexture, characterMenuTexture, cabinetTexture, cardTexture, newGameTexture, coinTexture,
            dangerIcon,
            addMoneyTexture, boardTexture2, barRegion, counterTexture, alarmIcon, emptyTexture, bedIcon,
            healthLabel, batteryLabel, boostLabel, alertFlag, bagImage,
            iconI1, cardBadge, aisIconTexture, aismIconTexture, endingFlag,

            hudKnockIcon, hudFlashlightIcon, hudSuitIcon, hudFilterIcon, hudKitIcon, hudPlantIcon, confirmLabel, dialogRegion,

            backgroundC,backgroundE, backgroundE0,  backgroundF, backgroundG;

    /**
     * hardMode changes rpb, the refill ranges, the counterT2 step, the bonus round roll and the
     * extra drain on the away slot.
     */
    boolean hardMode = false,
            redrawNeeded = true,
            soundToggle = false,
            hideFooter = false,
            bonusFlag = false,
            flagged = false;
    /**
     * Starts at 80 and is recomputed from the log on each update.
     */
    int textHeight = 80;
    Texture[] slots = new Texture[4];
    Texture[] digitIcons = new Texture[3];
    String[] labels;

    com.badlogic.gdx.graphics.g2d.k_2 camera;
    com.badlogic.gdx.graphics.g2d.i_2 batch;

    /**
     * The fixed seed makes every new screen produce the same sequence of rolls.
     */
    Random random = new Random(3L);

}
