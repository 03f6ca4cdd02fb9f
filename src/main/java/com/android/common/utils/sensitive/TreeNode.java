/*
 * Builds a tree whose nodes hold an int key and a marked flag. Children live in a LinkedList that
 * is created on the first add and searched linearly.
 */
package com.android.common.utils.sensitive;

import java.util.LinkedList;
import java.util.List;

public class TreeNode {
    public int key;
    public List<TreeNode> children;
    public boolean marked;

    public TreeNode(int key) {
        this.key = key;
    }

    public TreeNode(int key, boolean marked) {
        this.key = key;
        this.marked = marked;
    }

    @Override
    public int hashCode() {
        // The hash is the key itself; equals is not overridden, so equality stays by identity.
        return key;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public TreeNode getOrAddChild(int key, boolean marked) {
        if (children == null) {
            return addChild(new TreeNode(key, marked));
        }
        for (TreeNode n : children) {
            if (n != null && n.key == key) {
                // An existing child ends up marked if any call asked for it; a mark is never
                // removed here.
                if (!n.marked && marked)
                    n.marked = true;
                return n;
            }
        }
        return addChild(new TreeNode(key, marked));
    }

    public final TreeNode addChild(TreeNode node) {
        if (children == null) {
            children = new LinkedList<TreeNode>();
        }
        // There is no duplicate check: adding a node with an existing key leaves two children, and
        // findChild returns the earlier one.
        children.add(node);
        return node;
    }


    public TreeNode findChild(int key) {
        if (children == null) {
            return null;
        }
        for (TreeNode n : children) {
            if (n.key == key)
                return n;
        }
        return null;
    }
}
