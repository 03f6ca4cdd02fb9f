/*
 * Holds the app's emoji as an ordered map from bracketed name to drawable id, and draws them into
 * text. getEmojiNames lists the names in the map's insertion order, and getEmojiResId looks one
 * name up. parseEmoji finds each bracketed run with namePattern, looks it up and covers it with an
 * image span of that emoji's drawable. Text that matches the pattern but names no emoji stays as
 * plain text.
 */
package com.android.common.ui.edit

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.android.common.ui.R
import java.util.regex.Pattern

/**
 * The app's emoji: each is written in text as its bracketed name ("[微笑]") and drawn from its
 * drawable. The keyboards list the names in this order.
 */
object EmojiRegistry {

    /**
     * Insertion order is kept, and getEmojiNames returns it. The keys are the exact text that
     * parseEmoji replaces, brackets included.
     */
    private val emojis: Map<String, Int> = linkedMapOf(
        "[微笑]" to R.drawable.emoji_1,
        "[撇嘴]" to R.drawable.emoji_2,
        "[色]" to R.drawable.emoji_3,
        "[发呆]" to R.drawable.emoji_4,
        "[得意]" to R.drawable.emoji_5,
        "[流泪]" to R.drawable.emoji_6,
        "[害羞]" to R.drawable.emoji_7,
        "[闭嘴]" to R.drawable.emoji_8,
        "[睡]" to R.drawable.emoji_9,
        "[大哭]" to R.drawable.emoji_10,
        "[尴尬]" to R.drawable.emoji_11,
        "[发怒]" to R.drawable.emoji_12,
        "[调皮]" to R.drawable.emoji_13,
        "[呲牙]" to R.drawable.emoji_14,
        "[惊讶]" to R.drawable.emoji_15,
        "[难过]" to R.drawable.emoji_16,
        "[酷]" to R.drawable.emoji_17,
        "[冷汗]" to R.drawable.emoji_18,
        "[抓狂]" to R.drawable.emoji_19,
        "[吐]" to R.drawable.emoji_20,
        "[偷笑]" to R.drawable.emoji_21,
        "[愉快]" to R.drawable.emoji_22,
        "[白眼]" to R.drawable.emoji_23,
        "[傲慢]" to R.drawable.emoji_24,
        "[饥饿]" to R.drawable.emoji_25,
        "[困]" to R.drawable.emoji_26,
        "[惊恐]" to R.drawable.emoji_27,
        "[流汗]" to R.drawable.emoji_28,
        "[憨笑]" to R.drawable.emoji_29,
        "[悠闲]" to R.drawable.emoji_30,
        "[奋斗]" to R.drawable.emoji_31,
        "[咒骂]" to R.drawable.emoji_32,
        "[疑问]" to R.drawable.emoji_33,
        "[嘘]" to R.drawable.emoji_34,
        "[晕]" to R.drawable.emoji_35,
        "[疯了]" to R.drawable.emoji_36,
        "[衰]" to R.drawable.emoji_37,
        "[骷髅]" to R.drawable.emoji_38,
        "[敲打]" to R.drawable.emoji_39,
        "[再见]" to R.drawable.emoji_40,
        "[擦汗]" to R.drawable.emoji_41,
        "[抠鼻]" to R.drawable.emoji_42,
        "[鼓掌]" to R.drawable.emoji_43,
        "[糗大了]" to R.drawable.emoji_44,
        "[坏笑]" to R.drawable.emoji_45,
        "[左哼哼]" to R.drawable.emoji_46,
        "[右哼哼]" to R.drawable.emoji_47,
        "[哈欠]" to R.drawable.emoji_48,
        "[鄙视]" to R.drawable.emoji_49,
        "[委屈]" to R.drawable.emoji_50,
        "[快哭了]" to R.drawable.emoji_51,
        "[阴险]" to R.drawable.emoji_52,
        "[亲亲]" to R.drawable.emoji_53,
        "[吓]" to R.drawable.emoji_54,
        "[可怜]" to R.drawable.emoji_55,
        "[菜刀]" to R.drawable.emoji_56,
        "[西瓜]" to R.drawable.emoji_57,
        "[啤酒]" to R.drawable.emoji_58,
        "[篮球]" to R.drawable.emoji_59,
        "[乒乓]" to R.drawable.emoji_60,
        "[咖啡]" to R.drawable.emoji_61,
        "[饭]" to R.drawable.emoji_62,
        "[猪头]" to R.drawable.emoji_63,
        "[玫瑰]" to R.drawable.emoji_64,
        "[凋谢]" to R.drawable.emoji_65,
        "[嘴唇]" to R.drawable.emoji_66,
        "[爱心]" to R.drawable.emoji_67,
        "[心碎]" to R.drawable.emoji_68,
        "[蛋糕]" to R.drawable.emoji_69,
        "[闪电]" to R.drawable.emoji_70,
        "[炸弹]" to R.drawable.emoji_71,
        "[刀]" to R.drawable.emoji_72,
        "[足球]" to R.drawable.emoji_73,
        "[瓢虫]" to R.drawable.emoji_74,
        "[便便]" to R.drawable.emoji_75,
        "[月亮]" to R.drawable.emoji_76,
        "[太阳]" to R.drawable.emoji_77,
        "[礼物]" to R.drawable.emoji_78,
        "[拥抱]" to R.drawable.emoji_79,
        "[强]" to R.drawable.emoji_80,
        "[弱]" to R.drawable.emoji_81,
        "[握手]" to R.drawable.emoji_82,
        "[胜利]" to R.drawable.emoji_83,
        "[抱拳]" to R.drawable.emoji_84,
        "[勾引]" to R.drawable.emoji_85,
        "[拳头]" to R.drawable.emoji_86,
        "[差劲]" to R.drawable.emoji_87,
        "[爱你]" to R.drawable.emoji_88,
        "[NO]" to R.drawable.emoji_89,
        "[OK]" to R.drawable.emoji_90,
        "[爱情]" to R.drawable.emoji_91,
        "[飞吻]" to R.drawable.emoji_92,
        "[跳跳]" to R.drawable.emoji_93,
        "[发抖]" to R.drawable.emoji_94,
        "[怄火]" to R.drawable.emoji_95,
        "[转圈]" to R.drawable.emoji_96,
        "[磕头]" to R.drawable.emoji_97,
        "[回头]" to R.drawable.emoji_98,
        "[跳绳]" to R.drawable.emoji_99,
        "[投降]" to R.drawable.emoji_100,
        "[激动]" to R.drawable.emoji_110
    )

