/*
 * Declares an empty repository class with no members.
 */
package com.youth.user.datasource.repository

class UserRepository
