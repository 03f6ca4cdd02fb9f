/*
 * Orders index beans by the pinyin of their target text and keeps the shared index tag list used
 * alongside them. sortSourceList fills each bean's pinyin and tag and groups the beans per tag. It
 * sorts indexList with the arrow first and "#" last, then concatenates the groups in that tag
 * order. Letter groups are sorted by full pinyin and the "#" group by first character. indexList
 * is process-wide, so tags added by one call stay for later calls. collectIndexTags separately
 * appends the tags of an already tagged list to a caller's list.
 */
package com.android.common.ui.index.indexbar.helper

import android.text.TextUtils
import com.android.common.ui.index.indexbar.bean.BaseIndexPinyinBean
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object IndexBarDataHelperImpl {
    private const val UP_ARROW_TAG = "↑"
    /**
     * Starts with the arrow tag only; sortSourceList adds letters and "#" and never removes
     * letters.
     */
    @JvmStatic
    var indexList = arrayListOf<String>(UP_ARROW_TAG)

    /**
     * 集合按照汉语拼音排序
     */
    private fun compareByPinyin(lhs: BaseIndexPinyinBean?, rhs: BaseIndexPinyinBean?):Int {
        // Null beans and null pinyin sort after non-null ones; two nulls and equal pinyin compare
        // as equal, as a Comparator must.
        if (lhs == null) {
            return if (rhs == null) 0 else 1
        }
        if (rhs == null) {
            return -1
        }
        // Within a letter group, beans order by the whole uppercase pinyin string, compared as
        // text.
        val pinyin_l = lhs.getBaseIndexPinyin()
        val pinyin_r = rhs.getBaseIndexPinyin()
        if (pinyin_l == null) {
            return if (pinyin_r == null) 0 else 1
        }
        if (pinyin_r == null) {
            return -1
        }
        if (pinyin_l == pinyin_r) {
            return 0
        }
        return pinyin_l.compareTo(pinyin_r)
    }

    /**
     * 按拼音首字符比较,两者均为数字时按数字排序
     */
    private fun compareByInitial(lhs: BaseIndexPinyinBean?, rhs: BaseIndexPinyinBean?): Int {
        if (lhs == null) {
            return if (rhs == null) 0 else 1
        }
        if (rhs == null) {
            return -1
        }
        // Only the first character counts, so beans with the same initial compare equal and keep
        // their input order in the stable sort.
        val tag_l = lhs.getBaseIndexPinyin()?.substring(0, 1)
        val tag_r = rhs.getBaseIndexPinyin()?.substring(0, 1)
        if (tag_l == null) {
            return if (tag_r == null) 0 else 1
        }
        if (tag_r == null) {
            return -1
        }
        if (tag_l == tag_r) {
            return 0
        }
        // Digits compare in number order; other initials compare as text too (after the digits),
        // so the order stays consistent for TimSort.
        return tag_l.compareTo(tag_r)
    }

    /**
     * 将数据源中尚未包含的索引标签依次加入索引列表
     */
    fun collectIndexTags(sourceList: MutableList<out BaseIndexPinyinBean>, indexList: MutableList<String>) {
        // Tags keep the order of first appearance, duplicates are skipped, and an empty source
        // adds nothing.
        if (sourceList.isEmpty()) {
            return
        }
        val length = sourceList.size
        for (i in 0 until length) {
            val indexTag = sourceList[i].getBaseIndexTag()
            if (!indexList.contains(indexTag)) {
                indexList.add(indexTag)
            }
        }
    }

    /**
     * 判断是否为非空的纯数字字符串
     */
    private fun isNumeric(text: String?): Boolean {
        return text?.isNotEmpty()==true&&text.matches("[0-9]+".toRegex())
    }

    /**
     * 对原始数据按拼音首字母分组并排序
     */
    fun sortSourceList(data: List<BaseIndexPinyinBean>?): List<BaseIndexPinyinBean>? {
        // Returns null for null or empty input. Otherwise only beans with isNeedToPinyin set and a
        // non-blank target after removing hyphens end up in the result.
        if (data == null || data.isEmpty()) {
            return null
        }
        val map = ConcurrentHashMap<String, MutableList<BaseIndexPinyinBean>>()
        val res = ArrayList<BaseIndexPinyinBean>()
        for (bean in data) {
            // 1、获取汉字拼音
            if (!bean.isNeedToPinyin) {
                continue
            }
            var baseIndexPinyin: String? = ""
            // Example: " 1-23 " becomes "123", whose leading digit sends the bean to the "#" group
            // with pinyin "123".
            val uiTab = bean.pinYinTarget?.replace("-".toRegex(), "")?.trim()
            if (uiTab == null || uiTab.isEmpty()) {
                continue
            }
            val uiTab_first_c = uiTab.subSequence(0, 1)
            // A leading digit puts the bean in the "#" group, with the target itself as its pinyin.
            if (uiTab_first_c.matches("[0-9]".toRegex())) {
                bean.baseIndexPinyin = uiTab
                baseIndexPinyin = "#"
                bean.baseIndexTag = baseIndexPinyin
                var baseIndexPinyins = map[baseIndexPinyin]
                if (baseIndexPinyins == null) {
                    baseIndexPinyins = ArrayList()
                    map[baseIndexPinyin] = baseIndexPinyins
                }
                baseIndexPinyins.add(bean)
            } else {
                // Each character's pinyin is uppercased and appended, so the bean's pinyin is its
                // characters' readings run together.
                for (i in uiTab.indices) {
                    val char = uiTab[i]
                    val pinyin = Pinyin.toPinyin(char)
                    var uiTan = pinyin?.uppercase(Locale.ROOT)
                    // These fixed strings override the converter's reading of 重 only in 重庆, of 长
                    // only in 长沙, and of 曾 in any text that starts with 曾.
                    if("重庆" == uiTab && char == '重'){
                        uiTan="CHONG"
                    }
                    if("长沙" == uiTab && char == '长'){
                        uiTan="CHANG"
                    }
                    if(uiTab.startsWith("曾") && char == '曾'){
                        uiTan="ZENG"
                    }
                    baseIndexPinyin += uiTan
                }
                // 2、设置数据拼音
                bean.baseIndexPinyin = baseIndexPinyin
                // The tag is the first character of the pinyin. An A to Z letter becomes a tag of
                // its own and is added to indexList; anything else goes to "#".
                if (!TextUtils.isEmpty(baseIndexPinyin)) {
                    val uiTab = baseIndexPinyin?.substring(0, 1)
                    if (uiTab != null && uiTab.matches("[A-Z]".toRegex())) {
                        if (!indexList.contains(uiTab)) {
                            indexList.add(uiTab)
                        }
                        bean.baseIndexTag = uiTab
                        var baseIndexPinyins = map[uiTab]
                        if (baseIndexPinyins == null) {
                            baseIndexPinyins = ArrayList()
                            map[uiTab] = baseIndexPinyins
                        }
                        baseIndexPinyins.add(bean)
                    } else {
                        baseIndexPinyin = "#"
                        bean.baseIndexTag = baseIndexPinyin
                        var baseIndexPinyins = map[baseIndexPinyin]
                        if (baseIndexPinyins == null) {
                            baseIndexPinyins = ArrayList()
                            map[baseIndexPinyin] = baseIndexPinyins
                        }
                        baseIndexPinyins.add(bean)
                    }
                }
            }
        }
        res.clear()
        // Keeps the arrow tag ahead of everything and orders the remaining tags as text, which
        // puts the letters A to Z in order.
        val compartor_indexlist = Comparator<String> { lhs, rhs ->
            if (UP_ARROW_TAG == lhs) {
                -1
            } else if (UP_ARROW_TAG == rhs) {
                1
            } else {
                lhs.compareTo(rhs)
            }
        }
        indexList.remove("#")
        indexList.sortWith(compartor_indexlist)
        // "#" is appended after sorting, so it comes after every letter.
        if (!indexList.contains("#")) {
            indexList.add("#")
        }
        val compartor_pinyin = Comparator<BaseIndexPinyinBean> { lhs, rhs -> compareByPinyin(lhs, rhs)!! }
        val compartor_letter = Comparator<BaseIndexPinyinBean> { lhs, rhs -> compareByInitial(lhs, rhs)!! }
        // Walking indexList instead of the map gives the groups in tag order. Tags with no beans
        // in this call, such as the arrow or letters left from earlier calls, add nothing.
        for (tag in indexList) {
            val baseIndexPinyins = map[tag]
            if (baseIndexPinyins != null && !baseIndexPinyins.isEmpty()) {
                if ("#" != tag) {
                    baseIndexPinyins.sortWith(compartor_pinyin)
                } else {
                    baseIndexPinyins.sortWith(compartor_letter)
                }
                res.addAll(baseIndexPinyins as Collection<BaseIndexPinyinBean>)
            }
        }
        return res
    }
}