    /**
     * Matches a '[', then one to five characters that are not brackets, then ']'. In "[[OK]" the
     * match is "[OK]", and a name with six or more characters inside would not match; each key
     * here has at most three.
     */
    private val namePattern = Pattern.compile("\\[[^\\[\\]]{1,5}]")

    /**
     * The emoji names in keyboard order.
     */
    fun getEmojiNames(): MutableList<String> = emojis.keys.toMutableList()

    /**
     * The drawable of the emoji [name], or 0 when [name] is no emoji.
     */
    fun getEmojiResId(name: String?): Int = emojis[name] ?: 0

    /**
     * [text] with each emoji name drawn as its picture, [size] pixels square.
     */
    fun parseEmoji(text: CharSequence, size: Int, context: Context): CharSequence {
        // The builder copies the text along with any spans it already has and receives the new
        // spans. Its indexes equal those of text, since no characters are changed.
        val builder = SpannableStringBuilder(text)
        val matcher = namePattern.matcher(text)
        while (matcher.find()) {
            // A match such as "[abc]" that is no key gets 0 and is left as text.
            val resId = getEmojiResId(matcher.group())
            if (resId == 0) continue
            // A drawable is loaded for each match, and if the resource cannot be loaded the name
            // stays as text.
            val drawable = ContextCompat.getDrawable(context, resId) ?: continue
            // The bounds fix the picture's drawn size: a size of 48 gives a 48 by 48 pixel square.
            drawable.setBounds(0, 0, size, size)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the name out of the
            // span.
            builder.setSpan(
                AlignedImageSpan(drawable, AlignedImageSpan.ALIGN_CENTER),
                matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A new spannable is returned even when nothing matched, so callers always get a copy.
        return builder
    }
}
