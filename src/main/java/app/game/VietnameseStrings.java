/*
 * Provides the Vietnamese text table alongside a font, both as static constants, for lookup by
 * index and drawing. On first active use of the class, its static initializer loads the font from
 * the assets and then fills the array, in that order. The class must therefore not be touched
 * before libGDX has its files and graphics context available. The table keeps the same slots as
 * the Italian and Turkish ones, so a single index serves every language. Inserting or removing an
 * entry here shifts every later slot out of step with those tables.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Keeps state only in static fields and declares no methods or constructor, so any instance would
 * be empty. Because the array is not a compile-time constant, reading it runs the whole
 * initializer, including the font construction above it.
 */
public class VietnameseStrings {

    /**
     * Loads its own BitmapFont from the shared .fnt file, independent of the copies built by the
     * Italian and Turkish classes. Each initialized language class therefore keeps its own
     * textures until dispose is called on its font. The table below uses many characters outside
     * ASCII, from accented Latin-1 vowels to precomposed letters in the Latin Extended Additional
     * block and separate combining marks. A BitmapFont draws only glyphs listed in its font file,
     * so whether each of these appears depends on that file.
     */
    public static final BitmapFont font = new BitmapFont(Gdx.files.internal("czcionka.fnt"));

    /**
     * Callers depend on slot order, and the numeric comments only mirror it. Every non-ASCII
     * character is written as a Unicode escape, which the compiler turns into one character before
     * parsing, so the saved encoding of this file does not affect the text. Entries up to 85 are
     * mostly plain letters with a few escapes, while from 86 on the escapes give letters from the
     * Latin Extended Additional block. Entry 87 also uses two separate combining marks, so
     * length() returns 9 for text that shows as 7 characters counting the space.
     */
    public static final String strings[] = {
            "Ki luc song sot (ng\u0155y):            ", //0
            "Bat dau game:                      ", //1
            "That bai:                       ", //2
            "Thang:                               ", //3
            "Con trai chet:                       ", //4
            "Tong khoai t\u00e2y da trong:                 ", //5
            "Game moi", //6
            "ng\u0155y", //7
            "trong", //8
            "Bob", //9
            "Ben", //10
            "Katrin", //11
            "Nuoc", //12
            "Thuc pham", //13
            "Giuong", //14
            "\u0110\u00f3i", //15
            "Kh\u00e1t", //16
            "Dung cu so cuu", //17
            "Gay b\u00f3ng ch\u0155y", //18
            "C\u00f4ng cu", //19
            "\u0110\u010dn pin", //20
            "Ban do", //21
            "M\u00e1y d\u0148", //22
            "Quan \u00e1o du h\u0155nh vu tru", //23
            "X\u00f3a quang c\u00e1o + DLC", //24
            "Donate cho nh\u0155 ph\u00e1t trien de mo kh\u00f3a t\u00ednh nang bo sung.Neu ban muon,ban c\u00f3 the tra th\u0119m 2 lan :)", //25
            "Khoai t\u00e2y", //26
            "Chau", //27
            "Bac", //28
            "\u0110\u00f4ng", //29
            "Nam", //30
            "T\u00e2y", //31
            "Oxy", //32
            "De", //33
            "Kh\u00f3", //34
            "Hydrogen", //35
            "M\u00e1y ph\u00e1t dien", //36
            "M\u00e1y t\u00edch oxy", //37
            "Bo phan rocket", //38
            "Bod c\u00f3 the chet,dieu d\u00f3 d\u0103 xay ra.", //39
            "Ben c\u00f3 the chet,kh\u00f4ng c\u0148n truong nua.", //40
            "Katrin c\u00f3 the chet, c\u00f3 the l\u0155 lan toi." , //41
            "Bob d\u0103 bi benh voi mot c\u00e1i g\u011b d\u00f3 la", //42
            "Ben bi benh tr\u00f4ng giong nhu chat nhon.", //43
            "Katrin bi benh,c\u00f3 ve nhu c\u00f4 ay se chet.", //44
            "Nu?c dang can kiet,dong nghia ch\u00fang ta se chet.", //45
            "Thuc pham dang can kiet,se chet v\u011b doi...", //46
            "M\u00e1y d\u0148 bi hong,ch\u00fang ta n\u0119n sua chua n\u00f3.", //47
            "\u0110\u010dn pin bi hong,m\u00e1y ph\u00e1t dien xin vui l\u0148ng l\u0155m viec...", //48
            "Gay b\u00f3ng ch\u0155y bi g\u0103y,v\u011b vay ch\u00fang ta kh\u00f4ng the di xa hon.", //49
            "Ban do l\u0155 v\u00f4 dung,ch\u00fang ta n\u0119n ph\u00e1c hoa mot h\u011bnh moi.", //50
            "Ng\u0155y nh\u0155m ch\u00e1n: ", //51
            "Oxy dang het...Neu kh\u00f4ng c\u00f3 n\u00f3,ch\u00fang ta se chet.", //52
            "Hydro het,ch\u00fang ta kh\u00f4ng the c\u00f3 th\u0119m nuoc.", //53
            "Mot trong nhung m\u00e1y ph\u00e1t oxy d\u0103 hong,ch\u00fang t\u00f4i phai sua chua n\u00f3 c\u0155ng nhanh c\u0155ng tot." ,//54
            "Bob chet v\u011b kh\u00e1t,c\u00f3 the qu\u0119n cho uong.", //55
            "Ben chet v\u011b kh\u00e1t,chung xo cung l\u0155 dau.", //56
            "Katrin chet v\u011b kh\u00e1t,n\u00f3 d\u00f4i khi xay ra.", //57
            "Bob chet v\u011b d\u00f3i,kh\u00f4ng c\u00f3 thuc an nhanh.", //58
            "Ben chet v\u011b d\u00f3i,ch\u00fang ta c\u00f3 the an anh ay...?", //59
            "Katrin chet v\u011b d\u00f3i,c\u00f3 le c\u00f4 ay kh\u00f4ng th\u00edch khoai t\u00e2y.", //60
            "M\u00e1y ph\u00e1t dien bi hong,ch\u00fang ta phai di v\u0155 sua chua n\u00f3 c\u0155ng nhanh c\u0155ng tot.", //61
            "Bob chet v\u011b yeu duoi.", //62
            "Ben chet v\u011b yeu duoi.", //63
            "Katrin chet v\u011b yeu duoi.", //64
            "M\u00e1y ph\u00e1t dien", //65
            "Rocket hong", //66
            "Cua", //67
            "Nguoi lang thang", //68
            "M\u00e1y ph\u00e1t oxy", //69
            "Bom hydro", //70
            "Ve ban do", //71
            "Quay lai", //72
            "Buc xa vu tru: Nhe", //73
            "Buc xa vu tru: Cao", //74
            "Thao moc", //75
            "Ch\u00fang ta mat bo do ngo\u0155i vu tru,tao ra c\u00e1i moi phai mat v\u0155i tuan!", //76
            "Ch\u00fang ta d\u0103 ho\u0155n th\u0155nh bo do ngo\u0155i vu tru!", //77
            "T\u00f4i kh\u00f4ng the nh\u011bn thay g\u011b khi kh\u00f4ng c\u00f3 d\u010dn pin.", //78
            "\u00c1nh s\u00e1ng nh\u00e1y", //79
            "Chua c\u00f3 huong dan :(", //80
            "Google PLay - update, rate", //81
            "Bo qua viec lay do", //82
            "Bat dau game khi c\u00f3 moi thu", //83
            "Map map, map!", // 84
            "Bat dau game khi c\u00f3 ban do", // 85
            "ni\u00eam d\u1ecbch", // 86
            "ca\u0341i lo\u0323c", // 87
            "T\u00e2m c\u1ee7a Ben qu\u00e1 y\u1ebfu ...", // 88
            "M\u00e1y ph\u00e1t \u0111i\u1ec7n t\u1ed1t h\u01a1n", // 89
            "M\u00e1y ph\u00e1t \u0111i\u1ec7n n\u00e0y ho\u1ea1t \u0111\u1ed9ng l\u00e2u h\u01a1n", // 90
            "c\u00e2y g\u1eady b\u00f3ng ch\u00e0y b\u1ecb h\u1ecfng, ch\u00fang ta n\u00ean s\u1eeda n\u00f3.", // 91
            "\u0110\u00e8n pin b\u1ecb h\u1ecfng, ch\u00fang ta n\u00ean s\u1eeda ch\u1eefa n\u00f3.", // 92
            "Herbs l\u00fac b\u1eaft \u0111\u1ea7u", // 93
            "B\u1eaft \u0111\u1ea7u tr\u00f2 ch\u01a1i v\u1edbi 2 lo\u1ea1i th\u1ea3o m\u1ed9c.", // 94
            "B\u00e0n l\u00e0m vi\u1ec7c", // 95
            "Ch\u1ec9 c\u00f3 chuy\u1ebfn th\u00e1m hi\u1ec3m ng\u1eafn th\u00f4i!", // 96
            "V\u1ea3i", // 97
            "B\u01a1m hydro \u1edf ph\u00eda \u0111\u00f4ng.", // 98
            "Ch\u00fang ta ph\u1ea3i t\u00ecm t\u1ea5t c\u1ea3 c\u00e1c b\u1ed9 ph\u1eadn t\u00ean l\u1eeda!", // 99
            "Ch\u00fang t\u00f4i ph\u1ea3i v\u1ebd b\u1ea3n \u0111\u1ed3 \u0111\u1ec3 c\u00f3 th\u1ec3 kh\u00e1m ph\u00e1.", // 100
            "Hydrogen \u0111ang c\u1ea1n ki\u1ec7t, \u0111i\u1ec1u quan tr\u1ecdng l\u00e0 ph\u1ea3i \u0111i ra ngo\u00e0i v\u00e0 mang l\u1ea1i nhi\u1ec1u hydro h\u01a1n", // 101
            "H\u00e3y nh\u1edb \u0111\u1ec3 b\u01a1m ph\u00f9 h\u1ee3p v\u1edbi kh\u00f4ng gian, ch\u00fang ta kh\u00f4ng th\u1ec3 \u0111i ra ngo\u00e0i m\u00e0 kh\u00f4ng c\u00f3 oxy.", // 102
            "Th\u1eadt d\u1ec5 d\u00e0ng \u0111\u1ec3 s\u1eeda ch\u1eefa m\u00e1y ph\u00e1t \u0111i\u1ec7n v\u00e0 m\u00e1y ph\u00e1t oxy khi b\u1ea1n c\u00f3 d\u1ee5ng c\u1ee5! Hobo \u1edf ph\u00eda B\u1eafc b\u00e1n ch\u00fang.", // 103
            "Ch\u00fang ta n\u00ean g\u1eb7p Hobo (\u0111i B\u1eafc) \u0111\u1ec3 ki\u1ec3m tra xem anh \u1ea5y \u0111ang b\u00e1n c\u00e1i g\u00ec.", // 104
            "M\u1ed7i ng\u00e0y ch\u00fang ta n\u00ean ki\u1ec3m tra xem c\u00f3 ai \u0111\u00f3 \u1edf \u0111\u1eb1ng sau c\u00e1nh c\u1eeda c\u1ee7a ch\u00fang t\u00f4i kh\u00f4ng.", // 105
            "L\u1ea5y l\u00e0m ti\u1ebfc. T\u00f4i kh\u00f4ng th\u1ec3 b\u00e1n ng\u00e0y h\u00f4m nay v\u00ec th\u1eddi ti\u1ebft. N\u1ebfu b\u1ea1n cho t\u00f4i 4 t\u1ea5m v\u1ea3i, t\u00f4i s\u1ebd l\u00e0m l\u1ec1u \u0111\u1ec3 b\u00e1n trong th\u1eddi ti\u1ebft x\u1ea5u. Ngo\u00e0i ra t\u00f4i s\u1ebd s\u1eeda ch\u1eefa m\u00e1y ph\u00e1t oxy c\u1ee7a b\u1ea1n \u0111\u1ec3 c\u00f4ng b\u1eb1ng.", // 106
            "\u0110i\u1ec7n t\u1eed", // 107
            "Ng\u00e0y mai: th\u1eddi ti\u1ebft t\u1ed1t", // 108
            "Ng\u00e0y mai: th\u1eddi ti\u1ebft c\u00f3 gi\u00f3", // 109
            "Mang n\u00f3 v\u00e0o trong?", // 110
            "T\u1ecda \u0111\u1ed9", // 111
            "The Lunar Rover", // 112
            "\u0110\u1ecba \u0111i\u1ec3m h\u1ea1 c\u00e1nh t\u00ean l\u1eeda tr\u00e1i \u0111\u1ea5t", // 113
            "\u1ed0ng nghi\u1ec7m", // 114
            "Mau! T\u1edbi t\u00ean l\u1eeda!", // 115
            "Martha c\u00f3 c\u00f2n s\u1ed1ng kh\u00f4ng?" // 116
    };

}
