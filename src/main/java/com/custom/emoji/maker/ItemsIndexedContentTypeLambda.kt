/*
 * Gives every lazy-list row a null content type, though reading items[index] first still throws on
 * an out-of-range index.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean

class ItemsIndexedContentTypeLambda(val items: List<EmojiFolderBean>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}//end class
