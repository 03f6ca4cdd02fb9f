// Stand-in for TinyPinyin (com.github.promeg:tinypinyin), which no served registry has. Converts a
// Chinese character to its upper-case pinyin through ICU's Han-Latin transliterator (part of
// Android); other characters come back as they are.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {
    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5 || c == '〇';
    }

    public static synchronized String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }
}
