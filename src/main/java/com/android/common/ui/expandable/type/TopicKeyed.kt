/*
 * Requires implementers to return a string key from topicKey().
 */
package com.android.common.ui.expandable.type

public interface TopicKeyed {
    public fun topicKey(): String
}
