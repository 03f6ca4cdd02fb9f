/*
 * Finds and masks listed words in text through a trie keyed by normalized characters. loadWords
 * reads the asset word file, trims each line and hands the non-blank lines to addWords, which
 * records each first character in the root bitset and builds the rest of the word under a TreeNode
 * stored in nodes. mask and contains then read that shared root and nodes state while walking the
 * text. Characters are normalized the same way when stored and when looked up, so case and width
 * of ASCII letters do not matter. After clear, mask returns its input and contains returns false
 * until loadWords rebuilds the state.
 */
package com.android.common.utils.sensitive

import android.content.Context
import android.text.TextUtils
import com.android.common.utils.log.Logger
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 敏感词过滤
 */
object SensitiveWordFilter {

    const val TAG = "SensitiveWordFilter"

    const val MASK_CHAR = '*'

    /**
     * Marks which normalized first characters start some word, so a scan can reject a character
     * before looking it up in nodes.
     */
    var root: LongBitSet? = LongBitSet()

    /**
     * Maps each normalized first character to the root TreeNode of the words starting with it.
     */
    var nodes: MutableMap<Int, TreeNode>? = HashMap(1024, 1.0f)

    fun addWords(words: List<String>?) {
        try {
            Logger.log(TAG, "addSensitiveWord words=${words?.size}")
            val root = root
            val nodes = nodes
            if (!words.isNullOrEmpty() && root != null && nodes != null) {
                for (word in words) {
                    val data = word.toCharArray()
                    // An empty word makes data[0] throw, and the catch below then ends the whole
                    // loop, so later words in the list are not added.
                    val first = normalize(data[0])
                    var node: TreeNode?
                    if (!root.get(first)) {
                        root.set(first)
                        // A new first character is marked as a whole word only when the word is
                        // one character long.
                        node = TreeNode(first, (data.size == 1))
                        nodes[first] = node
                    } else {
                        node = nodes[first]
                        // A node is only ever marked here, never unmarked, so adding a longer word
                        // after a one-character word keeps the shorter one.
                        if ((node != null) && !node.isMarked) {
                            if (data.size == 1) {
                                node.isMarked = true
                            }
                        }
                    }
                    val end = data.size - 1
                    for (i in 1 until data.size) {
                        // The second argument is true only for the word's last character.
                        node = node?.getOrAddChild(normalize(data[i]), i == end)
                    }
                }
            }
            Logger.log(TAG, "addSensitiveWord after=${nodes?.size}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除所有单词，同时垃圾回收
     */
    fun clear() {
        root = null
        nodes?.clear()
    }

    /**
     * 获取敏感词过滤后的内容
     * @param src 原始文本内容
     * @return 过滤后的内容
     */
    fun mask(src: String): String {
        try {
            val root = root
            val nodes = nodes
            if (root == null || nodes == null) return src
            val data = src.toCharArray()
            val limit = data.size
            var index = 0
            while (index < limit) {
                var cnode: TreeNode?
                var begin: Boolean
                var tail: Int
                var cv: Int = normalize(data[index])
                if (root[cv]) {
                    cnode = nodes[cv]
                    if (cnode == null) {
                        index++
                        continue
                    }
                    //单字不敏感，跳过
                    begin = false
                    // A first character that is not itself a word gives no match until a marked
                    // node is reached below.
                    tail = -1
                } else {
                    index++
                    continue
                }
                if (cnode.isMarked) {
                    begin = true
                    tail = 0
                }
                var i = index + 1
                while (i < limit) {
                    val nv: Int = normalize(data[i])
                    // Runs of the same normalized character are skipped, so with the word "ab" the
                    // text "aab" matches: index 0 is 'a', i=1 repeats 'a', i=2 finds 'b' marked,
                    // tail=2, and "***" results.
                    if (nv == cv) {
                        i++
                        continue
                    }
                    cv = nv
                    if (cnode !is TreeNode) break
                    cnode = cnode.findChild(cv)
                    if ((cnode == null)) break
                    if (cnode.isMarked) {
                        begin = true
                        // tail is the offset of the last character of the longest match so far;
                        // the walk goes on past a match so a longer word can extend it.
                        tail = i - index
                    }
                    i++
                }
                if (begin) {
                    for (j in 0..tail) {
                        data[index + j] = MASK_CHAR
                    }
                    // Scanning resumes after the masked span; with no match index moves on by one.
                    index += tail
                }
                index++
            }
            return String(data)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception leaves the text unmasked.
            return src
        }
    }

    /**
     * 检查是否包含敏感词
     * @param src 原始文本内容
     * @return true 存在敏感词
     */
    fun contains(src: String): Boolean {
        try {
            val root = root
            val nodes = nodes
            if (root == null || nodes == null) return false
            val data = src.toCharArray()
            val limit = data.size
            // Same walk as mask, but it returns at the first match without tracking where the
            // match ends.
            for (index in data.indices) {
                var cnode: TreeNode?
                var begin: Boolean
                var cv: Int = normalize(data[index])
                if (root[cv]) {
                    cnode = nodes[cv] ?: continue
                    //单字不敏感，跳过
                    begin = false
                } else {
                    continue
                }
                if (cnode.isMarked) {
                    begin = true
                }
                var i = index + 1
                while (i < limit) {
                    val nv: Int = normalize(data[i])
                    if (nv == cv) {
                        i++
                        continue
                    }
                    cv = nv
                    if (cnode !is TreeNode) break
                    cnode = cnode.findChild(cv)
                    if ((cnode == null)) break
                    if (cnode.isMarked) {
                        begin = true
                    }
                    i++
                }
                if (begin) return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun loadWords(context: Context?) {
        if (context == null) return
        // Rebuilds the state that clear dropped, so words can be loaded again.
        if (root == null) {
            root = LongBitSet()
        }
        if (nodes == null) {
            nodes = HashMap(1024, 1.0f)
        }
        var stream: InputStream? = null
        var resource: BufferedReader? = null
        var wordList: ArrayList<String>? = null
        try {
            stream = context.assets.open("wd.txt")
            resource = BufferedReader(InputStreamReader(stream, "UTF-8"))
            wordList = ArrayList(1200)
            var line: String?
            while (resource.readLine().also { line = it } != null) {
                if (!TextUtils.isEmpty(line)) {
                    // len is the inclusive index of the last character.
                    var len = line!!.length - 1
                    var st = 0
                    var trim = false
                    // Trims chars at or below ' ' from both ends; lines that are all whitespace
                    // are skipped.
                    while (st <= len) {
                        val c = if (!trim) line!![st] else line!![len]
                        if (c <= ' ') {
                            if (trim) {
                                len--
                            } else {
                                st++
                            }
                        } else {
                            if (!trim) {
                                trim = true
                            } else {
                                break
                            }
                        }
                    }
                    // Turns the inclusive end into the exclusive end subSequence needs: for "  ab
                    // " st=2, len ends at 3, becomes 4, giving "ab".
                    len++
                    val content: CharSequence = line!!.subSequence(st, len).toString()
                    if (TextUtils.isEmpty(content)) {
                        continue
                    }
                    wordList.add(content.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
                resource?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //加入单词表
        addWords(wordList)
    }

    fun init(context: Context?) {
        // Loading goes through the application context.
        val app = context?.applicationContext ?: return
        loadWords(app)
    }

    /**
     * 转换成小写半角，便于无大小写和全半角敏感
     */
    fun normalize(src: Char): Int {
        val c = FullWidthConverter.toHalfWidthChar(src)
        // Codes 65–90 (A–Z) are shifted by 32 to 97–122, their lowercase forms.
        return if (c in 65..90) (c + 32) else c
    }

    fun <T> isNullOrEmpty(col: Collection<T>?): Boolean {
        return col == null || col.isEmpty()
    }

    /**
     * True when nodes is null or empty, which includes the state right after clear.
     */
    val isEmpty get() = nodes.isNullOrEmpty()
}
