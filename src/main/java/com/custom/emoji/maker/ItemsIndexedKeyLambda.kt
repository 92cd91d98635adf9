/*
 * Adapts a two-argument key function to the index-only form by also passing the item at that
 * index.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean

class ItemsIndexedKeyLambda(
    private val key: (
        index: Int,
        item: EmojiFolderBean
    ) -> Any,
    val items: List<EmojiFolderBean>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =

        key(index, items[index])
}
