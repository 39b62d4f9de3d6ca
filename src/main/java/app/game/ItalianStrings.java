/*
 * Holds the Italian text table and a font for drawing it as class-level constants, with no methods
 * of their own: a caller reads an entry by its array index and renders it with the font. The
 * static initializer builds both fields the first time the class is actively used, font first and
 * then the array. That first use must therefore come after libGDX has set up its file access and a
 * graphics context. The array lines up slot for slot with the equal-length Turkish and Vietnamese
 * tables, so one index picks the same slot in every language.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Has only static members and no declared constructor, so an instance made through the default
 * constructor carries no state, and all access goes through the class name. Reading strings alone
 * still triggers class initialization and so also the font load. The array is not a compile-time
 * constant, and one initializer sets up both fields together.
 */
public class ItalianStrings {

    /**
     * Created once when the class initializes. Gdx.files.internal resolves the name against the
     * application's internal assets. The BitmapFont constructor then also loads the page images
     * named inside the .fnt file as textures, which is why a live GL context is needed at that
     * moment. The Turkish and Vietnamese classes each build their own instance from the same file,
     * so initializing several language classes holds several copies. BitmapFont is Disposable, and
     * its textures stay allocated until dispose is called on this field.
     */
    public static final BitmapFont font = new BitmapFont(Gdx.files.internal("czcionka.fnt"));

