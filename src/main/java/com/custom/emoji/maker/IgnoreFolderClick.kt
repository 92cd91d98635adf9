/*
 * Folder callback that discards the folder it receives and does nothing.
 */
package com.custom.emoji.maker

import com.custom.emoji.maker.bean.EmojiFolderBean

public object IgnoreFolderClick : (EmojiFolderBean) -> Unit {
  public override fun invoke(it: EmojiFolderBean) {
  }
}
