/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.youth.habit.view.fragment

class FragmentPlaceholder {
}
