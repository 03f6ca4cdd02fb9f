/*
 * Mutable, Java-serializable holder for one book's detail fields (id, author, year, introduction,
 * ISBN, source, press, tag, title, cover). Every property is a nullable String that starts as
 * null, so unset fields serialize as null.
 */
package com.youth.circle.model.data

import java.io.Serializable

/**
 * Description: 底部书籍详情
 */
 class CircleBookDescInfo : Serializable {


    /**
     * 图书ID
     */
    var bookId: String? = null

    /**
     * 图书作者
     */
    var bookAuthor: String? = null

    /**
     * 图书出版时间
     */
    var bookPublicationYear: String? = null

    /**
     * 图书介绍
     */
    var bookIntroduce: String? = null

    /**
     * 图书ISBN码
     */
    var bookIsbn: String? = null

    /**
     * 书籍来源
     */
    var bookSource: String? = null

    /**
     * 图书出版社
     */
    var bookPress: String? = null

    /**
     * 图书标签
     */
    var bookTag: String? = null

    var bookTitle:String? = null

    var bookCover:String? = null
}
