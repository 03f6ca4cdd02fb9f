/*
 * Declares an empty class with no properties and no methods.
 */
package com.youth.mine.data.model

class SwitchAccountInfo
