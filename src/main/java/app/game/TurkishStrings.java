/*
 * Supplies the Turkish text table and its font as static constants with no behaviour of their own;
 * callers look an entry up by index and render it with the font. On first active use of the class,
 * the static initializer creates the font before the array. That use therefore has to wait until
 * libGDX is running with its file system and graphics context ready. Slot numbers match the
 * Italian and Vietnamese tables, which have the same length.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Declares no constructor and no instance fields, so any object made from it holds nothing, and
 * the class serves only as a holder for its two static fields. Touching either field initializes
 * both, so asking only for text still pays for loading the font.
 */
public class TurkishStrings {

    public static final BitmapFont font = new BitmapFont(Gdx.files.internal("czcionka.fnt"));

    /**
     * Position alone sets each entry's slot. Entries 38 to 41 carry no index comment yet still sit
     * at 38 to 41 because they follow 37 in order, and the comment numbering picks up again at 42.
     * Entries 0 to 5 keep trailing spaces as part of their text, and entry 51 ends with a colon
     * and a space, so a value appended after them stays separated from the label. Non-ASCII
     * letters are written literally rather than as escapes, so the compiler must read the file in
     * the encoding it was saved in, or those letters change.
     */
    public static final String strings[] = {
            "En uzun oyun (gün):            ", //0
            "Başlatılan oyunlar:                      ", //1
            "Başarısız olunan oyunlar:                       ", //2
            "Kazanma sayısı:                               ", //3
            "Ben'in ölüm sayısı:                       ", //4
            "Yetiştirilen patates sayısı:                 ", //5
            "Yeni oyun", //6
            "Gün", //7
            "Boş", //8
            "Bob", //9
            "Ben", //10
            "Katrin", //11
            "Su", //12
            "Yemek", //13
            "Yataklar", //14
            "Açlık", //15
            "Susuzluk", //16
            "İlk yardım çantası", //17
            "Beyzbol sopası", //18
            "Aletler", //19
            "El feneri", //20
            "Harita", //21
            "Dedektör", //22
            "Uzay elbisesi", //23
            "Reklamları kaldır + DLC", //24
            "Programcıya yardım etmek için ve birkaç ekstra özelliği açmak için bağış yap. İstersen 2 kez daha bağış yapabilirsin :)", //25
            "Patatesler", //26
            "Küçük tarla", //27
            "Kuzey", //28
            "Doğu", //29
            "Güney", //30
            "Batı", //31
            "Oksijen", //32
            "Kolay", //33
            "Zor", //34
            "Hidrojen", //35
            "Su jeneratoru", //36
            "Oksijen tankı", //37
            "Roket parcalari",
            "Bob muhtemelen öldü.",
            "Ben muhtemel öldü, artık okul yok",
            "Katrin muhtemelen öldü, belki başka sefere.",
            "Bob garip birşeyden dolayı hastalandı.", //42
            "Ben hastalandı, balçık gibi görünüyor.", //43
            "Katrin hastalandı, ölecekmiş gibi görünüyor.", //44
            "Su bitiyor, su olmassa ölürüz.", //45
            "Yemek biriyor, açlıktan ölmek kötü olur...", //46
            "Dedektör kırık, tamir etmeliyiz.", //47
            "El feneri kırık, güç jeneratoru umarım çalışır...", //48
            "Beyzbol sopası kırık, yani daha ileriye gidemeyiz.", //49
            "Harita işe yaramaz, yenisini çizmeliyiz.", //50
            "Sonraki sıkıcı gün: ", //51
            "Oksijen bitiyor... Oksijen olmadan muhtemelen ölürüz.", //52
            "Hidrojen bitti, suyu unutabiliriz.", //53
            "Oksijen jeneratorlerinden biri bozuk, olabildiğince hızlı tamir etmeliyiz.", //54
            "Bob susuzluktan öldü, muhtemelen su içmeyi unuttu.", //55
            "Ben susuzluktan öldü, doku sertleşmesi acı verici.", //56
            "Katrin susuzluktan öldü, bu bazen olur.", //57
            "Bob açlıktan öldü, burda fast food yok.", //58
            "Ben açlıktan öldü, onu yiyebilir miyiz?...", //59
            "Katrin açlıktan öldü, muhtemelen patatesleri sevmedi.", //60
            "Güç jeneratoru bozuk, onu olabildiğince hızlı tamir etmeliyiz.", //61
            "Bob halsizlikten öldü.", //62
            "Ben halsizlikten öldü.", //63
            "Katrin halsizlikten öldü.", //64
            "Güç jeneratoru", //65
            "Kırık roket", //66
            "Kapı", //67
            "Serseri", //68
            "Oksijen jeneratoru", //69
            "Hidrojen pompası", //70
            "Bir harita çiz", //71
            "Geri git", //72
            "Kozmik radrasyon : Soğuk", //73
            "Kozmik radrasyon: Yüksek", //74
            "Bitkiler", //75
            "Uzay elbisemizi kaybettik, yeniden yapmak bir hafta sürer!", //76
            "Uzay elbisesini yapmayı bitirdik!", //77
            "El feneri olmadan hiçbirşey göremiyorum", //78
            "Işık titreşimi", //79
            "Henüz öğretici yok :(", //80
            "Google PLay - Güncelle, Puan Ver", //81
            "Toplama atla", //82
            "Oyuna herşeyle başlayın", //83
            "Harita haritası, harita!", //84
            "Oyunu haritayla başlatın", //85
            "balçık", //86
            "filtre", //87
            "Ben'in zihni çok zayıftı ...", //88
            "Daha iyi jeneratör", //89
            "Bu jeneratör daha uzun çalışıyor", //90
            "Beysbol sopası kırılmış, tamir etmeliyiz.", //91
            "El feneri kırıldı, tamir etmeliyiz.", //92
            "Başlangıçta otlar", //93
            "Oyunu 2 otla başlatın.", //94
            "tezgâh", //95
            "Sadece kısa keşif!", //96
            "bez", //97
            "Hidrojen pompası doğuda.", //98
            "Tüm roket parçalarını bulmalıyız!", //99
            "Keşfedebilmek için bir harita çizmeliyiz.", //100
            "Hidrojen tükeniyor, dışarı çıkmak ve daha fazla hidrojen getirmek önemlidir.", //101
            "Uzay giysisini pompalamayı unutma, oksijen olmadan dışarı çıkamayız.", //102
            "Aletleriniz varsa güç ve oksijen jeneratörlerini onarmak kolaydır! Kuzeyde Hobo onları satıyor.", //103
            "Ne sattığını kontrol etmek için Hobo'yla buluşmalıyız.", //104
            "Her gün kapılarımızın arkasında birinin olup olmadığını kontrol etmeliyiz.",//105
            "Afedersiniz. Bugün hava yüzünden satamıyorum. Bana 4 yaprak bezi verirsen kötü havalarda satmak için çadır yaparım. Ayrıca oksijen jeneratörlerinizi adil olmak için tamir edeceğim.", //106
            "Elektronik", //107
            "Yarın: güzel hava", //108
            "Yarın: rüzgarlı hava", //109
            "İçeri al", //110
            "Koordinatlar", //111
            "Lunar Rover", //112
            "Dünya roketi iniş yeri", //113
            "Test tüpü", //114
            "Hızlı bir şekilde! Rokete git!", //115
            "Martha hala yaşıyor mu?" //116
    };
}
