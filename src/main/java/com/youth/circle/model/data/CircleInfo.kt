/*
 * Mutable feed-item model for the circle list. One object carries article, book, habit, run, label
 * and user data, and circleItemType tells the multi-type adapter which layout to use through
 * getItemType. Instances pass between Android components as Parcelables: writeToParcel flattens
 * every field in a fixed order, and the Parcel constructor, reached through the CREATOR companion,
 * reads them back in that same order. Nested objects and lists go through their own Parcelable
 * implementations.
 */
package com.youth.circle.model.data

import android.os.Parcel
import android.os.Parcelable
import com.android.common.style.adapter.MultiItemEntity

/**
 * Description: 一个item需要实现MultiItemEntity接口以提供itemType(返回对应的Type)
 * 创建一个实体类（里面必须存有多种布局的类型），如果想要更改内容的话，就更改实体类的参数
 */
open class CircleInfo() : Parcelable, MultiItemEntity {

    /**
     * 封装三个item的整体类型
     */
     var circleItemType = 0

    /**
     * 圈子的类目id
     */
    var circleTabId: String? = ""

    /**
     * 圈子的分类名字
     */
    var tabName: String? = ""

    /**
     * 文章ID
     */
    var articleId: String? = null

    /**
     * 话题类型
     */
    var type: String? = null

    /**
     * 内容
     */
    var content: String? = null

    /**
     * 转发详情
     */
    var likeOrgUserInfo: LikeOrgUserInfo? = null

    /**
     * 图片链接
     */
    var imageList: List<String>? = null

    /**
     * 书籍信息
     */
    var bookInfo: BookInfo? = null

    /**
     * 习惯详情
     */
    var habitInfoList :List<HabitInfo>? = null

    /**
     * 圈子标签
     */
    var appLabelResponses : List<LikeLabelInfo>? =null
    /**
     * 跑步户外详情
     */
    var runOutdoorsInfo : RunInfo? = null

    /**
     * 置顶跑步详情
     */
    var topInfoList : List<TopInfo>? =null
    /**
     * 跑步详情
     */
    var runInfo : RunInfo? =null

    /**
     * 用户详情
     */
    var userInfo :UserInfo? = null

    /**
     * 是否收藏或者点赞
     */
    var isCollectLike :Boolean? =null

    /**
     * 动态发布时间
     */
    var pubTime :Long = 0
    /**
     * 是否被推荐上来的圈子
     */
    var isRecommend:String? = null

    /**
     * 收藏数量
     */
    var collectArticleCount : Int = 0

    /**
     * 评论文章数量
     */
    var commentArticleCount :Int =0

    /**
     * 原始圈子的userid(用户ID)
     */
    var otherOrgUserid : String? =null

    /**
     * 原始圈子的ID
     */
    var otherOrgId :String? = null

    /**
     * 当前圈子id
     */
    var curTabId :String? = ""

    /**
     * 当前圈子分类
     */
    var fromCircleType:String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so inserting, removing or reordering a field on only one side shifts every later read onto
     * the wrong bytes. Nullable strings and lists written as null come back as null.
     */
    constructor(parcel: Parcel) : this() {
        circleItemType = parcel.readInt()
        circleTabId = parcel.readString()
        tabName = parcel.readString()
        articleId = parcel.readString()
        type = parcel.readString()
        content = parcel.readString()
        // The expected type's class loader is passed so the class of the unparcelled object can be
        // resolved.
        likeOrgUserInfo = parcel.readParcelable(LikeOrgUserInfo::class.java.classLoader)
        imageList = parcel.createStringArrayList()
        bookInfo = parcel.readParcelable(BookInfo::class.java.classLoader)
        habitInfoList = parcel.createTypedArrayList(HabitInfo)
        appLabelResponses = parcel.createTypedArrayList(LikeLabelInfo)
        runOutdoorsInfo = parcel.readParcelable(RunInfo::class.java.classLoader)
        topInfoList = parcel.createTypedArrayList(TopInfo.CREATOR)
        runInfo = parcel.readParcelable(RunInfo::class.java.classLoader)
        userInfo = parcel.readParcelable(UserInfo::class.java.classLoader)
        // isCollectLike is a nullable Boolean, so it is written with writeValue, which stores a
        // type tag and can store null. The safe cast keeps null when no Boolean was stored.
        isCollectLike = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        pubTime = parcel.readLong()
        isRecommend = parcel.readString()
        collectArticleCount = parcel.readInt()
        commentArticleCount = parcel.readInt()
        otherOrgUserid = parcel.readString()
        otherOrgId = parcel.readString()
        curTabId = parcel.readString()
        fromCircleType = parcel.readString()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format that the Parcel constructor reads. A new property
     * must be written and read at the same position on both sides, for example after
     * fromCircleType in each.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(circleItemType)
        parcel.writeString(circleTabId)
        parcel.writeString(tabName)
        parcel.writeString(articleId)
        parcel.writeString(type)
        parcel.writeString(content)
        parcel.writeParcelable(likeOrgUserInfo, flags)
        parcel.writeStringList(imageList)
        parcel.writeParcelable(bookInfo, flags)
        parcel.writeTypedList(habitInfoList)
        parcel.writeTypedList(appLabelResponses)
        parcel.writeParcelable(runOutdoorsInfo, flags)
        parcel.writeTypedList(topInfoList)
        parcel.writeParcelable(runInfo, flags)
        parcel.writeParcelable(userInfo, flags)
        parcel.writeValue(isCollectLike)
        parcel.writeLong(pubTime)
        parcel.writeString(isRecommend)
        parcel.writeInt(collectArticleCount)
        parcel.writeInt(commentArticleCount)
        parcel.writeString(otherOrgUserid)
        parcel.writeString(otherOrgId)
        parcel.writeString(curTabId)
        parcel.writeString(fromCircleType)
    }

    /**
     * Lists every property; nested objects and lists print through their own toString.
     */
    override fun toString(): String {
        return "CircleInfo(circleItemType=$circleItemType, circleTabId=$circleTabId, tabName=$tabName, articleId=$articleId, type=$type, content=$content, likeOrgUserInfo=$likeOrgUserInfo, imageList=$imageList, bookInfo=$bookInfo, habitInfoList=$habitInfoList, appLabelResponses=$appLabelResponses, runOutdoorsInfo=$runOutdoorsInfo, topInfoList=$topInfoList, runInfo=$runInfo, userInfo=$userInfo, isCollectLike=$isCollectLike, pubTime=$pubTime, isRecommend=$isRecommend, collectArticleCount=$collectArticleCount, commentArticleCount=$commentArticleCount, otherOrgUserid=$otherOrgUserid, otherOrgId=$otherOrgId, curTabId=$curTabId, fromCircleType=$fromCircleType)"
    }

    /**
     * Named CREATOR as Parcelable requires, so the platform finds it when rebuilding a CircleInfo;
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CircleInfo> {
        override fun createFromParcel(parcel: Parcel): CircleInfo {
            return CircleInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls for the platform to populate.
         */
        override fun newArray(size: Int): Array<CircleInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 主要获取数据类型
     */
    override fun getItemType(): Int {
        // An item whose circleItemType was never set reports type 0.
        return circleItemType
    }


}