    /**
     * Each entry's meaning is fixed only by its position, and the trailing numeric comments merely
     * mirror that position. Entries 0 to 5 end in runs of spaces that are part of the string, and
     * entry 51 ends in a colon and a space, so any value concatenated onto them appears after that
     * gap. Unicode escapes become a single character before compilation. The curly apostrophes in
     * entries 45 and 51 to 53 are literal characters, though, so the source must be compiled with
     * the same encoding it was saved in.
     */
    public static final String strings[] = {
            "La partita pi\u016f lunga (giorni):            ", //0
            "Partite iniziate:                      ", //1
            "Partite perse:                       ", //2
            "Vittorie:                               ", //3
            "Morti del figlio:                       ", //4
            "Patate cresciute:                 ", //5
            "Nuova partita", //6
            "Giorno", //7
            "Vuoto", //8
            "Bob", //9
            "Ben", //10
            "Katrin", //11
            "Acqua", //12
            "Cibo", //13
            "Letti", //14
            "Fame", //15
            "Sete", //16
            "Kit medico", //17
            "Mazza da Baseball ", //18
            "Attrezzi", //19
            "Torcia", //20
            "Mappa", //21
            "Detector", //22
            "Tuta Lunare", //23
            "Remuovi pubblicit\u0155 + DLC", //24
            "Fai donazione per un developer di giochi indie e sblocca alcune novit\u0155 esclusive. Se vuoi, puoi pagare altre 2 volte :) ", //25
            "Patate", //26
            "Tazza", //27
            "Nord", //28
            "Est", //29
            "Sud", //30
            "Ovest", //31
            "Ossigeno", //32
            "Facile", //33
            "Difficile", //34
            "Idrogeno", //35
            "Generatore d'acqua", //36
            "Tanica di ossigeno", //37
            "Componenti del razzo", //38
            "Bob probabilmente \u010d morto, a volte accade.", //39
            "Ben probabilmente \u010d morto, niente pi\u00fa scuola.", //40
            "Katrin probabilmente \u010d morta, magari la prossima volta.", //41
            "Bob si \u010d ammalato di una malattia strana", //42
            "Ben si \u010d ammalato, sembra slime.", //43
            "Katrin si \u010d ammalata, sembra proprio che morir\u0155.", //44
            "L’acqua sta finendo, senza di essa moriremo.", //45
            "Il cibo sta finendo, sarebbe brutto morire di fame. . .", //46
            "Il detector \u010d guasto, dovremmo ripararlo", //47
            "La torcia si \u010d rotta, spero che funzioni il generatore...", //48
            "La mazza da baseball si \u010d rotta, non possiamo avanzare.", //49
            "La mappa non serve a niente, dovremo farne una nuova", //50
            "Un’altra giornata noiosa: ", //51
            "L’ossigeno sta finendo, senza di esso moriremo.", //52
            "L’idrogeno \u010d finito, possiamo scordarci di produrre acqua.", //53
            "Uno dei generatori di idrogeno \u010d guasto, dobbiamo ripararlo in fretta.", //54
            "Bob \u010d  morto di sete, si sar\u0155 diementicato di bere.", //55
            "Ben \u010d  morto di sete, la sclerosi \u010d dolorosa.", //56
            "Katrin \u010d morta di sete, a volte succede.", //57
            "Bob \u010d morto di fame, non ci sono fast food qui.", //58
            "Ben \u010d morto di fame. Possiamo mangiarcelo?...", //59
            "Katrin \u010d morta di fame, propabilmente non le piacevano le patate.", //60
            "Il generatore \u010d guasto, dobbiamo ripararlo in fretta.", //61
            "Bob \u010d morto di stanchezza.", //62
            "Ben \u010d morto di stanchezza.", //63
            "Katrin \u010d morta di stanchezza.", //64
            "Generatore", //65
            "Razzo guasto", //66
            "Porta", //67
            "Il Senzatetto", //68
            "Generatore di ossigeno", //69
            "Pompa di Idrogeno", //70
            "Disegna una mappa", //71
            "Vai indietro", //72
            "Radiazioni cosmiche: BASSE", //73
            "Radiazioni cosmiche: ALTE", //74
            "Erbe", //75
            "Abbiamo perso la tuta lunare, crearne una nuova impiegher\u0155 una settimana!", //76
            "Abbiamo finito di creare una nuova tuta lunare!", //77
            "Non vedo nulla senza la torcia", //78
            "Lampeggiare della luce", //79
            "Ancora nessun tutorial :(", //80
            "Google PLay - Aggiorna, valuta", //81
            "Salta la raccolta", //82
            "Avviare il gioco con tutto", //83
            "Mappa, mappa, mappa!", //84
            "Avviare il gioco con la mappa", //85
            "Il limo", //86
            "Il filtro", //87
            "La mente di Ben era troppo debole ...", //88
            "Meglio generatore", //89
            "Questo generatore funziona più a lungo", //90
            "Il bastone da baseball è rotto, dobbiamo ripararlo.", //91
            "La torcia elettrica è rotta, dobbiamo ripararla.", //92
            "Erbe all'inizio", //93
            "Avviare il gioco con 2 erbe.", //94
            "tavolo da lavoro", //95
            "Solo una breve spedizione!", //96
            "Stoffa", //97
            "La pompa dell'idrogeno è a est.", //98
            "Dobbiamo trovare tutte le parti di razzi!", //99
            "Dobbiamo disegnare una mappa per poter esplorare.", //100
            "L'idrogeno si sta esaurendo, è importante uscire e portare più idrogeno.", //101
            "Ricordati di pompare la tuta spaziale, non possiamo uscire senza ossigeno.", //102
            "È facile riparare i generatori di energia e ossigeno quando si hanno strumenti! Hobo on the North li vende.", //103
            "Dovremmo incontrare Hobo (vai a Nord) per verificare cosa sta vendendo.", //104
            "Ogni giorno dovremmo controllare se qualcuno è dietro le nostre porte.", //105
            "Scusate. Non posso vendere oggi a causa del tempo. Se mi dai 4 fogli di stoffa, farò una tenda da vendere in caso di maltempo. Inoltre riparerò i vostri generatori di ossigeno per essere onesti.", //106
            "Elettronica", //107
            "Domani: bel tempo", //108
            "Domani: tempo ventoso", //109
            "Portalo dentro?", //110
            "Coordinate", //111
            "The Lunar Rover", //112
            "Atterraggio del razzo terrestre", //113
            "Provetta", //114
            "Velocemente! Vai al razzo!", //115
            "Martha è ancora viva?" //116
    };
    // there are 117 sentences

}
