/*
 * Declares an empty class with no members, state or behavior.
 */
package com.youth.habit.view.fragment

class FragmentMarker
