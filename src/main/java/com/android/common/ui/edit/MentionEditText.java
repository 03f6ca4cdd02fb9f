/*
 * An EditText subclass that tracks @mentions and #topics as ranges over its text and treats each
 * range as one unit for cursor moves and deletion. Once the patterns exist, each text change runs
 * refreshMentions, which rebuilds the range lists and reports them to the overridable callbacks.
 * onSelectionChanged snaps a cursor or selection out of any range it overlaps. The wrapped
 * InputConnection handles delete: the first DEL inside a range, but not at its start, selects the
 * whole range and sets pendingDelete and deletingMention. The next DEL then removes that
 * selection. Many framework overrides catch exceptions and print their stack trace.
 */
package com.android.common.ui.edit;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.android.common.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends SensitiveEdit {

    public static final String MENTION_REGEX = "@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{1,40}";
    /**
     * Opens and closes with either ASCII # or fullwidth ＃, with 1 to 40 non-# characters between.
     * "#fun#" matches, and "#a#b#" yields only "#a#".
     */
    public static final String TOPIC_REGEX = "[#＃][^#]{1,40}[#＃]";
    public List<MentionRange> allRanges; //所有需要监听的文本，Topic和@
    public MentionCallback listener;
    public boolean deletingMention;//判断当前操作是删除@的动作
    public Pattern mentionPattern;
    public Pattern topicPattern;
    public MentionRange pendingDelete; // 待删除的范围
    public List<MentionRange> ranges; //Topic和@的范围列表
    public List<MentionRange> mentionRanges; //@范围列表

    public MentionEditText(Context context) {
        super(context);
        initFields();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFields();
    }

    /**
     * Runs in each constructor after super returns; until then the lists and patterns are null,
     * which is why later methods null-check them.
     */
    public final void initFields() {
        allRanges = new ArrayList<>(5);
        ranges = new ArrayList<>(5);
        mentionRanges = new ArrayList<>(5);
        mentionPattern = Pattern.compile(MENTION_REGEX);
        topicPattern = Pattern.compile(TOPIC_REGEX);
    }

    /**
     * 处理拦截事件
     *
     * @param event {@link MotionEvent}
     * @return 是否拦截事件
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        try {
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();
            // 没有选中位置时将光标移至文尾
            if (selStart < 0 || selEnd < 0) {
                Editable txt = getText();
                if (txt == null || TextUtils.isEmpty(txt)) {
                    return false;
                } else {
                    int len = txt.length();
                    if (len > 0) {
                        Selection.setSelection(txt, len);
                    }
                }
            } else if (selStart != selEnd) {
                // With a range selected, a touch down clears and then restores the same text
                // before dispatching. Each setText passes through onTextChanged and so through
                // refreshMentions.
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    Editable txt = getText();
                    setText(null);
                    setText(txt);

                }
            }
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            // Any exception is printed, and the event is reported as not handled.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isMentionCheckEnabled() {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            // isSameRange accepts either order, so the end-to-start selection that sendKeyEvent
            // sets is left in place instead of being snapped.
            if (pendingDelete != null) {
                if (pendingDelete.isSameRange(selStart, selEnd)) {
                    //selection already set to remove mention
                    return;
                }
            }

            // A selection inside a range that ends exactly at its end clears the deleting flag.
            // For example, a cursor at 5 after @abcd at 0..5 does this.
            MentionRange range = findRangeAt(selStart, selEnd);
            if (range != null) {
                //已删除@且整个@被选中,确保删除的是需要的@
                if (range.end == selEnd) {
                    deletingMention = false;
                }
            }

            final MentionRange overlappingRange = findOverlappingRange(selStart, selEnd);
            if (overlappingRange == null) {
                //无@的时候,直接返回
                return;
            } else if (selStart == selEnd) {
                //光标在@内部，移动到最近的一端
                int newSelectionIndex = overlappingRange.getNearestEdge(selStart);
                setSelection(newSelectionIndex);
            } else {
                //选中了@，修正选中的范围
                if (selEnd < overlappingRange.end) {
                    // Each setSelection re-enters onSelectionChanged, and the nested calls keep
                    // widening until nothing overlaps. For range 2..8, a selection of 4..6 ends as
                    // 2..8.
                    setSelection(selStart, overlappingRange.end);
                }
                if (selStart > overlappingRange.start) {
                    setSelection(overlappingRange.start, selEnd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(@Nullable CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text set while the superclass constructor runs arrives before initFields, when the
        // patterns and lists are still null, so the refresh is skipped.
        if (topicPattern == null) {
            return;
        }
        refreshMentions(); // refresh mention ranges every time text is changed
    }

    @Override
    public void setSelection(int index) {
        try {
            super.setSelection(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSelection(int start, int stop) {
        try {
            super.setSelection(start, stop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新所有需要监听的文本,如@、Topic等
     */
    public final void refreshMentions() {
        // Resetting here means any text change cancels a half-finished two-step delete.
        deletingMention = false;

        if (allRanges != null) {
            allRanges.clear();
        }
        if (ranges != null) {
            ranges.clear();
        }
        if (mentionRanges != null) {
            mentionRanges.clear();
        }

        Editable txt = getText();
        // Empty text still notifies both callbacks, with lists that were just cleared.
        if (txt == null || TextUtils.isEmpty(txt.toString())) {
            onMentionsUpdated(mentionRanges);
            onRangesUpdated(allRanges);
            return;
        }

        final int len = getText().length();
        final Spannable t = getText();
        // The topic regex runs only for a SpannableStringBuilder, the Editable type the default
        // factory creates. Otherwise ranges come from TrackedClickSpan positions, which go into
        // ranges but not allRanges.
        if (t instanceof SpannableStringBuilder) {
            String content = txt.toString();
            Matcher matcher = topicPattern.matcher(content);

            int start;
            int end = -1;
            while (matcher.find()) {
                String topic = matcher.group();
                // 从上一个话题的末尾开始查找，避免相同的话题定位到同一位置
                start = end != -1 ? content.indexOf(topic, end) : content.indexOf(topic);
                // For "#a# x #a#", the second match resolves to 6..9 instead of 0..3.
                end = start + topic.length();
                MentionRange item = new MentionRange(start, end).withText(topic);
                ranges.add(item);
                allRanges.add(item);
            }
        } else {
            // 按span所在的位置记录范围
            TrackedClickSpan[] spans = t.getSpans(0, len, TrackedClickSpan.class);
            for (TrackedClickSpan span : spans) {
                int start = t.getSpanStart(span);
                int end = t.getSpanEnd(span);
                ranges.add(new MentionRange(start, end));
            }
        }

        //解析内容并刷新@列表
        parseMentions(txt);
        // allRanges receives topic matches only, while parseMentions adds mentions to both ranges
        // and mentionRanges.
        onMentionsUpdated(mentionRanges);
        onRangesUpdated(allRanges);
    }

    /**
     * 解析文本中的@,生成范围列表
     */
    public void parseMentions(CharSequence text) {
        if (text == null) {
            return;
        }
        String plainText = text.toString();
        // Mentions are appended after the topic or span ranges, so a piece of text can appear in
        // ranges twice, as a topic and as a mention.
        Matcher matcher = mentionPattern.matcher(plainText);

        int start;
        int end = -1;
        while (matcher.find()) {
            String linkText = matcher.group();
            // 从上一个@的末尾开始查找，避免相同的@定位到同一位置
            start = end != -1 ? plainText.indexOf(linkText, end) : plainText.indexOf(linkText);
            // For "@ab hi @ab", the second mention is placed at 7..10.
            end = start + linkText.length();
            MentionRange range = new MentionRange(start, end).withText(linkText);
            ranges.add(range);
            mentionRanges.add(range);
        }
    }

    /**
     * 遍历列表,找到包围该range的对象
     */
    public MentionRange findRangeAt(int start, int end) {
        if (ranges == null) {
            return null;
        }
        // Returns the first range in insertion order that contains the whole selection. contains
        // is inclusive, so a cursor at either edge counts.
        for (MentionRange range : ranges) {
            if (range.contains(start, end)) {
                return range;
            }
        }
        return null;
    }

    /**
     * 遍历列表,找到与该range重叠的对象
     */
    @Nullable
    public MentionRange findOverlappingRange(int start, int end) {
        if (ranges == null) {
            return null;
        }
        // overlaps excludes the edges, so a cursor exactly at a range's start or end is left where
        // it is.
        for (MentionRange range : ranges) {
            if (range.overlaps(start, end)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Overwrite it if necessary.所有@发生改变
     */
    public void onMentionsUpdated(List<MentionRange> rangeList) {
    }

    /**
     * Overwrite it if necessary.所有需要监听的文本发生改变
     */
    public void onRangesUpdated(List<MentionRange> rangeList) {

    }

    /**
     * 代理InputConnection,以便监听键盘删除事件
     */
    @Override
    @Nullable
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Wraps any connection, so keyboard deletes pass through MentionInputConnection.
        if (ic == null) {
            return null;
        }
        // mutable true allows the wrapped target to be replaced later through setTarget.
        return new MentionInputConnection(ic, true, this);
    }

    public interface MentionCallback {
        void onChanged();
    }

    /**
     * 拦截删除操作的InputConnection
     */
    public class MentionInputConnection extends InputConnectionWrapper {
        /**
         * The outer view, used to read the current selection; as an inner class, this connection
         * also reaches findRangeAt and the delete-state fields directly.
         */
        public EditText editText;

        public MentionInputConnection(@Nullable InputConnection target, boolean mutable, MentionEditText mentionEditText) {
            super(target, mutable);
            editText = mentionEditText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            try {
                Logger.logTag("MentionEditText", "deleteSurroundingText beforeLength=" + beforeLength + "   afterLength=" + afterLength);
                // A single-character backspace from the keyboard becomes DEL key events so that
                // sendKeyEvent's range logic applies. The key-up is sent only if the key-down is
                // accepted.
                if (beforeLength == 1 && afterLength == 0) {
                    // 转为删除键的按下和抬起事件
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else if (beforeLength < 0 && afterLength == 0) {
                    int selStart = editText.getSelectionStart();
                    int selEnd = editText.getSelectionEnd();
                    Logger.logTag("MentionEditText", "deleteSurroundingText selectionStart=" + selStart + "   selectionEnd=" + selEnd);
                    // With a plain cursor, say at 5 with beforeLength -2, the cursor moves to 7
                    // through this connection, and the 2 characters before it, 5..7, are removed.
                    if (selStart == selEnd) {
                        // 没有选中范围时，先移动光标再删除
                        setSelection(selStart - beforeLength, selStart - beforeLength);
                        super.deleteSurroundingText(-beforeLength, afterLength);
                    }
                }
            } catch (Exception e) {
                // Any exception falls back to the unmodified delete.
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        /**
         * 监听是否删除键被按下
         */
        @Override
        public boolean sendKeyEvent(final KeyEvent event) {
            try {
                // Only DEL key-down is intercepted, while key-up and all other keys pass straight
                // through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    int selectionStart = editText.getSelectionStart();
                    int selectionEnd = editText.getSelectionEnd();
                    //选中的位置在@处

                    final MentionRange range = findRangeAt(selectionStart, selectionEnd);
                    // Outside every range, the delete is normal and any pending two-step state is
                    // cancelled.
                    if (range == null) {
                        deletingMention = false;
                        return super.sendKeyEvent(event);
                    }

                    // A cursor at a range's start deletes the character before the range as usual.
                    // With @abcd at 0..5 and the cursor at 5, the first DEL selects 5..0 and is
                    // consumed. The next DEL finds deletingMention set, clears it and removes all
                    // five characters.
                    if (!deletingMention && selectionStart != range.start) {
                        //范围内的中间位置开始删除，则将选中范围调整到@两端
                        deletingMention = true;
                        pendingDelete = range;

                        // Set through this connection from end to start, which is the reversed
                        // order that isSameRange accepts.
                        setSelection(range.end, range.start);

                        return true;
                    }
                    deletingMention = false;
                }
            } catch (Exception e) {
                return super.sendKeyEvent(event);
            }

            return super.sendKeyEvent(event);
        }
    }

    /**
     * 描述@或话题的范围，[start,end]
     */
    public class MentionRange {

        /**
         * Set through withText for regex matches; ranges built from spans leave it null.
         */
        public String text;
        public int start;
        public int end;

        public MentionRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public String getText2() {
            return text;
        }

        /**
         * Returns this, so a range can be built and labeled in one expression.
         */
        public MentionRange withText(String text) {
            this.text = text;
            return this;
        }

        /**
         * 检测是否当前选中光标在@内
         *
         * @return 是否包含
         */
        public boolean contains(int start, int end) {

            // Inclusive on both ends: range 0..5 contains (5,5) and (0,5).
            return this.start <= start && this.end >= end;
        }

        /**
         * Ties go to the end. For range 2..8, index 5 gives distances 3 and 3 and returns 8, while
         * index 4 gives 2 and 4 and returns 2.
         */
        public int getNearestEdge(final int index) {
            int distanceToEnd = end - index;
            int distanceToStart = index - start;
            if (distanceToStart - distanceToEnd >= 0) {
                return end;
            }
            return start;
        }

        /**
         * 检测当前选中的范围是重叠部分
         *
         * @param selStart 起始位置
         * @param selEnd   结束为止
         */
        public boolean overlaps(int selStart, int selEnd) {
            // True only when an endpoint lies strictly inside. For range 0..5, cursor 3 overlaps,
            // but cursor 0, cursor 5 and the selection 0..5 do not.
            return (selStart > start && selStart < end) || (selEnd > start && selEnd < end);
        }

        public boolean isSameRange(int start, int end) {
            // Matches the range given in either direction, so (5,0) equals a range of 0..5.
            return (this.start == start && this.end == end) || (this.start == end && this.end == start);
        }
    }

}
