// TEMPORARY placeholder on issue 7's branch only, so that home compiles and its tests run before the
// screens' branches join: stands for CustomFolderActivity of issue 8 until its real file is in the build. build/prepare.sh
// copies pending/ only where no real source is laid out; delete pending/ when the branches join.
package com.custom.emoji.maker

import android.app.Activity

class CustomFolderActivity : Activity()
