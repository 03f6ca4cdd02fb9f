/*
 * Keeps its own copy of the user list: setList replaces the whole list and redraws every row, and
 * each bind fills one row's avatar, name and position from the user at that index.
 */
package com.android.dialog.like

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ui.image.loadImage
import com.android.dialog.data.model.LikeUser
import com.android.dialog.databinding.LikeUserItemBinding

/** The users who liked, one row each (avatar, name, position), in LikeDialog. */
class LikeUserAdapter : RecyclerView.Adapter<LikeUserAdapter.ViewHolder>() {

    private val users = mutableListOf<LikeUser>()

    /**
     * The items are copied into users rather than keeping the caller's list, so later changes to
     * that list reach the rows only through another setList call.
     */
    fun setList(list: List<LikeUser>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LikeUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.binding.ivAvatar.loadImage(user.userLogo)
        holder.binding.tvUserName.text = user.userName
        holder.binding.tvUserPosition.text = user.orgPositionTitle
    }

    class ViewHolder(val binding: LikeUserItemBinding) : RecyclerView.ViewHolder(binding.root)
}
